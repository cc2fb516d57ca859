/*
 * Shows a social-insurance detail screen as a multi-type list of four sections, each holding a
 * vertical nested list of key/value rows. Medical and endowment rows share one layout, while user
 * info and unemployment each have their own. Every branch of bindSheBaoDetail still binds the same
 * rv_content view id with a SheBaoDetailAdapter. Only the list from the bean that feeds the child
 * adapter differs between branches.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.MultipleSheBaoDetailBean

class MultipleSheBaoDetailAdapter(data: List<MultipleSheBaoDetailBean>?) : BaseMultiItemQuickAdapter<MultipleSheBaoDetailBean, BaseViewHolder>(data) {
    /**
     * Two types may point to one layout because the lookup goes from type to layout. The view
     * types still differ, so the when below can tell medical rows from endowment rows.
     */
    init {
        addItemType(MultipleSheBaoDetailBean.USER_INFO, R.layout.item_she_bao_detail_1)
        addItemType(MultipleSheBaoDetailBean.MEDICAL_INSURANCE, R.layout.item_she_bao_detail_2)
        addItemType(MultipleSheBaoDetailBean.ENDOWMENT_INSURANCE, R.layout.item_she_bao_detail_2)
        addItemType(MultipleSheBaoDetailBean.UNEMPLOYMENT_INSURANCE, R.layout.item_she_bao_detail_3)
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleSheBaoDetailBean?) {
        bindSheBaoDetail(helper, item)
    }

    private fun bindSheBaoDetail(helper: BaseViewHolder?, item: MultipleSheBaoDetailBean?) {
        // Each bind replaces the nested list's layout manager and adapter. A recycled row
        // therefore drops the previous section's rows and shows only the current bean's list.
        when (helper?.itemViewType) {
            MultipleSheBaoDetailBean.USER_INFO -> {
                val recyclerView = helper!!.getView<RecyclerView>(R.id.rv_content)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = SheBaoDetailAdapter(R.layout.item_gjj_she_bao_detail, item?.userInfo)
            }

            MultipleSheBaoDetailBean.MEDICAL_INSURANCE -> {
                val recyclerView = helper!!.getView<RecyclerView>(R.id.rv_content)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = SheBaoDetailAdapter(R.layout.item_gjj_she_bao_detail, item?.medicalInsurance)
            }

            MultipleSheBaoDetailBean.ENDOWMENT_INSURANCE -> {
                val recyclerView = helper!!.getView<RecyclerView>(R.id.rv_content)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = SheBaoDetailAdapter(R.layout.item_gjj_she_bao_detail, item?.endowmentInsurance)
            }

            MultipleSheBaoDetailBean.UNEMPLOYMENT_INSURANCE -> {
                val recyclerView = helper!!.getView<RecyclerView>(R.id.rv_content)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = SheBaoDetailAdapter(R.layout.item_gjj_she_bao_detail, item?.unemploymentInsurance)
            }
        }
    }
}
