/*
 * Handles phone-number login by SMS verification code, optionally gated by an image captcha, and
 * reports the user's input behaviour to tracking SDKs. On start, initEventAndData records a
 * landing event, asks the presenter for the captcha state, reads the redirect extras, and wires
 * the login button, agreement link and input listeners. The presenter then calls back
 * showVerifyCode, onVerifyCodeSent and onLoginSuccess through ImgVerifyCodeContract.View. The
 * presenter can be used only after initInjector has injected and attached it. A successful login
 * broadcasts phone and credit-update events on RxBus, may open the redirect page in a WebView, and
 * closes this screen.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.creditx.xbehavior.sdk.InputContentEncoder
import com.creditx.xbehavior.sdk.LoginMethod
import com.growingio.android.sdk.collection.GrowingIO
import com.jakewharton.rxbinding2.view.RxView
import com.michaelflisar.rxbus2.RxBus
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.credit.ImgVerifyCodeContract
import com.solmeza.shudu.supermarket.extension.bindLoginCountdownButton
import com.solmeza.shudu.supermarket.extension.bindLoginCountdownButtonWithImageCode
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.LoginImgVerifyCodeBean
import com.solmeza.shudu.supermarket.model.event.CreditLevelUpdateEvent
import com.solmeza.shudu.supermarket.model.event.PhoneEvent
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.operatorlogin.LoginPresenter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.ToastUtil
import com.solmeza.shudu.supermarket.util.VisitorIdUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_login.*
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<LoginPresenter>(), ImgVerifyCodeContract.View {

    /**
     * Page to open after login, read from the launching intent in initEventAndData. It becomes
     * null if the extra is absent, and TextUtils.isEmpty treats that the same as no redirect.
     */
    private var redirectUrl: String? = ""
    /**
     * Title passed to the redirect page, URI-encoded into its query string.
     */
    private var redirectTitle: String? = ""

    /**
     * The presenter calls this with the captcha state. A null bean makes the condition false, so
     * the plain SMS button binding is used.
     */
    override fun showVerifyCode(bean: LoginImgVerifyCodeBean?) {

        if (bean?.isCaptcha==1) {
            ll_isshow_imgverifycode.visibility = View.VISIBLE
           // The captcha image arrives as Base64 text and is decoded first to bytes, then to a
           // bitmap for display.
           val bytes = Base64.decode(bean?.img, Base64.DEFAULT)
           val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
             iv_verifycode.setImageBitmap(bitmap)

            // With a captcha, the countdown button sends the typed image code and the bean's sign
            // together with the trimmed phone number.
            bindLoginCountdownButtonWithImageCode(btn_get_verify,et_login_phone,et_img_verify,this,countdownSeconds,mPresenter, {
                mPresenter.sendLoginImgVerifyCode(ChannelUtil.getChannel(mActivity), et_img_verify.text.toString().trim(), bean?.sign, et_login_phone.text.toString().trim())

            })

        } else {
            // Without a captcha, the countdown button requests the SMS code using only the trimmed
            // phone number.
            bindLoginCountdownButton(btn_get_verify,et_login_phone,this, countdownSeconds,mPresenter) {
                mPresenter.requestVerifyCode(et_login_phone.text.toString().trim())
            }
        }
    }

    override fun onVerifyCodeSent(verifyCode: String?) {
        // Records the verify-code button click once the presenter reports that the code was sent.
        mPresenter.bury("user","login","mob_code_button","clk", mutableMapOf())
    }


    override fun onLoginSuccess(phone:String) {
        mPresenter.bury("user","login","login_button","clk",mPresenter.toParamMap(ExtenBean("pos","登录成功")))

        CreditXAgent.onSubmit(ActionName.Submit.LOGIN, CreditXAgent.ActionStatus.SUCCESS, "登录成功")
        // Reports the current text of the phone field rather than the phone parameter.
        CreditXAgent.onUserLoginSuccess(LoginMethod.VERIFICATION_CODE,et_login_phone?.text.toString())
        RxBus.get().send(PhoneEvent(phone))
        //登录成功更新额度
        RxBus.get().send(CreditLevelUpdateEvent())
        if(!TextUtils.isEmpty(redirectUrl)){
              var intent = Intent(mActivity, WebViewActivity::class.java)
         // Token and city are read from the same shared preferences and default to empty. Only
         // city and title go through Uri.encode; token, visitor id and channel are inserted as
         // they are.
         val url = redirectUrl+"?token=${App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.tokenKey, "")}&visitor_id=${VisitorIdUtil.getVisitorId(App.instance)}&channel_id=${ChannelUtil.getChannel(App.instance)}&city=${Uri.encode(App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.cityKey, ""))}&title=${Uri.encode(redirectTitle)}"
              intent.putExtra(AppConfig.urlKey,url)
                      .putExtra(AppConfig.webKey, "bee")
                      .putExtra(AppConfig.webTopicKey, "product_detail")
              mActivity.startActivity(intent)
        }
        // The screen finishes whether or not a redirect was started.
        finish()
    }

    override fun initInjector() {
        // Injection must come first because it supplies mPresenter, which attachView is then
        // called on.
        activityComponent.inject(this)
        mPresenter.attachView(this)
    }
    // 用户名焦点监听
    private object UserIdFocusListener : View.OnFocusChangeListener {
        /**
         * A single shared instance that reports focus changes of the phone field to CreditX as the
         * login user-id input.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            CreditXAgent.onInputFocusChange(ActionName.Input.LOGIN_USER_ID, hasFocus)
        }
    }

    // 密码焦点监听
    private object PasswordFocusListener : View.OnFocusChangeListener {
        /**
         * Reports focus changes of the verify-code field to CreditX as the login password input.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            CreditXAgent.onInputFocusChange(ActionName.Input.LOGIN_PASSWORD, hasFocus)
        }
    }

    override  fun initEventAndData() {

        mPresenter.bury("user","login", null, "landing", mutableMapOf())
        // The presenter answers this request through showVerifyCode, which binds the get-code
        // button.
        mPresenter.loadLoginImgVerifyCode(ChannelUtil.getChannel(applicationContext))

        redirectUrl = intent.getStringExtra(AppConfig.redirectUrlKey)
        redirectTitle = intent.getStringExtra(AppConfig.listTitleNameKey)
        // Login clicks are bound to the content view's lifecycle and throttled, so only the first
        // tap in any 2-second window runs the checks below.
        RxView.clicks(btn_login).bindToLifecycle(this.findViewById<View>(android.R.id.content))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val phone = et_login_phone.text.toString()
                    // The trimmed phone must be exactly 11 characters. For example, a 10-digit
                    // entry shows the incomplete-info toast and stops here.
                    if (!(phone.trim().length == 11)) {
                        ToastUtil.showToast("请输入完整信息")
                        return@subscribe
                    }

                    val   verifyText =  et_verify.text.toString().trim()

                    if (TextUtils.isEmpty(verifyText)) {
                            ToastUtil.showToast("请输入完整信息")
                        return@subscribe
                    }
                    // The agreement checkbox is checked last, only after both fields have passed.
                    if (!checkbox.isChecked) {
                        ToastUtil.showToast("请先同意协议")
                        return@subscribe
                    }

                    mPresenter.bury("user","login","login_button","clk",mPresenter.toParamMap(ExtenBean("pos", "")))
                    mPresenter.login(et_login_phone.text.toString().trim(), et_verify.text.toString().trim())
                }
        tv_login_user_agreement.setDebouncedClickListener{
            val intent = (Intent(mActivity, WebViewActivity::class.java)
                    .putExtra(AppConfig.urlKey, "http://agreement.example/static/agreement/user_agreement.html")
                    .putExtra(AppConfig.copyPhoneKey,"false"))
            mActivity.startActivity(intent)
        }
        // This listener is later replaced by a lambda that still delegates to it.
        et_login_phone.onFocusChangeListener = LoginActivity.UserIdFocusListener
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(et_login_phone)  .bindToLifecycle(ll_login_root).subscribe {
            // The field text is encoded with InputContentEncoder before it is reported, on every
            // change.
            val encoded = InputContentEncoder.encode(et_login_phone.text.toString())
            CreditXAgent.onInputContentChanged(ActionName.Input.LOGIN_USER_ID, encoded)
        }
        et_verify.onFocusChangeListener = LoginActivity.PasswordFocusListener
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(et_verify)  .bindToLifecycle(ll_login_root).subscribe {
            val encoded = InputContentEncoder.encode(et_verify.text.toString())
            CreditXAgent.onInputContentChanged(ActionName.Input.LOGIN_PASSWORD, encoded)
        }
        GrowingIO.getInstance().trackEditText(et_login_phone)  // 将该输入框事件委托给 GrowingIO 管理

        // Replaces the focus listener set above. It keeps the CreditX focus report and adds a
        // tracking event each time the field gains focus.
        et_login_phone.setOnFocusChangeListener { view, hasFocus ->
            LoginActivity.UserIdFocusListener.onFocusChange(view, hasFocus)
            if (hasFocus) {
                mPresenter.bury("user","login","touch_mobile_box","clk", mutableMapOf())
            }
        }

        // Sends a tracking event when the image-code field gains focus.
        et_img_verify.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mPresenter.bury("user","login","pic","blur", mutableMapOf())
            }
        }

        // Records the get-code button event when the button gains focus. onVerifyCodeSent records
        // the same event name after a code is sent.
        btn_get_verify.setOnFocusChangeListener {view,hasFocus ->
            if (hasFocus) {
                mPresenter.bury("user","login","mob_code_button","clk", mutableMapOf())
            }
        }
    }

    /**
     * Length of the resend countdown in seconds, passed to both button bindings in showVerifyCode.
     * As a property it is set at construction, before any presenter callback.
     */
    private val countdownSeconds = 60L

    /**
     * Layout that supplies every view referenced through the synthetic imports.
     */
    override  fun getLayoutId() = R.layout.activity_login

}
