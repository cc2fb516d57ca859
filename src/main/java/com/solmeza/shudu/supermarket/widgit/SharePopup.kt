/*
 * Bottom-sheet dialog that lets the user share a fixed title and body to one of four social
 * channels, or cancel. The constructor picks the text from hasQuota, reads the stored config JSON
 * from shared preferences and builds one ShareContentModel with the configured share link.
 * onCreateView inflates the layout and keeps the button references, which setUiBeforShow then
 * wires. Each share button reports an event through the presenter passed in, hands the model to
 * StartupTasks and closes the dialog.
 */
package com.solmeza.shudu.supermarket.widgit

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.flyco.animation.SlideEnter.SlideBottomEnter
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.ShareContentModel
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter
import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter
import com.solmeza.shudu.supermarket.home.ServiceDetailPresenter
import com.solmeza.shudu.supermarket.util.StartupTasks

class SharePopup(context: Context?, hasQuota: Boolean?, presenter: BasePresenter2<*>) : BottomBaseDialog<SharePopup>(context) {

    private var wechatButton: LinearLayout? = null
    private var wechatMomentsButton: LinearLayout? = null
    private var sinaButton: LinearLayout? = null
    private var qzoneButton: LinearLayout? = null
    private var cancelButton: LinearLayout? = null
    private lateinit var shareModel: ShareContentModel
    lateinit var rootLayout: LinearLayout
    /**
     * Kept only so that reportShare can pick the tracking call that matches the presenter's
     * concrete type.
     */
    private lateinit var presenter: BasePresenter2<*>
    private lateinit var title: String
    private lateinit var content: String

    init {
        this.presenter = presenter
        // Only true selects the quota-specific pair; false and null both fall through to the
        // generic pair.
        if (hasQuota == true) {
            title = "您有1万额度可提现，快来拿钱吧"
            content = "在示例钱包借1万每月仅需还69元，特别适合你，快来看吧"
        } else {
            title = "这个借款平台真的不错，推荐你也来看看！"
            content = "【贷款攻略】示例金融-爆款借款，这些你一定要知道！"
        }
        val prefs = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME,
                Context.MODE_PRIVATE)
        val jsdConfigStr = prefs.getString(AppConfig.jsdConfigKey, "")
        val config = Gson().fromJson<ConfigBean>(jsdConfigStr, ConfigBean::class.java)
        // When the parsed config is null or has no link, the model is built with a null share
        // link.
        val link = config?.link
        shareModel = ShareContentModel(title, content, link?.share)

    }


    override fun onCreateView(): View {
        showAnim(SlideBottomEnter())
        this.dismissAnim(null)
        val inflate = View.inflate(mContext, R.layout.popup_invitefriend, null)

        wechatButton = inflate.findViewById(R.id.ll_popup_invitefriend_wechat)
        wechatMomentsButton = inflate.findViewById(R.id.ll_popup_invitefriend_wechatmoments)
        sinaButton = inflate.findViewById(R.id.ll_popup_invitefriend_sina)
        qzoneButton = inflate.findViewById(R.id.ll_popup_invitefriend_qzone)
        cancelButton = inflate.findViewById(R.id.ll_cancel)
        rootLayout = inflate.findViewById<View>(com.shudu.chaoshi.R.id.ll_root) as LinearLayout
        return inflate
    }

    /**
     * The buttons are assigned in onCreateView(), so this must run after onCreateView(). Otherwise the !! calls throw.
     */
    override fun setUiBeforShow() {
        // Every share button follows the same order: report the channel, start the share with the
        // same model, then dismiss. For example, with a LoanDetailPresenter, tapping this button
        // sends channel weixin through track before sharing.
        wechatButton!!.setOnClickListener {
            reportShare("weixin")
            StartupTasks.shareToWechat(shareModel)
            this@SharePopup.dismiss()
        }

        wechatMomentsButton!!.setOnClickListener {
            reportShare("wechatmoments")
            StartupTasks.shareToWechatMoments(shareModel)
            this@SharePopup.dismiss()
        }

        sinaButton!!.setOnClickListener {
            reportShare("sina")
            StartupTasks.shareToSina(shareModel)
            this@SharePopup.dismiss()

        }

        qzoneButton!!.setOnClickListener {
            reportShare("q_zone")
            StartupTasks.shareToQzone(shareModel)
            this@SharePopup.dismiss()
        }

        // Cancel only dismisses; no event is reported.
        cancelButton!!.setOnClickListener {
            this@SharePopup.dismiss()
        }
    }

    /**
     * Checks the presenter against three types in turn, and a presenter of none of them reports
     * nothing. Each matching branch sends the same event names plus a parameter map holding the
     * channel and a fixed pos label for the page. Each type uses its own method: buryEvent, track
     * or trackEvent.
     */
    private fun reportShare(channel: String) {
        if (presenter is CreditLevelPresenter) {
            (presenter as CreditLevelPresenter).buryEvent("share", "method", null, "clk", presenter.toParamMap(ExtenBean("method", channel), ExtenBean("pos", "信用等级")))
        }
        if (presenter is LoanDetailPresenter) {
            (presenter as LoanDetailPresenter).track("share", "method", null, "clk", presenter.toParamMap(ExtenBean("method", channel), ExtenBean("pos", "产品详情页")))
        }
        if (presenter is ServiceDetailPresenter) {
            (presenter as ServiceDetailPresenter).trackEvent("share", "method", null, "clk", presenter.toParamMap(ExtenBean("method", channel), ExtenBean("pos", "帖子详情页")))
        }
    }
}
