/*
 * Shows the result of an online-lending credit check as two row types. A TOP row shows a level
 * label, a message and a level image. A BOT row holds a nested vertical list of loan products.
 * Both rows branch on the same blackListResult flag: 1 selects the low styling and failLoanlist,
 * and any other value, including null, selects the high styling and successLoanlist. Tapping a
 * nested product sends a tracking event through the presenter, then opens LoanDetailActivity with
 * that product's id.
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
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.model.bean.MultipleBlackResultBean
import com.solmeza.shudu.supermarket.operatorlogin.BlackListPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity

/**
 * 网贷信用检测结果：顶部为信用等级，底部为推荐贷款产品
 */
class MultipleBlackResultAdapter(list: List<MultipleBlackResultBean>?
                                 , val presenter: BlackListPresenter) :
        BaseMultiItemQuickAdapter<MultipleBlackResultBean, BaseViewHolder>(list) {

    /**
     * convert handles only TOP and BOT, so these two mappings must stay in step with its when
     * branches.
     */
    init {
        addItemType(MultipleBlackResultBean.TOP, R.layout.layout_black_list_result_top)
        addItemType(MultipleBlackResultBean.BOT, R.layout.layout_black_list_result_bot)
    }

    /**
     * The when dispatches on the holder's registered view type; any other type matches no branch
     * and leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: MultipleBlackResultBean?) {
        when (helper?.itemViewType) {
            MultipleBlackResultBean.TOP -> {
                // run gives blackListResult as a nullable this, so a null item or a null flag
                // falls to the else branch, which shows the high result.
                item?.blackListResult.run {
                    if (this == 1) {
                        // 黑名单 low
                        helper!!.setText(R.id.tv_blank_list_credit_level, "低")
                                .setText(R.id.blacklist_credit_level_alert,
                                        "啊，网贷信用不太好诶！是有借款还没有还吗？建议你尽快还掉哦～")
                                .setBackgroundRes(R.id.iv_credit_level, R.mipmap.blacklist_credit_level_low)
                    } else {
                        //白名单 high
                        helper!!.setText(R.id.tv_blank_list_credit_level, "高")
                                .setText(R.id.blacklist_credit_level_alert,
                                        "恭喜你成功通过网贷信用审核")
                                .setBackgroundRes(R.id.iv_credit_level, R.mipmap.blacklist_credit_level_high)
                    }
                }
            }
            // A new layout manager and a new nested adapter are built on every bind, so a recycled
            // row always shows the list of the item now bound.
            MultipleBlackResultBean.BOT -> {
                val rvBottom = helper!!.getView<RecyclerView>(R.id.rv_bottom_list)
                rvBottom.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                // The heading's count is the size of the chosen list; for example, a failLoanlist
                // of 3 renders 精选3家. A null list puts the text null into the string template.
                val bottomListAdapter = if (item?.blackListResult == 1) {
//                    low/低
                    helper.setText(R.id.tv_blacklist_loan_products
                            , "  精选${item!!.blackListConfigBean?.failLoanlist?.size}家放款快，额度高的贷款产品，快去申请吧！")
                    BlackListBottomListAdapter(R.layout.item_product_loan, item.blackListConfigBean?.failLoanlist)
                } else {
//                    high/高
                    helper.setText(R.id.tv_blacklist_loan_products
                            , "  精选${item?.blackListConfigBean?.successLoanlist?.size}家放款快，额度高的贷款产品，快去申请吧！")
                    BlackListBottomListAdapter(R.layout.item_product_loan, item?.blackListConfigBean?.successLoanlist)
                }
                rvBottom.adapter = bottomListAdapter
                // The click handler reads the tapped row from the adapter passed to it, which
                // holds the list chosen above, and casts that row to JsdIndexItemBean.
                bottomListAdapter.setItemClickHandler { adapter, _, position ->
                    val bean = adapter.data[position] as JsdIndexItemBean
                    // The tracking event records the zero-based list position as a string and the
                    // product title.
                    presenter.buryEvent("blacklist","rec_loan_list","credit_level","clk",
                            presenter.toParamMap(ExtenBean("pos", position.toString()),
                                    ExtenBean("title", bean.title)))
                    mContext.startActivity(Intent(mContext, LoanDetailActivity::class.java)
                            .putExtra(AppConfig.loanDetailIdKey, bean.id))
                }
            }
        }
    }
}
