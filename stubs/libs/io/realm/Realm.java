// Stand-in for the Realm database library (native, Android-only): keeps the context the app hands it.
package io.realm;

import android.content.Context;

public class Realm {
    static Context context;

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }
}
