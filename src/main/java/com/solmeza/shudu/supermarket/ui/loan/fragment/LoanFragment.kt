/*
 * Shows loan items in a vertical RecyclerView and lets the user narrow the list through two
 * dropdown popups: one for a single sort key and one for several filter keys. The presenter sends
 * results back through showJsdIndexItems, which refills the shared loanItems list the adapter was
 * built on. Popup picks are kept in selectedSortKey and selectedFilterKeys. When a popup is
 * dismissed, its listener asks the presenter for a new list with those keys, sending the filter
 * keys as a JSON array. Opening a popup rotates the header's arrow and dims ll_tilt through its
 * overlay, and dismissing it reverses both.
 */
package com.solmeza.shudu.supermarket.ui.loan.fragment

import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootFragment
import com.solmeza.shudu.supermarket.base.contract.index.JsdIndexItemsContract
import com.solmeza.shudu.supermarket.extension.bindLoanFragmentBeeIcon
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.presenter.loan.LoanPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.home.adapter2.HotLoanAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter2.SiftAdapter

import kotlinx.android.synthetic.main.fragment_loan.*
import kotlinx.android.synthetic.main.item_pop.view.*

import java.util.LinkedHashMap

class LoanFragment : RootFragment<LoanPresenter>(), JsdIndexItemsContract.View {
    /**
     * Backing list given to HotLoanAdapter when it is created; it is changed in place rather than
     * replaced, so the adapter keeps reading the same instance.
     */
    private val loanItems = mutableListOf<JsdIndexItemBean>()
    private var hotLoanAdapter: HotLoanAdapter? = null
    /**
     * Keys ticked in the filter popup, in tick order; they are sent as a JSON array on dismiss, or
     * as null when the list is empty.
     */
    private val selectedFilterKeys = mutableListOf<Int>()
    /**
     * Key of the single ticked sort option, or null when none is ticked.
     */
    private var selectedSortKey: Int? = null
    override fun showIcon(bee: IconShowBee) {
        bindLoanFragmentBeeIcon(bee, mContext, ll_bee_icon, iv_bee_top, marqueeViewBee, tv_title.text.toString(), presenter)
    }

    override fun showJsdIndexItems(list: List<JsdIndexItemBean>?) {
        // Each result replaces the previous one; a null list leaves the screen empty. The adapter
        // is notified only after the copy finishes.
        loanItems.clear()
        list?.map {
            loanItems.add(it)
        }
        hotLoanAdapter?.notifyDataSetChanged()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
        // The presenter is available only after inject, so attachView must follow it.
        presenter.attachView(this)
    }

    override fun initEventAndData() {
        super.initEventAndData()
        presenter.bury("fast_loan", null, null, "landing", LinkedHashMap())
        tv_title.text = "贷款"
        iv_title_left.visibility = View.GONE
        rv_main.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        hotLoanAdapter = HotLoanAdapter(R.layout.item_product_loan, loanItems)
        rv_main.adapter = hotLoanAdapter
        // A tap opens LoanDetailActivity with the tapped item's id stored under
        // AppConfig.loanDetailIdKey.
        hotLoanAdapter?.setItemClickHandler { adapter, _, position ->
            val data = adapter.data[position] as JsdIndexItemBean
            startActivity(Intent(mContext, LoanDetailActivity::class.java).putExtra(AppConfig.loanDetailIdKey, data.id))
        }
        // The first load passes no sort or filter keys.
        presenter.loadJsdLoanFilterList(null, null, null, null)
        // The popups read their options from presenter.getConfig() when they are built, so they
        // list whatever that config holds at this moment.
        initPopupWindows()
    }

