/*
 * Shows a bill's details as a two-level list: month header rows (type 0) carry the due amount and
 * an arrow, and transaction rows (type 1) sit under them. The init block maps each type to its
 * layout, and renderItem picks the binding by the holder's view type. Tapping a header expands or
 * collapses it through the base adapter.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.BillDetailBean0
import com.solmeza.shudu.supermarket.model.bean.BillDetailBean1

class ExpandableBillItemAdapter(data: List<MultiItemEntity>?) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

  override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
    renderItem(holder, item)
  }

  init {
    addItemType(detailType0, R.layout.item_bill_detail_0)
    addItemType(detailType1, R.layout.item_bill_detail_1)
  }

  protected fun renderItem(holder: BaseViewHolder?, entity: MultiItemEntity?) {
    when (holder?.itemViewType) {
      detailType0 -> {
        val bean = entity as BillDetailBean0
        // billMonth is read as the year in its first four characters and the month from index 5
        // on. So a value shaped "YYYY-MM" yields "YYYY年" and "MM月".
        val year = bean.bean0?.billMonth?.substring(0, 4)
        val month = bean.bean0?.billMonth?.substring(5)
        holder!!.setText(R.id.tv_left_top, "${year}年")
            .setText(R.id.tv_left_bot, "${month}月")
            .setText(R.id.tv_right, "￥" + bean.bean0?.billByUnit?.getOrNull(0)?.dueAmount)
            .setImageResource(R.id.iv_right, if (bean.isExpanded) R.mipmap.img_arrow_top_trangle else R.mipmap.img_arrow_down_trangle)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View?) {
            // The position is read at click time, not at bind time, because expanding or
            // collapsing other headers shifts the rows.
            val pos = holder.adapterPosition
            if (bean.isExpanded) { //折叠
              collapse(pos)
            } else { //展开
              expand(pos)
            }
          }
        })

      }

      detailType1 -> {
        val bean = entity as BillDetailBean1
        // Six characters are taken from index 5, so tradeDate must be at least 11 characters long.
        val day = bean.bean?.tradeDate?.substring(5, 11)
        holder!!.setText(R.id.tv_left, day)
            .setText(R.id.tv_mid, bean.bean?.tradeName)
            .setText(R.id.tv_right, "￥" + bean.bean?.postingAmount)
      }

    }
  }

  companion object {
    val detailType0 = 0
    var detailType1 = 1
  }

}
