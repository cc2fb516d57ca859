/*
 * Shows a long-duration Snackbar with the given message, anchored to the given view.
 */
package com.solmeza.shudu.supermarket.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

}
