/*
 * Shows and edits the user's profile: setup asks the presenter to load the stored info, which
 * comes back through showUserInfo to fill the fields. The save button checks the fields and hands
 * them to the presenter, and its onUserInfoSaved callback closes the screen. Occupation is stored
 * as a code from 1 to 4 and shown as a label, so the two when blocks must map the same labels. The
 * checkbox keeps creditCardFlag in step for the save call. Focus and text changes of the name and
 * ID fields go to CreditXAgent, with the text passed through InputContentEncoder first.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.OptionsPickerView
import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.creditx.xbehavior.sdk.InputContentEncoder
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.michaelflisar.rxbus2.RxBus
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.credit.UserInfoContract
import com.solmeza.shudu.supermarket.extension.showOptionsPicker
import com.solmeza.shudu.supermarket.extension.stringArrayToList
import com.solmeza.shudu.supermarket.model.bean.UserInfoBean
import com.solmeza.shudu.supermarket.model.event.PhoneEvent
import com.solmeza.shudu.supermarket.operatorlogin.UserInfoPresenter
import com.solmeza.shudu.supermarket.util.ToastUtil
import kotlinx.android.synthetic.main.activity_personal_info.*
import java.util.concurrent.TimeUnit

class PersonalInfoActivity : RootActivity<UserInfoPresenter>(), UserInfoContract.View {
    override fun onUserInfoSaved() {
        ToastUtil.showToast("用户信息已更新")
        CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID, CreditXAgent.ActionStatus.SUCCESS, "Success")
        activity.finish()
    }

    /**
     * A null bean or field leaves the views with null text. Job codes other than 1 to 3, including
     * a null job (toString gives "null"), show the freelance label.
     */
    override fun showUserInfo(bean: UserInfoBean?) {
        et_name.setText(bean?.realname)
        et_idcard_num.setText(bean?.idNo)
        tv_phone_regist.text = bean?.mobile
        val jobStr = when (bean?.job.toString()) {
            "1" -> "上班族"
            "2" -> "学生"
            "3" -> "企业主"
            else -> "自由职业"
        }
        // Sends the loaded mobile to RxBus subscribers of PhoneEvent.
        RxBus.get().send(PhoneEvent(bean?.mobile))
        tv_personal_info_job.text = jobStr
        et_name.setText(bean?.realname)
        // Only creditStatus "1" checks the box. If this changes the check state after initViews
        // has set the listener, that listener updates creditCardFlag.
        rb_checkedcreditcard.isChecked = "1" == bean?.creditStatus
    }

    override fun getLayoutId() = R.layout.activity_personal_info

    /**
     * The presenter must be injected before attachView, since mPresenter is read right after.
     */
    override fun initInjector() {
        activityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()

        mPresenter.bury("my_account","info",null,"landing", mutableMapOf())

        // The result arrives through showUserInfo.
        mPresenter.loadUserInfo()

        tv_personal_info_job.setOnClickListener{
            showOptionsPicker(stringArrayToList(R.array.occupations_text, activity), tv_personal_info_job)
        }
        rb_checkedcreditcard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                creditCardFlag = "1"
            } else {
                creditCardFlag = "0"
            }
        }
        // throttleFirst drops further clicks for two seconds after an accepted one, so a quick
        // double tap saves once. The subscription is bound to the root layout's lifecycle.
        RxView.clicks(btn_userinfo_save).bindToLifecycle(ll_personal_info_root).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {

                    // The checks stop at the first empty field and show a single toast. The phone
                    // number is only checked for emptiness.
                    if(TextUtils.isEmpty(et_name.text)){
                        Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show()
                    } else if(TextUtils.isEmpty(et_idcard_num.text)){
                        Toast.makeText(activity, "请输入身份证号", Toast.LENGTH_LONG).show()
                    } else if(TextUtils.isEmpty(tv_phone_regist.text)){
                        Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show()
                    } else {
                        // This reverses the mapping in showUserInfo: "学生" gives "2", and any
                        // unmatched label gives "4".
                        val occupationCode = when (tv_personal_info_job.text.toString()) {
                            "上班族" -> "1"
                            "学生" -> "2"
                            "企业主" -> "3"
                            else -> "4"
                        }

                        mPresenter.saveUserInfo(et_name.text.toString(),et_idcard_num.text.toString(),
                                tv_phone_regist.text.toString(),occupationCode,creditCardFlag)

                        // The save click is logged only after all three checks pass.
                        mPresenter.bury("my_account","info","save","clk", mutableMapOf())
                    }
                }

        bindInputListeners()
    }

    /**
     * Sent as the credit-card field of the save; it stays "0" until the checkbox listener sets it.
     */
    private var creditCardFlag = "0"

    lateinit var pvCustomOptions:OptionsPickerView<*>;

    private fun bindInputListeners() {
        //姓名
        et_name.setOnFocusChangeListener { _, hasFocus ->
            CreditXAgent.onInputFocusChange(ActionName.Input.VERIFY_ID_NAME, hasFocus)
        }
        // Each text change event, including one from setText, sends the whole current name in
        // encoded form, not just the edit.
        RxTextView.textChangeEvents(et_name).bindToLifecycle(this.findViewById<View>(android.R.id.content)).subscribe {
            val encodedText = InputContentEncoder.encode(et_name.text.toString())
            CreditXAgent.onInputContentChanged(ActionName.Input.VERIFY_ID_NAME, encodedText)
        }

        //身份证号
        et_idcard_num.setOnFocusChangeListener { _, hasFocus ->
            CreditXAgent.onInputFocusChange(ActionName.Input.VERIFY_ID_IDENTITY, hasFocus)
        }
        // Same reporting as for the name, under the identity action.
        RxTextView.textChangeEvents(et_idcard_num).bindToLifecycle(this.findViewById<View>(android.R.id.content)).subscribe {
            val encodedText = InputContentEncoder.encode(et_idcard_num.text.toString())
            CreditXAgent.onInputContentChanged(ActionName.Input.VERIFY_ID_IDENTITY, encodedText)
        }
    }


}
