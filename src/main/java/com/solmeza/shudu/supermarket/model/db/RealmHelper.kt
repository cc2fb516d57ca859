/*
 * Opens a Realm database named supermarket.realm as soon as an instance is constructed and exposes
 * it through mRealm.
 */
package com.solmeza.shudu.supermarket.model.db

import io.realm.Realm
import io.realm.RealmConfiguration

class RealmHelper : DBHelper {
    companion object {
        private var DB_NAME = "supermarket.realm"
    }
    /**
     * When the schema changes, the whole file is deleted rather than migrated, so stored data is
     * lost.
     */
    val mRealm: Realm = Realm.getInstance(RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .name(DB_NAME)
            .build())
}
