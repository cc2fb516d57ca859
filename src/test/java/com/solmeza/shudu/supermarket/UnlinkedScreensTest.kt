/*
 * Opens each of four activities directly with Robolectric and checks that its presenter's view is
 * that same activity. It then hosts ChaoHaoDaiFragment in a bare AppCompatActivity and checks
 * that, after a short idle, its texts include "信用等级". StandIn.point() runs before each test.
 */
package com.solmeza.shudu.supermarket

import android.support.v7.app.AppCompatActivity
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.ui.deprecated.activity.DataVerifyActivity
import com.solmeza.shudu.supermarket.ui.deprecated.activity.InfoCompleteActivity
import com.solmeza.shudu.supermarket.ui.deprecated.activity.SelectCreditLimitActivity
import com.solmeza.shudu.supermarket.ui.deprecated.fragment.ChaoHaoDaiFragment
import com.solmeza.shudu.supermarket.ui.home.activity.ReportActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens the DI graph and the manifest hold that nothing in the app opens. */
@RunWith(RobolectricTestRunner::class)
class UnlinkedScreensTest {
    @Before
    fun setUp() = StandIn.point()

    @Test
    fun eachOpensWithItsPresenterJoined() {
        for (screen in listOf(ReportActivity::class.java, DataVerifyActivity::class.java,
                InfoCompleteActivity::class.java, SelectCreditLimitActivity::class.java)) {
            val activity: BaseActivity<*> = Robolectric.buildActivity(screen).setup().get()
            // assertSame checks identity, so each presenter's view must be the very activity built
            // here. The cast fails with ClassCastException for a presenter that is not a
            // BasePresenter2.
            assertSame(activity, (activity.presenter as BasePresenter2<*>).view)
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, before StandIn.idleFor runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChaoHaoDaiFragment()).commitNow()
        StandIn.idleFor(100)
        assertTrue(Screen.texts(host).contains("信用等级"))
    }
}
