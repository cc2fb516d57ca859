/*
 * Loads three city lists for a CityContract.View from DataManager and keeps the last fund-city
 * result so that area names can be turned into ids later. Each load shows progress and runs the
 * request through applyIoMainSchedulers and handleMarketResponse. It then hides progress and
 * passes the list to the matching view method inside an ApiResultSubscriber built with the current
 * view. Every subscription is handed to addSubscribe, and getCityIdByArea can only find a match
 * after loadGjjCityList has delivered a result.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.CityContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.GjjCityBean
import com.solmeza.shudu.supermarket.model.bean.MyCityBean

class CityPresenter(private val mDataManager: DataManager) : BasePresenter2<CityContract.View>(), CityContract.Presenter {

    /**
     * Set only in loadGjjCityList's onNext, so it stays null until that request succeeds; a null
     * result also clears it.
     */
    private var cityBean: GjjCityBean? = null

    /**
     * Returns the cityId of the first entry whose areaName equals area, so duplicate names resolve
     * to the earliest. It returns null when nothing is cached, the list is null or no name
     * matches.
     */
    fun getCityIdByArea(area: String?): String?  = cityBean?.cityAllList?.find { it.areaName == area }?.cityId

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // The result is discarded: the empty anonymous subclass adds no handling, and nothing from
        // this call reaches the view.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo).applyIoMainSchedulers().subscribeWith(object : ErrorIgnoringSubscriber() {})
        addSubscribe(disposable)
    }

    fun getCity() = mDataManager.getCity()

    override fun loadCityList() {
        getView()?.showProgress()
        val disposable = mDataManager.getCityList().applyIoMainSchedulers().handleMarketResponse().subscribeWith(object : ApiResultSubscriber<List<MyCityBean>>(getView()) {
            override fun onNext(t: List<MyCityBean>?) {
                getView()?.hideProgress()
                getView()?.showMyCities(t)
            }
        })
        addSubscribe(disposable)
    }

    override fun loadHotCityList() {
        getView()?.showProgress()
        val disposable = mDataManager.getHotCityList().applyIoMainSchedulers().handleMarketResponse().subscribeWith(object : ApiResultSubscriber<List<MyCityBean>>(getView()) {
            override fun onNext(t: List<MyCityBean>?) {
                getView()?.hideProgress()
                getView()?.showHotCities(t)
            }
        })
        addSubscribe(disposable)
    }

    override fun loadGjjCityList() {
        getView()?.showProgress()
        val disposable = mDataManager.getGjjCityList().applyIoMainSchedulers().handleMarketResponse().subscribeWith(object : ApiResultSubscriber<GjjCityBean>(getView()) {
            override fun onNext(t: GjjCityBean?) {
                getView()?.hideProgress()
                // Cached before the view is updated, so getCityIdByArea works as soon as
                // showGjjCity runs.
                cityBean = t
                getView()?.showGjjCity(t)
            }
        })
        addSubscribe(disposable)
    }
}
