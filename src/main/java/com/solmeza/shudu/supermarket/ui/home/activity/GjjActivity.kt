/*
 * Lets the user pick a city, choose one of that city's login types, fill in the fields that type
 * asks for and submit them, then opens a follow-up screen depending on which result callback the
 * presenter calls. initViews shows a single city row, requests the bill list and listens on the
 * bus for a chosen city; showGjjElements rebuilds the rows for that city and wires the row clicks
 * and the submit button. populateCityItems keeps descList, editTexts and selectedIndex in step,
 * because the submit handler reads editTexts with the same index as the selected config's
 * description entries. A bill result makes a second button visible that opens the detail screen.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import com.bigkoo.pickerview.OptionsPickerView
import com.michaelflisar.rxbus2.RxBusBuilder
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.GjjLoginContract
import com.solmeza.shudu.supermarket.extension.showOptionsPicker
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.DescBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.GjjElementsBean
import com.solmeza.shudu.supermarket.model.bean.LoginConfigBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.event.GjjCityEvent
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.presenter.GjjPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.GjjAdapter
import com.solmeza.shudu.supermarket.widgit.KeyBoardLinearLayout
import kotlinx.android.synthetic.main.activity_base_loan_query.*

class GjjActivity : RootActivity<GjjPresenter>(), GjjLoginContract.View {
    // Read right after showOptionsPicker in the login-type click; if it has not been initialised
    // by then, Kotlin throws UninitializedPropertyAccessException.
    lateinit var pvCustomOptions: OptionsPickerView<*>
    lateinit var mAdapter: GjjAdapter
    // Set on each submit and read by showLoginResult and showLoginDetail for loginTarget; it stays
    // null until the first submit, so the target is null before then.
    private var selectedLoginConfig: LoginConfigBean? = null
    override fun getLayoutId() = R.layout.activity_base_loan_query
    // The same list instance is handed to GjjAdapter, so populateCityItems clears and refills it
    // in place and then notifies the adapter. Assigning a new list here would leave the adapter
    // showing the old rows.
    private var descList: MutableList<DescBean> = ArrayList()
    // Holds the input fields in description order: entry i is the field of adapter row i + 2, for
    // description[i] of the selected login config.
    private val editTexts: MutableList<EditText?> = ArrayList()
    // Index into the city's loginConfig list; it is -1 until populateCityItems first runs and sets
    // it, starting at 0.
    private var selectedIndex = -1

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.bury("PAF_report", "basic_info", null, "landing", mutableMapOf())
        // When true, the close event below does not finish this screen.
        val fromMineFrag = intent.getBooleanExtra(AppConfig.fromMineFragKey, false)
        descList.add(DescBean(
            null,
            getString(R.string.plz_choose_location_city),
            null,
            getString(R.string.plz_choose_your_city),
            null,
            true
        ))
        mAdapter = GjjAdapter(R.layout.item_gjj_element, descList)
        rv_main.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_main.adapter = mAdapter
        // Until a city's elements arrive, a click on any row opens the city picker;
        // showGjjElements replaces this listener.
        mAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(
                Intent(this, CityActivity::class.java).putExtra(
                    AppConfig.cityGjjKey, true
                )
            )
        }
        // Bound to the content view's lifecycle, so the subscription ends when that view goes
        // away.
        RxBusBuilder.create(LeadBillCloseEvent::class.java).build()
            .bindToLifecycle(this.findViewById<View>(android.R.id.content))
            .subscribe {
                if (!fromMineFrag) {
                    finish()
                }
            }
        // The bill list is requested up front; showBillResult is the callback that reveals btn_2.
        presenter.loadBillList(AppConfig.gjjType, 8, null, null, 9999)
        RxBusBuilder.create(GjjCityEvent::class.java).build()
            .bindToLifecycle(this.findViewById<View>(android.R.id.content))
            .subscribe {
                // Each city chosen through the bus starts a new element load for that city id.
                presenter.loadCityElements(it.cityId)
            }
    }

    // Rebuilds the rows as row 0 with the city's area name, row 1 with the name of login type
    // index, then one input row per description entry. For example, a config with two entries
    // gives four rows, and editTexts[0] and editTexts[1] become rows 2 and 3. index must lie
    // within loginConfig, or get throws; a null anywhere in the chain only leaves values empty.
    private fun populateCityItems(gjjElementsBean: GjjElementsBean?, index: Int) {
        selectedIndex = index
        descList.clear()
        // Cleared so that fields from the previous config do not remain; the layout callback below
        // fills it again.
        editTexts.clear()
        val cityAddressDescBean = DescBean(
            null,
            getString(R.string.plz_choose_location_city),
            null,
            null,
            gjjElementsBean?.cityInfo?.areaName,
            true
        )
        val loginTypeDescBean = DescBean(
            null,
            getString(R.string.login_type),
            null,
            null,
            gjjElementsBean?.cityInfo?.loginConfig?.get(index)?.loginTypeName,
            true
        )
        descList.add(cityAddressDescBean)
        descList.add(loginTypeDescBean)

        // Each entry is destructured into regex, display name and field name; the field name later
        // becomes the submit key.
        gjjElementsBean?.cityInfo?.loginConfig?.get(index)?.description?.forEach { (regex, showName, name) ->
            val bean = DescBean(regex, showName, name, "请输入$showName", null, false)
            descList.add(bean)
        }
        // Input EditTexts exist only after the RecyclerView has laid out the new rows, so they are
        // collected in a global-layout callback rather than right after the data is rebuilt. It
        // runs once: later layout passes add nothing.
        rv_main.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so the collection runs once per rebuild instead of on every
                // layout pass.
                rv_main.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // input rows come after the city row and the login type row
                gjjElementsBean?.cityInfo?.loginConfig?.get(index)?.description?.forEachIndexed { position, _ ->
                    editTexts.add(mAdapter.getViewByPosition(rv_main, position + 2, R.id.et_mid) as EditText?)
                }
                // Replaced on each rebuild; when the keyboard hides, each collected field loses
                // focus, and null entries from the nullable cast are skipped.
                ll_root.hiddenListener = object : KeyBoardLinearLayout.KeyboardHiddenListener {
                    override fun onKeyboardHidden() {
                        for (et in editTexts) {
                            et?.clearFocus()
                        }
                    }
                }
            }
        })
        // Called after the listener is registered, so the layout pass this change causes reaches
        // the listener with the new rows.
        mAdapter.notifyDataSetChanged()
    }

    override fun showGjjElements(gjjElementsBean: GjjElementsBean?) {
        // A newly loaded city always starts with its first login type.
        populateCityItems(gjjElementsBean, 0)

        // Replaces the generic listener: row 0 reopens the city picker, row 1 opens the login-type
        // picker, and input rows do nothing.
        mAdapter.setOnItemClickListener { quickAdapter, _, position ->
            when (position) {
                0 -> {
                    startActivity(
                        Intent(this, CityActivity::class.java).putExtra(
                            AppConfig.cityGjjKey, true
                        )
                    )
                }
                1 -> {
                    // Titles follow loginConfig order; a null type name becomes an empty string.
                    val loginTitleList = mutableListOf<String>()
                    gjjElementsBean?.cityInfo?.loginConfig?.forEach {
                        loginTitleList.add(it.loginTypeName.orEmpty())
                    }
                    val tvLoginType = quickAdapter.getViewByPosition(rv_main, position, R.id.tv_mid) as TextView
                    showOptionsPicker(loginTitleList, tvLoginType)
                    // On dismiss, the text now shown in the row is matched against each type name
                    // and the rows are rebuilt for the match. If two configs share a name, each
                    // match rebuilds in turn and the last one wins.
                    pvCustomOptions.setOnDismissListener { _ ->
                        gjjElementsBean?.cityInfo?.loginConfig?.forEachIndexed { index, loginConfigBean ->
                            if (loginConfigBean.loginTypeName == tvLoginType.text.toString().trim()) {
                                populateCityItems(gjjElementsBean, index)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        btn_1.setOnClickListener {
            // selectedIndex picks the config, and editTexts is read by the same index as that
            // config's description entries.
            val loginConfigBean = gjjElementsBean?.cityInfo?.loginConfig?.get(selectedIndex)
            val fieldsMap = mutableMapOf<String, String>()
            loginConfigBean?.description?.forEachIndexed { index, descParameterBean ->
                val key = descParameterBean.name!!
                // A missing field or missing text is sent as an empty string, and whitespace is
                // trimmed.
                val value = editTexts[index]?.text?.toString().orEmpty().trim()
                // If two entries share a name, the later value overwrites the earlier one.
                fieldsMap[key] = value
            }
            // Stored before the login call, so the result callbacks can use this config's
            // loginTarget.
            selectedLoginConfig = loginConfigBean
            presenter.login(
                0,
                loginConfigBean?.loginTarget?.toInt(),
                loginConfigBean?.loginType,
                fieldsMap
            )
            presenter.bury(
                "PAF_report",
                "basic_info",
                "submit",
                "clk",
                presenter.toParamMap(ExtenBean("city", gjjElementsBean?.cityInfo?.areaName))
            )
        }

    }

    // Builds the bill-list parameters from the ticket id and the remembered target, then passes
    // them together with the login result to SecondLoginActivity.
    override fun showLoginResult(loginResult: LoginResultBean?) {
        val billListParamBean =
            BillListParamBean(AppConfig.gjjType,
                0,
                loginResult?.ticketId,
                selectedLoginConfig?.loginTarget?.toInt(),
                0)
        val intent = Intent(this, SecondLoginActivity::class.java)
        intent.putExtra(AppConfig.loginResultKey, loginResult)
        intent.putExtra(AppConfig.billListParamKey, billListParamBean)
        startActivity(intent)
    }

    // Builds the same parameters as showLoginResult but opens LeadBillActivity without the login
    // result.
    override fun showLoginDetail(loginResult: LoginResultBean?) {
        val billListParamBean =
            BillListParamBean(AppConfig.gjjType,
                0,
                loginResult?.ticketId,
                selectedLoginConfig?.loginTarget?.toInt(),
                0)
        val intent = Intent(this, LeadBillActivity::class.java)
        intent.putExtra(AppConfig.billListParamKey, billListParamBean)
        startActivity(intent)
    }

    // btn_2 stays hidden until a bill result arrives; its click opens the detail screen with the
    // bill id, which is null when billResult is null.
    override fun showBillResult(billResult: BillResultBean?) {
        btn_2.visibility = View.VISIBLE
        btn_2.setOnClickListener {
            startActivity(
                Intent(this, GjjDetailActivity::class.java).putExtra(
                    AppConfig.billDetailIdKey, billResult?.id
                )
            )
        }

    }


    override fun showLoginMessage(errorMessage: String?) {
        tv_error?.text = errorMessage
        presenter.bury("PAF_report", "basic_info", "error", "pop", presenter.toParamMap(
            ExtenBean("fail_reason", errorMessage)
        ))
    }
}
