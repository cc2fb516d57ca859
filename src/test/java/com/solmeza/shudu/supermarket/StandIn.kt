package com.solmeza.shudu.supermarket

import android.content.Context
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * One stand-in server for the whole test run: the app reads its host once per process.
 */
object StandIn {
    val server: StubServer by lazy { StubServer.start(0) }

    /** Points the app at the stand-in; call before the first request. */
    fun point() {
        App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConfig.hostKey, server.url() + "api/v1/")
                .putString(AppConfig.buryHostKey, server.url() + "g/your-app-name/")
                .commit()
    }

    /** Runs the main looper until the condition holds, while the io threads answer. */
    fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
