/*
 * Supplies the service list screen with data from two sources. loadJsdServiceList and loadShowBee
 * fetch over DataManager, then pass through applyIoMainSchedulers and handleMarketResponse before
 * reaching the view. buildServiceList builds a fixed three-section layout locally from the stored
 * config and makes no request. Subscriptions go to addDisposable, and tracking goes through bury
 * to ServiceListBurySubscriber.
 */
package com.solmeza.shudu.supermarket.home

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.MultipleJsdContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceBean

class ServiceListPresenter(private val mDataManager: DataManager) : BasePresenter2<MultipleJsdContract.MultipleJsdView>(),
        MultipleJsdContract.MultipleJsdPresenter {

    override fun loadShowBee(page: String?) {
        val disposable = mDataManager.getIsShowBee(page)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(view) {
                    override fun onNext(t: IconShowBee) {
                        view?.showIcon(t)
                    }
                })
        addDisposable(disposable)
    }


    override fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(ServiceListBurySubscriber())
        addDisposable(disposable)
    }

    override fun getToken(): String {
        return mDataManager.getToken()
    }

    /**
     * The stored config string is parsed again on every call, and nothing is cached. Gson returns
     * null for null or empty input, which is why the result is nullable. Malformed JSON throws
     * JsonSyntaxException.
     */
    override fun getConfig(): ConfigBean? {
        return Gson().fromJson(mDataManager.getConfig(), ConfigBean::class.java)
    }

    override fun loadJsdServiceList() {
        // hideLoading is called only after a successful onNext.
        view?.showLoading()
        val disposable = mDataManager.getJsdServiceInfoList()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<MultipleJsdServiceBean>>(view) {
                    override fun onNext(t: List<MultipleJsdServiceBean>) {
                        view?.showMultipleJsdServices(t)
                        view?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }


    /**
     * The result always has three entries in the order Banner, TOP_GRID, BOTTOM_LIST. The fetched
     * service list is not part of it.
     */
    override fun buildServiceList(): List<MultipleServiceBean> {

        val result = mutableListOf<MultipleServiceBean>()
        // Called once, so all three sections share the same parsed config object; data class copy
        // does not clone it.
        val bean=getConfig()
        // The template is never added itself. It only supplies the config and the null third field
        // to the copies.
        val multipleServiceBean =
                MultipleServiceBean(MultipleServiceBean.Banner, bean, null)
        // copy replaces only the first constructor property, so each section differs from the
        // template only in its type constant.
        result.add(multipleServiceBean.copy(MultipleServiceBean.Banner))

        result.add(multipleServiceBean.copy(MultipleServiceBean.TOP_GRID))

        result.add(multipleServiceBean.copy(MultipleServiceBean.BOTTOM_LIST))

        return result
    }

}
