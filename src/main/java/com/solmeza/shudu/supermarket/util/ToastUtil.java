/*
 * Shows short toasts through one shared Toast built from the App instance: the first call creates
 * it and later calls only change its text, so every message reuses that single toast; display goes
 * through VdsAgent.
 */
package com.solmeza.shudu.supermarket.util;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.solmeza.shudu.supermarket.app.App;

public class ToastUtil {

    private static Toast toast = null;

    /**
     * 吐司提示
     */
    public static void showToast(String str) {
        if (toast == null) {
            toast = Toast.makeText(App.instance,
                    str, Toast.LENGTH_SHORT);

        } else {
            toast.setText(str);
        }

        VdsAgent.showToast(toast);// 显示吐司
    }

}
