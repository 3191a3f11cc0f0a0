package com.privator.ucyxkr.lvmi.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one modal dialog with a message that the base screens show while they load.
 */
public class LoadingDialog {
    /**
     * Keeps the showing dialog, and with it its context, until dismiss.
     */
    private static ProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        // Closes any earlier dialog first, so at most one shows at a time.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
