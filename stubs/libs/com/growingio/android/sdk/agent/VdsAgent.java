// Plain stand-in for GrowingIO's VdsAgent hooks: click and location hooks record nothing; showToast shows the toast.
package com.growingio.android.sdk.agent;

import android.view.View;
import android.widget.Toast;

public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void showToast(Toast toast) {
        toast.show();
    }
}
