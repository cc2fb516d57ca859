/*
 * Keeps the app's string settings (config, token, device ids, coordinates, bank list, city, phone
 * number, host) in one private SharedPreferences file, each under its own AppConfig key. Every
 * getter reads with "" as the default, so an absent key gives an empty string rather than null,
 * which lets the return type narrow the interface's String? to String. Every setter changes one
 * key and calls apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.solmeza.shudu.supermarket.model.prefs

import android.content.Context
import android.content.SharedPreferences

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig

/**
 * describe : 实现缓存帮助类
 */
class ImplPreferencesHelper : PreferencesHelper{

    companion object {
        /**
         * Name of the preferences file; it can be read anywhere but reassigned only inside this
         * class, and each helper reads it once when built.
         */
        var SHAREDPREFERENCES_NAME = "supermarket_sp"
            private set
    }

    /**
     * App.instance is read when the helper is constructed, and all getters and setters share this
     * one file.
     */
    private val mSPrefs: SharedPreferences = App.instance.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getConfig(): String = mSPrefs.getString(AppConfig.jsdConfigKey, "")

    /**
     * Passing null removes the key, so getConfig then returns ""; the other setters behave the
     * same way.
     */
    override fun setConfig(config: String?) = mSPrefs.edit().putString(AppConfig.jsdConfigKey, config).apply()

    override fun getToken(): String = mSPrefs.getString(AppConfig.tokenKey, "")

    override fun setToken(token: String?) = mSPrefs.edit().putString(AppConfig.tokenKey, token).apply()

    override fun getUUID(): String = mSPrefs.getString(AppConfig.uuidKey, "")

    override fun setUUID(uuid: String?) = mSPrefs.edit().putString(AppConfig.uuidKey, uuid).apply()

    override fun getIMEI(): String = mSPrefs.getString(AppConfig.imeiKey, "")

    override fun setIMEI(imei: String?) = mSPrefs.edit().putString(AppConfig.imeiKey, imei).apply()

    override fun getLati(): String = mSPrefs.getString(AppConfig.latitudeKey, "")

    override fun setLati(lati: String?) = mSPrefs.edit().putString(AppConfig.latitudeKey, lati).apply()

    override fun getLong(): String = mSPrefs.getString(AppConfig.longitudeKey, "")

    override fun setLong(long: String?) = mSPrefs.edit().putString(AppConfig.longitudeKey, long).apply()

    override fun getBankList(): String = mSPrefs.getString(AppConfig.bankListKey, "")

    override fun setBankList(bankList: String?) = mSPrefs.edit().putString(AppConfig.bankListKey, bankList).apply()

    override fun getCity(): String = mSPrefs.getString(AppConfig.cityKey, "")

    override fun setCity(city: String?) = mSPrefs.edit().putString(AppConfig.cityKey, city).apply()

    override fun getPhoneNumber(): String = mSPrefs.getString(AppConfig.phoneNumberKey, "")

    override fun setPhoneNumber(phoneNumber: String?) = mSPrefs.edit().putString(AppConfig.phoneNumberKey, phoneNumber).apply()

    override fun getHost(): String = mSPrefs.getString(AppConfig.hostKey, "")

    override fun setHost(host: String?) =  mSPrefs.edit().putString(AppConfig.hostKey, host).apply()

}
