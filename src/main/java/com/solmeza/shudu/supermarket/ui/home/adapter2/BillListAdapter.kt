/*
 * Shows each saved bill as a row with its bank's name and logo, and the cardholder's name with the
 * card's last four characters. The bank is looked up by id in the bank list given to the
 * constructor, which the adapter keeps for every bind.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean

class BillListAdapter(
    layoutResId: Int,
    data: List<BillResultBean>?,
    private val bankList: List<BankBean>
) : BaseQuickAdapter<BillResultBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: BillResultBean?) {

        renderBill(holder, item)
    }

    protected fun renderBill(holder: BaseViewHolder?, bean: BillResultBean?) {

        // login_target is converted to an Int to compare with bank ids. When no bank matches, bank
        // is null and the title and logo get null.
        val matchingBanks = bankList.filter { it.id == bean?.login_target?.toInt() }

        val bank = if (matchingBanks.isNotEmpty()) matchingBanks[0] else null

        holder?.setText(R.id.tv_title, bank?.name)
            ?.setText(
                com.solmeza.shudu.supermarket.R.id.tv_name_number,
                "${bean?.nameOnCard}" + " | 尾号" + "${bean?.cardNo?.substring(
                    if (bean.cardNo.length - 4 > 0) bean.cardNo.length - 4 else 0,
                    bean.cardNo.length
                )}"
            )

        Glide.with(mContext).load(bank?.logo?.px80).dontAnimate()
            .into(holder?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_icon_left))
    }
}
