package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.GjjCityBean
import com.solmeza.shudu.supermarket.model.bean.MyCityBean

interface CityContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        fun showGjjCity(city: GjjCityBean)
        /**
         * Both city lists use MyCityBean, so swapping this call with showAllCities still compiles.
         */
        fun showMyCities(items: MutableList<MyCityBean>)
        fun showAllCities(items: MutableList<MyCityBean>)
    }
}
