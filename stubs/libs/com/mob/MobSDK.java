// Plain stand-in for MobSDK (share service): init does nothing.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context, String appKey) {
    }
}
