/*
 * Converts dp to pixels using the display density, which is read from the window manager on first
 * use and kept in a static cache for every later call.
 */
package com.privator.reh.re.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

	public static final float density = Resources.getSystem().getDisplayMetrics().density;
	public static float cachedDensity = 0;

	public static int dpToPx(Context mContext, int dp) {
		// Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
		// example, density 2.625 and 10 dp give 26.25 + 0.5 = 26.75, which becomes 26.
		return (int) (getDensity(mContext) * dp + 0.5);
	}

	public static DisplayMetrics getDisplayMetrics(Context mContext) {
		DisplayMetrics dMetrics = new DisplayMetrics();
		WindowManager wManager = (WindowManager) mContext.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wManager.getDefaultDisplay().getMetrics(dMetrics);
		return dMetrics;
	}

	public static float getDensity(Context context) {
		// 0 marks the cache as empty; once filled, the value is never refreshed.
		if (cachedDensity == 0) {
			cachedDensity = getDisplayMetrics(context).density;
		}
		return cachedDensity;
	}

	private static Boolean cachedFlag = null;
}
