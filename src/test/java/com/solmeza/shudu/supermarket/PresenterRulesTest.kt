/*
 * Checks presenter rules without real screens. A dynamic proxy stands in for the index view and
 * records the name of each method the presenter calls on it, so the test can check the order of
 * calls. A bill built from JSON shows how BillDetailPresenter treats a month with no unit bills.
 */
package com.solmeza.shudu.supermarket

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.base.contract.query.JsdIndexContract
import com.solmeza.shudu.supermarket.presenter.HomePresenter
import com.solmeza.shudu.supermarket.presenter.BillDetailPresenter
import com.solmeza.shudu.supermarket.model.bean.BillDataBean
import com.solmeza.shudu.supermarket.model.bean.BillDetailBean0
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PresenterRulesTest {
    @Before
    fun setUp() = StandIn.point()

    @Test
    fun homeIndexKeepsLoadingUntilBothOfItsRequestsReturned() {
        val calls = mutableListOf<String>()
        // The handler returns null for every call, which suits view methods that return nothing.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JsdIndexContract.View::class.java)) { _, method, _ ->
            calls.add(method.name)
            null
        } as JsdIndexContract.View
        val presenter = HomePresenter(App.appComponent.dataManager())
        presenter.attachView(view)
        presenter.loadJsdIndexList(0, 10)
        StandIn.idleUntil { "showJsdIndexList" in calls }
        // After only the first request returns, loading is not hidden yet.
        assertFalse("hideLoading" in calls)
        presenter.loadJsdIndexListMore()
        StandIn.idleUntil { "showJsdIndexListMore" in calls }
        // hideLoading comes last, once the second request has returned too.
        assertEquals("hideLoading", calls.last())
    }

    @Test
    fun aBillMonthWithNoUnitBillsHasNoEntries() {
        val dataManager = App.appComponent.dataManager()
        // Stores an empty bank list before the details are built.
        dataManager.setBankList("[]")
        val bill = Gson().fromJson("""{"data":{"cards":{"bills":[{"bill_month":"2018-05","bill_by_unit":[]}]}}}""", BillDataBean::class.java)
        // Index 1 of the built list holds the months. A month whose bill_by_unit is empty keeps
        // its bill month and gets null sub items, not an empty list.
        val month = BillDetailPresenter(dataManager).buildDetailList(bill)[1].list!!.single() as BillDetailBean0
        assertEquals("2018-05", month.bean0?.billMonth)
        assertEquals(null, month.subItems)
    }
}
