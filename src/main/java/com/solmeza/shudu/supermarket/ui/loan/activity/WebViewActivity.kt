/*
 * Shows the web page named by an intent extra inside an AgentWeb view, mirrors each page title
 * into the title bar and reports tracking events through the presenter. initEventAndData reads the
 * extras, may show a copy-phone button, then builds the web view with a title callback and URL
 * handling. The title callback stores pageTitle, which onDestroy checks to decide whether to send
 * an "unlanding" event. Pause and resume are forwarded to the web view, and the back key moves
 * back through web history before leaving the screen.
 */
package com.solmeza.shudu.supermarket.ui.loan.activity

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.creditx.xbehavior.sdk.CreditXAgent
import com.just.library.AgentWeb
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.main.PhoneNumberContractView
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.presenter.PhoneNumberPresenter
import com.solmeza.shudu.supermarket.util.ToastUtil
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseActivity<PhoneNumberPresenter>(), PhoneNumberContractView {
    // Created only in initEventAndData; onDestroy, onKeyDown, onPause and onResume all use it, so
    // they throw if it was never set.
    lateinit var mAgentWeb: AgentWeb

    // Read from the intent and may be null; it is passed both to go() and to every tracking
    // payload.
    private var url: String? = null
    // Starts empty, so onDestroy still sends "unlanding" when no title ever arrives, because ""
    // differs from "小蜜蜂".
    private var pageTitle = ""
    private var lastTitle = ""
    override fun getLayoutId(): Int =
        R.layout.activity_web_view

    override fun initInjector() {
        activityComponent.inject(this)
        // The presenter is used throughout initEventAndData, so it must already be injected and
        // attached when that method runs.
        presenter.attachView(this)
    }

    //复制手机号码到剪切板
    private fun copyToClipboard(phoneNumber: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setText(phoneNumber).toString().trim()
        ToastUtil.showToast("已经复制到剪切板")
    }

    override fun initEventAndData() {
        url = intent.getStringExtra(AppConfig.urlKey)
        // Falls back to "none", so every tracking payload carries a pos value.
        val pos = intent.getStringExtra(AppConfig.webPosKey) ?: "none"
        val key = intent.getStringExtra(AppConfig.webKey)
        val topic = intent.getStringExtra(AppConfig.webTopicKey)
        val entity = intent.getStringExtra(AppConfig.webEntityKey)
        val listTitle = intent.getStringExtra(AppConfig.listTitleNameKey)

        //是否显示复制手机号按钮
        if ("false" != intent.getCharSequenceExtra(AppConfig.copyPhoneKey)) {//可复制手机号
            // The number is read once, when the button is set up, so each click copies that value.
            val phoneNumber = presenter.getPhoneNumber()
            tv_title_right_copy.visibility = View.VISIBLE
            tv_title_right_copy.text = "复制手机号"
            tv_title_right_copy.setDebouncedClickListener {
                copyToClipboard(phoneNumber)
                // The title is read at click time, so the event reports whatever page title the
                // bar shows at that moment.
                presenter.trackEventWhileAttached(key, topic, "copy_cell", "clk",
                        presenter.toParamMap(ExtenBean("pos", pos), ExtenBean("title", tv_title.text.toString()), ExtenBean("URL", url)))
            }
        }



        // The web view fills ll_main in both directions.
        this.mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_main, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setIndicatorColor(resources.getColor(R.color.orange))
                .setReceivedTitleCallback { _, title ->
                    tv_title.text = title
                    // Saved so that onDestroy can check the last title received.
                    pageTitle = title


                    // For the union_application topic this sends an extra "loan_application"
                    // landing event as well as the one below, so a single title can give two
                    // landing events.
                    if (topic == "union_application") {
                        presenter.trackEventWhileAttached(key, "loan_application", entity, "landing",
                                presenter.toParamMap(ExtenBean("pos", pos), ExtenBean("title", title), ExtenBean("URL", url)))
                    }

                    //标题不是“匹配成功”时上报埋点
                    if (pageTitle.trim() != "匹配成功") {
                        //该页面上报列表中的标题
                        if ("小蜜蜂" == pageTitle) { //单独的处理
                            // For this page the title sent is the list title from the intent
                            // instead of the page's own title.
                            presenter.trackEventWhileAttached(key, topic, entity, "landing",
                                    presenter.toParamMap(ExtenBean("pos", pos), ExtenBean("title", listTitle), ExtenBean("URL", url)))
                        } else {
                            presenter.trackEventWhileAttached(key, topic, entity, "landing",
                                    presenter.toParamMap(ExtenBean("pos", pos), ExtenBean("title", title), ExtenBean("URL", url)))
                        }
                    }

                }
                .setWebChromeClient(WebChromeClient())
                .setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        handler?.cancel() //证书校验失败时终止请求
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // Every URL the page tries to load is handed to CreditXAgent first, tel:
                        // links included.
                        CreditXAgent.handleUrl(view, url)
                        //拦截电话链接
                        if (url?.startsWith("tel:") == true) {
                            // Returning true below keeps the WebView from loading the tel: URL;
                            // with no app to handle it, the tap does nothing.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        } else {
                            // Any URL that is not tel: gets the default WebViewClient decision.
                            return super.shouldOverrideUrlLoading(view, url)
                        }
                        // Reached only for tel: URLs, whether or not startActivity succeeded.
                        return true
                    }

                })
                .createAgentWeb()
                .ready()
                .go(url)
    }

    override fun onDestroy() {
        // Pages titled "小蜜蜂" send no unlanding event; the others send one with the fixed key
        // "loan" and a null entity.
        if ("小蜜蜂" != pageTitle) {
            presenter.trackEvent("loan", "loan_application", null, "unlanding",
                    presenter.toParamMap(ExtenBean("title", tv_title.text.toString())))
        }
        // The cache is cleared before super.onDestroy, while the web view still exists.
        mAgentWeb.clearWebCache()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() returns true when the web view moved back in its history; otherwise the key
            // falls through to the activity's default handling.
            if (mAgentWeb.back()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity's own onPause, and resumed before its
        // onResume.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }




}
