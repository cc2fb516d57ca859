/*
 * Collects a loan request (amount, period, career, and whether the user has a credit card and a
 * provident fund) and opens the loan list with the amount and period. The amount is clamped
 * whenever the keyboard hides and again before submitting. The three profile rows come from a
 * RecyclerView. Tapping a row stores that row's text view in a field, and the submit handler later
 * reads the chosen values from those fields. Submitting checks the fields in order, navigates, and
 * then reports the values through presenter.bury.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.main.BuryView
import com.solmeza.shudu.supermarket.extension.buildTextIconList
import com.solmeza.shudu.supermarket.extension.extractFirstNumber
import com.solmeza.shudu.supermarket.extension.showOptionsPicker
import com.solmeza.shudu.supermarket.extension.stringArrayToList
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.presenter.BuryPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.RecommendLoanAdapter
import com.solmeza.shudu.supermarket.util.RegexUtils
import com.solmeza.shudu.supermarket.util.ToastUtil
import com.solmeza.shudu.supermarket.widgit.KeyBoardLinearLayout
import kotlinx.android.synthetic.main.activity_recommend_loan.*
import java.util.ArrayList
import java.util.LinkedHashMap

class RecommendLoanActivity : BaseActivity<BuryPresenter>(), BuryView {
    override fun getLayoutId() = R.layout.activity_recommend_loan


    // Keeps the entered amount between minAmount and maxAmount
    private fun validateAmountInput() {
        if (et_amount.text.trim().isBlank())
            et_amount.setText("0")

        if (et_amount.text.toString().trim().length > 7) {
            val substring = et_amount.text.toString().trim().substring(0, 7)
            if (substring.toInt() > maxAmount) {
                et_amount.setText(maxAmount.toString())
                ToastUtil.showToast("最多不能超过${maxAmount}元")
            }
        } else if (et_amount.text.toString().trim().toInt() > maxAmount) {
            et_amount.setText(maxAmount.toString())
            ToastUtil.showToast("最多不能超过${maxAmount}元")
        } else if (et_amount.text.toString().trim().toInt() < minAmount) {
            et_amount.setText(minAmount.toString())
            ToastUtil.showToast("最少不能少于${minAmount}元")

        }
    }

    /**
     * Tracks the career row's text view, which is set when the row is tapped. Submit is refused
     * while it is null or blank.
     */
    private var careerView: TextView? = null

    /**
     * Set by tapping the row, or looked up from the adapter on submit if the row was never tapped.
     */
    private var creditCardView: TextView? = null

    private var providentFundView: TextView? = null

    /**
     * Inclusive bounds that validateAmountInput enforces on et_amount.
     */
    private val maxAmount = 100000
    private val minAmount = 100
    override fun initInjector() {
        component.inject(this)
        presenter.attachView(this)
    }

    override fun initEventAndData() {

        tv_title.text = "推荐贷款"

        // Reports the landing on this page with an empty parameter map.
        presenter.bury("user", "complete_info_rtn_L", null, "landing", LinkedHashMap())


        val adapter = RecommendLoanAdapter(
                R.layout.item_recommend,
                buildTextIconList(R.array.recommend_loan_text, R.array.recommend_loan_icon)
        )



        rv_bot.layoutManager = LinearLayoutManager(host(), LinearLayoutManager.VERTICAL, false)

        rv_bot.adapter = adapter

        // Only positions 0 to 2 respond. Each keeps the tapped row's tv_show view so that the
        // submit handler can read the value later, and passes it to showOptionsPicker with that
        // row's option list.
        adapter.setOnItemClickListener { _, view, position ->
            when (position) {
                0 -> {
                    careerView = view.findViewById<TextView>(com.shudu.chaoshi.R.id.tv_show)
                    showOptionsPicker(stringArrayToList(R.array.occupations_text, host()), careerView)
                }
                1 -> {
                    creditCardView = view.findViewById<TextView>(com.shudu.chaoshi.R.id.tv_show)
                    showOptionsPicker(stringArrayToList(R.array.is_own_text, host()), creditCardView)
                }
                2 -> {
                    providentFundView = view.findViewById<TextView>(com.shudu.chaoshi.R.id.tv_show)
                    showOptionsPicker(stringArrayToList(R.array.is_own_text, host()), providentFundView)
                }
            }
        }
        // Clamps the amount as soon as the user finishes typing, not only on submit.
        ll_main.hiddenListener = object : KeyBoardLinearLayout.KeyboardHiddenListener {
            override fun onKeyboardHidden() {
                validateAmountInput()
            }
        }

        // The picked period goes into tv_date, and navigateToLoanList reads its first number.
        ll_limit.setOnClickListener {
            showOptionsPicker(stringArrayToList(R.array.loan_limit, host()), tv_date)
        }

        btn_go_loan.setOnClickListener {
            validateAmountInput()
            startActivity(Intent(this, LoanDetailActivity::class.java))
        }

        // Replaces the listener set above
        btn_go_loan.setOnClickListener {
            // The phone and verification-code checks run only when the layout has an et_phone
            // view.
            if (et_phone != null) {
                if (RegexUtils.isMobile(et_phone.text.trim().toString()).not()) {
                    ToastUtil.showToast("手机号格式不正确")
                    return@setOnClickListener
                } else if (et_verify.text.trim().isBlank()){
                    ToastUtil.showToast("请输入验证码")
                    return@setOnClickListener
                }
            }



            // The credit card and provident fund rows show 有 until another choice is picked, so an
            // untapped row counts with the value it shows.
            creditCardView = creditCardView ?: adapter.getViewByPosition(rv_bot, 1, com.shudu.chaoshi.R.id.tv_show) as TextView?
            providentFundView = providentFundView ?: adapter.getViewByPosition(rv_bot, 2, com.shudu.chaoshi.R.id.tv_show) as TextView?
            if (careerView != null && careerView?.text.toString().trim().isNotBlank()) {
                if (creditCardView == null || creditCardView?.text.toString().trim().isBlank()) {
                    ToastUtil.showToast("请选择是否有信用卡")
                    return@setOnClickListener
                }
                if (providentFundView == null || providentFundView?.text.toString().trim().isBlank()) {
                    ToastUtil.showToast("请选择是否有公积金")
                    return@setOnClickListener
                }

                // Clamping here guarantees that navigateToLoanList parses an amount between 100
                // and 100000.
                validateAmountInput()

                navigateToLoanList()

                // Reports the submit click with the same values that were used to navigate, which
                // are read after clamping.
                presenter.bury(
                        "user",
                        "complete_info_rtn_L",
                        "submit",
                        "clk",
                        presenter.toParamMap(
                                ExtenBean("amount", et_amount.text.toString().trim()),
                                ExtenBean("period", tv_date.text.toString().trim()),
                                ExtenBean("career", careerView?.text.toString().trim()),
                                ExtenBean("is_card", creditCardView?.text.toString().trim()),
                                ExtenBean("is_public", (providentFundView?.text.toString().trim()))
                        )
                )
            } else {
                ToastUtil.showToast("请选择职业身份")
            }
        }
    }

    /**
     * The extra's order matters to the receiver: index 0 is the amount and index 1 is the first
     * number found in the period text. The cast is valid because the list is created as an
     * ArrayList.
     */
    fun navigateToLoanList() {
        val list: MutableList<Int> = ArrayList()
        list.add(et_amount.text.toString().trim().toInt())

        list.add(extractFirstNumber(tv_date.text.toString().trim()).toInt())

        startActivity(Intent(this, LoanListActivity::class.java)
            .putIntegerArrayListExtra(AppConfig.recommendSignKey, list as ArrayList<Int>)
            .putExtra(AppConfig.listTitleNameKey, "推荐贷款"))
    }

    lateinit var pickerOptions: OptionsPickerView<*>
}
