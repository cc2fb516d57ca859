/*
 * Forwards debug messages to Logger only while the static debugEnabled flag is true; it starts
 * false.
 */
package com.solmeza.shudu.supermarket.util;

public class LogUtil {

    public static boolean debugEnabled = false;

    public static void log(String info) {
        if (debugEnabled) com.orhanobut.logger.Logger.d(info);
    }
}
