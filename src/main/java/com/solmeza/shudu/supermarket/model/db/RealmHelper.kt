package com.solmeza.shudu.supermarket.model.db

import io.realm.f
import io.realm.h

class RealmHelper : DBHelper {
    companion object {
        /**
         * A var, so reassigning it affects only helpers constructed afterwards.
         */
        private var DB_NAME = "supermarket.realm"
    }
    /**
     * Built once per RealmHelper instance, at construction, from DB_NAME.
     */
    val mRealm: f = f.b(h.a()
            .a()
            .a(DB_NAME)
            .b())
}
