/*
 * Declares a getter and setter pair for each stored string setting. Getters may return null and
 * setters accept null, so callers typed against this interface must handle null even though
 * ImplPreferencesHelper returns "" for absent keys.
 */
package com.solmeza.shudu.supermarket.model.prefs

interface PreferencesHelper {
    fun getConfig(): String?

    fun setConfig(config: String?)

    fun getToken(): String?

    fun setToken(token: String?)

    fun getUUID(): String?

    fun setUUID(uuid: String?)

    fun getIMEI(): String?

    fun setIMEI(imei: String?)

    fun getLati(): String?

    fun setLati(lati: String?)

    fun getLong(): String?

    fun setLong(long: String?)

    fun getBankList(): String?

    fun setBankList(bankList: String?)

    fun getCity(): String?

    fun setCity(city: String?)

    fun getPhoneNumber(): String?

    fun setPhoneNumber(phoneNumber: String?)

    fun getHost(): String?

    fun setHost(host: String?)
}
