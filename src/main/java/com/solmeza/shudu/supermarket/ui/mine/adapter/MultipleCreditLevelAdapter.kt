/*
 * Binds a three-section credit level screen. TOP shows the score and a level badge. MID holds a
 * nested list built by CreditLevelMidAdapter. BOT holds a nested list of loan products. The
 * creditLevel string drives both TOP and BOT: A, B and C pick their own images and product lists,
 * while an empty string, ? and 无 use the none icon and the general creditLevelLoanlist. Any other
 * level, including null, changes no badge and leaves the BOT list without an adapter. Tapping a
 * product opens LoanDetailActivity with its id and sends no tracking event.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.model.bean.MultipleCreditLevelBean
import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity

/**
 * The presenter is used only by the MID section's nested adapter.
 */
class MultipleCreditLevelAdapter(list: MutableList<MultipleCreditLevelBean>?
                                 , private val presenter: CreditLevelPresenter) :
        BaseMultiItemQuickAdapter<MultipleCreditLevelBean, BaseViewHolder>(list) {
    /**
     * Each constant registered here must match a branch in convert, which binds only these three
     * types.
     */
    init {
        addItemType(MultipleCreditLevelBean.TOP, R.layout.layout_home_credit_level_top)
        addItemType(MultipleCreditLevelBean.MID, R.layout.layout_home_credit_level_mid)
        addItemType(MultipleCreditLevelBean.BOT, R.layout.layout_home_credit_level_bot)
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleCreditLevelBean?) {
        when (helper?.itemViewType) {
            MultipleCreditLevelBean.TOP -> {
                // A missing detail bean or score passes null to setText instead of a number.
                helper!!.setText(R.id.tv_score, item?.creditLevelDetailBean?.score?.toString())
                // The level cases are matched exactly and are case-sensitive, so a lowercase a
                // matches no branch and changes nothing in this section.
                when (item?.creditLevel) {
                    "" -> helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_none)
                    "?" -> helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_none)
                    "A" -> {
                        // For A, all three bars v_a, v_b and v_c get their backgrounds. B sets v_b
                        // and v_c, and C sets only v_c, so a lower level lights fewer bars.
                        helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_a)
                                .setBackgroundRes(R.id.v_a, R.mipmap.img_credit_level_a)
                                .setBackgroundRes(R.id.v_b, R.mipmap.img_credit_level_b)
                                .setBackgroundRes(R.id.v_c, R.mipmap.img_credit_level_c)
                    }
                    "B" -> {
                        helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_b)
                                .setBackgroundRes(R.id.v_b, R.mipmap.img_credit_level_b)
                                .setBackgroundRes(R.id.v_c, R.mipmap.img_credit_level_c)
                    }
                    "C" -> {
                        helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_c)
                                .setBackgroundRes(R.id.v_c, R.mipmap.img_credit_level_c)
                    }
                    "无" -> helper.setImageResource(R.id.iv_credit_level, R.mipmap.icon_credit_level_none)
                }
            }
            // The nested list and its adapter are rebuilt on each bind. The item's text icons,
            // credit detail and free-check beans are passed in as they are, including nulls.
            MultipleCreditLevelBean.MID -> {
                val rvMid: RecyclerView = helper!!.getView(R.id.rv_credit_mid)
                rvMid.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                rvMid.adapter = CreditLevelMidAdapter(R.layout.item_credit_level_mid
                        , item?.textIconBeans, item?.creditLevelDetailBean, item?.blackListCheckIsFreeBean,presenter)
            }
            MultipleCreditLevelBean.BOT -> {
                val rvBot: RecyclerView = helper!!.getView(R.id.rv_credit_bot)
                val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                // This mapping must match the TOP branch's cases. A level handled there but
                // missing here leaves the products empty, and a null item reaches else before any
                // item!! runs.
                val botAdapter: CreditLevelBotAdapter? = when (item?.creditLevel) {
                    "" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlist)
                    "?" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlist)
                    "A" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlistA)
                    "B" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlistB)
                    "C" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlistC)
                    "无" -> CreditLevelBotAdapter(R.layout.item_product_loan, item!!.userCreditLevelConfigProductsBean?.creditLevelLoanlist)
                    else -> null
                }
                // Setting a null adapter clears any list left over from a recycled row.
                rvBot.layoutManager = layoutManager
                rvBot.adapter = botAdapter
                // The click handler is attached only when a level matched and an adapter exists.
                botAdapter?.let {
                    it.setItemClickHandler { adapter, _, position ->
                        val bean = adapter.data[position] as JsdIndexItemBean
                        // The product id from the tapped row is passed under
                        // AppConfig.loanDetailIdKey, the same key the blacklist result screen
                        // uses.
                        mContext.startActivity(Intent(mContext, LoanDetailActivity::class.java)
                                .putExtra(AppConfig.loanDetailIdKey, bean.id))
                    }
                }
            }
        }
    }
}
