/*
 * Shows a bill detail screen as two row kinds: a top card summary and a bottom row that hosts a
 * nested list. Each MultipleBillDetailBean's item type picks the layout registered in init, and
 * convert routes to bindMultipleBillDetail, which branches on that view type.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.MultipleBillDetailBean

class MultipleBillDetailAdapter(data: MutableList<MultipleBillDetailBean>?) : BaseMultiItemQuickAdapter<MultipleBillDetailBean, BaseViewHolder>(data) {

    init {
        addItemType(MultipleBillDetailBean.TOP, R.layout.layout_bill_detail_top)
        addItemType(MultipleBillDetailBean.BOT, R.layout.layout_bill_detail_bot)
    }

    protected fun bindMultipleBillDetail(holder: BaseViewHolder?, billdetail: MultipleBillDetailBean?) {
        when (holder?.itemViewType) {
            MultipleBillDetailBean.TOP-> {
                val cards = billdetail?.billDetailBean?.data?.cards
                // Only the first bill and its first entries are shown. bills and billDetail must be
                // null or non-empty, because get(0) on an empty list throws; an empty billByInit
                // counts as null.
                val billByInit = cards?.bills?.get(0)?.billByUnit
                // The bank whose id equals the detail's loginTarget supplies the logo. No match
                // leaves bank null, so Glide gets a null model.
                val bank = billdetail?.bankList?.find {
                    it.id == billdetail.billDetailBean?.loginTarget
                }
                // Nullable parts joined with + show as the text null, so a missing nameOnCard
                // gives a title ending in " null".
                holder.setText(com.shudu.chaoshi.R.id.tv_title, billdetail?.billDetailBean?.data?.bankName + " " + cards?.nameOnCard)
                        .setText(R.id.tv_left_bot, "尾号" + cards?.cardNo)
                        .setText(R.id.tv_right_top, "￥" + billByInit?.getOrNull(0)?.dueAmount)
                        .setText(R.id.tv_value1, billByInit?.getOrNull(0)?.billDetail?.get(0)?.postingDate?.substring(0, 10))
                        .setText(R.id.tv_value2, cards?.freeday + "天")
                        .setText(R.id.tv_value3, "￥" + cards?.limitRmb)
                val ivLogo = holder.getView<ImageView>(R.id.iv_left)
                Glide.with(mContext).load(bank?.logo?.px80).centerCrop().into(ivLogo)
            }
            MultipleBillDetailBean.BOT->{
                val rvBot = holder.getView<RecyclerView>(com.shudu.chaoshi.R.id.rv_bot)
                // A new adapter and layout manager are created on every bind of the bottom row,
                // built from the bean's list.
                val botAdapter = ExpandableBillItemAdapter(billdetail?.list)
                val manager = LinearLayoutManager(mContext, LinearLayout.VERTICAL, false)
                rvBot.adapter = botAdapter
                rvBot.layoutManager = manager
            }
        }
    }

    override fun convert(holder: BaseViewHolder?, item: MultipleBillDetailBean?) {
        bindMultipleBillDetail(holder, item)
    }

}
