/*
 * Initialises the JPush client with the given context and then turns its debug mode off.
 */
package com.solmeza.shudu.supermarket.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtil {

    public static void initPush(Context context) {
        JPushInterface.init(context);
        JPushInterface.setDebugMode(false);
    }

}
