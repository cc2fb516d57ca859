package com.solmeza.shudu.supermarket.ui.mine.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.michaelflisar.rxbus2.RxBusBuilder
import com.sunfusheng.marqueeview.MarqueeView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootFragment
import com.solmeza.shudu.supermarket.base.contract.credit.CreditReportContract
import com.solmeza.shudu.supermarket.extension.bindMineBeeIcon
import com.solmeza.shudu.supermarket.extension.buildTextIconListFromFragment
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.event.CreditLevelEvent
import com.solmeza.shudu.supermarket.model.event.CreditLevelUpdateEvent
import com.solmeza.shudu.supermarket.model.event.PhoneEvent
import com.solmeza.shudu.supermarket.operatorlogin.MinePresenter
import com.solmeza.shudu.supermarket.ui.home.activity.BillListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoDetailActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity
import com.solmeza.shudu.supermarket.ui.mine.adapter.MultipleMineAdapter

/**
 * Description : 我的界面
 */
class MineFragment : RootFragment<MinePresenter>(), CreditReportContract.View2 {
    override fun showBillResult(bean: BillResultBean?) {
        val intent = Intent(mActivity, GjjDetailActivity::class.java)
        intent.putExtra(AppConfig.billDetailIdKey, bean?.id)
        startActivity(intent)
    }

    /**
     * A null bean, a null level or an empty level all show "无"; a blank but non-empty level is
     * shown as it is.
     */
    override fun showCreditLevel(bean: CreditLevelBean?) {
        requireView().findViewById<TextView>(R.id.tv_credit).text =
            bean?.creditLevel.let { if (it == null || it == "") "无" else it }
    }
    override fun getLayoutId(): Int {
       return R.layout.fragment_mine
    }

    override fun initPresenter() {
        fragmentComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * The credit level is requested only when a token is present, so a logged-out user keeps
     * whatever the layout shows until a CreditLevelEvent or a later update arrives.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        presenter.bury(  "my_account", null, null, "landing", mutableMapOf())
        // The adapter gets the presenter too, so rows can report their own clicks.
        requireView().findViewById<RecyclerView>(R.id.view_main).adapter = MultipleMineAdapter(
            presenter.buildMineItems(buildTextIconListFromFragment(this, mContext, R.array.mine_bot_list_text, R.array.mine_bot_list_icon)),presenter)
        requireView().findViewById<RecyclerView>(R.id.view_main).layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // 接收手机号改变时的事件
        RxBusBuilder.create(PhoneEvent::class.java).build().bindToLifecycle(mActivity.findViewById<View>(android.R.id.content)).subscribe {
            // A null phone means no user is logged in.
            requireView().findViewById<TextView>(R.id.tv_phone).text = it.phone ?: "未登录"
        }
        // 接受信用修改事件
        RxBusBuilder.create(CreditLevelUpdateEvent::class.java).build()
            .bindToLifecycle(mActivity.findViewById<View>(android.R.id.content)).subscribe {
                // An update event is ignored while logged out, so no credit request goes out
                // without a token.
                if (!presenter.getToken().isNullOrBlank()) {
                    presenter.loadUserCreditLevel()
                }
            }
        // 信用事件
        RxBusBuilder.create(CreditLevelEvent::class.java).build()
            .bindToLifecycle(mActivity.findViewById<View>(android.R.id.content)).subscribe {
                requireView().findViewById<TextView>(R.id.tv_credit).text =
                    it.creditLevel.let { if (it == null || it == "") "无" else it }
            }
        if (!presenter.getToken().isNullOrBlank()) {
            presenter.loadUserCreditLevel()
        }
    }

    override fun showIcon(bee: IconShowBee?) {
        bindMineBeeIcon(bee, mContext,
            requireView().findViewById<LinearLayout>(R.id.ll_bee_icon),requireView().findViewById<ImageView>(R.id.iv_bee_top),requireView().findViewById<MarqueeView>(R.id.marqueeViewBee),requireView().findViewById<TextView>(R.id.tv_title).text.toString(), presenter)
    }

    override fun showBillDetail(bean: BillResultBean?) {
        val intent = Intent(mActivity, SheBaoDetailActivity::class.java)
        intent.putExtra(AppConfig.billDetailIdKey, bean?.id)
        startActivity(intent)
    }

    /**
     * The presenter drives navigation through this callback. It opens SheBaoActivity and flags it
     * as launched from this fragment.
     */
    override fun openSheBao() {
        startActivity(
            Intent(mActivity, SheBaoActivity::class.java).putExtra(
                AppConfig.fromMineFragKey, true
            )
        )
    }

    /**
     * Opens GjjActivity with the same from-this-fragment flag.
     */
    override fun openGjj() {
        startActivity(
            Intent(mActivity, GjjActivity::class.java).putExtra(
                AppConfig.fromMineFragKey, true
            )
        )
    }

    /**
     * Opens BankListActivity with the same from-this-fragment flag.
     */
    override fun openBankList() {
        startActivity(
            Intent(mActivity, BankListActivity::class.java).putExtra(
                AppConfig.fromMineFragKey, true
            )
        )
    }

    /**
     * Opens BillListActivity without the flag.
     */
    override fun openBillList() {
        startActivity(
            Intent(mActivity, BillListActivity::class.java)
        )
    }

    /**
     * onHiddenChanged only fires when the fragment is hidden or shown again, not on first
     * creation, so the bee icon is reloaded each time the tab comes back into view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.loadShowBee(AppConfig.pageUser)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }


}
