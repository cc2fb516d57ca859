// Stand-in for a Realm database instance: opening one makes its file in the app's files folder.
package io.realm;

import java.io.File;
import java.io.IOException;

public class f {
    public final File file;

    private f(File file) {
        this.file = file;
    }

    public static f b(h configuration) {
        if (Realm.context == null) {
            throw new IllegalStateException("Call Realm.init(context) first");
        }
        File file = new File(Realm.context.getFilesDir(), configuration.name);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new f(file);
    }
}
