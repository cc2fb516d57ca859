/*
 * Robolectric tests that drive the home tab and the city picker through their views, as a user
 * would. LoanUi finds a view by its shown text, climbs to the nearest clickable ancestor, taps
 * after a pause and reads back which screen was started. Tests read and change stored values
 * through the app component's DataManager. They also wait on the main looper until the expected
 * text appears, because sections and lists fill in asynchronously.
 */
package com.solmeza.shudu.supermarket

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.solmeza.shudu.supermarket.Screen.texts
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.support.v7.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solmeza.shudu.supermarket.ui.home.adapter2.CityHeaderDelegate
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Finding and tapping what a screen shows, as a user would. */
internal object LoanUi {
    /**
     * Lists the tree in preorder: each parent comes before its children, and children come in
     * index order. So first() picks the earliest matching view in layout order.
     */
    fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Taps the nearest clickable view around the shown text, after the app's double-tap guard (500 ms). */
    fun tap(root: View, text: String) {
        // first() throws when no shown TextView has exactly this text, which fails the test at the
        // tap itself.
        var v = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // The cast to View fails once the climb passes the top of the window without finding a
        // listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
    }

    fun tap(view: View) {
        // Waits 10 ms past the guard, so two taps in a row within one test are both counted.
        Thread.sleep(510)
        view.performClick()
        // Runs the work the click posted to the main thread, so a started activity or new text is
        // there before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * Each call pops one recorded start, so one call per tap keeps taps and screens paired.
     */
    fun opened(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * For example, a component named a.b.GjjActivity gives GjjActivity.
     */
    fun screen(intent: Intent) = intent.component!!.className.substringAfterLast('.')
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeTabTest {
    /**
     * This is a getter, so each use reads the component as it stands during that test.
     */
    private val data get() = App.appComponent.dataManager()

    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for a hot-loan title that appears only once the data has loaded, so each test
        // starts with the sections filled.
        StandIn.idleUntil { texts(main).contains("房易贷") }
        return main
    }

    @Test
    fun homeShowsTheServerSectionsAndEachIconOpensItsScreen() {
        val main = home()
        data.setToken("t")
        assertTrue(texts(main).containsAll(listOf("最快3分钟到账", "500元-50万随心借", "闪电借-3分钟到账", "大额贷款")))
        // Each tap's started screen is read before the next tap, so the list lines up with the
        // icon order.
        val screens = listOf("推荐贷款", "全部借钱", "极速贷款", "办信用卡", "网银账单", "公积金", "社保", "更多").map {
            LoanUi.tap(main, it)
            LoanUi.screen(LoanUi.opened(main))
        }
        assertEquals(listOf("RecommendLoanActivity", "LoanAllActivity", "LoanListActivity", "WebViewActivity",
                "BankListActivity", "GjjActivity", "SheBaoActivity", "SearchMoreActivity"), screens)
        // The banner image shows no text, so it is found by its click listener instead.
        LoanUi.tap(LoanUi.views(main.findViewById<Banner>(R.id.vb)).first { it is ImageView && it.hasOnClickListeners() })
        // The banner and the notice row both open a web page whose URL is the server's base URL
        // plus a path.
        assertEquals(StandIn.server.url() + "h5/activity?id=1", LoanUi.opened(main).getStringExtra(AppConfig.urlKey))
        LoanUi.tap(main, "138****6721 刚刚在闪电借成功借款3000元")
        assertEquals(StandIn.server.url() + "h5/apply?id=1", LoanUi.opened(main).getStringExtra(AppConfig.urlKey))
    }

    @Test
    fun amountCardsOpenTheListsAndAnotherBatchPagesThroughTheHotLoans() {
        val main = home()
        LoanUi.tap(main, "最快3分钟到账")
        assertEquals("1", LoanUi.opened(main).getStringExtra(AppConfig.listIdKey))
        LoanUi.tap(main, "500元-50万随心借")
        assertEquals(1, LoanUi.opened(main).getIntExtra(AppConfig.amountTypeKey, -1))
        LoanUi.tap(main, "换一批")
        // Waits for a second-batch title, then checks that a first-batch title is gone, which
        // proves the list really changed.
        StandIn.idleUntil { texts(main).contains("应急钱包-小额应急") }
        assertTrue("闪电借-3分钟到账" !in texts(main))
        // the last batch leads back to the first
        LoanUi.tap(main, "换一批")
        StandIn.idleUntil { texts(main).contains("闪电借-3分钟到账") }
        LoanUi.tap(main, "房易贷")
        assertEquals(12, LoanUi.opened(main).getIntExtra(AppConfig.loanDetailIdKey, -1))
    }

    @Test
    fun aConfigWithOneAmountCardShowsItAlone() {
        // Removes the second index_middle_banner entry from the stored config before home() builds
        // the page, so the page only ever sees the one-card config.
        val config = Gson().fromJson(data.getConfig(), JsonObject::class.java)
        config.getAsJsonArray("index_middle_banner").remove(1)
        data.setConfig(config.toString())
        val main = home()
        assertTrue(texts(main).contains("最快3分钟到账"))
        assertFalse(texts(main).contains("500元-50万随心借"))
    }

    @Test
    fun headerRowsLeaveTheInnerListItsOwnRowTypes() {
        val inner = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            // Types 7 and 8 show whether the wrapper passes the inner types through unchanged.
            override fun getItemViewType(position: Int) = position + 7
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val wrapper = CityHeaderDelegate(inner, Robolectric.buildActivity(Activity::class.java).get(), false)
        wrapper.addHeader(R.layout.item_city_header, null)
        // Position 0 is the added header, which reports 1000000. Positions 1 and 2 map to inner
        // positions 0 and 1, giving types 7 and 8.
        assertEquals(listOf(1000000, 7, 8), (0..2).map { wrapper.getItemViewType(it) })
    }

    @Test
    fun locationAnswerNamesTheCityOrAsksForOne() {
        val main = home()
        val title = main.findViewById<TextView>(R.id.tv_title_left)
        // Reflection reaches the fragment's private listener, so the test can feed it location
        // answers directly.
        val listener = HomeFragment::class.java.getDeclaredField("locationListener").apply { isAccessible = true }
                .get(main.findFragment(HomeFragment::class.java)) as AMapLocationListener
        // An answer carrying error code 12 must leave the title at the text asking the user to
        // pick a city.
        listener.onLocationChanged(AMapLocation("").apply { errorCode = 12 })
        assertEquals("选择城市", title.text)
        // A good answer shows the city without its trailing 市 (杭州市 becomes 杭州), and stores that
        // name and the latitude as strings.
        listener.onLocationChanged(AMapLocation("").apply { city = "杭州市"; latitude = 30.25 })
        assertEquals("杭州", title.text)
        assertEquals("杭州", data.getCity())
        assertEquals("30.25", data.getLati())
    }

    @Test
    fun cityPickerSearchesAndTheChosenCityComesBackToHomeAndIsStored() {
        // A stored city gives the picker's current-city row a name, while the home title still
        // shows the locating text that opens the picker.
        data.setCity("杭州")
        val main = home()
        LoanUi.tap(main, "定位中…")
        val picker = Robolectric.buildActivity(CityActivity::class.java, LoanUi.opened(main)).setup().get()
        StandIn.idleUntil { texts(picker).contains("郑州") }
        // current city, hot cities, then all cities by pinyin
        val shown = texts(picker)
        // The 11 names are 1 current city, 6 hot cities, then the first 4 of the full list in
        // pinyin order, where 重庆 sorts between 成都 and 广州.
        assertEquals(listOf("杭州", "北京", "成都", "广州", "杭州", "上海", "深圳", "北京", "成都", "重庆", "广州"),
                shown.subList(shown.indexOf("杭州"), shown.indexOf("杭州") + 11))
        // a long press on the last city, below the two header rows, is no tap
        val rows = picker.findViewById<RecyclerView>(R.id.rv)
        // performLongClick returns false when nothing handled the press, and the picker must stay
        // open.
        assertFalse(rows.getChildAt(rows.childCount - 1).performLongClick())
        assertFalse(picker.isFinishing)
        val search = picker.findViewById<SearchView>(R.id.sv_city)
        // The query sh matches 上海 and 深圳 by pinyin, while 北京 must drop out of the list.
        search.setQuery("sh", false)
        StandIn.idleUntil { texts(picker).containsAll(listOf("上海", "深圳")) && "北京" !in texts(picker) }
        // A Chinese character matches every name containing it, so only the four 州 cities remain.
        search.setQuery("州", false)
        StandIn.idleUntil { texts(picker).containsAll(listOf("广州", "杭州", "苏州", "郑州")) && "上海" !in texts(picker) }
        LoanUi.tap(picker, "苏州")
        assertTrue(picker.isFinishing)
        // Choosing a city finishes the picker, and the home title updates after the result comes
        // back.
        StandIn.idleUntil { main.findViewById<TextView>(R.id.tv_title_left).text == "苏州" }
        assertEquals("苏州", data.getCity())
        // the bee of the home page comes with the city
        StandIn.idleUntil { texts(main).contains("小蜜蜂帮你找额度") }
        // The bee is tapped directly by its id, since the tap must reach the icon view itself.
        LoanUi.tap(main.findViewById<View>(R.id.ll_bee_icon))
        assertEquals(StandIn.server.url() + "h5/bee", LoanUi.opened(main).getStringExtra(AppConfig.redirectUrlKey))
    }
}
