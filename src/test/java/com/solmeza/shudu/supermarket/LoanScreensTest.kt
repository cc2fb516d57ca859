/*
 * Opens the loan screens straight from intents under Robolectric and checks what they list, open
 * and record, with StandIn's server answering. loans reads the shown title views of rv_main in
 * order, and listShows waits until that list equals the expected titles exactly, order included.
 * Sort and filter popups live in their own windows, so tapInPopup reaches them through the window
 * manager's shadow and takes the window added last. Screens that need a session are tried first
 * with no token and then again after setToken through data.
 */
package com.solmeza.shudu.supermarket

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.solmeza.shudu.supermarket.Screen.texts
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SearchMoreActivity
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.widgit.KeyBoardRelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class LoanScreensTest {
    /**
     * A getter, so each use reads the data manager from App.appComponent at that moment.
     */
    private val data get() = App.appComponent.dataManager()

    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    /**
     * extras runs on the new intent before the activity is built; setup takes it to resumed and
     * only the activity is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
            Robolectric.buildActivity(cls, Intent(App.instance, cls).apply(extras)).setup().get()

    /** The loan titles the list shows, in order. */
    private fun loans(list: Activity) = LoanUi.views(list.findViewById<View>(R.id.rv_main))
            .filter { it.id == R.id.tv_title && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * A missing, extra or reordered title keeps the wait going.
     */
    private fun listShows(list: Activity, vararg titles: String) = StandIn.idleUntil { loans(list) == titles.toList() }

    /** Taps a row of the sort or filter popup now shown over the list. */
    private fun tapInPopup(list: Activity, text: String) =
            LoanUi.tap(Shadow.extract<ShadowWindowManagerImpl>(list.windowManager).views.last(), text)

    @Test
    fun amountModeListsTheLoansOfEachAmountAndLandsOnce() {
        // Events already recorded before this screen opens are counted, so the check below looks
        // only at the ones this test causes.
        val landed = StandIn.server.buryEvents().size
        val list = open(LoanListActivity::class.java) {
            // Amount mode is chosen by amountTypeKey 4 together with its title.
            putExtra(AppConfig.listTitleNameKey, "额度任选").putExtra(AppConfig.amountTypeKey, 4)
        }
        listShows(list, "有钱花-循环额度", "安心贷-大额低息", "还卡宝-代还信用卡", "信用钱包", "工薪贷-上班族专享",
                "卡卡贷-信用卡用户专享", "微粒易借-新品上线", "房易贷-房产用户")
        // Picking an amount band reloads the list, dropping loans outside that band.
        LoanUi.tap(list, "2000以下")
        StandIn.idleUntil { "应急钱包-小额应急" in loans(list) && "安心贷-大额低息" !in loans(list) }
        LoanUi.tap(list, "闪电借-3分钟到账")
        // Tapping a loan opens its detail with that loan's id, 1 here.
        assertEquals(1, LoanUi.opened(list).getIntExtra(AppConfig.loanDetailIdKey, -1))
        StandIn.idleFor(300)
        // Exactly one landing event with key amount is recorded, even though the list loaded again
        // for the new band.
        assertEquals(1, StandIn.server.buryEvents().drop(landed).count { it["key"] == "amount" && it["event"] == "landing" })
    }

    @Test
    fun categoryModeListsTheCategory() {
        val list = open(LoanListActivity::class.java) {
            // Category mode is chosen by listIdKey, passed as the string "3".
            putExtra(AppConfig.listTitleNameKey, "代还信用卡").putExtra(AppConfig.listIdKey, "3")
        }
        listShows(list, "还卡宝-代还信用卡", "卡卡贷-信用卡用户专享")
    }

    @Test
    fun sortAndFilterPopupsReorderAndNarrowTheList() {
        val list = open(LoanListActivity::class.java) { putExtra(AppConfig.listTitleNameKey, "极速贷款") }
        // With only a title extra, the list holds 12 loans.
        StandIn.idleUntil { loans(list).size == 12 }
        LoanUi.tap(list, "排序")
        tapInPopup(list, "额度最高")
        StandIn.idleUntil { loans(list).firstOrNull() == "房易贷-房产用户" }
        LoanUi.tap(list, "筛选")
        tapInPopup(list, "无视征信")
        // The filter takes effect only after its confirm row is tapped.
        tapInPopup(list, "确定")
        listShows(list, "安心贷-大额低息", "微粒易借-新品上线", "速融花-身份证借款", "应急钱包-小额应急")
    }

    @Test
    fun recommendFormOpensTheListWithItsValuesWhichTheAmountAndPeriodRefilter() {
        val form = open(RecommendLoanActivity::class.java)
        form.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        form.findViewById<EditText>(R.id.et_verify).setText("1234")
        LoanUi.tap(form, "去借款")
        // Submitting with no job picked is refused with a toast and opens nothing.
        assertEquals("请选择职业身份", ShadowToast.getTextOfLatestToast())
        LoanUi.tap(form, "职业身份")
        // Closing the picker with its finish button keeps the picker's default choice.
        LoanUi.tap(form, "完成")
        // 有 is shown for the credit card and the fund, and counts as chosen
        LoanUi.tap(form, "去借款")
        val intent = LoanUi.opened(form)
        // The form opens the list with amount 3000 and period 12 packed into recommendSignKey.
        assertEquals(listOf(3000, 12), intent.getIntegerArrayListExtra(AppConfig.recommendSignKey))
        // The list is built from that same intent, so it starts filtered by those values.
        val list = Robolectric.buildActivity(LoanListActivity::class.java, intent).setup().get()
        listShows(list, "小鹿钱包-新户专享", "有钱花-循环额度", "还卡宝-代还信用卡", "信用钱包", "卡卡贷-信用卡用户专享", "微粒易借-新品上线")
        LoanUi.tap(list, "12个月")
        // The period picker is the only NumberPicker on the screen; setting it to 5 narrows the
        // list to two loans.
        LoanUi.views(list.window.decorView).filterIsInstance<NumberPicker>().single().value = 5
        LoanUi.tap(list, "完成")
        listShows(list, "还卡宝-代还信用卡", "卡卡贷-信用卡用户专享")
        list.findViewById<EditText>(R.id.et_amount).setText("80000")
        // The amount is applied when the keyboard hides, so the test calls that listener directly
        // after typing 80000.
        list.findViewById<KeyBoardRelativeLayout>(R.id.rl_root).hiddenListener!!.onKeyboardHidden()
        listShows(list, "安心贷-大额低息", "卡卡贷-信用卡用户专享", "房易贷-房产用户")
        // a sort picked while the amount is still being typed takes the amount as the keyboard would
        list.findViewById<EditText>(R.id.et_amount).setText("")
        LoanUi.tap(list, "排序")
        tapInPopup(list, "额度最高")
        // With the amount field empty, choosing a sort raises it to the least amount, 100, and
        // shows a toast.
        assertEquals("最少不能少于100元", ShadowToast.getTextOfLatestToast())
        assertEquals("100", list.findViewById<EditText>(R.id.et_amount).text.toString())
    }

    @Test
    fun anEmptyAmountIsRaisedToTheLeast() {
        val form = open(RecommendLoanActivity::class.java)
        LoanUi.tap(form, "职业身份")
        LoanUi.tap(form, "完成")
        form.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        form.findViewById<EditText>(R.id.et_verify).setText("1234")
        form.findViewById<EditText>(R.id.et_amount).setText("")
        LoanUi.tap(form, "去借款")
        assertEquals("最少不能少于100元", ShadowToast.getTextOfLatestToast())
        // An empty amount on the form is likewise raised to 100, which goes into the list's extras
        // with period 12.
        assertEquals(listOf(100, 12), LoanUi.opened(form).getIntegerArrayListExtra(AppConfig.recommendSignKey))
    }

    @Test
    fun loanDetailShowsItsSectionsAppliesSharesAndHasTheBee() {
        val detail = open(LoanDetailActivity::class.java) { putExtra(AppConfig.loanDetailIdKey, 12) }
        // The bee text appears once the detail has loaded, so the other sections are checked after
        // it.
        StandIn.idleUntil { texts(detail).contains("小蜜蜂帮你找额度") }
        assertTrue(texts(detail).containsAll(listOf("房易贷-房产用户", "公积金", "申请条件", "所有材料", "审核说明")))
        LoanUi.tap(detail, "立即申请")
        // With no token, applying opens LoginActivity instead of the apply page.
        assertEquals("LoginActivity", LoanUi.screen(LoanUi.opened(detail)))
        data.setToken("t")
        LoanUi.tap(detail, "立即申请")
        // With a token, the apply page URL carries the loan id 12 and a visitor_id.
        assertTrue(LoanUi.opened(detail).getStringExtra(AppConfig.urlKey)!!
                .startsWith(StandIn.server.url() + "h5/apply?id=12&visitor_id="))
        LoanUi.tap(detail.findViewById<View>(R.id.ll_bee_icon))
        assertTrue(LoanUi.opened(detail).getStringExtra(AppConfig.urlKey)!!.startsWith(StandIn.server.url() + "h5/bee?token=t&"))
        LoanUi.tap(detail, "分享")
        val share = ShadowDialog.getLatestDialog()
        // Choosing a share target closes the dialog and records a share event carrying that
        // method.
        LoanUi.tap(share.window!!.decorView, "微信")
        assertFalse(share.isShowing)
        StandIn.idleUntil { StandIn.server.buryEvents().any { it["key"] == "share" && it["method"] == "weixin" } }
    }

    @Test
    fun webViewCopiesTheStoredPhoneAndGoesBackOnePage() {
        data.setPhoneNumber("13800138000")
        val page = StandIn.server.url() + "h5/"
        val web = open(WebViewActivity::class.java) { putExtra(AppConfig.urlKey, page + "zx") }
        LoanUi.tap(web, "复制手机号")
        // The phone stored through data is what the copy button puts on the clipboard.
        assertEquals("13800138000", (web.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text)
        // the user has gone on to two more pages
        val view = shadowOf(LoanUi.views(web.window.decorView).filterIsInstance<WebView>().single())
        // Three history entries are pushed so back has a page to return to; the back key is
        // consumed and goBack runs once.
        for (p in listOf("zx", "card", "share")) view.pushEntryToHistory(page + p)
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, view.goBackInvocations)
        // a phone link on a device with no dialer
        shadowOf(App.instance).checkActivities(true)
        assertTrue(view.webViewClient.shouldOverrideUrlLoading(null, "tel:10086"))
        assertFalse(web.isFinishing)
    }

    @Test
    fun searchMoreListsTheStoredMenuAndEachEntryOpensItsScreen() {
        val more = open(SearchMoreActivity::class.java)
        LoanUi.tap(more, "征信报告")
        // With no token, the first entry leads to LoginActivity.
        assertEquals("LoginActivity", LoanUi.screen(LoanUi.opened(more)))
        data.setToken("t")
        // Each entry is recorded as its screen name plus its urlKey extra, which is null for the
        // native screens.
        val opened = listOf("征信报告", "网银账单", "公积金报告", "社保报告", "信用卡攻略").map {
            LoanUi.tap(more, it)
            LoanUi.opened(more).let { i -> LoanUi.screen(i) + " " + i.getStringExtra(AppConfig.urlKey) }
        }
        val host = StandIn.server.url()
        assertEquals(listOf("WebViewActivity ${host}h5/zx", "BankListActivity null", "GjjActivity null",
                "SheBaoActivity null", "WebViewActivity ${host}h5/card"), opened)
    }
}
