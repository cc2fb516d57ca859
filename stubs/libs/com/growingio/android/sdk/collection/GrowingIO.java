// Plain stand-in for the GrowingIO analytics SDK: starts, tracks and sends nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.widget.EditText;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void trackEditText(EditText editText) {
    }

    public void setCS1(String key, String value) {
    }
}
