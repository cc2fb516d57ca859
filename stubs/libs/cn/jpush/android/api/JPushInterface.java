// Plain stand-in for the JPush push SDK: no push service is started.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
