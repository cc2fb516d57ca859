package com.solmeza.shudu.supermarket.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Identifies this device to the servers: the Android id, or the installation id where the device
 * has none.
 */
public class VisitorIdUtil {

    public static String getVisitorId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? InstallationUtil.getInstallationId(context) : androidId;
    }

    public static String getAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }
}
