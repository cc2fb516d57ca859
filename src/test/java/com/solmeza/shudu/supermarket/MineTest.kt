/*
 * Exercises the Mine tab, login, personal info, settings, the contact-us host switch, credit level
 * and the blacklist check under Robolectric, against the StubServer that StandIn holds. Before
 * each test, setUp points the app at that server and stores its config. Tests then build screens
 * with open, wait with StandIn.idleUntil or idleFor, and read the activities that taps started
 * through next(). The random phone keeps each test's user and quota apart from the others. The
 * tall screen qualifier lets RecyclerViews lay out more rows at once, and row() needs the holders
 * to be laid out.
 */
package com.solmeza.shudu.supermarket

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.http.api.MarketApi
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.*
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragment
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
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.security.Permission

/** Login and the Mine tab's screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class MineTest {
    /**
     * point must run first: storeConfig asks for the config through the app graph that point
     * rebuilds, at the host it writes.
     */
    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns; the default intent carries no extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(App.instance, cls)): T =
            Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * This is the same preferences file the app writes, so tests can read the token and phone that
     * login stores.
     */
    private fun prefs() = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Yields null, instead of throwing, when no view with that id lies under this view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun Activity.text(id: Int) = window.decorView.text(id)
    private fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Throws when the holder at position i has not been laid out yet.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Each call takes one entry off the application's queue of started activities and returns its
     * simple class name, or null when the queue is empty.
     */
    private fun next() = shadowOf(App.instance).nextStartedActivity?.component?.className?.substringAfterLast('.')
    private fun clearStarted() = shadowOf(App.instance).clearNextStartedActivities()

    /** A phone number no other test has used: users and their quota live as long as the stand-in. */
    private val phone = "136" + (10000000..99999999).random()

    /**
     * Opens the main screen on the Mine tab and waits until the fragment is shown. It then clears
     * the activities that startup started, so that next() only sees later taps.
     */
    private fun mine(): View {
        val main = open(MainActivity::class.java)
        main.click(R.id.rb_mine)
        StandIn.idleUntil { !main.findFragment(MineFragment::class.java).isHidden }
        clearStarted()
        return main.findFragment(MineFragment::class.java).requireView()
    }

    @Test
    fun mineSendsLoggedOutUserToLoginThenShowsThePhone() {
        val mine = mine()
        val rows = mine.findViewById<RecyclerView>(R.id.rv_bottom_list)
        // The list shows seven rows; for a logged-out user the first five open LoginActivity and
        // the last two do not.
        assertEquals(7, rows.adapter!!.itemCount)
        assertEquals("未登录", mine.text(R.id.tv_phone))
        for (i in 0..6) {
            StandIn.idleFor(600)
            row(rows, i).findViewById<View>(R.id.rl_item).performClick()
            assertEquals(i < 5, next() == "LoginActivity")
        }
        // Counts the events recorded so far, so that later checks only look at events sent after
        // this login.
        val events = StandIn.server.buryEvents().size
        // false means the login screen did not ask for the image code on this fresh install.
        assertFalse(StandIn.login(phone))
        assertEquals(32, prefs().getString(AppConfig.tokenKey, "").length)
        assertEquals(phone, prefs().getString(AppConfig.phoneNumberKey, ""))
        StandIn.idleUntil { mine.text(R.id.tv_phone) == phone }
        // the login button's two events leave out the code
        StandIn.idleUntil { StandIn.server.buryEvents().drop(events).count { it["key"] == "user" && "pos" in it } >= 2 }
        // No recorded event holds the SMS code issued to this phone as any of its values.
        assertTrue(StandIn.server.buryEvents().none { StandIn.server.lastCode(phone) in it.values })
        // rows bound again keep one divider each
        val height = row(rows, 4).layoutParams.height
        rows.adapter!!.notifyDataSetChanged()
        StandIn.idleUntil { rows.findViewHolderForAdapterPosition(4) != null }
        // Binding the same position again leaves the row height unchanged.
        assertEquals(height, row(rows, 4).layoutParams.height)
        // the credit report with no config stored yet
        prefs().edit().putString(AppConfig.jsdConfigKey, "").commit()
        StandIn.idleFor(600)
        // With an empty stored config, row 2 still opens WebViewActivity.
        row(rows, 2).findViewById<View>(R.id.rl_item).performClick()
        assertEquals("WebViewActivity", next())
    }

    @Test
    fun deviceThatAskedOftenPassesTheImageCode() {
        // Five code requests from this install, each for a different number. point gives each test
        // a new install id, so only this test's requests count toward the image code that the next
        // login then sees.
        repeat(5) { App.appComponent.dataManager().getVerifyCode("1390000000$it").blockingFirst() }
        assertTrue(StandIn.login(phone))
    }

    @Test
    fun badPhoneOrCodeIsRefused() {
        val login = open(LoginActivity::class.java)
        StandIn.idleUntil { login.findViewById<View>(R.id.btn_get_verify).hasOnClickListeners() }
        // With no phone typed, asking for a code is refused with a toast.
        login.click(R.id.btn_get_verify)
        assertEquals("手机号格式不正确", getTextOfLatestToast())
        login.type(R.id.et_login_phone, "1380000")
        login.type(R.id.et_verify, "123456")
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // A seven-digit phone counts as incomplete information.
        login.click(R.id.btn_login)
        assertEquals("请输入完整信息", getTextOfLatestToast())
        login.type(R.id.et_login_phone, phone)
        login.click(R.id.btn_get_verify)
        StandIn.idleUntil { StandIn.server.lastCode(phone) != null }
        StandIn.idleFor(2100)
        // The code field still holds the value typed earlier, not the code the server issued, so
        // login is refused and the screen stays open.
        login.click(R.id.btn_login)
        StandIn.idleUntil { getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
    }

    @Test
    fun personalInfoIsSavedAndShownOnReopen() {
        StandIn.login(phone)
        val info = open(PersonalInfoActivity::class.java)
        StandIn.idleUntil { info.text(R.id.tv_phone_regist) == phone }
        info.type(R.id.et_name, "张三")
        info.type(R.id.et_idcard_num, "11010119900307001X")
        info.click(R.id.tv_personal_info_job)
        // The picker's first child is the column of occupations; value 3 selects the fourth and
        // last entry.
        val occupations = info.findViewById<ViewGroup>(R.id.optionspicker).getChildAt(0) as NumberPicker
        assertEquals(listOf("上班族", "学生", "企业主", "自由职业"), occupations.displayedValues.toList())
        occupations.value = 3
        info.click(R.id.tv_finish)
        info.click(R.id.btn_userinfo_save)
        // A successful save finishes the screen. Reopening it then shows the saved name, id number
        // and occupation.
        StandIn.idleUntil { info.isFinishing }
        assertEquals("用户信息已更新", getTextOfLatestToast())
        val again = open(PersonalInfoActivity::class.java)
        StandIn.idleUntil { again.text(R.id.et_name) == "张三" }
        assertEquals("11010119900307001X", again.text(R.id.et_idcard_num))
        assertEquals("自由职业", again.text(R.id.tv_personal_info_job))
    }

    @Test
    fun settingsClearCacheAndLogOut() {
        // Mine is opened before login, so the test sees the fragment switch from the logged-out
        // label to the phone.
        val mine = mine()
        StandIn.login(phone)
        StandIn.idleUntil { mine.text(R.id.tv_phone) == phone }
        val setting = open(SettingActivity::class.java)
        setting.click(R.id.tv_mine_cache)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.idleUntil { setting.text(R.id.tv_mine_cache) == "暂无缓存" }
        assertEquals("安全退出", setting.text(R.id.bt_mine_setting))
        StandIn.idleFor(600)
        setting.click(R.id.bt_mine_setting)
        assertTrue(setting.isFinishing)
        StandIn.idleUntil { mine.text(R.id.tv_phone) == "未登录" }
        // Logging out stores an empty token rather than removing the key; with a null default, a
        // removed key would read as null.
        assertEquals("", prefs().getString(AppConfig.tokenKey, null))
    }

    @Test
    fun contactUsEightTapsWriteTheHost() {
        val contact = open(ContactUsActivity::class.java)
        assertTrue(contact.text(R.id.tv_mine_contactus_cooperation)!!.isNotBlank())
        repeat(8) { contact.click(R.id.tv_title) }
        // Eight taps on the title open a dialog listing hosts; find returns its ListView.
        val hosts = find(ShadowDialog.getLatestDialog().window!!.decorView, ListView::class.java)!!
        // the switch then ends the process: the exit is refused here, and the app's handler catches that
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only the exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            hosts.performItemClick(hosts.getChildAt(1), 1, 1)
        } finally {
            // The reset runs even if the click throws, so the manager does not stay in place for
            // later tests.
            System.setSecurityManager(null)
        }
        // Choosing the second entry writes MarketApi.HOST_SIT as the host.
        assertEquals(MarketApi.HOST_SIT, prefs().getString(AppConfig.hostKey, null))
    }

    /**
     * Searches depth first, the root included, and returns the first view of the class in
     * pre-order, or null if there is none.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }

    /**
     * Saves only a name and id number, with the other fields null or fixed as shown, and blocks
     * until the server answers.
     */
    private fun saveIdentity(name: String, idNo: String) =
            App.appComponent.dataManager().saveUserInfo(null, null, name, idNo, 1, "0", null, null, null).blockingFirst()

    @Test
    fun creditLevelShowsLevelItemsAndProducts() {
        val mine = mine()
        StandIn.login(phone)
        // Before any identity is saved, the credit field shows its no-level text.
        StandIn.idleUntil { mine.text(R.id.tv_credit) == "无" }
        saveIdentity("王五", "110101199003070011")
        val credit = open(CreditLevelActivity::class.java)
        // Once the identity is saved, the credit screen shows score 20. Both that screen and the
        // Mine tab show level C and its icon.
        StandIn.idleUntil { credit.text(R.id.tv_score) == "20" }
        assertEquals("C", mine.text(R.id.tv_credit))
        assertEquals(R.mipmap.icon_credit_level_c, shadowOf(credit.findViewById<ImageView>(R.id.iv_credit_level).drawable).createdFromResId)
        // Clears the queue here so that each next() in the loop matches the tap just before it.
        clearStarted()
        val items = credit.findViewById<RecyclerView>(R.id.rv_credit_mid)
        assertEquals(7, items.adapter!!.itemCount)
        // null at position 0 means tapping the first item starts no screen.
        val screens = listOf(null, "BlackListActivity", "WebViewActivity", "BankListActivity", "GjjActivity", "SheBaoActivity", "YysLoginActivity")
        for (i in 0..6) {
            row(items, i).findViewById<View>(R.id.rl_wrap).performClick()
            assertEquals(screens[i], next())
        }
        val products = credit.findViewById<RecyclerView>(R.id.rv_credit_bot)
        assertEquals(3, products.adapter!!.itemCount)
        row(products, 0).performClick()
        assertEquals("LoanDetailActivity", next())
    }

    /**
     * Fills the form with a fixed name, the given id number and this test's phone, ticks the
     * agreement box and starts the check. It returns the screen so the caller can wait on it.
     */
    private fun checkBlacklist(idNo: String) = open(BlackListActivity::class.java).apply {
        type(R.id.et_realname, "李四")
        type(R.id.et_idcard_num, idNo)
        type(R.id.et_phone, phone)
        findViewById<CheckBox>(R.id.checkbox_blacklist).isChecked = true
        click(R.id.btn_start_checking)
    }

    /**
     * Builds the screen from the intent that the last tap started, so its extras reach the new
     * activity.
     */
    private fun opened(cls: Class<out Activity>) = open(cls, shadowOf(App.instance).nextStartedActivity)

    @Test
    fun blacklistCheckShowsTheResultAndPastReports() {
        StandIn.login(phone)
        // Empties the queue so that opened() takes the intent started by the check.
        clearStarted()
        val check = checkBlacklist("110101198505050035")
        StandIn.idleUntil { check.isFinishing }
        val result = opened(BlackListCheckResultActivity::class.java)
        StandIn.idleUntil { result.text(R.id.tv_blank_list_credit_level) == "低" }
        val again = open(BlackListActivity::class.java)
        // After one check, the blacklist screen shows the link to past reports.
        StandIn.idleUntil { again.findViewById<View>(R.id.ll_chakanzhengxin).visibility == View.VISIBLE }
        again.click(R.id.tv_blacklist_chakan)
        val list = opened(BlackListCheckRecordActivity::class.java).findViewById<RecyclerView>(R.id.rv_blacklist_recorder)
        assertEquals("李四", row(list, 0).text(R.id.tv_left_name))
        StandIn.idleFor(600)
        row(list, 0).performClick()
        // Tapping the first past report reopens a result with the same level as the fresh check.
        val old = opened(BlackListCheckResultActivity::class.java)
        StandIn.idleUntil { old.text(R.id.tv_blank_list_credit_level) == "低" }
    }

    @Test
    fun usedUpFreeCheckIsRefused() {
        StandIn.login(phone)
        saveIdentity("赵六", "110101199003070012")
        val first = checkBlacklist("110101198505050035")
        StandIn.idleUntil { first.isFinishing }
        val credit = open(CreditLevelActivity::class.java)
        // Waits until the second credit item is laid out before tapping it.
        StandIn.idleUntil { credit.findViewById<RecyclerView>(R.id.rv_credit_mid)?.findViewHolderForAdapterPosition(1) != null }
        clearStarted()
        row(credit.findViewById(R.id.rv_credit_mid), 1).findViewById<View>(R.id.rl_wrap).performClick()
        assertEquals("免费查询次数已用完", getTextOfLatestToast())
        // The free check was used by the first blacklist check, so the credit item only shows a
        // toast and starts nothing.
        assertEquals(null, next())
        val paid = checkBlacklist("110101199003070012")
        StandIn.idleUntil { getTextOfLatestToast() == "支付服务不可用，未支付" }
        // A second check, with another id number, needs payment; it ends in a toast and the screen
        // stays open.
        assertFalse(paid.isFinishing)
    }
}
