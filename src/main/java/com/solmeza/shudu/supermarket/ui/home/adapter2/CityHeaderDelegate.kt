/*
 * Wraps an inner RecyclerView adapter and fills the city header row with a four-column grid of
 * city names. Tapping a name sends an event over RxBus and closes the host activity, and gjjMode
 * chooses which event and tracking call are used. The context must be a CityActivity, because
 * click handling casts it to reach its presenter.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.CityHeaderBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.event.CityEvent
import com.solmeza.shudu.supermarket.model.event.GjjCityEvent
import com.solmeza.shudu.supermarket.ui.home.adapter.BaseListAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter.CommonViewHolder
import com.solmeza.shudu.supermarket.ui.home.adapter.HeaderFooterWrapperAdapter
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity

class CityHeaderDelegate(innerAdapter: RecyclerView.Adapter<*>, private val mContext: Activity, val gjjMode: Boolean) :
		HeaderFooterWrapperAdapter(innerAdapter) {

	/**
	 * Grid adapter whose cells each get their own click listener tied to one city name.
	 */
	class CityListAdapter(private val delegate: CityHeaderDelegate, private val bean: CityHeaderBean, context: Context, layoutId: Int, list: List<String>) : BaseListAdapter<String>(context, layoutId, list) {

		class CityClickListener(val adapter: CityListAdapter, private val cityName: String) : View.OnClickListener {
			@Instrumented
			override fun onClick(v: View?) {
				VdsAgent.onClick(this, v)
				// In gjjMode the name is also resolved to a city id through the presenter, and
				// every name is accepted, including the fixed label string.
				if (adapter.delegate.gjjMode) {
					(adapter.context as CityActivity).presenter.buryEvent("PAF_report", "basic_info", "city", "clk",
							(adapter.context as CityActivity).presenter.toParamMap(ExtenBean("city", cityName)))

					//如果是选定了公积金城市
					RxBus.get().send(GjjCityEvent(cityName, (adapter.context as CityActivity).presenter.getCityIdByArea(cityName)))
					(adapter.context as Activity).finish()
				} else {
					//如果不是
					if (cityName != "定位城市") {
						(adapter.context as CityActivity).presenter.buryEvent("loan_main", "city", null, "clk",
								(adapter.context as CityActivity).presenter.toParamMap(ExtenBean("city", cityName)))
						// Reached only for real city names, so tapping the fixed label entry
						// neither reports nor closes the screen.
						RxBus.get().send(CityEvent(cityName))
						(adapter.context as Activity).finish()
					}
				}
			}
		}

		override fun convert(holder: CommonViewHolder, cityName: String) {
			holder.setText(R.id.tv_name, cityName)
			// A new listener on each bind keeps the click tied to the name now shown in a recycled
			// cell.
			holder.getView().setOnClickListener(CityClickListener(this, cityName))
		}

	}
  
	override fun bindHeaderItem(holder: CommonViewHolder?, position: Int, viewType: Int, item: Any?) {
		when(viewType){
			// Other header view types are left unbound here.
			R.layout.item_city_header -> {
				val bean = item as CityHeaderBean
				val rvCity = holder!!.findView<RecyclerView>(R.id.rv_city)
				rvCity.adapter = CityListAdapter(this, bean, mContext, R.layout.item_city_header_item, bean.cityList)
				// Four cells per row, so twelve cities fill three rows.
				rvCity.layoutManager = GridLayoutManager(mContext, 4)
			}
		}
	}

}
