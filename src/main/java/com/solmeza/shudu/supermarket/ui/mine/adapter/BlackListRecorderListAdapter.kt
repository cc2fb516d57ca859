/*
 * Shows one row per BlackListCheckListBean, with the name, the first part of the update time and a
 * masked ID number, filled in by bindItem.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean

class BlackListRecorderListAdapter(itemViewLayout: Int, data: ArrayList<BlackListCheckListBean>?) : BaseQuickAdapter<BlackListCheckListBean, BaseViewHolder>(itemViewLayout, data) {
    override fun convert(helper: BaseViewHolder?, item: BlackListCheckListBean?) {
        bindItem(helper, item)
    }

    private fun bindItem(holder: BaseViewHolder?, item: BlackListCheckListBean?) {
        // Masks the middle digits of the ID number
        val idcard = item?.idNum?.substring(0, 4) + "********" + item?.idNum?.substring(12)
        // substring(0,10) keeps the first ten characters of timeUpdate and throws if the string is
        // shorter.
        holder?.setText(R.id.tv_left_name, item?.realname)?.setText(R.id.tv_right_time, item?.timeUpdate?.substring(0,10))?.setText(R.id.tv_bottom_idcard_no, idcard)
    }
}
