/*
 * Shows a pinyin-indexed city picker in one of three modes chosen from the launching intent.
 * Report mode has only a hot-city header and loads its list through loadGjjCityList. Preselected
 * mode has no headers and lists the strings passed in the intent. Default mode has
 * current-location and hot-city headers and loads both lists from the presenter. The presenter's
 * callbacks sort the cities and feed CityAdapter, which sits inside the header adapter, and they
 * refresh the index bar and sticky-title decoration through the shared sourceDatas list. Tapping a
 * city logs an event, posts a mode-specific RxBus event and finishes, while typing swaps the list
 * for a SearchFragment.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.CityContract
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.CityBean
import com.solmeza.shudu.supermarket.model.bean.CityHeaderBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.GjjCityBean
import com.solmeza.shudu.supermarket.model.bean.MyCityBean
import com.solmeza.shudu.supermarket.model.event.CityEvent
import com.solmeza.shudu.supermarket.model.event.GjjCityEvent
import com.solmeza.shudu.supermarket.model.event.SheBaoCityEvent
import com.solmeza.shudu.supermarket.presenter.CityPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter.HeaderFooterWrapperAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter.ItemClickListener
import com.solmeza.shudu.supermarket.ui.home.adapter2.CityAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter2.CityHeaderDelegate
import com.solmeza.shudu.supermarket.ui.home.fragment.SearchFragment
import kotlinx.android.synthetic.main.activity_city.*

import java.util.ArrayList

class CityActivity : RootActivity<CityPresenter>(), CityContract.View {

    lateinit var searchFragment: SearchFragment
    private lateinit var cityAdapter: CityAdapter
    private lateinit var headerAdapter: HeaderFooterWrapperAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Combined list that the index bar and decoration read, with the header beans first and then
     * the sorted cities; the headers must stay at the front so positions line up with the adapter.
     */
    private lateinit var sourceDatas: MutableList<com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean>
    private lateinit var headerDatas: MutableList<CityHeaderBean>
    /**
     * Null until showMyCities runs, so CityAdapter is first built with no data.
     */
    private var cities: MutableList<CityBean>? = null
    private lateinit var decoration: com.mcxtzhang.indexlib.suspension.SuspensionDecoration

    private var reportMode = false

    /**
     * Non-null only when the intent carries the citySheBaoKey list; it both selects preselected
     * mode and supplies that mode's cities.
     */
    private var preselectedCities: ArrayList<String>? = null

    override fun getLayoutId() = R.layout.activity_city

    override fun initInjector() {
        mActivityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        // cityGjjKey is checked before citySheBaoKey, so report mode wins when both extras are
        // present. The mode chosen here decides the headers, events and data source below.
        reportMode = intent.getBooleanExtra(AppConfig.cityGjjKey, false)
        preselectedCities = intent.getStringArrayListExtra(AppConfig.citySheBaoKey)

        layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        sourceDatas = arrayListOf()
        headerDatas = mutableListOf()
        val locationCities = arrayListOf<String>()
        val hotcities = arrayListOf<String>()
        // The order of headerDatas matters: the hot header sits at index 0 in report mode and at
        // index 1 in default mode, which showHotCities and showCurrentCity rely on; in preselected
        // mode the list stays empty.
        if (reportMode) {
            headerDatas.add(CityHeaderBean(hotcities, "热门城市", ""))
            mPresenter.buryEvent("PAF_report", "basic_info", "city", "landing", mutableMapOf())
        } else if (preselectedCities != null) {
            mPresenter.buryEvent("SS", "basic_info", "city", "landing", mutableMapOf())
        } else {
            headerDatas.add(CityHeaderBean(locationCities, "当前", ""))
            headerDatas.add(CityHeaderBean(hotcities, "热门城市", ""))
        }
        // Headers go in before any city, so later appends in showMyCities land after them.
        sourceDatas.addAll(headerDatas)
        cityAdapter = CityAdapter(this, R.layout.item_select_city, cities)
        cityAdapter.setListener(object : ItemClickListener<CityBean> {
            override fun onItemLongClick(parent: ViewGroup?, itemView: View?, data: CityBean?, position: Int): Boolean {
                return false
            }

            override fun onItemClick(parent: ViewGroup?, itemView: View?, data: CityBean?, position: Int) {
                // Each mode posts a different event type, and only GjjCityEvent also carries the
                // id the presenter maps from the area name; a null bean sends null fields.
                if (reportMode) {
                    mPresenter.buryEvent("PAF_report", "basic_info", "city", "clk", mPresenter.toParamMap(ExtenBean("city", data?.city)))
                    RxBus.get().send(GjjCityEvent(data?.city, mPresenter.getCityIdByArea(data?.city)))
                    finish()
                } else if (preselectedCities != null) {
                    RxBus.get().send(SheBaoCityEvent(data?.city))
                    mPresenter.buryEvent("SS", "basic_info", "city", "clk", mPresenter.toParamMap(ExtenBean("city", data?.city)))
                    finish()
                } else {
                    mPresenter.buryEvent("loan_main", "city", null, "clk", mPresenter.toParamMap(ExtenBean("city", data?.city)))
                    RxBus.get().send(CityEvent(data?.city))
                    finish()
                }
            }
        })

        headerAdapter = CityHeaderDelegate(cityAdapter, mActivity, reportMode)

        // Header view positions mirror the headerDatas indices, so notifyItemChanged(0 or 1) later
        // refreshes the matching header.
        if (reportMode) {
            headerAdapter.addHeaderAt(0, R.layout.item_city_header, headerDatas[0])
        } else if (preselectedCities == null) {
            headerAdapter.addHeaderAt(0, R.layout.item_city_header, headerDatas[0])
            headerAdapter.addHeaderAt(1, R.layout.item_city_header, headerDatas[1])
        }

        decoration = com.mcxtzhang.indexlib.suspension.SuspensionDecoration(mActivity, sourceDatas)
        rv.adapter = headerAdapter
        // The header count passed is headerCount minus headerDatas.size. If headerCount counts
        // just the headers added above, this is 2-2 in default mode, 1-1 in report mode and 0-0 in
        // preselected mode, so 0 in each case, since the header beans already occupy the first
        // slots of sourceDatas.
        rv.addItemDecoration(decoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt())
                .setColorTitleBg(Color.parseColor("#F2F2F2"))
                .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt())
                .setColorTitleFont(Color.parseColor("#333333"))
                .setHeaderViewCount(headerAdapter.headerCount - headerDatas.size))
        // The index bar uses the same offset and the same layout manager to scroll to the tapped
        // letter.
        indexBar.setNeedRealIndex(true)
                .setmLayoutManager(layoutManager)
                .setHeaderViewCount(headerAdapter.headerCount - headerDatas.size)


        // In report and default modes the list arrives later through presenter callbacks.
        // Preselected mode fills it at once from the intent strings, with no pinyin initial.
        if (reportMode) {
            mPresenter.loadGjjCityList()
        } else if (preselectedCities != null) {
            val sheBaoCities = arrayListOf<MyCityBean>()
            preselectedCities?.forEach {
                sheBaoCities.add(MyCityBean(it, null))
            }
            showMyCities(sheBaoCities)
        } else {
            // Writes headerDatas[0], which is the location header only in default mode.
            showCurrentCity()
            mPresenter.loadCityList()
            mPresenter.loadHotCityList()
        }
    }

    /**
     * Runs at the end of every showMyCities call, so a new SearchFragment replaces the old one and
     * receives the cities list as it stands at that moment.
     */
    private fun setupSearch() {
        searchFragment = SearchFragment()
        loadRootFragment(com.shudu.chaoshi.R.id.fl_search, searchFragment)
        searchFragment.setupCities(cities, reportMode, this, preselectedCities)
        sv_city.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                var isSearch = false
                // A query that is empty or only whitespace shows the normal list. Any other query
                // shows the search container. The untrimmed text is then passed to filterCities
                // either way.
                if (!"".contentEquals(newText.trim())) {
                    isSearch = true
                }
                if (isSearch) {
                    city_content.visibility = View.GONE
                    fl_search.visibility = View.VISIBLE
                } else {
                    fl_search.visibility = View.GONE
                    city_content.visibility = View.VISIBLE
                }
                searchFragment.filterCities(newText)
                return false
            }

        })
    }

    /**
     * A null bean gives an empty main list and an empty hot header. The hot list goes into the
     * header through showHotCities.
     */
    override fun showGjjCity(bean: GjjCityBean?) {
        val allCities = mutableListOf<MyCityBean>()
        bean?.cityAllList?.forEach {
            allCities.add(MyCityBean(it.areaName, it.areaNamePinyinFirst))
        }
        showMyCities(allCities)

        val hotCities = mutableListOf<MyCityBean>()
        bean?.cityHotList?.forEach {
            hotCities.add(MyCityBean(it.areaName, it.areaNamePinyinFirst))
        }
        showHotCities(hotCities)
    }

    override fun showMyCities(list: List<MyCityBean>?) {
        // Replaces the previous list with a new one. A null shortName becomes an empty city name,
        // and a null input list gives an empty list.
        this.cities = mutableListOf()
        list?.forEach {
            this.cities!!.add(CityBean().apply {
                city = it.shortName.orEmpty()
            })
        }
        // Sorting happens before the adapter and sourceDatas get the cities, so list order, index
        // letters and sticky titles agree.
        indexBar.dataHelper.sortSourceDatas(cities)
        cityAdapter.setData(cities)
        headerAdapter.notifyDataSetChanged()
        // Cities are appended after whatever sourceDatas already holds, headers included, and the
        // index bar and decoration are then pointed at that list.
        sourceDatas.addAll(cities!!)
        indexBar.setmSourceDatas(sourceDatas).invalidate()
        decoration.setmDatas(sourceDatas)
        setupSearch()
    }

    override fun showHotCities(list: List<MyCityBean>?) {
        // Picks the hot header's slot per mode, for example index 1 in default mode, after the
        // location header, and fills it with short names, where null becomes an empty string.
        headerDatas[if (reportMode) 0 else 1].cityList = arrayListOf<String>().apply {
            list?.forEach {
                add(it.shortName.orEmpty())
            }
        }
        headerAdapter.notifyItemChanged(if (reportMode) 0 else 1)
    }

    fun showCurrentCity() {
        // Holds a single entry, the presenter's city, or a fixed placeholder when that value is
        // null or blank.
        headerDatas[0].cityList = arrayListOf<String>().apply {
            if (mPresenter.getCity().isNullOrBlank()) {
                add("定位城市")
            } else {
                add(mPresenter.getCity()!!)
            }
        }
        headerAdapter.notifyItemChanged(0)
    }

}
