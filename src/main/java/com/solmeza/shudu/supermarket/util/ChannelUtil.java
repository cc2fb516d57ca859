/*
 * Resolves the app's channel in order from a static field, then a value saved in the app's private
 * SharedPreferences, then the APK trailer read by ChannelReader; a non-empty trailer value is
 * saved so later launches skip the APK read. If all are empty the caller's default is returned
 * without being stored.
 */
package com.solmeza.shudu.supermarket.util;

import android.content.Context;
import android.text.TextUtils;

import com.solmeza.shudu.supermarket.app.App;
import com.solmeza.shudu.supermarket.app.AppConfig;
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper;

public class ChannelUtil {

    private static String channel = "";

    public static String getChannel(Context context) {
        return getChannel(context, "default");
    }

    public static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = readSavedChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // ChannelReader caches its own answer, so if the trailer read failed, later calls here get
        // the empty string again without rereading the APK.
        channel = ChannelReader.getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            saveChannel(context, channel);
            return channel;
        }

        return defaultChannel;
    }

    private static String readSavedChannel(Context context) {
        return App.instance.getSharedPreferences(ImplPreferencesHelper.Companion.getSHAREDPREFERENCES_NAME(), Context.MODE_PRIVATE)
                .getString(AppConfig.INSTANCE.getChannelKey(), "");
    }

    private static void saveChannel(Context context, String channel) {
        App.instance.getSharedPreferences(ImplPreferencesHelper.Companion.getSHAREDPREFERENCES_NAME(), Context.MODE_PRIVATE)
                .edit()
                .putString(AppConfig.INSTANCE.getChannelKey(), channel)
                .apply();
    }
}
