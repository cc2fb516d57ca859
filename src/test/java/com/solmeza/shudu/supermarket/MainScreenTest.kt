/*
 * Checks MainActivity's tab switching, deep link and double back press, the update offer and
 * download, and the title each import screen sets, under Robolectric with StandIn's server. Tabs
 * are judged by whether the fragment from findFragment is hidden, waiting with idleUntil because a
 * switch may complete later. The update test follows the chain from the dialog to UpdateService,
 * then to a DownloadManager request, and finally to the install intent started after the
 * completion broadcast.
 */
package com.solmeza.shudu.supermarket

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.app.Service
import android.os.Environment
import java.io.File
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.component.UpdateService
import com.solmeza.shudu.supermarket.ui.home.activity.*
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragment
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    /**
     * Defaults to a plain intent, so no deep link applies.
     */
    private fun launch(intent: Intent = Intent(App.instance, MainActivity::class.java)) =
            Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun tabsSwitchTheFragmentShown() {
        val main = launch()
        // Home is the tab shown at start.
        assertFalse(main.findFragment(HomeFragment::class.java).isHidden)
        main.findViewById<RadioButton>(R.id.rb_loan).performClick()
        StandIn.idleUntil { !main.findFragment(LoanFragment::class.java).isHidden }
        assertTrue(main.findFragment(HomeFragment::class.java).isHidden)
        // made again, as after a rotation, the screen keeps switching
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        again.findViewById<RadioButton>(R.id.rb_service).performClick()
        StandIn.idleUntil { !again.findFragment(ServiceFragment::class.java).isHidden }
    }

    @Test
    fun deepLinkPicksTheTab() {
        // The appview query value service selects that tab and checks its radio button.
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("chaoshi://main?appview=service")))
        StandIn.idleUntil { !main.findFragment(ServiceFragment::class.java).isHidden }
        assertTrue(main.findFragment(HomeFragment::class.java).isHidden)
        assertTrue(main.findViewById<RadioButton>(R.id.rb_service).isChecked)
    }

    @Test
    fun backTwiceExits() {
        val main = launch()
        // The two back presses come with no idle time between them; only the second finishes the
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionOffersTheUpdateAndDownloadsIt() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = launch()
        StandIn.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        // Started services are polled until UpdateService's intent turns up; it is kept to build
        // the service below.
        StandIn.idleUntil {
            started = shadowOf(main).nextStartedService
            started?.component?.className == UpdateService::class.java.name
        }
        // an apk of an earlier update is replaced; Download lies in external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // chaoshi.apk is written into Download beforehand so its removal by the service can be
        // seen.
        val old = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "chaoshi.apk")
        old.parentFile!!.mkdirs()
        old.writeText("old")
        // The service is created and started with startId 1 from the captured intent.
        val controller = Robolectric.buildService(UpdateService::class.java, started).create().startCommand(0, 1)
        val service: Service = controller.get()
        assertFalse(old.exists())
        val downloads = shadowOf(service.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Request ids 0 through 9 are scanned, and single demands exactly one enqueued download,
        // whose URI is the server's apk.
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals(StandIn.server.url() + "apk/app.apk", shadowOf(request).uri.toString())
        // started again, then restarted by the system with no intent; the download ends once
        controller.startCommand(0, 2)
        // A null intent with START_FLAG_RETRY is delivered as on a system restart, and the service
        // must not fail on it.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 3)
        service.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        StandIn.idleFor(100)
        // After the completion broadcast, the next started activity carries the Android package
        // archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(service).nextStartedActivity.type)
    }

    @Test
    fun sameVersionOffersNothing() {
        // The installed versionCode is raised to 2 before launch; after 1500 of idle time no
        // dialog has appeared and the screen is still open.
        shadowOf(App.instance.packageManager).getInternalMutablePackageInfo(App.instance.packageName).versionCode = 2
        val main = launch()
        StandIn.idleFor(1500)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(main.isFinishing)
    }

    @Test
    fun titleBarsShowTheirScreensOwnTitles() {
        // Each screen gets this same intent, carrying a LoginResultBean whose val_code type is
        // sms.
        val sms = Intent().putExtra(AppConfig.loginResultKey, Gson().fromJson("""{"val_code":{"type":"sms"}}""", LoginResultBean::class.java))
        val titles = mapOf(AddNetBankActivity::class.java to "网银导入", BillDetailActivity::class.java to "账单详情",
                BillListActivity::class.java to "我的账单", CityActivity::class.java to "选择城市", GjjActivity::class.java to "公积金",
                GjjDetailActivity::class.java to "公积金报告", LeadBillActivity::class.java to "账单导入", ReportActivity::class.java to "贷款报告",
                SearchMoreActivity::class.java to "更多", SecondLoginActivity::class.java to "验证码", SheBaoActivity::class.java to "社保",
                SheBaoDetailActivity::class.java to "社保报告")
        for ((screen, title) in titles) {
            // Only create runs, so each title must already be set by onCreate.
            val activity = Robolectric.buildActivity(screen, sms).create().get()
            assertEquals(title, activity.findViewById<TextView>(R.id.tv_title).text.toString())
        }
    }
}
