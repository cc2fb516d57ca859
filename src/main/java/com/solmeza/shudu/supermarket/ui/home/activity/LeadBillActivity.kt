/*
 * Shows the progress and outcome of a bill import (bank, gjj, sheBao or yys type) while a
 * BillPollPresenter polls for the result. initViews reads the BillListParamBean from the intent,
 * starts polling and logs a landing tracking event for the type. The presenter then drives the
 * screen through the StatusContract.View callbacks: showImporting, showImportFailure and
 * showImportSuccess. Each callback swaps the image, text and buttons according to billParam.type.
 * Retry buttons restart polling with the same arguments. Success buttons move on to a bill screen
 * and post a LeadBillCloseEvent over RxBus.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.view.View

import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.query.StatusContract
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.presenter.BillPollPresenter
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity

import kotlinx.android.synthetic.main.activity_lead_bill.*

class LeadBillActivity : BaseActivity<BillPollPresenter>(), StatusContract.View  {
    // Kept non-null through orEmpty in initViews, so the bank-type tracking maps always get a
    // string, which may be empty.
    private var bankName: String= ""
    // Read once in initViews; its type selects every branch below. If the bean or its type is
    // null, no when matches: polling still starts with null arguments, no event is tracked, and
    // the result callbacks only change the image and btn_1 visibility.
    var billParam: BillListParamBean? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_lead_bill

    // The view is attached here, before initViews starts polling, so the presenter has a view to
    // call back.
    override fun initInjector() {
        activityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        billParam = intent.getParcelableExtra(AppConfig.billListParamKey)
        // Each retry listener in showImportFailure repeats this exact call, so a change to the
        // arguments must be made in all four places.
        mPresenter.startBillPolling(billParam?.type,0,billParam?.ticketId,billParam?.loginTarget,billParam?.loanType)
        // Only bank imports carry a bank name, which the bank-type tracking events report.
        bankName= intent.getStringExtra(AppConfig.bankNameKey).orEmpty()
        // yysType has no branch here, so yys imports log no landing event; they are still handled
        // in both result callbacks.
        when (billParam?.type) {
            AppConfig.bankType ->  mPresenter.bury("bill", "progress", null, "landing", extenParam = mPresenter.toParamMap(ExtenBean("bank_name",bankName)))
            AppConfig.gjjType -> mPresenter.bury("PAF_report", "progress", null, "landing", extenParam = mutableMapOf())
            AppConfig.sheBaoType -> mPresenter.bury("SS", "progress", null, "landing", extenParam = mutableMapOf())
        }
    }

    // Hides both buttons so that buttons left over from an earlier result vanish while a retry
    // runs.
    override fun showImporting() {
        tv_state.text = getString(R.string.lead_bill)
        gi_state.setImageResource(R.mipmap.img_bill_loading)
        btn_1.visibility= View.GONE
        btn_2.visibility= View.GONE

    }

    // Shows the failed-import state with a retry action
    override fun showImportFailure() {
        gi_state.setImageResource(R.mipmap.img_bill_fail)
        btn_1.visibility= View.VISIBLE
        // For yys, failure sends the user back to re-authenticate on another screen. The other
        // types retry in place, and only they log a result event.
        when (billParam?.type) {
            AppConfig.yysType -> {
                btn_1.text= "重新认证"
                tv_state.text=getString(R.string.lead_bill_fail)
                tv_text_change_phone.visibility=View.VISIBLE
                btn_1.setOnClickListener {
                    getActivity().startActivity(Intent(getActivity(),YysLoginActivity::class.java))
                    // Finishing means this screen is not left on the back stack behind the login
                    // page.
                    finish()
                }
            }
            AppConfig.bankType -> {
                btn_1.text= "重新导入账单"
                tv_state.text=getString(R.string.lead_bill_fail)
                btn_1.setOnClickListener {
                    // The screen is reset to the loading state before polling restarts, so the old
                    // failure buttons cannot be tapped again mid-poll.
                    showImporting()
                    mPresenter.startBillPolling(billParam?.type,0,billParam?.ticketId,billParam?.loginTarget,billParam?.loanType)
                }
                mPresenter.bury("bill", "result", null, "landing", extenParam = mPresenter.toParamMap(ExtenBean("bank_name",bankName)))
            }
            AppConfig.gjjType -> {
                btn_1.text= "重新导入账单"
                tv_state.text=getString(R.string.lead_bill_fail)
                btn_1.setOnClickListener {
                    showImporting()
                    mPresenter.startBillPolling(billParam?.type,0,billParam?.ticketId,billParam?.loginTarget,billParam?.loanType)
                }
                mPresenter.bury("PAF_report", "result", null, "landing", extenParam = mutableMapOf())
            }
            AppConfig.sheBaoType -> {
                btn_1.text= "重新导入账单"
                tv_state.text=getString(R.string.lead_bill_fail)
                btn_1.setOnClickListener {
                    showImporting()
                    mPresenter.startBillPolling(billParam?.type,0,billParam?.ticketId,billParam?.loginTarget,billParam?.loanType)
                }
                mPresenter.bury("SS", "result", null, "landing", extenParam = mutableMapOf())
            }
        }
    }

    // Shows the successful-import state; billId is the id of the first imported bill
    override fun showImportSuccess(billId: String?) {
        gi_state.setImageResource(R.mipmap.img_bill_success)
        btn_1.visibility= View.VISIBLE
        // Same type switch as on failure, but bank opens the bill list, while gjj and sheBao open
        // a detail page for billId.
        when (billParam?.type) {
            AppConfig.yysType -> {
                btn_1.text= "完成"
                tv_state.text=getString(R.string.lead_yysbill_success)
                btn_1.setOnClickListener {
                    // For yys, success leads to CreditLevelActivity and closes this screen, with
                    // no close event and no btn_2.
                    getActivity().startActivity(Intent(getActivity(),CreditLevelActivity::class.java))
                    finish()
                }
            }
            AppConfig.bankType -> {
                btn_1.text= "查看账单"
                tv_state.text=getString(R.string.lead_bill_success)
                btn_1.setOnClickListener {
                    // The bank list does not receive billId; only the gjj and sheBao branches pass
                    // it on.
                    startActivity(Intent(this, BillListActivity::class.java))
                    // Unlike btn_2, this listener posts the close event but does not call finish
                    // itself.
                    RxBus.get().send(LeadBillCloseEvent())
                }
                // btn_2 appears only in this state and only for non-yys types; showImporting hides
                // it again.
                btn_2.visibility= View.VISIBLE
                btn_2.text = "继续添加"
                // Posts the close event, then finishes, so the user returns to whatever screen
                // launched the import.
                btn_2.setOnClickListener {
                    RxBus.get().send(LeadBillCloseEvent())
                    finish()

                }
                mPresenter.bury("bill", "result", null, "landing", extenParam = mPresenter.toParamMap(ExtenBean("bank_name",bankName)))
            }
            AppConfig.gjjType -> {
                btn_1.text= "查看账单"
                tv_state.text=getString(R.string.lead_bill_success)
                btn_1.setOnClickListener {
                    val intent = Intent(this, GjjDetailActivity::class.java)
                    // billId may be null, in which case the extra is put with a null value.
                    intent.putExtra(AppConfig.billDetailIdKey, billId)
                    startActivity(intent)
                    RxBus.get().send(LeadBillCloseEvent())
                }
                btn_2.visibility= View.VISIBLE
                btn_2.text = "继续添加"
                btn_2.setOnClickListener {
                    RxBus.get().send(LeadBillCloseEvent())
                    finish()
                }
                mPresenter.bury("PAF_report", "result", null, "landing", extenParam = mutableMapOf())
            }
            AppConfig.sheBaoType -> {
                btn_1.text= "查看账单"
                tv_state.text=getString(R.string.lead_bill_success)
                btn_1.setOnClickListener {
                    val intent = Intent(this, SheBaoDetailActivity::class.java)
                    // Same pattern as gjj, with the id under the same billDetailIdKey but a
                    // different detail activity.
                    intent.putExtra(AppConfig.billDetailIdKey, billId)
                    startActivity(intent)
                    RxBus.get().send(LeadBillCloseEvent())
                }
                btn_2.visibility= View.VISIBLE
                btn_2.text = "继续添加"
                btn_2.setOnClickListener {
                    RxBus.get().send(LeadBillCloseEvent())
                    finish()
                }
                mPresenter.bury("SS", "result", null, "landing", extenParam = mutableMapOf())
            }
        }
    }
}
