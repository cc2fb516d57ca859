/*
 * Walks the bill and report import screens end to end under Robolectric, with StandIn's server
 * answering the app's calls. Each flow test signs in by phone code, opens a first screen, then
 * follows each intent that screen starts into the next one, filling forms and submitting codes
 * until a report or bill list shows. Most helpers wait through StandIn.idleUntil or idleFor
 * instead of reading once, because results arrive from background work. next hands the exact
 * started intent to start, so extras pass from screen to screen, while texts, fill, tap and row
 * read views by their order in the tree.
 */
package com.solmeza.shudu.supermarket

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.solmeza.shudu.supermarket.Screen.texts
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.ui.home.activity.AddNetBankActivity
import com.solmeza.shudu.supermarket.ui.home.activity.BillDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.BillListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SecondLoginActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoDetailActivity
import com.solmeza.shudu.supermarket.ui.home.fragment.ConcreteBankFragment
import com.solmeza.shudu.supermarket.ui.home.adapter2.BankLoginAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter2.GjjAdapter
import com.solmeza.shudu.supermarket.ui.mine.adapter.YysLoginElementAdapter
import com.solmeza.shudu.supermarket.decoration.BillHeaderDecoration
import com.solmeza.shudu.supermarket.model.bean.DescBean
import com.solmeza.shudu.supermarket.model.bean.DescriptionBean
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementDiscription
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Importing bills and reports: net bank, housing fund, social security and phone operator, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ImportBillsTest {

    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    private fun signIn(phone: String) {
        // Asks for a code, then logs in with the code StandIn.server last issued to the same
        // phone, so the two calls must run in this order; blockingFirst makes each wait for its
        // first result.
        val dm = App.appComponent.dataManager()
        dm.getVerifyCode(phone).blockingFirst()
        // The returned token is stored with setToken on the data manager; a reply whose data is
        // null fails the test here through the !! operator.
        dm.setToken(dm.goToLogin(phone, StandIn.server.lastCode(phone)).blockingFirst().data!!.token)
    }

    /**
     * With no intent given, a bare one naming cls is built; setup() takes the activity through
     * create, start and resume, so its views exist when the controller is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
            Robolectric.buildActivity(cls, intent ?: Intent(App.instance, cls)).setup()

    /** The next screen that [from] starts, opened. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        // nextStartedActivity hands out each started intent once, so the loop keeps the last one
        // seen (the elvis keeps it while the queue is empty) and stops only when its component is
        // cls; intents for other screens are passed over.
        var intent: Intent? = null
        StandIn.idleUntil {
            intent = shadowOf(from).nextStartedActivity ?: intent
            intent?.component?.className == cls.name
        }
        // The screen is built from the intent that was actually started, so its extras arrive as
        // the starting screen set them.
        return start(cls, intent)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A view holder exists only after the list has laid that position out, so the lookup
        // repeats until it is not null and is then read once more for the row's view.
        StandIn.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position).itemView
    }

    private fun fill(root: View, vararg values: String) {
        // Visible EditTexts are gathered depth first, in tree order, and the i-th value goes to
        // the i-th field; a field counts by its own visibility flag, and more values than fields
        // throws IndexOutOfBoundsException.
        val fields = ArrayList<EditText>()
        fun walk(v: View) {
            if (v is EditText && v.visibility == View.VISIBLE) fields.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        values.forEachIndexed { i, s -> fields[i].setText(s) }
    }

    /** Taps the row of [list] that shows [text]. */
    private fun tap(list: RecyclerView, text: String) {
        // Only rows attached to the list are searched, and a row matches when one of its TextViews
        // shows exactly text; if several match, the last in child order is clicked.
        var hit: View? = null
        StandIn.idleUntil {
            hit = (0 until list.childCount).map { list.getChildAt(it) }.lastOrNull { text in texts(it) }
            hit != null
        }
        hit!!.performClick()
    }

    /**
     * Collects the text of every TextView depth first, including buttons and EditTexts, since they
     * are TextViews. Calls with an Activity, as in shows, cannot take this View overload and so
     * resolve to the imported Screen.texts.
     */
    private fun texts(v: View): List<String> =
            if (v is TextView) listOf(v.text.toString())
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** Types [code] (by default the one last issued to [who]) and submits it on the second-login screen. */
    private fun submitCode(verify: Activity, who: String, code: String = StandIn.server.lastCode(who)) {
        // The field is filled before the button is clicked so the submit reads this code.
        verify.findViewById<EditText>(R.id.et_verify).setText(code)
        verify.findViewById<View>(R.id.btn_lead_bill).performClick()
    }

    /** Fills the shown login page of the bank and submits it. */
    private fun bankLogin(addBank: AddNetBankActivity, vararg values: String) {
        // Waiting for this text first makes sure the form page is on screen before its fields are
        // looked up.
        shows(addBank, "身份证登录")
        // Of the ConcreteBankFragment pages held, the first with userVisibleHint true is filled;
        // its view is looked up again on each call, so a rebuilt view is the one used after a
        // detach and attach.
        val page = addBank.supportFragmentManager.fragments.filterIsInstance<ConcreteBankFragment>().first { it.userVisibleHint }.view!!
        fill(page, *values)
        page.findViewById<View>(R.id.btn_open).performClick()
    }

    /** Waits for the import to finish, then opens what its first button leads to. */
    private fun <T : Activity> whenImported(lead: Activity, cls: Class<T>): T {
        // lead_bill_success appearing anywhere on the screen is taken as the end of the import
        // before btn_1 is clicked.
        shows(lead, lead.getString(R.string.lead_bill_success))
        lead.findViewById<View>(R.id.btn_1).performClick()
        val report = next(lead, cls).get()
        assertNotNull(report.intent.getStringExtra(AppConfig.billDetailIdKey))   // the imported report's id
        return report
    }

    private fun pickCity(from: Activity, city: String) {
        // The city list is the screen the caller started; after the tap, isFinishing being true
        // shows the list closed itself.
        val cities = next(from, CityActivity::class.java).get()
        tap(cities.findViewById(R.id.rv), city)
        assertTrue(cities.isFinishing)
    }

    /**
     * Matches by substring, unlike tap's exact match, and passes 15000 as the wait's limit.
     */
    private fun shows(activity: Activity, text: String) = StandIn.idleUntil(15000) { texts(activity).any { it.contains(text) } }

    @Test
    fun netBankImportAsksTwoCodesThenShowsBillsByBankAndMonths() {
        // Each test signs in with its own phone number.
        signIn("13512340001")
        val banks = start(BankListActivity::class.java).get()
        row(banks.findViewById(R.id.view_main), 0).performClick()      // 招商银行
        val addBank = next(banks, AddNetBankActivity::class.java).get()
        bankLogin(addBank, "zhaoliu04", "cmb654321")

        // The controller is kept, not only the activity, because the SMS round is later delivered
        // to it through newIntent.
        val second = next(addBank, SecondLoginActivity::class.java)
        val verify = second.get()
        // The first round asks for an image code, so its image is visible.
        assertEquals(View.VISIBLE, verify.findViewById<View>(R.id.iv_verify).visibility)
        // A wrong code must leave the screen showing its error text.
        submitCode(verify, "zhaoliu04", "0000")
        StandIn.idleUntil { verify.findViewById<TextView>(R.id.tv_error).text == "验证码错误" }
        StandIn.idleFor(2100)   // past the click throttle
        // The right code then makes the screen start itself again for the next round, which the
        // wait below catches.
        submitCode(verify, "zhaoliu04")
        var again: Intent? = null
        StandIn.idleUntil { again = shadowOf(verify).nextStartedActivity; again != null }
        assertEquals(SecondLoginActivity::class.java.name, again!!.component!!.className)
        second.newIntent(again)                                          // SINGLE_TOP: the SMS round
        // After the new intent the image is hidden, as the SMS round has no image code.
        assertEquals(View.GONE, verify.findViewById<View>(R.id.iv_verify).visibility)
        StandIn.idleFor(2100)
        // The error text is cleared by hand, so the check below shows that the final submit set no
        // new error.
        verify.findViewById<TextView>(R.id.tv_error).text = ""
        submitCode(verify, "zhaoliu04")
        // The third, correct submit opens LeadBillActivity.
        val lead = next(verify, LeadBillActivity::class.java).get()
        StandIn.idleFor(500)
        assertNull(shadowOf(verify).nextStartedActivity)                 // one tap, one submit
        assertEquals("", verify.findViewById<TextView>(R.id.tv_error).text.toString())

        shows(lead, "查看账单")
        lead.findViewById<View>(R.id.btn_1).performClick()
        val bills = next(lead, BillListActivity::class.java).get()
        // Once the bill list opens, the verify, bank and bank list screens are all finishing.
        assertTrue(verify.isFinishing && addBank.isFinishing && banks.isFinishing)
        shows(bills, "尾号8080")
        assertTrue(texts(bills).contains("招商银行"))
        row(bills.findViewById(R.id.rv_bill_list), 0).performClick()
        // Opening the first bill shows its amount and the statement-day label; tapping the first
        // month then loads that month's entries.
        val detail = next(bills, BillDetailActivity::class.java).get()
        shows(detail, "420.00")
        assertTrue(texts(detail).contains("记账日"))
        val months = detail.findViewById<RecyclerView>(R.id.rv_bot)
        row(months, 0).performClick()
        shows(detail, "天猫超市")
    }

    @Test
    fun housingFundImportAfterAnImageCodeShowsTheReportWithItsOwnPayments() {
        signIn("13512340002")
        val gjj = start(GjjActivity::class.java).get()
        // The first row opens the city picker; the login form for the picked city appears only
        // after it closes.
        row(gjj.findViewById(R.id.rv_main), 0).performClick()
        pickCity(gjj, "上海")
        shows(gjj, "公积金账号登录")
        // The two values fill the account and password fields, in tree order.
        fill(gjj.findViewById(R.id.rv_main), "gjj20002", "gjj654321")
        gjj.findViewById<View>(R.id.btn_1).performClick()
        val verify = next(gjj, SecondLoginActivity::class.java).get()
        submitCode(verify, "gjj20002")
        val report = whenImported(next(verify, LeadBillActivity::class.java).get(), GjjDetailActivity::class.java)
        shows(report, "上海浦江贸易有限公司")
        val rows = texts(report)
        // Each value is read as the text right after its label in tree order, so a value's
        // TextView must follow its label; a missing label gives indexOf -1 and reads rows[0]. The
        // monthly total 2400 is 1440 from the unit plus 960 from the person.
        assertEquals("1440.00元", rows[rows.indexOf("单位缴存") + 1])
        assertEquals("960.00元", rows[rows.indexOf("个人缴存") + 1])
        assertEquals("2400元", rows[rows.indexOf("月缴额度") + 1])
    }

    @Test
    fun socialSecurityImportAfterAnSmsCodeShowsTheFourSections() {
        signIn("13512340003")
        val shebao = start(SheBaoActivity::class.java).get()
        row(shebao.findViewById(R.id.rv_main), 0).performClick()
        pickCity(shebao, "上海")
        shows(shebao, "社保账号登录")
        // Setting the picker's first NumberPicker to 1 and pressing tv_finish switches the form to
        // the login type that asks for an ID number.
        row(shebao.findViewById(R.id.rv_main), 1).performClick()          // the login type's picker
        (shebao.findViewById<android.view.ViewGroup>(R.id.optionspicker).getChildAt(0) as NumberPicker).value = 1
        shebao.findViewById<View>(R.id.tv_finish).performClick()
        shows(shebao, "身份证号")
        fill(shebao.findViewById(R.id.rv_main), "310101199205052345", "sb654321")
        shebao.findViewById<View>(R.id.btn_1).performClick()
        val verify = next(shebao, SecondLoginActivity::class.java).get()
        // This login's second round shows no image code.
        assertEquals(View.GONE, verify.findViewById<View>(R.id.iv_verify).visibility)
        // The code is looked up under "sb20002", not under the ID number typed into the form.
        submitCode(verify, "sb20002")
        val report = whenImported(next(verify, LeadBillActivity::class.java).get(), SheBaoDetailActivity::class.java)
        shows(report, "失业保险缴费记录")
        assertTrue(texts(report).containsAll(listOf("李四", "医疗保险缴费记录", "养老保险缴费记录", "800.00")))
    }

    @Test
    fun operatorLoginWithAnImageCodeLeadsToTheCreditLevel() {
        signIn("13512340004")
        val yys = start(YysLoginActivity::class.java).get()
        shows(yys, "手机号")
        // Phone and password fill the two visible fields in order.
        fill(yys.findViewById(R.id.yys_rv), "13600136000", "222222")
        yys.findViewById<View>(R.id.bt_yys_submit).performClick()
        // This flow asks for its code in a dialog rather than on a second screen; the code typed
        // is the one the server last issued to the phone just entered.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_phone_dialog_verifycode_value).setText(StandIn.server.lastCode("13600136000"))
        dialog.findViewById<View>(R.id.tv_phone_dialog_verifycode_submit).performClick()
        val lead = next(yys, LeadBillActivity::class.java).get()
        // The operator import has its own success text, and btn_1 then leads to
        // CreditLevelActivity.
        shows(lead, lead.getString(R.string.lead_yysbill_success))
        lead.findViewById<View>(R.id.btn_1).performClick()
        val credit = next(lead, CreditLevelActivity::class.java).get()
        // The level's products are laid out before the next test begins.
        StandIn.idleUntil { credit.findViewById<RecyclerView>(R.id.rv_credit_bot)?.findViewHolderForAdapterPosition(0) != null }
    }

    /** Binds the password row, then the plain row at [plain], to one holder of [adapter]. */
    private fun <T> rebound(adapter: BaseQuickAdapter<T, BaseViewHolder>, plain: Int, field: Int): EditText {
        // A RecyclerView with a layout manager serves as the parent, and view type 0 is used for
        // both binds.
        val holder = adapter.onCreateViewHolder(RecyclerView(App.instance).apply { layoutManager = LinearLayoutManager(App.instance) }, 0)
        // Binding position 0 and then plain onto the same holder is what a list does when it
        // recycles a row, so the returned field shows whatever the first bind left behind.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, plain)
        return holder.getView(field)
    }

    @Test
    fun aRecycledLoginRowIsPlainTextWithItsOwnCheck() {
        // Position 0 is the password row with a 6 to 20 character pattern, and position 2, the
        // plain account row, is the one rebound.
        val gjj = rebound(GjjAdapter(R.layout.item_gjj_element, mutableListOf(
                DescBean("^.{6,20}$", "查询密码", "password", null, null, false),
                DescBean(null, "城市", null, null, "上海", true),
                DescBean(null, "账号", "username", null, null, false))), 2, R.id.et_mid)
        // Here the password row is 0 and the username row 1, which is rebound.
        val bank = rebound(BankLoginAdapter(R.layout.item_bill_edit, mutableListOf(
                DescriptionBean(null, "密码", "password"), DescriptionBean(null, "用户名", "username"))), 1, R.id.et_bill)
        // Both rebound fields must be back to plain text input with no password mask.
        for (field in listOf(gjj, bank)) {
            assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType)
            assertFalse(field.transformationMethod is PasswordTransformationMethod)
        }
        // "abc" has 3 characters, fewer than the 6 the password row's pattern needs, yet losing
        // focus keeps it, so the check that runs is the account row's own.
        gjj.setText("abc")
        gjj.onFocusChangeListener?.onFocusChange(gjj, false)
        assertEquals("abc", gjj.text.toString())
        // the operator's password row is masked text
        val password = rebound(YysLoginElementAdapter(R.layout.item_mine_yyslogin_element,
                listOf(YysLoginElementDiscription(null, "服务密码", "password"))), 0, R.id.et_dynamic_input)
        // A row bound only as a password gets text input with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
    }

    @Test
    fun theBankHeaderIsDrawnOverAListWithNoRows() {
        // The list has no adapter and so no rows; the test passes if drawing with the decoration
        // throws nothing.
        val list = RecyclerView(App.instance)
        list.layoutManager = LinearLayoutManager(App.instance)
        list.addItemDecoration(BillHeaderDecoration())
        list.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun bankFormChecksItsFieldsAndAFailedImportOffersARetry() {
        signIn("13512340005")
        // The bank is chosen by bankIdKey 3 instead of from the bank list.
        val addBank = start(AddNetBankActivity::class.java, Intent(App.instance, AddNetBankActivity::class.java).putExtra(AppConfig.bankIdKey, 3)).get()
        // Values this short are refused with a toast, and no screen is started.
        bankLogin(addBank, "wang", "ccb")
        assertEquals("请填入正确信息", ShadowToast.getTextOfLatestToast())
        // the form's view is made again, as a pager does, and the new fields are read
        val page = addBank.supportFragmentManager.fragments.filterIsInstance<ConcreteBankFragment>().first { it.userVisibleHint }
        // commitNow runs each transaction at once, so the view is rebuilt before the next
        // bankLogin looks it up.
        addBank.supportFragmentManager.beginTransaction().detach(page).commitNow()
        addBank.supportFragmentManager.beginTransaction().attach(page).commitNow()
        StandIn.idleFor(100)
        bankLogin(addBank, "wangwu03", "ccb123456")
        val lead = next(addBank, LeadBillActivity::class.java).get()
        // This login's import ends in failure, and btn_1 then offers a retry.
        shows(lead, lead.getString(R.string.lead_bill_fail))
        assertEquals("重新导入账单", lead.findViewById<TextView>(R.id.btn_1).text)
        lead.findViewById<View>(R.id.btn_1).performClick()
        // The retry starts the import again: the state text returns to lead_bill and the button
        // hides until the import ends.
        assertEquals(lead.getString(R.string.lead_bill), lead.findViewById<TextView>(R.id.tv_state).text)
        assertEquals(View.GONE, lead.findViewById<View>(R.id.btn_1).visibility)
        // Within a limit of 8000 the button shows again and the state text reports failure once
        // more.
        StandIn.idleUntil(8000) { lead.findViewById<View>(R.id.btn_1).visibility == View.VISIBLE }
        assertEquals(lead.getString(R.string.lead_bill_fail), lead.findViewById<TextView>(R.id.tv_state).text)
    }
}
