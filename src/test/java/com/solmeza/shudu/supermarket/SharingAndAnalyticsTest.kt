/*
 * Opens one service article by id and checks two things. Sharing it sends a plain ACTION_SEND
 * intent to the chosen platform's package, with text that ends in the server's share link, and
 * records a share event. Just opening the article records a landing event that carries the
 * article's title.
 */
package com.solmeza.shudu.supermarket

import android.content.Intent
import android.view.View
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SharingAndAnalyticsTest {
    @Before
    fun setUp() {
        StandIn.point()
        StandIn.storeConfig()
    }

    /**
     * The id extra "2" selects the article whose title the tests wait for.
     */
    private fun article() = Robolectric.buildActivity(ServiceDetailActivity::class.java,
            Intent(App.instance, ServiceDetailActivity::class.java).putExtra(AppConfig.serviceDetailIdKey, "2")).setup().get()

    @Test
    fun sharingHandsTheContentToTheChosenPlatform() {
        val detail = article()
        StandIn.idleUntil { Screen.texts(detail).contains("公积金贷款额度怎么算？") }
        // The title bar's right button opens the share dialog; the tap that follows picks the
        // first platform in it.
        detail.findViewById<View>(R.id.tv_title_right).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_popup_invitefriend_wechat).performClick()
        val shared = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("com.tencent.mm", shared.`package`)
        // The shared text must end with the server's share page URL.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(StandIn.server.url() + "h5/share"))
        StandIn.idleUntil { StandIn.server.buryEvents().any { it["key"] == "share" && it["method"] == "weixin" } }
    }

    @Test
    fun screenEventsReachTheAnalyticsPathWithTheirFields() {
        // Opening the article is enough; the landing event is sent with no tap.
        article()
        StandIn.idleUntil {
            StandIn.server.buryEvents().any {
                it["key"] == "discover" && it["entity"] == "article" && it["event"] == "landing" && it["title"] == "公积金贷款额度怎么算？"
            }
        }
    }
}
