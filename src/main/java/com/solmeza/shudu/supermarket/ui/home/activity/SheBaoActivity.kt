/*
 * Runs a form in which the user picks a city from the SheBaoBean entries loaded by the presenter,
 * picks one of that city's login configs and fills in one input per description field. Data flows
 * through descList: showSheBaoList fills it with a single city row, and fillLoginForm refills it
 * after each SheBaoCityEvent or login-type choice, all through the same GjjAdapter. The submit
 * button gathers the EditTexts into a name-to-value map for loginSheBao. The presenter's callbacks
 * then open the next screen, passing the ticket id and the loginTarget of the last submitted
 * config.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.solmeza.shudu.supermarket.R
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.SheBaoContract
import com.solmeza.shudu.supermarket.extension.showOptionsPicker
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.DescBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoLoginConfigBean
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.model.event.SheBaoCityEvent
import com.solmeza.shudu.supermarket.presenter.ShebaoBillPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.GjjAdapter
import com.solmeza.shudu.supermarket.widgit.KeyBoardLinearLayout
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_base_loan_query.*
import java.io.Serializable

class SheBaoActivity : RootActivity<ShebaoBillPresenter>(), SheBaoContract.View {

    private val layoutId = R.layout.activity_base_loan_query

    private var sheBaoList: List<SheBaoBean>? = null

    lateinit var pickerOptions: OptionsPickerView<*>

    lateinit var mAdapter: GjjAdapter

    private var selectedLoginConfig: SheBaoLoginConfigBean? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        // Decides whether a LeadBillCloseEvent closes this screen: it is ignored when opened from
        // the mine fragment. The subscription is tied to the content view's lifecycle.
        val fromMine = intent.getBooleanExtra(AppConfig.fromMineFragKey, false)
        mPresenter.trackEvent("SS", "basic_info", null, "landing", mutableMapOf())
        com.michaelflisar.rxbus2.RxBusBuilder.create(LeadBillCloseEvent::class.java).build().bindToLifecycle(findViewById<View>(android.R.id.content)).subscribe(object : Consumer<LeadBillCloseEvent> {
            override fun accept(t: LeadBillCloseEvent) {
                if (!fromMine) {
                    finish()
                }
            }
        })
        mPresenter.loadSheBaoElements()
        mPresenter.loadBillList(AppConfig.sheBaoType, 8, null, null, 9999)
    }

    /**
     * The adapter holds this very list, so both builders clear and refill it in place rather than
     * replacing it.
     */
    private var descList = mutableListOf<DescBean>()

    override fun showSheBaoList(list: List<SheBaoBean>?) {
        sheBaoList = list
        descList.clear()

        // Before a city is chosen the list has only this one placeholder row.
        descList.add(DescBean(null, getString(R.string.plz_choose_location_city), null, getString(R.string.plz_choose_your_city), null, true))
        mAdapter = GjjAdapter(R.layout.item_gjj_element, descList)
        rv_main.layoutManager = LinearLayoutManager(this@SheBaoActivity, LinearLayoutManager.VERTICAL, false)
        rv_main.adapter = mAdapter
        val citySheBaoList = mutableListOf<String?>()
        list?.let { it.forEach { citySheBaoList.add(it.shebaoName) } }

        // Until a city arrives, a click on any row opens CityActivity with every loaded
        // shebaoName.
        mAdapter.setOnItemClickListener { _, view, position ->
            startActivity(Intent(this@SheBaoActivity, CityActivity::class.java).putExtra(AppConfig.citySheBaoKey, citySheBaoList as Serializable))
        }
        // Looks the picked city up by exact name and builds its form with the first login config.
        // An unknown city leaves bean null, so the form keeps only rows with empty values.
        com.michaelflisar.rxbus2.RxBusBuilder.create(SheBaoCityEvent::class.java).build().bindToLifecycle(findViewById<View>(android.R.id.content)).subscribe {
            val city = it.city
            val bean = sheBaoList?.firstOrNull { it.shebaoName == city }
            fillLoginForm(bean, 0)

            // Replaces the earlier listener: row 0 picks the city again and row 1 picks the login
            // type, while input rows do nothing on click.
            mAdapter.setOnItemClickListener { adapter, view, position ->

                when (position) {
                    0 -> startActivity(Intent(this@SheBaoActivity, CityActivity::class.java).putExtra(AppConfig.citySheBaoKey, citySheBaoList as Serializable))
                    1 -> {
                        val list = mutableListOf<String>()
                        bean?.loginConfig?.forEach { list.add(it.loginTypeName ?: "") }
                        val tvMid: TextView = adapter.getViewByPosition(rv_main, position, R.id.tv_mid) as TextView
                        showOptionsPicker(list, tvMid)
                        // Matches the text left in the login type row against each config's name
                        // and rebuilds the form for the match. With configs [A, B] and "B" shown,
                        // fillLoginForm(bean, 1) runs; with duplicate names the last match wins.
                        pickerOptions.setOnDismissListener {
                            bean?.loginConfig?.forEachIndexed { index: Int, loginConfigBean: SheBaoLoginConfigBean ->
                                if (loginConfigBean.loginTypeName == tvMid.text.toString().trim()) {
                                    fillLoginForm(bean, index)
                                }
                            }
                        }
                    }
                }

            }

            btn_1.setOnClickListener {
                // selectedIndex comes from the last fillLoginForm call, and editTexts follows the
                // same description order, so index n pairs field n with input n.
                val sheBaoConfBean = bean?.loginConfig?.get(selectedIndex)
                val descMap = mutableMapOf<String, String>()
                // An input whose view could not be found gives an empty string rather than being
                // skipped.
                sheBaoConfBean?.description?.forEachIndexed { index, descBean ->
                    descMap[descBean.name!!] = editTexts[index]?.text?.toString().orEmpty().trim()
                }
                // Kept so showLoginResult and showLoginDetail can reuse its loginTarget.
                selectedLoginConfig = sheBaoConfBean
                mPresenter.loginSheBao(0, sheBaoConfBean?.loginTarget?.toInt(), sheBaoConfBean?.loginType, descMap)
                mPresenter.trackEvent("SS", "basic_info", "submit", "clk", mPresenter.toParamMap(ExtenBean("city", bean?.shebaoName)))
            }
        }
    }

    /**
     * Filled after layout in description order; position in this list equals the field's
     * description index.
     */
    private val editTexts = mutableListOf<EditText?>()
    private var selectedIndex = -1
    /**
     * Rows are city, login type, then one per description field, so a config with 3 fields gives 5
     * rows with inputs at positions 2 to 4.
     */
    private fun fillLoginForm(bean: SheBaoBean?, loginTypePos: Int) {
        selectedIndex = loginTypePos
        descList.clear()
        editTexts.clear()
        descList.add(DescBean(null, getString(R.string.plz_choose_location_city), null, null, bean?.shebaoName, true))
        descList.add(DescBean(null, getString(R.string.login_type), null, null, bean?.loginConfig?.get(loginTypePos)?.loginTypeName, true))
        bean?.loginConfig?.get(loginTypePos)?.description?.forEach {
            // Positional destructuring, so the order follows the data class's
            // component1..component3, not these names.
            val (regex, showName, name) = it
            descList.add(DescBean(regex, showName, name, "请输入" + showName, null, false))
        }
        // The rows only have views after layout, so the input fields are collected here rather
        // than right after notifyDataSetChanged, once: later layout passes add nothing.
        rv_main.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
            rv_main.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The input rows follow the city and login type rows
            bean?.loginConfig?.get(loginTypePos)?.description?.forEachIndexed { index, descBean ->
                editTexts.add(mAdapter.getViewByPosition(rv_main, index + 2, R.id.et_mid) as EditText?)
            }

            // When the keyboard hides, focus is dropped from every collected input.
            ll_root.hiddenListener = object : KeyBoardLinearLayout.KeyboardHiddenListener {
                override fun onKeyboardHidden() {
                    editTexts.forEach { it?.clearFocus() }
                }
            }
        } })
        mAdapter.notifyDataSetChanged()
    }

    override fun showLoginResult(loginResultBean: LoginResultBean?) {
        // Uses the ticket id from the login result and the loginTarget of the config submitted
        // last.
        val billListParamBean = BillListParamBean(AppConfig.sheBaoType, 0, loginResultBean?.ticketId, selectedLoginConfig?.loginTarget?.toInt(), 0)
        startActivity(Intent(this@SheBaoActivity, SecondLoginActivity::class.java).apply {
            putExtra(AppConfig.loginResultKey, loginResultBean)
            putExtra(AppConfig.billListParamKey, billListParamBean)
        })
    }

    /**
     * btn_2 stays hidden until a bill result arrives; its click passes that result's id to the
     * detail screen.
     */
    override fun showBillResult(billResultBean: BillResultBean?) {
        btn_2.visibility = View.VISIBLE
        btn_2.setOnClickListener {
            startActivity(Intent(this@SheBaoActivity, SheBaoDetailActivity::class.java).putExtra(AppConfig.billDetailIdKey, billResultBean?.id))
        }
    }

    override fun showLoginMessage(message: String?) {
        tv_error?.text = message
    }

    /**
     * Opens LeadBillActivity with the same parameter shape that showLoginResult builds.
     */
    override fun showLoginDetail(loginResultBean: LoginResultBean?) {
        startActivity(Intent(this@SheBaoActivity, LeadBillActivity::class.java).apply {
            putExtra(AppConfig.billListParamKey, BillListParamBean(AppConfig.sheBaoType, 0, loginResultBean?.ticketId, selectedLoginConfig?.loginTarget?.toInt(), 0))
        })
    }
}