    private fun initPopupWindows() {
        (view!!.findViewById(R.id.vs_selector) as ViewStub).inflate()
        val sortPopWindow = createSiftPopup(tv_sort, true)
        val filterPopWindow = createSiftPopup(tv_screen, false)
        tv_sort.setOnClickListener {
            (it as TextView).compoundDrawables[2].let { drawable ->
                val rotateAnimator = ObjectAnimator.ofInt(drawable as RotateDrawable, "level", 0, 10000)
                rotateAnimator.start()
                // Becomes alpha 178 in setBackgroundDim (0.7 * 255 = 178.5, truncated by toInt).
                setBackgroundDim(0.7f)
                sortPopWindow.showAsDropDown(it)
            }
        }
        tv_screen.setOnClickListener {
            (it as TextView).compoundDrawables[2].let { drawable ->
                val rotateAnimator = ObjectAnimator.ofInt(drawable as RotateDrawable, "level", 0, 10000)
                rotateAnimator.start()
                setBackgroundDim(0.7f)
                filterPopWindow.showAsDropDown(it)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun setBackgroundDim(value: Float) {
        //改变窗口背景色为半透明黑色
        val dimDrawable = ColorDrawable(Color.BLACK)
        // Bounds come from ll_tilt's size at call time, so the dim layer does not follow a later
        // resize.
        dimDrawable.setBounds(0, 0, ll_tilt.width, ll_tilt.height)
        dimDrawable.alpha = (value * 255).toInt()
        // Each call adds another drawable to the overlay; clearBackgroundDim removes them all at
        // once.
        ll_tilt.overlay.add(dimDrawable)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun clearBackgroundDim() {
        // Removes every drawable on ll_tilt's overlay, not only the ones setBackgroundDim added.
        ll_tilt.overlay.clear()
    }

    private fun createSiftPopup(textView: TextView, isSort: Boolean): PopupWindow {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_pop_radio, null, false)
        val rvSift = contentView.findViewById(R.id.rv_sift) as RecyclerView
        val llConfirm = contentView.findViewById(R.id.ll_confirm) as LinearLayout
        // The popup is half the screen wide and focusable.
        val siftPopWindow = PopupWindow(contentView, App.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        siftPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The adapter and the click handler below read the same options list, so position indexes
        // both.
        val options = if (isSort) presenter.getConfig()?.orderList else presenter.getConfig()?.filterList
        // Only the filter popup gets a confirm row, because it allows several picks; the sort
        // popup closes itself after one pick.
        if (!isSort) {
            llConfirm.visibility = View.VISIBLE
            llConfirm.setOnClickListener(DismissOnClickListener(siftPopWindow))
        }
        val adapter = SiftAdapter(R.layout.item_pop, options)
        rvSift.adapter = adapter
        rvSift.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        siftPopWindow.setOnDismissListener {
            //恢复箭头
            val rotateAnimator = ObjectAnimator.ofInt(textView.compoundDrawables[2], "level", 10000, 0)
            rotateAnimator.start()
            //恢复背景色
            clearBackgroundDim()
            // Every dismissal reloads, even when nothing changed. Example: with filters 3 and 7
            // ticked and no sort, this calls loadJsdLoanFilterList(null, "[3,7]", null, null).
            presenter.loadJsdLoanFilterList(selectedSortKey, if (selectedFilterKeys.size > 0) Gson().toJson(selectedFilterKeys) else null, null, null)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (isSort) {
                // a sort choice is exclusive: clear the tick on every other row that is laid out
                for (i in 0..options?.size!! - 1) {
                    if (i != position) {
                        adapter.getViewByPosition(rvSift, i, com.shudu.chaoshi.R.id.iv_tick)?.visibility = View.GONE
                        val label = adapter.getViewByPosition(rvSift, i, com.shudu.chaoshi.R.id.tv_show) as TextView?
                        label?.setTextColor(resources.getColor(R.color.black_desc))
                    }
                }
            }
            // The tick's visibility holds the selection state: GONE means unselected, so each tap
            // toggles it.
            if (view.iv_tick.visibility == View.GONE) {
                view.iv_tick.visibility = View.VISIBLE
                view.tv_show.setTextColor(resources.getColor(R.color.red_selected))
                // Example: tapping row 2 in the sort list stores options[2].key, replacing any
                // earlier sort key.
                if (isSort) this.selectedSortKey = options?.get(position)?.key
                else selectedFilterKeys.add(options?.get(position)?.key!!)
            } else {
                // When untapped, a filter key is removed by value, so only the first matching
                // entry goes.
                view.iv_tick.visibility = View.GONE
                view.tv_show.setTextColor(resources.getColor(R.color.black_desc))
                if (isSort) this.selectedSortKey = null
                else selectedFilterKeys.remove(options?.get(position)?.key!!)
            }
            // The sort popup closes at once, which fires the dismiss listener and reloads with the
            // new key.
            if (isSort) siftPopWindow.dismiss()
        }
        return siftPopWindow
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Icon data is reloaded only when the fragment becomes visible, not when it is hidden.
        if (!isHidden) {
            presenter.loadIconShowBee(AppConfig.pageLoan)
        }
    }

    override fun getLayoutId() = R.layout.fragment_loan

}
