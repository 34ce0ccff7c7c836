// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class Utils {

    private static DisplayMetrics mMetrics;

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /** dp to pixels with the density of the last init(context), or of the system before any init. */
    public static float convertDpToPixel(float dp) {
        // Before init MPAndroidChart returns dp unchanged; this uses the system density.
        DisplayMetrics metrics = mMetrics != null ? mMetrics : Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }
}
