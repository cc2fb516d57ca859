// Stand-in for the Realm database library (native, Android-only): keeps the context the app hands it;
// opening a database makes its file in the app's files folder.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class Realm {
    static Context context;

    public final File file;

    private Realm(File file) {
        this.file = file;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(context) first");
        }
        File file = new File(context.getFilesDir(), configuration.name);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Realm(file);
    }
}
