/*
 * Converts dp to whole pixels using display density cached on first call; adding 0.5 rounds, so 3
 * dp at density 1.5 gives 5.
 */
package com.solmeza.shudu.supermarket.util;

import android.content.Context;

public class DensityUtil {

    private static float density;

    public static int dp2px(Context context, float dipx) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dipx * density + 0.5f);
    }

}
