package com.solmeza.shudu.supermarket

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.di.component.DaggerAppComponent
import com.solmeza.shudu.supermarket.di.module.ApplicationModule
import com.solmeza.shudu.supermarket.di.module.NetModule
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.util.InstallationUtil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * One stand-in server for the whole test run: the app reads its host once per process.
 */
object StandIn {
    val server: StubServer by lazy { StubServer.start(0) }

    /**
     * Points the app at the stand-in; call before the first request. Each test has a new App, so
     * the app graph that App keeps for its process is built again for it, and it is a new install
     * (a new device id) to the stand-in.
     */
    fun point() {
        InstallationUtil::class.java.getDeclaredField("installationId").apply { isAccessible = true }.set(null, null)
        val lazy = App::class.java.getDeclaredField("appComponentLazy").apply { isAccessible = true }.get(null)
        val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getDeclaredField("INSTANCE").get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, uninitialized)
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, {
            DaggerAppComponent.builder().appModule(ApplicationModule(App.instance)).networkModule(NetModule()).build()
        })
        App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConfig.hostKey, server.url() + "api/v1/")
                .putString(AppConfig.buryHostKey, server.url() + "g/your-app-name/")
                .commit()
    }

    /** Stores the server's config as the splash screen does before the main screen opens. */
    fun storeConfig() {
        val dataManager = App.appComponent.dataManager()
        dataManager.setConfig(Gson().toJson(dataManager.getJsdConfig().blockingFirst().data))
    }

    /** Runs the main looper for a while, so that answers on their way arrive. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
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

    /**
     * Logs in through the login screen with the codes the stand-in issued; tells whether the screen
     * asked for the image code.
     */
    fun login(phone: String, screen: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()): Boolean {
        idleUntil { screen.findViewById<View>(R.id.btn_get_verify).hasOnClickListeners() }
        val captcha = screen.findViewById<View>(R.id.ll_isshow_imgverifycode).visibility == View.VISIBLE
        screen.findViewById<EditText>(R.id.et_login_phone).setText(phone)
        if (captcha) screen.findViewById<EditText>(R.id.et_img_verify).setText(server.lastCode("captcha"))
        val before = server.lastCode(phone)
        screen.findViewById<View>(R.id.btn_get_verify).performClick()
        idleUntil { server.lastCode(phone) != before }
        screen.findViewById<EditText>(R.id.et_verify).setText(server.lastCode(phone))
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { screen.isFinishing }
        return captcha
    }
}

/** What a screen shows, and taps on it by text. */
object Screen {
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the text and opens the screen that the tap starts, which must be of the given class. */
    fun <T : Activity> opens(from: Activity, text: String, screen: Class<T>): T {
        click(from.window.decorView, text)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Taps the nearest clickable view around the visible text. */
    fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no \"$text\" on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        StandIn.idleFor(50)
    }
}
