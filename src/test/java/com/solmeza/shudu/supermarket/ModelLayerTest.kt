/*
 * Calls the data manager directly, with no screen, against the StubServer that StandIn points the
 * app at. It checks that the start and jsd configs come from the server, and that one bury call
 * records a single event whose key, event and extra fields arrive as sent.
 */
package com.solmeza.shudu.supermarket

import com.solmeza.shudu.supermarket.app.App
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelLayerTest {
    @Before
    fun setUp() = StandIn.point()

    @Test
    fun startAndJsdConfigComeFromTheServer() {
        val dataManager = App.appComponent.dataManager()
        val start = dataManager.getAppStartConfig().blockingFirst()
        assertEquals(StandIn.server.url() + "img/start.png", start.data!!.startConfig.pic)
        val config = dataManager.getJsdConfig().blockingFirst()
        assertEquals("推荐贷款", config.data!!.indexMenu!![0].name)
    }

    @Test
    fun buryEventReachesTheServer() {
        val before = StandIn.server.buryEvents().size
        App.appComponent.dataManager().bury("loan_main", "home", "banner", "clk", mapOf("pos" to "1")).blockingFirst()
        // single() fails if the call recorded no event or more than one.
        val event = StandIn.server.buryEvents().drop(before).single()
        assertEquals("loan_main", event["key"])
        assertEquals("clk", event["event"])
        assertEquals("1", event["pos"])
    }
}
