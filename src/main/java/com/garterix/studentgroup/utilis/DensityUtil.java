package com.garterix.studentgroup.utilis;

import android.content.Context;

/**
 * Converts sizes between dp and pixels.
 */
public class DensityUtil {

    /**
     * Pixels for dpValue on this screen, rounded, e.g. 40dp at density 3 gives 120.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
