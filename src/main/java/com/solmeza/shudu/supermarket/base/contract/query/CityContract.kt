package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.GjjCityBean
import com.solmeza.shudu.supermarket.model.bean.MyCityBean

interface CityContract {
    interface Presenter : BasePresenter {
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadCityList()
        fun loadHotCityList()
        fun loadGjjCityList()
    }

    interface View2 : BaseView {
        fun showGjjCity(city: GjjCityBean?)
        /**
         * Both city lists use MyCityBean, so swapping this call with showAllCities still compiles.
         */
        fun showMyCities(items: List<MyCityBean>?)
        fun showAllCities(items: List<MyCityBean>?)
        /**
         * Progress around a city request is the loading state.
         */
        fun showProgress() = showLoading()
        fun hideProgress() = showContent()
    }
}
