/*
 * Runs the verification-code step of a second login for bank, provident-fund or social-security
 * flows. handleIntent reads the login result and bill-list params from an intent, shows or hides
 * the code image and logs a landing event through presenter.bury. The submit button sends the
 * typed code to the presenter's login method for the param type. The presenter answers through
 * showLoginResult, which relaunches this activity single-top so onNewIntent runs handleIntent
 * again, or through showLoginDetail, which opens LeadBillActivity. A LeadBillCloseEvent on the bus
 * finishes the activity.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.LoginRetryContract
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.presenter.SocialSecurityLoginPresenter
import com.solmeza.shudu.supermarket.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_second_login.*

class SecondLoginActivity : RootActivity<SocialSecurityLoginPresenter>(), LoginRetryContract.View {
    // Only set for bank-type params, yet it is forwarded in every intent this screen starts.
    private var bankName: String = ""
    override fun getLayoutId() = R.layout.activity_second_login
    private var billListParam: BillListParamBean? = null
    private var loginResult: LoginResultBean? = null
    // Guards handleIntent so the bus and click subscriptions are made only once per instance, even
    // across repeated onNewIntent calls.
    private var streamsBound = false

    override fun showLoginResult(bean: LoginResultBean?) {
        val intent = Intent(this, SecondLoginActivity::class.java)
        // Writes the new ticket into the shared param object, so the relaunched screen receives it
        // inside the parcelled params.
        billListParam?.ticketId = bean?.ticketId
        intent.putExtra(AppConfig.loginResultKey, bean)
        intent.putExtra(AppConfig.billListParamKey, billListParam)
        intent.putExtra(AppConfig.bankNameKey, bankName)
        // With SINGLE_TOP, if this activity is already on top, Android delivers the intent to
        // onNewIntent instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun showLoginDetail(bean: LoginResultBean?) {
        val intent = Intent(this, LeadBillActivity::class.java)
        billListParam?.ticketId = bean?.ticketId
        intent.putExtra(AppConfig.billListParamKey, billListParam)
        intent.putExtra(AppConfig.bankNameKey, bankName)
        startActivity(intent)
    }

    override fun showLoginMessage(message: String?) {
        tv_error?.text = message
    }

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra yields null, which the safe calls below carry through.
        loginResult = intent.getParcelableExtra<LoginResultBean>(AppConfig.loginResultKey)
        billListParam = intent.getParcelableExtra(AppConfig.billListParamKey)
        // Only bank and social-security types log a landing event; any other type, including the
        // provident-fund type, logs nothing here.
        when (billListParam?.type) {
            AppConfig.bankType -> {
                bankName = intent.getStringExtra(AppConfig.bankNameKey)
                presenter.bury(
                        "bill", "msg_code", null, "landing", presenter.toParamMap(ExtenBean("bank_name", bankName)))
            }
            AppConfig.sheBaoType -> {
                presenter.bury("SS", "basic_info", "code", "landing", LinkedHashMap())
            }
        }


        // Only the exact type "sms" hides the image; any other type, or a missing code, takes the
        // image branch.
        if (loginResult?.valCode?.type == "sms") {
            iv_verify.visibility = View.GONE
        } else {
            iv_verify.visibility = View.VISIBLE
            // the code is shown as a Base64-encoded image
            val valueText = loginResult?.valCode?.value
            val imageBytes = android.util.Base64.decode(valueText, android.util.Base64.DEFAULT)
            Glide.with(mContext)
                    .load(imageBytes)
                    .centerCrop()
                    .into(iv_verify)
        }
        // The streams are bound once; a later round only brings a new login result, which the
        // submit handler reads from the field.
        if (streamsBound) return
        // Set before subscribing, so a re-entry through onNewIntent returns at the guard above.
        streamsBound = true
        val busView: View = findViewById(android.R.id.content)
        // The subscription is tied to the content view's lifecycle, so it stops when that view is
        // detached.
        com.michaelflisar.rxbus2.RxBusBuilder.create(LeadBillCloseEvent::class.java).build().bindToLifecycle(busView).subscribe {
            finish()
        }
        val clickView: View = findViewById(android.R.id.content)
        // throttleFirst keeps the first tap and drops any tap in the next 2 seconds, e.g. taps at
        // 0 s and 1.5 s send one login.
        com.jakewharton.rxbinding2.view.RxView.clicks(btn_lead_bill).bindToLifecycle(clickView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (TextUtils.isEmpty(et_verify.text.trim().toString())) {
                        ToastUtil.showToast("请输入验证码")
                        return@subscribe
                    }
                    // The type and ticket are read from the fields at tap time, so after
                    // onNewIntent the newest login result is used.
                    when (billListParam?.type) {
                        AppConfig.bankType -> {
                            presenter.loginBank(loginResult?.ticketId, et_verify.text.trim().toString())
                            presenter.bury("bill", "msg_code", "code", "clk",
                                    presenter.toParamMap(ExtenBean("bank_name", getBankName())))
                        }
                        // This branch logs no event, unlike the other two types.
                        AppConfig.gjjType -> {
                            presenter.loginProvidentFund(loginResult?.ticketId, et_verify.text.trim().toString())
                        }
                        AppConfig.sheBaoType -> {
                            presenter.loginSocialSecurity(loginResult?.ticketId, et_verify.text.trim().toString())
                            presenter.bury("SS", "basic_info", "code_submit", "clk", LinkedHashMap())
                        }
                    }

                }


    }

    fun getBillListParam(): BillListParamBean? {
        return this.billListParam
    }

    // setIntent is not called, so getIntent still returns the first intent; only the fields
    // reflect the new one.
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleIntent(newIntent)
    }
    fun getBankName(): String {
        return bankName
    }
}
