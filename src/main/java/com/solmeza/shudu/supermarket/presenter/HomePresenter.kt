/*
 * Builds the home screen. Two independent index requests each set a flag when they succeed, and
 * loading is hidden only once both flags are true, whichever request finishes last. The presenter
 * also builds six home sections from the stored config JSON, loads an icon flag for a page, passes
 * city and location values to the data manager, and sends tracking events.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.JsdIndexContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListMoreBean
import com.solmeza.shudu.supermarket.model.bean.MultipleHomeBean

class HomePresenter(private val mDataManager: DataManager) :
    BasePresenter2<JsdIndexContract.View>(),
    JsdIndexContract.Presenter {

    /**
     * loadJsdIndexList sets this flag and loadJsdIndexListMore sets moreLoaded. Neither flag is
     * ever reset here, so after both requests have succeeded once, any later success hides loading
     * at once.
     */
    private var indexLoaded: Boolean = false
    private var moreLoaded: Boolean = false

    /**
     * Example: if this response arrives first, indexLoaded becomes true while moreLoaded is still
     * false. The indicator then stays up until the second request succeeds and hides it.
     */
    override fun loadJsdIndexList(offset: Int?, num: Int) {
        view?.showLoading()
        mDataManager.getJsdIndexList(offset, num)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<JsdIndexListBean>(view!!) {
                    override fun onNext(t: JsdIndexListBean?) {
                        indexLoaded = true
                        view?.showJsdIndexList(t)
                        if (indexLoaded && moreLoaded) {
                            view?.hideLoading()
                        }
                    }
                }).addTo()
    }

    /**
     * No loading indicator is shown for this request. Only the result is passed to showIcon.
     */
    override fun loadIconShowBee(page: String?) {

        mDataManager.getIsShowBee(page)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(view!!) {
                    override fun onNext(bee: IconShowBee?) {
                        view?.showIcon(bee)
                    }
                })
                .addTo()
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .addTo()
    }

    override fun setCity(city: String?) {
        mDataManager.setCity(city)
    }

    override fun setLongitude(longitude: String?) {
        mDataManager.setLong(longitude)
    }

    override fun getToken(): String {
        return mDataManager.getToken()
    }

    override fun setLatitude(latitude: String?) {
        mDataManager.setLati(latitude)
    }

    /**
     * The config string is parsed with Gson once, and its ConfigBean goes into a single template
     * item. Each section is that template copied with only the section type changed.
     */
    override fun getHomeItems(): List<MultipleHomeBean> {
        val homeList = ArrayList<MultipleHomeBean>()
        val configBean = Gson().fromJson<ConfigBean>(mDataManager.getConfig(), ConfigBean::class.java)

        val homeItem = MultipleHomeBean(MultipleHomeBean.VERTICAL_SCROLL_IMAGE, configBean, null, null)

        // The order of these adds sets the order of the six sections in the returned list, from
        // the vertical image scroller down to the large-loan section.
        homeList.add(homeItem.copy(MultipleHomeBean.VERTICAL_SCROLL_IMAGE))

        homeList.add(homeItem.copy(MultipleHomeBean.TOP_GRID))

        homeList.add(homeItem.copy(MultipleHomeBean.VERTICAL_SCROLL_TEXT))

        homeList.add(homeItem.copy(MultipleHomeBean.LOAN_LIMIT))

        homeList.add(homeItem.copy(MultipleHomeBean.HOT_LOAN))

        homeList.add(homeItem.copy(MultipleHomeBean.LARGE_LOAN))

        return homeList
    }

    /**
     * Works like loadJsdIndexList for the second part of the home data. It calls showLoading again
     * even if the other request already has.
     */
    override fun loadJsdIndexListMore() {
        view?.showLoading()
        mDataManager.getJsdIndexListMore()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<JsdIndexListMoreBean>(view!!) {
                    override fun onNext(bean: JsdIndexListMoreBean?) {
                        moreLoaded = true
                        view?.showJsdIndexListMore(bean)
                        if (indexLoaded && moreLoaded) {
                            view?.hideLoading()
                        }
                    }
                }).addTo()
    }
}
