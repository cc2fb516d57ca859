/*
 * Reads device details through independent, stateless calls: the installed version code from
 * PackageManager, the wlan0 hardware address as colon-separated hex, and the telephony device ID
 * through the application context held by App.
 */
package com.solmeza.shudu.supermarket.util

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import com.solmeza.shudu.supermarket.app.App
import java.net.NetworkInterface
import java.util.Collections

object DeviceUtils {
    /**
     * 获取应用程序版本号
     */
    fun getVersionCode(context: Context): Int {
        // Stays 0 when the package lookup fails.
        var code = 0
        try {
            code = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return code
    }

    /**
     * 获取mac地址
     */
    fun getWlanMacAddress(): String {
        var mac = ""
        try {
            // Only the interface named wlan0 is used, with the name compared case-insensitively;
            // if it is absent, the same fixed fallback string used for any exception is returned.
            val networkInterface = Collections.list(NetworkInterface.getNetworkInterfaces()).find {
                it.name.equals("wlan0", true)
            } ?: return "02:00:00:00:00:00"
            // When hardwareAddress is null, mac stays an empty string.
            networkInterface.hardwareAddress?.let {
                val buf = StringBuilder()
                // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon
                // is removed below, so bytes 0x0A and 0xFF give "0A:FF".
                for (b in it) {
                    buf.append(String.format("%02X:", b))
                }
                buf.apply {
                    if (this.isNotEmpty()) {
                        deleteCharAt(this.length - 1)
                    }
                }
                mac = buf.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mac = "02:00:00:00:00:00"
        }

        return mac
    }

    /**
     * 获取手机IMEI
     */
    fun getImei(): String? {
        val telephonyManager = App.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // deviceId can be null, which the nullable return type passes on to callers.
        return telephonyManager.deviceId
    }

}
