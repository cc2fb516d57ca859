/*
 * Drives the service and loan tabs of the main screen against the StubServer, with a tall screen
 * so that more list rows are laid out. Screen finds and taps views by their visible text and
 * builds the screen each tap starts, after checking its class. The loan test sorts through the
 * sort popup, then filters through the filter popup, where each chosen key narrows the list. It
 * then checks that the chosen loan's id travels in the intent extra.
 */
package com.solmeza.shudu.supermarket

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.service.activity.LoanAllActivity
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ServiceAndLoanTabTest {
    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    /**
     * Returns without waiting, so callers wait on the tab's content themselves.
     */
    private fun mainOnTab(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioButton>(tab).performClick()
        return main
    }

    @Test
    fun serviceTabListsArticlesAndOpensOneWithItsContent() {
        val main = mainOnTab(R.id.rb_service)
        StandIn.idleUntil { Screen.texts(main).contains("公积金贷款额度怎么算？") }
        // Fails unless the tap started ServiceDetailActivity.
        val detail = Screen.opens(main, "公积金贷款额度怎么算？", ServiceDetailActivity::class.java)
        StandIn.idleUntil { Screen.texts(detail).any { it.contains("公积金") && it.length > 20 } }
    }

    @Test
    fun serviceIconOpensLoanAllWithItsGrid() {
        val main = mainOnTab(R.id.rb_service)
        StandIn.idleUntil { Screen.texts(main).contains("全部借钱") }
        val all = Screen.opens(main, "全部借钱", LoanAllActivity::class.java)
        StandIn.idleUntil { all.findViewById<RecyclerView>(R.id.view_main).adapter!!.itemCount > 0 }
    }

    @Test
    fun loanAllWithoutAListIdOpensEmpty() {
        // With no list id in the intent, the grid is empty right after setup, with no wait needed.
        val all = Robolectric.buildActivity(LoanAllActivity::class.java, Intent(App.instance, LoanAllActivity::class.java)).setup().get()
        assertEquals(0, all.findViewById<RecyclerView>(R.id.view_main).adapter!!.itemCount)
    }

    @Test
    fun loanTabSortsFiltersAndOpensALoan() {
        val main = mainOnTab(R.id.rb_loan)
        StandIn.idleUntil { Screen.texts(main).contains("房易贷-房产用户") }
        // sort: 额度最高 puts the largest amount first
        main.findViewById<TextView>(R.id.tv_sort).performClick()
        Screen.click(popup(), "额度最高")
        // The sorted list must start with the loan that has the largest amount.
        StandIn.idleUntil { loanTitles(main).firstOrNull() == "房易贷-房产用户" }
        // filter: every chosen key must hold, sent as a JSON array; the sort stays
        main.findViewById<TextView>(R.id.tv_screen).performClick()
        Screen.click(popup(), "无需信用卡")
        Screen.click(popup(), "芝麻分可贷")
        popup().findViewById<View>(R.id.ll_confirm).performClick()
        // Only two loans meet both filter keys, and they are listed in this order.
        StandIn.idleUntil { loanTitles(main) == listOf("有钱花-循环额度", "闪电借-3分钟到账") }
        Thread.sleep(600)
        Screen.click(main.findViewById(R.id.rv_main), "闪电借-3分钟到账")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoanDetailActivity::class.java.name, intent.component!!.className)
        // The chosen loan's id reaches the detail screen as an int extra; -1 would mean it is
        // missing.
        assertEquals(1, intent.getIntExtra(AppConfig.loanDetailIdKey, -1))
    }

    /**
     * Waits briefly, then returns the content of the most recent popup the application showed.
     */
    private fun popup(): View {
        StandIn.idleFor(50)
        return shadowOf(App.instance).latestPopupWindow.contentView
    }

    private fun loanTitles(main: Activity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rv_main)
        // Reads only the rows that are laid out now; rows without a title view are skipped.
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<TextView>(R.id.tv_title))?.text?.toString() }
    }
}
