/*
 * Runs a two-step operator login form and reports field activity to CreditXAgent. initViews asks
 * the presenter for the login elements. showYysLoginElements then fills the list from the first
 * element's description and wires the submit button. A one-time layout listener collects each
 * row's EditText into inputViews, so validation and submission follow row order. Submit checks
 * each field's regex and sends a name-to-value map to loginFirstStep. showLoginDetail opens a code
 * dialog whose submit calls loginSecondStep with the ticketId. showLoginResult moves on to
 * LeadBillActivity.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.creditx.xbehavior.sdk.InputContentEncoder
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.credit.YysLoginContract
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementBean
import com.solmeza.shudu.supermarket.operatorlogin.OperatorLoginPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivity
import com.solmeza.shudu.supermarket.ui.mine.adapter.YysLoginElementAdapter
import com.solmeza.shudu.supermarket.util.CommonUtil
import com.solmeza.shudu.supermarket.util.RegexUtils
import com.solmeza.shudu.supermarket.util.ToastUtil
import com.solmeza.shudu.supermarket.widgit.KeyBoardLinearLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_phone_dialog_sendverifycode.view.*
import kotlinx.android.synthetic.main.activity_yys_login.*

import java.util.concurrent.TimeUnit

class YysLoginActivity : RootActivity<OperatorLoginPresenter>(), YysLoginContract.View {
    /**
     * Shows the loading view and hides the form; hideLoginProgress does the reverse.
     */
    override fun showLoginProgress() {
        ll_loading.visibility = View.VISIBLE
        ll_show.visibility = View.GONE
    }

    /**
     * Only the first element is ever read, for its field descriptions, loginTarget and loginType.
     */
    private var elements: List<YysLoginElementBean>? = null
    /**
     * Entry i holds the EditText of row i and so lines up with description[i]. It is filled once,
     * on the first layout. An entry is null when the row's view could not be found.
     */
    private val inputViews = mutableListOf<EditText?>()
    /**
     * Global layout callbacks fire on every layout pass, so this flag keeps inputViews from being
     * filled and its listeners attached more than once.
     */
    private var layoutPending = true
    /**
     * Both this view and the dialog below are replaced each time showVerifyDialog runs.
     */
    private var dialogView: View? = null
    private var dialog: AlertDialog? = null
    /**
     * 获取结果
     */
    override fun showLoginResult(bean: LoginResultBean?) {
        CreditXAgent.onSubmit(ActionName.Submit.OPERATOR, CreditXAgent.ActionStatus.SUCCESS, "认证成功")
        // The ticketId from the login result reaches LeadBillActivity inside this bean, under
        // AppConfig.billListParamKey.
        val loginLeadData = BillListParamBean(AppConfig.yysType, 0, bean?.ticketId, null, 0)
        val intent = Intent(activity, LeadBillActivity::class.java)
        intent.putExtra(AppConfig.billListParamKey, loginLeadData)
        startActivity(intent)
    }

    override fun showYysLoginElements(items: List<YysLoginElementBean>?) {
        elements = items
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // There is one row per entry in the first element's description list. A null list yields
        // an empty adapter.
        val yysLoginElementAdapter = YysLoginElementAdapter(R.layout.item_mine_yyslogin_element, elements?.get(0)?.description)

        yys_rv.adapter = yysLoginElementAdapter
        yys_rv.layoutManager = linearLayoutManager

        // Rows and their EditTexts exist only after the RecyclerView lays them out, so capturing
        // the inputs waits for a layout callback.
        yys_rv.viewTreeObserver.addOnGlobalLayoutListener(InputLayoutListener())

        bt_yys_submit.setOnClickListener {
            // Fields are checked in row order, and the first mismatch stops submission. For
            // example, with two fields where only the second fails, the user gets one toast and
            // the presenter is never called.
            for (index in inputViews.indices) {
                val regex = elements?.get(0)?.description?.get(index)?.regex
                val inputViewText = inputViews[index]?.text?.toString().orEmpty()
                if (!RegexUtils.isMatch(regex, inputViewText.trim())) {
                    ToastUtil.showToast("请填入正确信息")
                    return@setOnClickListener
                }
            }
            // If loginTarget or loginType is missing, the lambda returns the toast call's result,
            // so nothing is sent.
            val loginTarget = elements?.get(0)?.loginTarget ?: return@setOnClickListener ToastUtil.showToast("未知错误")
            val loginType = elements?.get(0)?.loginType ?: return@setOnClickListener ToastUtil.showToast("未知错误")
            // Keys are each description element's name and values are the trimmed input. If two
            // elements share a name, the later value wins.
            with(mutableMapOf<String, String>()) {
                elements?.get(0)?.description?.forEachIndexed { index, element ->
                    put(element.name!!, inputViews[index]?.text?.toString().orEmpty().trim())
                }
                presenter.loginFirstStep(0, loginTarget, loginType, this)
            }
        }
    }

    /**
     * 是否需要输入验证码信息
     */
    override fun showLoginDetail(bean: LoginResultBean?) {
        showVerifyDialog(bean = bean)
    }

    override fun showLoginMessage(message: String?) {
        ToastUtil.showToast(message)
    }

    override fun initInjector() {
        // Injection runs first so that the presenter used on the next line is set.
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        tv_title.text = "通话详单认证"
        // The loaded elements come back through showYysLoginElements.
        presenter.loadLoginElements()
    }

    override fun hideLoginProgress() {
        ll_show.visibility = View.VISIBLE
        ll_loading.visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.activity_yys_login

    private inner class InputLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (layoutPending) {
                // A row that is not yet bound gives null from getViewByPosition. The nullable cast
                // keeps that null in inputViews rather than throwing.
                elements?.get(0)?.description?.indices?.forEach { index ->
                    inputViews.add((yys_rv.adapter as BaseQuickAdapter<*, *>).getViewByPosition(yys_rv, index, R.id.et_dynamic_input) as EditText?)
                }
                inputViews.forEachIndexed { index, et ->
                    if (et != null) {
                        // Null entries get no focus listener, so they are neither checked on blur
                        // nor reported.
                        et.onFocusChangeListener = FocusChangeListener(index, et)
                    }
                }
                // Hiding the keyboard clears focus on every input. That fires onFocusChange with
                // hasFocus false and so runs the blur check below.
                view_main.hiddenListener = ClearFocusListener()
                layoutPending = false
            }
        }

        private inner class FocusChangeListener(val index: Int, val input: EditText) : View.OnFocusChangeListener {
            // The field's text changes are reported from its first focus change on, once.
            private var contentReported = false

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // showName decides both the error text and which CreditXAgent input channel, if
                // any, this field reports to.
                val showName = elements?.get(0)?.description?.get(index)?.showName
                if (!hasFocus) {
                    val regex = elements?.get(0)?.description?.get(index)?.regex
                    val textInput = input.text.toString()
                    // On losing focus, text that does not match is wiped after a toast, so the
                    // user must type it again.
                    if (!RegexUtils.isMatch(regex, textInput.trim())) {
                        ToastUtil.showToast("$showName 格式错误，请重新输入")
                        input.setText("")
                    }
                }
                // Both gaining and losing focus are reported.
                when (showName) {
                    "手机号" -> {
                        CreditXAgent.onInputFocusChange(ActionName.Input.OPERATOR_MOBILE_NUMBER, hasFocus)
                        // Text changes are encoded with InputContentEncoder before being reported.
                        // The stream is tied to the content view's lifecycle. The contentReported
                        // flag means only one subscription is made per field, however many times
                        // focus changes.
                        if (!contentReported) RxTextView.textChanges(input).bindToLifecycle(findViewById<View>(android.R.id.content)).subscribe {
                            val inputContent = InputContentEncoder.encode(input.text.toString())
                            CreditXAgent.onInputContentChanged(ActionName.Input.OPERATOR_MOBILE_NUMBER, inputContent)
                        }
                    }
                    "登录密码" -> {
                        // This is the same reporting as the mobile-number case, on the password
                        // channel. Fields with any other showName report nothing.
                        CreditXAgent.onInputFocusChange(ActionName.Input.OPERATOR_SERVICE_PASSWORD, hasFocus)
                        if (!contentReported) RxTextView.textChanges(input).bindToLifecycle(findViewById<View>(android.R.id.content)).subscribe {
                            val inputContent = InputContentEncoder.encode(input.text.toString())
                            CreditXAgent.onInputContentChanged(ActionName.Input.OPERATOR_SERVICE_PASSWORD, inputContent)
                        }
                    }
                }
                // The flag is set even for fields that matched neither name, where it has no
                // effect.
                contentReported = true
            }
        }

        private inner class ClearFocusListener : KeyBoardLinearLayout.KeyboardHiddenListener {
            override fun onKeyboardHidden() {
                inputViews.forEach { it?.clearFocus() }
            }
        }
    }

    /**
     * 弹出二次验证框
     */
    private fun showVerifyDialog(bean: LoginResultBean?) {
        // A fresh view is inflated for every call. bindVerifyDialog must run before setView
        // because it wires listeners onto that new view.
        val builder = AlertDialog.Builder(this, R.style.Dialog_FS)
        dialogView = View.inflate(this, R.layout.activity_phone_dialog_sendverifycode, null)
        bindVerifyDialog(bean)
        dialog = builder.create()
        dialog?.setView(dialogView)
        // The dialog cannot be dismissed by back or by touching outside; only the close, cancel or
        // submit controls end it.
        dialog?.setCancelable(false)
        dialog?.show()

        // The width is set after show(), when the window exists, at 85% of the display. For
        // example, a 1080 px wide display gives 918 px.
        val display = windowManager.defaultDisplay
        val params = dialog?.window!!.attributes
        params.width = (display.width * 0.85).toInt()
        dialog?.window!!.attributes = params
    }

    private fun bindVerifyDialog(bean: LoginResultBean?) {
        dialogView?.findViewById<View>(R.id.iv_phone_dialog_verifycode_close)?.setOnClickListener {
            //点击取消验证码
            dialog?.cancel()
        }

        when {
            "sms" == bean?.valCode?.type -> {
                dialogView?.findViewById<View>(R.id.iv_phone_dialog_verifycode)?.visibility = View.GONE
            }
            "img" == bean?.valCode?.type -> {
                val rawData = bean?.valCode?.value
                val bytes = Base64.decode(rawData, Base64.DEFAULT)
                val rawBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                (dialogView?.findViewById<View>(R.id.iv_phone_dialog_verifycode) as ImageView).setImageBitmap(rawBitmap)
            }
        }

        dialogView?.findViewById<View>(R.id.tv_phone_dialog_verifycode_cancel)?.setOnClickListener {
            //点击取消验证码
            dialog?.cancel()
        }

        //提交验证码
        RxView.clicks(dialogView?.findViewById<View>(R.id.tv_phone_dialog_verifycode_submit)!!).bindToLifecycle(findViewById<View>(android.R.id.content)).throttleFirst(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            val etCode = dialogView?.et_phone_dialog_verifycode_value?.findViewById<EditText>(R.id.et_phone_dialog_verifycode_value)
            val verifyCode = etCode?.text
            // A blank code only shows a toast and keeps the dialog open. Otherwise the trimmed
            // code is sent with the ticketId, and the keyboard and dialog are dismissed.
            if (verifyCode!!.isNotBlank()) {
                presenter.loginSecondStep(bean?.ticketId, verifyCode.toString().trim())
                CommonUtil.hideKeyboard(dialogView?.et_phone_dialog_verifycode_value as EditText, App.instance)
                dialog?.cancel()
            } else {
                ToastUtil.showToast("验证码不能为空")
            }

        }
    }
}
