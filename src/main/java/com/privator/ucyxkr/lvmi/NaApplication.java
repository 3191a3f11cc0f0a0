/*
 * Keeps the application context from onCreate and starts SdkManager; on a low-memory signal it
 * releases LoadManager and ends the process.
 */
package com.privator.ucyxkr.lvmi;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.privator.ucyxkr.lvmi.base.SdkManager;
import com.privator.ucyxkr.lvmi.load.LoadManager;

public class NaApplication extends Application {
    private Context appContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        SdkManager.getInstance().init(this);
    }

    @Override
    public void onLowMemory() {
        // on low memory, release and terminate the process
        if (appContext != null) {
            LoadManager.release(appContext);
            Process.killProcess(Process.myPid());
            System.exit(0);
        }

        // Reached only when appContext is null, because the branch above ends the process.
        super.onLowMemory();

    }

}
