/*
 * Lists cities in a RecyclerView and narrows them by a typed constraint, acting as a search pane
 * that reports the picked city back to CityActivity. The host must call setupCities before the
 * view is created, because CityAdapter copies the city list once, when initView constructs it.
 * filterCities then runs the adapter's Filter, which rebuilds the shown items from the full list
 * each time. Tapping a row sends one of three RxBus events, chosen by the mode flags, and finishes
 * the host activity.
 */
package com.solmeza.shudu.supermarket.ui.home.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.SimpleFragment
import com.solmeza.shudu.supermarket.model.bean.CityBean
import com.solmeza.shudu.supermarket.model.event.CityEvent
import com.solmeza.shudu.supermarket.model.event.GjjCityEvent
import com.solmeza.shudu.supermarket.model.event.SheBaoCityEvent
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : SimpleFragment() {

    override fun getLayoutId() = R.layout.fragment_search

    // The full, unfiltered list. Every filter pass starts from it rather than from the items
    // currently shown.
    private var cities: List<CityBean>? = null
    private var adapter: CityAdapter? = null

    // Mode flags set by setupCities. gjjMode takes precedence, and only when it is false does a
    // non-null shebaoFilter select SheBaoCityEvent over CityEvent.
    private var gjjMode = false
    // Used only to look up the city id in gjj mode. It is cleared in onDestroyView so the fragment
    // drops the activity reference.
    private var cityActivity: CityActivity? = null
    private var shebaoFilter:ArrayList<String>? = null

    fun filterCities(constraint: String?) {
        // Lowercases the constraint so it can be compared against the lowercased pinyin. The
        // filtering runs asynchronously, and publishResults later replaces the shown items.
        adapter?.filter?.filter(constraint?.toLowerCase())
    }

    fun setupCities(cities: List<CityBean>?, gjjMode: Boolean, cityActivity: CityActivity, shebaoFilter:ArrayList<String>?) {
        this.cities = cities
        this.gjjMode = gjjMode
        this.cityActivity = cityActivity
        this.shebaoFilter = shebaoFilter
    }

    override fun initView() {
        rv_search.layoutManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        adapter = CityAdapter()
        rv_search.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cityActivity = null
    }

    private inner class CityAdapter : RecyclerView.Adapter<CityAdapter.CityViewHolder>(), Filterable {
        /**
         * The items currently shown, replaced as a whole by each publishResults call.
         */
        private val items: MutableList<CityBean> = ArrayList()

        init {
            items.clear()
            if (cities != null) {
                items.addAll(cities!!)
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
            val itemView = LayoutInflater.from(activity).inflate(R.layout.item_select_city, parent, false)
            val cityViewHolder = CityViewHolder(itemView)
            cityViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View) {
                    VdsAgent.onClick(this, v)
                    // The position is read at click time, so it indexes the current filtered items
                    // rather than the ones present at bind time.
                    val adapterPosition = cityViewHolder.adapterPosition
                    if (gjjMode) {
                        // In gjj mode the event also carries the id that the activity's presenter
                        // returns for the city. That id is null once cityActivity has been
                        // cleared.
                        RxBus.get().send(GjjCityEvent(items[adapterPosition].city,cityActivity?.presenter?.getCityIdByArea(items[adapterPosition].city)))
                        mActivity.finish()
                    } else {
                        if (shebaoFilter != null) {
                            RxBus.get().send(SheBaoCityEvent(items[adapterPosition].city))
                            mActivity.finish()
                        } else {
                            RxBus.get().send(CityEvent(items[adapterPosition].city))
                            mActivity.finish()
                        }
                    }
                }
            })
            return cityViewHolder
        }

        override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
            holder.cityView.text = items[position].city
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getFilter(): Filter {
            return object : Filter() {

                override fun performFiltering(constraint: CharSequence): FilterResults {

                    // A city matches when its pinyin index starts with the constraint or its name
                    // contains it; for example, "hang" matches a city whose baseIndexPinyin is
                    // "Hangzhou". A null cities list gives a null result and a count of 0.
                    val filterList: ArrayList<CityBean>? = cities?.filterTo(ArrayList(), {
                        it.baseIndexPinyin.toLowerCase().startsWith(constraint.toString()) || it.city.contains(constraint)
                    })
                    val results = FilterResults()
                    results.count = filterList?.size ?: 0
                    results.values = filterList
                    return results
                }

                /**
                 * Runs on the main thread, so the items and views can be changed here. INVISIBLE
                 * keeps the space of tv_no_result in the layout.
                 */
                override fun publishResults(constraint: CharSequence, results: FilterResults) {
                    items.clear()
                    items.addAll(results.values as ArrayList<CityBean>)
                    if (results.count == 0) {
                        tv_no_result.visibility = View.VISIBLE
                    } else {
                        tv_no_result.visibility = View.INVISIBLE
                    }
                    notifyDataSetChanged()
                }
            }
        }

        internal inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cityView: TextView

            init {
                cityView = itemView.findViewById<TextView>(R.id.tv_city)
            }
        }
    }
}
