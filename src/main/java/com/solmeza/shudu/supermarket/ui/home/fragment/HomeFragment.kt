/*
 * Shows the home screen: a vertical list whose items come from the presenter, a title bar showing
 * the current city, and a location lookup that passes coordinates and the city to the presenter.
 * initView builds the adapter over the presenter's item list. It then requests two data loads, and
 * their callbacks, showJsdIndexList and showJsdIndexListMore, write into items 4 and 5 of that
 * same list and refresh only those rows. The city reaches the presenter either from the one-shot
 * AMap fix in locationListener or from a CityEvent on the RxBus. Both paths reload the icon data,
 * update tv_title_left and call setCity.
 */
package com.solmeza.shudu.supermarket.ui.home.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.michaelflisar.rxbus2.RxBusBuilder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootFragment
import com.solmeza.shudu.supermarket.base.contract.query.JsdIndexContract
import com.solmeza.shudu.supermarket.extension.bindHomeBeeIcon
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListMoreBean
import com.solmeza.shudu.supermarket.model.bean.MultipleHomeBean
import com.solmeza.shudu.supermarket.model.event.CityEvent
import com.solmeza.shudu.supermarket.presenter.HomePresenter
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import com.solmeza.shudu.supermarket.ui.home.adapter2.MultipleHomeAdapter
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : RootFragment<HomePresenter>(), JsdIndexContract.View {

    override fun getLayoutId(): Int =
        R.layout.fragment_home

    //声明AMapLocationClient类对象
    private var locationClient: AMapLocationClient? = null


    //声明AMapLocationClientOption对象
    private var locationOption: AMapLocationClientOption? = null

    // The same list object is handed to the adapter, so a bean written into one of its items is
    // what the adapter shows once that row is notified.
    private var beans: List<MultipleHomeBean>? = null

    private var adapter: MultipleHomeAdapter? = null

    // Cleared by the first showJsdIndexList call; see the comment there.
    private var first = true

    // Runs once per startLocation call, because the client is stopped at the end of every
    // callback, whether the fix succeeded or failed.
    private val locationListener = object : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation?) {
            VdsAgent.onLocationChanged(this, aMapLocation)
            if (aMapLocation!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                var city = aMapLocation.city
                // Drops the last "市" and everything after it, so "杭州市" becomes "杭州". A name
                // without it is kept as is, and a null city stays null because the safe calls
                // short-circuit.
                city = if (city?.lastIndexOf("市") != -1) {
                    city?.substring(0, city.lastIndexOf("市"))
                } else {
                    city
                }
                // The coordinates are passed to the presenter as strings before the icon reload is
                // requested and before the city is set.
                presenter.setLatitude(aMapLocation.latitude.toString())
                presenter.setLongitude(aMapLocation.longitude.toString())
                presenter.loadIconShowBee(AppConfig.pageIndex)
                tv_title_left.text = city
                presenter.setCity(city)
            } else {
                tv_title_left.text = getString(R.string.select_city)
            }
            locationClient?.stopLocation()
        }
    }

    override fun injectComponent() {
        // Injection must come first, because attachView is called on the presenter that the
        // injection supplies.
        fragmentComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the AMap client. It is null when initLocation never ran, for example when the
        // location permission was denied.
        locationClient?.onDestroy()
    }

    override fun showIcon(bee: IconShowBee?) {
        // Hands the current title text and the presenter to the shared binding helper, along with
        // the bee icon views.
        bindHomeBeeIcon(bee, fragmentContext ,ll_bee_icon, iv_bee_top, marqueeViewBee, tv_title.text .toString(),presenter)
    }

    override fun showJsdIndexList(jsdIndexListBean: JsdIndexListBean?) {
        // Relies on the home item list having an entry at index 4 for this data. The adapter's
        // page is then taken from the response offset.
        beans?.get(4)?.jsdIndexListBean = jsdIndexListBean
        adapter?.notifyItemChanged(4)
        adapter?.page = jsdIndexListBean?.offset
        // The first delivery, which comes from the load in initView, skips view_main.scrollToPosition(4). Every
        // later delivery runs it.
        if (!first) {
            view_main?.scrollToPosition(4)
        }
        first = false
    }

    // Same pattern as showJsdIndexList, but for item 5, with no page update and no scrolling.
    override fun showJsdIndexListMore(jsdIndexListMoreBean: JsdIndexListMoreBean?) {
        beans?.get(5)?.jsdIndexListMoreBean = jsdIndexListMoreBean
        adapter?.notifyItemChanged(5)
    }


    override fun initView() {
        super.initView()

        // Reports a landing event for this screen. The click handler below reports the city click
        // under the same "loan_main" name.
        presenter.bury("loan_main", null, null, "landing", mutableMapOf())

        tv_title.text = getString(R.string.home)
        iv_title_left.setImageResource(R.mipmap.img_title_left_location)
        tv_title_left.text = getString(R.string.location_now)

        // The adapter must exist before the loads below are requested, because their callbacks
        // write into beans and notify the adapter.
        beans = presenter.getHomeItems()
        adapter = MultipleHomeAdapter(beans , presenter)
        view_main.layoutManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        view_main.adapter = adapter

        //构造jsdIndexList数据
        presenter.loadJsdIndexList(0, 10)

        presenter.loadJsdIndexListMore()

        ll_left.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                startActivity(Intent(activity, CityActivity::class.java))
                presenter.bury("loan_main", "top", "city", "clk", mutableMapOf())
            }
        })

        // A CityEvent, which SearchFragment posts when a city is picked outside gjj and shebao
        // modes, repeats the success path of locationListener without coordinates. The
        // subscription is tied to the lifecycle of the activity's content view.
        RxBusBuilder.create(CityEvent::class.java)
                .build()
                .bindToLifecycle(mActivity.findViewById<View>(android.R.id.content))
                .subscribe {
                    val city = it.city
                    presenter.loadIconShowBee(AppConfig.pageIndex)
                    tv_title_left.text = city
                    presenter.setCity(city)
                }

        // Below Android M the permission is granted at install time, so location starts directly.
        // Otherwise it starts only when coarse location is granted, and a denial leaves the
        // location_now text in the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(mActivity)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .bindToLifecycle(mActivity.findViewById<View>(android.R.id.content))
                    .subscribe({ granted ->
                        if (granted) {
                            initLocation()
                        }
                    }, ErrorConsumer())
        } else {
            initLocation()
        }


    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Built on the application instance rather than the fragment's activity.
        locationClient = AMapLocationClient(App.instance)
        // The option set below asks for a single latest fix with a 20000 ms network timeout, and
        // the listener stops the client after it answers.
        locationClient!!.setLocationListener(locationListener)
        //初始化定位参数
        locationOption = AMapLocationClientOption()
        //设置是否只定位一次
        locationOption!!.setOnceLocationLatest(true)
        //设置定位请求超时时间
        locationOption!!.setHttpTimeOut(20000)
        //给定位客户端对象设置定位参数
        locationClient!!.setLocationOption(locationOption)
        //启动定位
        locationClient!!.startLocation()
    }


    // Error path for the permission request: the throwable is only printed, and location never
    // starts.
    private class ErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
