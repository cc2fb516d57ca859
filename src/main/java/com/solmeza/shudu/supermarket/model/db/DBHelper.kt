/*
 * Empty interface with no members; RealmHelper implements it.
 */
package com.solmeza.shudu.supermarket.model.db

interface DBHelper {
}
