/*
 * Collects a name, an ID number and a phone number to request a credit-blacklist check, and shows
 * whether earlier check records exist. initViews logs a landing event, asks the presenter for
 * existing records and sets up throttled click streams for the start button and the agreement
 * link. The presenter reports back through two methods. showCheckList reveals the records row and
 * forwards the list to BlackListCheckRecordActivity. showCheckIsFree opens
 * BlackListCheckResultActivity with the returned result and closes this screen.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.credit.BlackListCheckContract
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean
import com.solmeza.shudu.supermarket.operatorlogin.BlackListCheckPresenter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.util.ToastUtil
import kotlinx.android.synthetic.main.activity_blacklist.*
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class BlackListActivity: RootActivity<BlackListCheckPresenter>(), BlackListCheckContract.View {

    override fun showCheckIsFree(bean: BlackListCheckIsFreeBean?) {
        // If the presenter passes no bean, ?. makes the extra null. The result screen reads this
        // key with getIntExtra and a default of 0.
        mActivity.startActivity(Intent(mActivity, BlackListCheckResultActivity::class.java).putExtra(AppConfig.blacklistResultKey, bean?.blacklistResult))
        finish()
    }

    // 检查是否存在查询记录
    @SuppressLint("CheckResult")
    override fun showCheckList(items: ArrayList<BlackListCheckListBean>) {
        // With an empty list, the row is left with whatever visibility the layout gives it.
        if (items.size > 0) {
            ll_chakanzhengxin.visibility = View.VISIBLE
            tv_blacklist_chakan.setOnClickListener {
                // The whole list goes into the intent. The record screen reads it back with
                // getParcelableArrayListExtra, so the beans have to be Parcelable.
                mActivity.startActivity(Intent(mActivity, BlackListCheckRecordActivity::class.java).putExtra(AppConfig.blacklistRecorderKey, items))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_blacklist

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        super.initViews()
        presenter.buryEvent("blacklist","info_incomplete",null,"landing", LinkedHashMap())
        tv_title.text = "网贷信用查询"
        presenter.loadBlackListCheckList()
        // throttleFirst lets through the first click in each 2-second window and drops the rest,
        // so a double tap sends one request. The checks run in order, and only the first empty
        // field produces a toast.
        com.jakewharton.rxbinding2.view.RxView.clicks(btn_start_checking).bindToLifecycle(ll_blacklist_root).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
            if (TextUtils.isEmpty(et_realname.text)) {
                Toast.makeText(mActivity, "请输入姓名", Toast.LENGTH_LONG).show()
            } else if (TextUtils.isEmpty(et_idcard_num.text)) {
                Toast.makeText(mActivity, "请输入身份证号", Toast.LENGTH_LONG).show()
            } else if (TextUtils.isEmpty(et_phone.text)) {
                Toast.makeText(mActivity, "请输入手机号码", Toast.LENGTH_LONG).show()
            } else if (!checkbox_blacklist.isChecked) {
                ToastUtil.showToast("请先同意协议")
            } else {
                presenter.buryEvent("blacklist","info_incomplete","fill_info","clk", LinkedHashMap())
                // The fields are checked only for emptiness, and their text is passed exactly as
                // typed along with the fixed argument "201".
                presenter.createBlackList(et_realname.text.toString(), et_idcard_num.text.toString(), et_phone.text.toString(), "201")
            }
        }
        // Uses the same 2-second throttle. It opens the agreement page in WebViewActivity and
        // passes copyPhoneKey as the string "false".
        com.jakewharton.rxbinding2.view.RxView.clicks(tv_blacklist_agreement).bindToLifecycle(ll_blacklist_root).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
            mActivity.startActivity(Intent(mActivity, WebViewActivity::class.java).putExtra(AppConfig.urlKey, "http://static.example/agreement/shouquanshu.html")
                    .putExtra(AppConfig.copyPhoneKey, "false"))
        }
    }
}
