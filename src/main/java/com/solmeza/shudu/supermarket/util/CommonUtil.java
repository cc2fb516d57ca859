/*
 * Two helpers: hideKeyboard asks the input method service to close the soft keyboard for the given
 * field's window, skipping the call when the service is unavailable, and isNetworkAvailable
 * reports whether the system has any active network, using the application context from App.
 */
package com.solmeza.shudu.supermarket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solmeza.shudu.supermarket.app.App;

public class CommonUtil {

    public static void hideKeyboard(EditText etKeyboard, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(etKeyboard.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager)
                App.Companion.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null;
    }

}
