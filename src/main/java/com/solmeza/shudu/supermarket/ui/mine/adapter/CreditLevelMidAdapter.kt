/*
 * Builds the rows of a credit checklist and decides what a tap on each row does. bindItem maps the
 * row's layout position to one section of detailBean, draws an approved, expired or to-approve
 * badge from that section's status, and installs a click listener. A tap on a row whose section is
 * not "success" opens the matching activity, and every row after the first first requires the
 * userInfo section to be "success". The black-list row also consults checkFreeBean, and the credit
 * row reads a URL from the JSON config supplied by presenter.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelDetailBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelItemBean
import com.solmeza.shudu.supermarket.model.bean.TextIconBean
import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity
import com.solmeza.shudu.supermarket.util.ToastUtil

/**
 * detailBean supplies the per-row status, checkFreeBean the black-list query quota, and presenter
 * the raw config JSON read on each credit-row tap.
 */
class CreditLevelMidAdapter(itemViewLayout: Int, data: List<TextIconBean>?, val detailBean: CreditLevelDetailBean?, val checkFreeBean : BlackListCheckIsFreeBean?, val presenter: CreditLevelPresenter) : BaseQuickAdapter<TextIconBean, BaseViewHolder>(itemViewLayout, data) {
    override fun convert(helper: BaseViewHolder?, entry: TextIconBean?) {
        bindItem(helper, entry)

    }

    private fun bindItem(holder: BaseViewHolder?, entry: TextIconBean?) {
        // The placeholder has a null status, so rows past position 6 get no badge and stay
        // clickable.
        var item: CreditLevelItemBean? = CreditLevelItemBean(null, null)
        // Positions 0 to 6 map in order to userInfo, blackList, credit, bankWap, gjj, sheBao and
        // yys; a null detailBean leaves item null.
        when (holder?.layoutPosition) {
            0 -> {
                item = detailBean?.userInfo
            }
            1 -> {
                item = detailBean?.blackList
            }
            2 -> {
                item = detailBean?.credit
            }
            3 -> {
                item = detailBean?.bankWap
            }
            4 -> {
                item = detailBean?.gjj
            }
            5 -> {
                item = detailBean?.sheBao
            }
            6 -> {
                item = detailBean?.yys
            }
        }
        holder?.setText(R.id.tv_mid, entry?.text)?.setImageResource(R.id.iv_left, entry!!.iconId)
        // Any other status, including null, leaves iv_right showing whatever image it already had.
        when (item?.status) {
            "success" -> {
                holder?.setImageResource(R.id.iv_right, R.mipmap.icon_credit_level_approved)
            }
            "failure" -> {
                holder?.setImageResource(R.id.iv_right, R.mipmap.icon_credit_level_expire)
            }
            "none" -> {
                holder?.setImageResource(R.id.iv_right, R.mipmap.icon_credit_level_toapprove)
            }
        }
        // Setting a new listener on every bind replaces the one from the row's previous use; it
        // captures this bind's item.
        holder?.getView<RelativeLayout>(R.id.rl_wrap)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (item?.status != "success") {
                    // layoutPosition is read at tap time, so the target is chosen from where the
                    // row sits when it is clicked.
                    when(holder!!.layoutPosition) {
                        // Position 0 is the only row that opens without first checking the
                        // userInfo status.
                        0 -> {
                            mContext.startActivity(Intent(mContext, PersonalInfoActivity::class.java))
                        }
                        1 -> {
                            // An incomplete identity section stops the tap with a toast before any
                            // activity starts; rows 2 to 6 repeat this check.
                            if (detailBean?.userInfo?.status != "success"){
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            // With free 0 and checkMore 0 the tap ends in a toast; free 0 with any
                            // other checkMore, or free non-zero, opens BlackListActivity. A null
                            // checkFreeBean makes free null, which is not 0, so it also opens the
                            // activity.
                            if (checkFreeBean?.free == 0) {
                                if (checkFreeBean!!.checkMore == 0) {
                                    ToastUtil.showToast("免费查询次数已用完")
                                    return
                                } else {
                                    mContext.startActivity(Intent(mContext, BlackListActivity::class.java))
                                }
                            } else {
                                mContext.startActivity(Intent(mContext, BlackListActivity::class.java))
                            }
                        }
                        2 -> {
                            if (detailBean?.userInfo?.status != "success"){
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            // The config JSON is parsed on every tap; a null or empty getConfig
                            // result makes fromJson return null, and config.link then throws.
                            val config = Gson().fromJson(presenter.getConfig(), ConfigBean::class.java)
                            // link?.zx may be null, in which case the extra under AppConfig.urlKey
                            // is null.
                            mContext.startActivity(Intent(mContext, WebViewActivity::class.java).putExtra(AppConfig.urlKey, config.link?.zx))
                        }
                        3 -> {
                            if (detailBean?.userInfo?.status != "success") {
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            mContext.startActivity(Intent(mContext, BankListActivity::class.java))
                        }
                        4 -> {
                            if (detailBean?.userInfo?.status != "success") {
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            mContext.startActivity(Intent(mContext, GjjActivity::class.java))
                        }
                        5 -> {
                            if (detailBean?.userInfo?.status != "success") {
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            mContext.startActivity(Intent(mContext, SheBaoActivity::class.java))
                        }
                        6 -> {
                            if (detailBean?.userInfo?.status != "success") {
                                ToastUtil.showToast("请先完成身份认证")
                                return
                            }
                            // The yys row follows the same identity gate as rows 2 to 5 and then
                            // opens YysLoginActivity.
                            mContext.startActivity(Intent(mContext, YysLoginActivity::class.java))
                        }
                    }
                }

            }

        })

    }
}
