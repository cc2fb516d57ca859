/*
 * Renders a loan detail screen as a multi-type list. The constructor maps three item types to
 * their layouts, and the library inflates each row with the layout registered for its bean's type.
 * convert passes every row to bindLoanDetail, which branches on the row's view type to fill one of
 * three rows: a text-and-logo header, a horizontal strip or a vertical list. Both list rows build
 * a fresh layout manager and child adapter on each bind, so the nested list shows the bean just
 * bound.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.MultipleLoanDetailBean

class MultipleLoanDetailAdapter(data: List<MultipleLoanDetailBean?>?) : BaseMultiItemQuickAdapter<MultipleLoanDetailBean, BaseViewHolder>(data) {
    init {
        addItemType(MultipleLoanDetailBean.TOP_INFO, R.layout.layout_loan_detail_top)
        addItemType(MultipleLoanDetailBean.MID_HORIZONTAL, R.layout.layout_loan_detail_mid)
        addItemType(MultipleLoanDetailBean.BOT, R.layout.layout_loan_detail_bot)
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleLoanDetailBean?) {
        bindLoanDetail(helper, item)
    }

    private fun bindLoanDetail(helper: BaseViewHolder?, item: MultipleLoanDetailBean?) {
        when (helper?.itemViewType) {
            MultipleLoanDetailBean.TOP_INFO -> {
                val fkString = item?.webFangkuan
                // drop the last two characters of the loan-time text
                val fangkuanText = fkString?.substring(0, Math.max((fkString?.length ?: 0) - 2, 0))
                // fangkuanText for a 5-character webFangkuan is its first 3 characters. A length
                // of 0 or 1 gives an empty string, because Math.max clamps the end index to 0. A
                // null webFangkuan leaves fangkuanText null.
                helper!!.setText(com.shudu.chaoshi.R.id.tv_title, item?.title)
                        ?.setText(R.id.tv_desc1, item?.info)
                        ?.setText(R.id.tv_desc2, "额度:" + item?.amountShowInfo + "    期数:" + item?.periodShowInfo)
                        ?.setText(R.id.tv_value3, fangkuanText)
                        ?.setText(R.id.tv_caption1, "最高额度(元)")
                        ?.setText(R.id.tv_value1, item?.amountMax.toString())
                        ?.setText(R.id.tv_caption2, "最低" + item?.interestPeriod + "利率")
                        ?.setText(R.id.tv_value2, item?.interest)
                Glide.with(mContext).load(item?.logoDetail).centerCrop().into(helper.getView<ImageView>(R.id.iv_left))
            }
            MultipleLoanDetailBean.MID_HORIZONTAL -> {
                val recyclerView = helper!!.getView<RecyclerView>(R.id.rv_mid_flow)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = LoanDetailMidAdapter(R.layout.item_loan_detail_mid, item?.applyList)
            }
            // The texts go in as applyInfo, applyContent, then approvalContent, so the child list
            // always has three rows in that order, with null entries kept.
            MultipleLoanDetailBean.BOT -> {
                val recyclerView = helper!!.getView<RecyclerView>(com.shudu.chaoshi.R.id.rv_bot)
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val list = mutableListOf<String?>()
                list.add(item?.applyInfo)
                list.add(item?.applyContent)
                list.add(item?.approvalContent)
                recyclerView.adapter = LoanDetailBotAdapter(R.layout.item_loan_detail_bot, list)
            }
        }
    }
}
