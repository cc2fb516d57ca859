package com.solmeza.shudu.supermarket

import android.app.Activity
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.main.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command: the stand-in server, then the app from its launcher activity, printing what
 * each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class StartAppTest {

    @Test
    fun launcherShowsTheSplashThenTheMainScreen() {
        StandIn.point()
        println("Stand-in server: " + StandIn.server.url())
        // Taken from the manifest's launcher entry, so the test follows whichever activity that
        // is; the !! fails the test if none is declared.
        val launch = App.instance.packageManager.getLaunchIntentForPackage(App.instance.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        StandIn.idleUntil { Screen.texts(splash).any { it.endsWith("秒") } }
        show(splash)
        var next: android.content.Intent? = null
        StandIn.idleUntil {
            // nextStartedActivity removes each intent it returns, so every poll looks at the next
            // started activity until one targets MainActivity.
            next = shadowOf(splash).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // the home tab's content: the server's hot loans
        StandIn.idleUntil { Screen.texts(main).any { it.startsWith("闪电借") } }
        show(main)
    }

    @Test
    fun aFirstStartWithoutTheServerOpensTheMainScreenInItsErrorState() {
        StandIn.point()
        StandIn.server.down = true
        try {
            val splash = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            var next: android.content.Intent? = null
            // Any started activity ends this wait; MainActivity is then built with that intent
            // whatever it targets.
            StandIn.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            assertTrue(Screen.texts(main).contains(main.getString(R.string.load_error)))
        } finally {
            StandIn.server.down = false
        }
    }

    /**
     * Prints, for example, "== MainActivity: a | b": the simple class name, then the screen's
     * texts joined by " | ".
     */
    private fun show(activity: Activity) = println("== " + activity.javaClass.simpleName + ": " + Screen.texts(activity).joinToString(" | "))
}
