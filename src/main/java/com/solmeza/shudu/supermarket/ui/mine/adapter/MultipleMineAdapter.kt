/*
 * Binds the two rows of the account screen: a header row that shows the phone number and has two
 * tappable areas, and a row that holds a nested vertical list of entries. Most taps first check
 * presenter.getToken(). An empty token sends the user to LoginActivity; otherwise the tap opens
 * the target screen or calls presenter.loadBillList. Each handled tap is also reported through
 * presenter.bury, with the section and item names. The token, phone number and config string all
 * come from the shared presenter.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.setItemChildClickHandler
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.MultipleMineBean
import com.solmeza.shudu.supermarket.operatorlogin.MinePresenter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.ContactUsActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.SettingActivity
import java.util.LinkedHashMap

/**
 * The data items decide their own view type, and that type picks the branch taken in convert.
 */
class MultipleMineAdapter(data: List<MultipleMineBean>?, val presenter: MinePresenter) : BaseMultiItemQuickAdapter<MultipleMineBean, BaseViewHolder>(data) {
    init {
        // Registers one layout for each of the two item types that convert handles.
        addItemType(MultipleMineBean.TOP_USER_INFO, R.layout.layout_mine_top_user_info)
        addItemType(MultipleMineBean.BOTTOM_ITEM_LIST, R.layout.layout_mine_bottom_list)
    }

    /**
     * Dispatches on the holder's view type. A null helper matches neither branch, so nothing is
     * bound.
     */
    override fun convert(helper: BaseViewHolder?, item: MultipleMineBean?) {
        when (helper?.itemViewType) {
            MultipleMineBean.TOP_USER_INFO -> {
                val ll_user_top = helper!!.getView<View>(R.id.ll_user_top)
                // bury runs before the token check, so the tap is reported whether or not the user
                // is logged in.
                ll_user_top.setDebouncedClickListener {
                    presenter.bury("my_account","top","info","clk", LinkedHashMap())
                    if (TextUtils.isEmpty(presenter.getToken())) {
                        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, PersonalInfoActivity::class.java))
                    }
                }
                val ll_user_left = helper.getView<View>(R.id.ll_user_left)
                // Same pattern as the header area, but a logged-in user is sent to
                // CreditLevelActivity.
                ll_user_left.setDebouncedClickListener {
                    presenter.bury("my_account","btn_sec","my_credit","clk", LinkedHashMap())
                    if (TextUtils.isEmpty(presenter.getToken())) {
                        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, CreditLevelActivity::class.java))
                    }
                }
                // getPhoneNumber must not return null, or the !! throws. A blank value such as ""
                // or "  " shows the fixed not-logged-in label instead.
                helper.setText(com.shudu.chaoshi.R.id.tv_phone,
                        if (presenter.getPhoneNumber()!!.isNotBlank()) presenter.getPhoneNumber() else "未登录")
            }
            MultipleMineBean.BOTTOM_ITEM_LIST -> {

                // A new BottomListAdapter is built on every bind, with the item's mTextIconBeans
                // as its data, which is null when the item is null.
                val rv_bottom_list = helper!!.getView<RecyclerView>(R.id.rv_bottom_list)
                val mineBottomListAdapter = BottomListAdapter(R.layout.item_mine_bottom_list, item?.mTextIconBeans)
                // The tapped child's position picks the action. Positions 0 to 4 need a token, 5
                // and 6 open their screens without one, and any other position does nothing.
                mineBottomListAdapter.setItemChildClickHandler { _, _, position ->
                    when (position) {
                        in 0 .. 4 -> {
                            if (TextUtils.isEmpty(presenter.getToken())) {
                                // Without a token, each entry still reports the same bury name it
                                // uses when logged in, then goes to login. For example, position 3
                                // reports "SS" and opens LoginActivity.
                                when (position) {
                                    0 -> presenter.bury("my_account","btn_sec","bill","clk", LinkedHashMap())
                                    1 -> presenter.bury("my_account","btn_sec","PAF_report","clk", LinkedHashMap())
                                    2 -> presenter.bury("my_account","btn_sec","credit_report","clk", LinkedHashMap())
                                    3 -> presenter.bury("my_account","btn_sec","SS","clk", LinkedHashMap())
                                    4 -> presenter.bury("my_account","btn_sec","blacklist","clk", LinkedHashMap())
                                }
                                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                            } else {
                                when (position) {
                                    0 -> {
                                        // Positions 0, 1 and 3 differ only in the type constant
                                        // passed to loadBillList. What happens with the result is
                                        // left to the presenter.
                                        presenter.loadBillList(AppConfig.bankType, 8, null, null, 9999)
                                        presenter.bury("my_account","btn_sec","bill","clk", LinkedHashMap())
                                    }
                                    1 -> {
                                        presenter.loadBillList(AppConfig.gjjType, 8, null, null, 9999)
                                        presenter.bury("my_account","btn_sec","PAF_report","clk", LinkedHashMap())
                                    }
                                    2 -> {
                                        //跳转直接webView-loadUrl征信
                                        val jsonStr = presenter.getConfig()
                                        // The config string is parsed again on every click. If
                                        // none is stored yet, or link or zx is null, the WebView
                                        // intent carries a null URL extra.
                                        val configBean: ConfigBean? = Gson().fromJson(jsonStr, ConfigBean::class.java)
                                        mContext.startActivity(Intent(mContext, WebViewActivity::class.java).putExtra(AppConfig.urlKey, configBean?.link?.zx))
                                        presenter.bury("my_account","btn_sec","credit_report","clk", LinkedHashMap())
                                    }
                                    3 -> {
                                        presenter.loadBillList(AppConfig.sheBaoType, 8, null, null, 9999)
                                        presenter.bury("my_account","btn_sec","SS","clk", LinkedHashMap())
                                    }
                                    4 -> {
                                        // The blacklist entry needs a token but opens its screen
                                        // directly rather than loading a bill list.
                                        mContext.startActivity(Intent(mContext, BlackListActivity::class.java))
                                        presenter.bury("my_account","btn_sec","blacklist","clk", LinkedHashMap())
                                    }
                                }
                            }
                        }
                        // The contact entry skips the token check, so it works for logged-out
                        // users too.
                        5 -> {
                            mContext.startActivity(Intent(mContext, ContactUsActivity::class.java))//跳转联系我们activity
                            presenter.bury("my_account","btn_sec","icon_contact","clk", LinkedHashMap())
                        }
                        6 -> {
                            mContext.startActivity(Intent(mContext, SettingActivity::class.java))
                            presenter.bury("my_account","btn_sec","icon_set","clk", LinkedHashMap())
                        }
                    }
                }
                // The layout manager and adapter are set again on every bind, replacing the ones
                // from any earlier bind of this holder.
                rv_bottom_list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                rv_bottom_list.adapter = mineBottomListAdapter
            }
        }
    }
}
