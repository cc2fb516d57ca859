/*
 * Shows a list of loan products that HomePresenter2 loads and that showJsdIndexItems pours into
 * HotLoanAdapter. initViews reads the intent extras and decides which controls to set up:
 * amount-range radio buttons, a category load, or a sort/filter bar with optional amount and
 * period inputs. The filter state (sortType, selectedKeys, amount, period) lives in fields that
 * several listeners share. Each change re-sends all four values together through
 * loadJsdLoanFilterList. The title text chosen from the intent decides the analytics page in
 * reportEvent and the page code in loadByTitle, so the title must be set before either runs.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.sunfusheng.marqueeview.MarqueeView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.JsdIndexItemContract
import com.solmeza.shudu.supermarket.extension.bindLoanListBeeIcon
import com.solmeza.shudu.supermarket.extension.extractDigits
import com.solmeza.shudu.supermarket.extension.showOptionsPicker
import com.solmeza.shudu.supermarket.extension.stringArrayToList
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.presenter.HomePresenter2
import com.solmeza.shudu.supermarket.ui.home.adapter2.HotLoanAdapter
import com.solmeza.shudu.supermarket.ui.home.adapter2.SiftAdapter
import com.solmeza.shudu.supermarket.util.ToastUtil
import com.solmeza.shudu.supermarket.widgit.KeyBoardRelativeLayout

/**
 * initInjector injects the presenter and attaches this view, and every load issued from initViews
 * goes through that presenter.
 */
class LoanListActivity : RootActivity<HomePresenter2>(), JsdIndexItemContract.View {

    /**
     * Set when the intent carries an amount type. Item-click reports then add a range type taken
     * from amountFilterIndex.
     */
    private var fromAmountFilter = false

    /**
     * sortType, amount and period are the current filter values, and null means the request
     * carries nothing for that filter. sortType holds the key of the single ticked sort row.
     */
    private var sortType: Int? = null
    private var amount: Int? = null
    private var period: Int? = null


    /**
     * Read from the fromHomeKey extra in initViews.
     */
    private var isLanding = false
    /**
     * Index 0..3 of the checked amount radio button. showIcon and the item-click report map it to
     * a range name. It stays 0 when no button matches.
     */
    private var amountFilterIndex =0
    /**
     * True only when the intent supplied an amount and a period. buildSiftPopup then uses the loan
     * order and filter lists.
     */
    private var loanMode = false
    /**
     * Keys of the ticked filter rows, in the order they were ticked. Gson sends them as a JSON
     * array: ticking keys 3 then 1 gives "[3,1]". An empty list sends null.
     */
    private val selectedKeys = mutableListOf<Int>()
    /**
     * Backing list shared with mAdapter. showJsdIndexItems refills it in place, so the adapter
     * keeps the same list reference.
     */
    private val loanItems = mutableListOf<JsdIndexItemBean>()
    /**
     * Upper and lower bounds that validateAmountInput enforces on et_amount.
     */
    private val maxAmount = 100000
    private val minAmount = 100
    override fun getLayoutId() = R.layout.activity_fast_loan

    /**
     * Assigned in initViews. Touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: HotLoanAdapter

    /**
     * Read in initAmountView right after showOptionsPicker returns, so it must be initialized by
     * then.
     */
    lateinit var pvOptions: OptionsPickerView<*>
    /**
     * Builds a popup half the screen wide that lists the sort rows (isSort) or the filter rows.
     * Sort is single choice and closes on a tap. Filter allows many choices and closes on the
     * confirm row. In both cases the reload and the report run in onDismiss, so any way of closing
     * the popup re-applies every filter.
     */
    private fun buildSiftPopup(textView: TextView, isSort: Boolean): PopupWindow {
        val siftView = layoutInflater.inflate(R.layout.layout_pop_radio, null, false)
        val recyclerView = siftView.findViewById<RecyclerView>(R.id.rv_sift)
        val llConfirm = siftView.findViewById<LinearLayout>(R.id.ll_confirm)
        // The last argument makes the popup focusable, so it takes input until it is dismissed.
        val popup = PopupWindow(siftView, App.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //要为popWindow设置一个背景才有效

        // The list is picked once, when the popup is built. Changing loanMode afterwards does not
        // affect a popup that already exists.
        val siftList = if (isSort) {
            if (loanMode) presenter.getConfig()?.loanOrderList else presenter.getConfig()?.orderList
        } else {
            if (loanMode) presenter.getConfig()?.loanFilterList else presenter.getConfig()?.filterList
        }
        // Only the filter popup shows the confirm row. Tapping it only dismisses the popup, and
        // onDismiss does the reload.
        if (!isSort) {
            llConfirm.visibility = View.VISIBLE
            llConfirm.setOnClickListener(PopupDismissClickListener(popup))
        }

        val adapter = SiftAdapter(R.layout.item_pop, siftList)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        popup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            @SuppressLint("SetTextI18n")
            override fun onDismiss() {
                // Runs the right-hand drawable's level from 10000 back to 0, reversing the
                // animation started when the popup was shown. tv_sort and tv_screen therefore need
                // a right compound drawable.
                ObjectAnimator.ofInt(textView.compoundDrawables[2], "level", 10000, 0).start()
                // Removes every dim layer that setBackgroundAlpha added when the popup opened.
                clearBackgroundAlpha()

                // When vs_amount was never inflated, these lookups return null, so amount and
                // period go out as null and the request carries no amount or period filter. A
                // typed amount is first brought into 100..100000, as when the keyboard hides.
                if (findViewById<EditText>(R.id.et_amount) != null) validateAmountInput()
                amount = findViewById<EditText>(R.id.et_amount)?.text?.toString()?.trim()?.toInt()
                // The period label holds a number followed by a unit, as initAmountView writes it.
                // extractDigits turns that label into the number passed to toInt().
                val periodText = findViewById<TextView>(R.id.tv_date_limit)?.text?.toString()?.trim()
                if (!periodText.isNullOrEmpty()) {
                    period = extractDigits(this@LoanListActivity, periodText).toInt()
                } else {
                    period = periodText?.toInt()
                }
                // All four current values go out together, so closing either popup also re-sends
                // the typed amount and the chosen period.
                presenter.loadJsdLoanFilterList(
                        sortType,
                        if (selectedKeys.size > 0) Gson().toJson(selectedKeys) else null,
                        amount,
                        period
                )
                // "$sortType" turns a null sortType into the text "null". A sort popup closed with
                // no row ticked therefore reports type "null".
                if (isSort) {
                    reportEvent(
                            "sort",
                            null,
                            "clk",
                            presenter.toParamMap(ExtenBean("type", "$sortType"))
                    )
                } else {
                    reportEvent(
                            "filter",
                            "confirm",
                            "clk",
                            presenter.toParamMap(ExtenBean(
                                    "type",
                                    if (selectedKeys.size > 0) Gson().toJson(selectedKeys) else null))
                    )
                }
            }
        })
        // Handles taps on a row's child views. The visibility of iv_tick is the only record of
        // whether a row is selected.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (isSort) {
                // For sort, every other row is unticked and greyed first, so at most one row stays
                // ticked.
                for (j in 0..(siftList!!.size - 1)) {
                    if (j != position) {
                        adapter?.getViewByPosition(recyclerView, j, R.id.iv_tick)?.visibility = View.GONE
                        (adapter?.getViewByPosition(recyclerView, j, R.id.tv_show) as TextView?)?.setTextColor(resources.getColor(R.color.black_desc))
                    }
                }
            }

            // A hidden tick means the row was unselected, so each tap toggles the row between
            // selected and unselected.
            if (view.findViewById<ImageView>(R.id.iv_tick).visibility == View.GONE) {
                view.findViewById<ImageView>(R.id.iv_tick).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_show).setTextColor(resources.getColor(R.color.red_selected))
                if (isSort) {
                    sortType = siftList?.get(position)?.key
                } else {
                    // Filter keys accumulate. Ticking the same row twice without unticking cannot
                    // happen, because the second tap takes the else branch.
                    selectedKeys.add(siftList?.get(position)?.key!!)

                }

            } else {
                view.findViewById<ImageView>(R.id.iv_tick).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_show).setTextColor(resources.getColor(R.color.black_desc))
                if (isSort) {
                    sortType = null
                } else {
                    // On a MutableList<Int>, remove(element) removes the first matching key value,
                    // not an index.
                    selectedKeys.remove(siftList?.get(position)?.key!!)

                }
            }
            // Closing the popup here starts the reload in onDismiss, using the sortType just set
            // or cleared.
            if (isSort) {
                popup.dismiss()
            }
        }


        return popup
    }


    @SuppressLint("SetTextI18n")
    private fun initAmountView(amountAndPeriod: ArrayList<Int>) {
        // A ViewStub can be inflated only once; a second inflate() throws IllegalStateException.
        // This method must run at most once per activity, and the same holds for the stubs
        // vs_select_amount and vs_selector.
        findViewById<ViewStub>(R.id.vs_amount).inflate()
        // amountAndPeriod holds the amount at index 0 and the period in months at index 1, so it needs
        // at least two entries.
        findViewById<EditText>(R.id.et_amount).setText("${amountAndPeriod[0]}")
        findViewById<TextView>(R.id.tv_date_limit).text = "${amountAndPeriod[1]}个月"
        // Opens the period picker, filled from the loan_limit string array, on the tv_date_limit
        // label.
        findViewById<TextView>(R.id.tv_date_limit).setOnClickListener {
            val periodOptions = stringArrayToList(R.array.loan_limit, getHostActivity())
            showOptionsPicker(
                    periodOptions,
                    findViewById<TextView>(R.id.tv_date_limit)
            )
            // Captures the period shown before picking. Picking 12 while 12 is already shown then
            // causes no reload and no report.
            val periodNum = extractDigits(this, findViewById<TextView>(R.id.tv_date_limit).text.toString()).toInt()
            // A new dismiss listener is set on each click and replaces the one before. The label
            // is read again once the picker closes.
            pvOptions.setOnDismissListener {
                period = extractDigits(this, findViewById<TextView>(R.id.tv_date_limit).text.toString()).toInt()
                if (periodNum != period) {
                    presenter.loadJsdLoanFilterList(
                            sortType,
                            if (selectedKeys.size > 0) Gson().toJson(selectedKeys) else null,
                            amount,
                            period
                    )

                    reportEvent(
                            "period",
                            null,
                            "clk",
                            presenter.toParamMap(ExtenBean("period", "$period"))
                    )
                }
            }

        }

        // When the keyboard hides, the amount is clamped and then compared with the last value
        // sent.
        findViewById<KeyBoardRelativeLayout>(R.id.rl_root).hiddenListener = object : KeyBoardRelativeLayout.KeyboardHiddenListener {
            override fun onKeyboardHidden() {
                validateAmountInput()
                // After clamping, a typed 50 reads back as 100. If amount was 100, no request is
                // made. If it was 5000, amount becomes 100 and the list reloads.
                val typedAmount = extractDigits(this@LoanListActivity, findViewById<EditText>(R.id.et_amount).text.toString().trim()).toInt()

                if (typedAmount != amount) {
                    amount = typedAmount


                    presenter.loadJsdLoanFilterList(
                            sortType,
                            if (selectedKeys.size > 0) Gson().toJson(selectedKeys) else null,
                            amount,
                            period
                    )

                    reportEvent(
                            "amount",
                            null,
                            "blur",
                            presenter.toParamMap(ExtenBean("amount", "$amount"))
                    )


                }
            }
        }

    }

    /**
     * Labels four radio buttons from presenter.getAmountFilterOrder(), which must return at least
     * four entries whose keys are numeric strings. Each key is both the load argument and the
     * value matched against amountTypeNum.
     */
    private fun initAmountFilterView(amountTypeNum: Int) {
        findViewById<ViewStub>(R.id.vs_select_amount).inflate()
        val amounts = presenter.getAmountFilterOrder()
        findViewById<RadioButton>(R.id.rb_1).text = amounts[0].name
        findViewById<RadioButton>(R.id.rb_2).text = amounts[1].name
        findViewById<RadioButton>(R.id.rb_3).text = amounts[2].name
        findViewById<RadioButton>(R.id.rb_4).text = amounts[3].name
        // Each button loads its range and stores its index, which showIcon and the item-click
        // report use later.
        findViewById<RadioButton>(R.id.rb_1).setOnClickListener {
            presenter.loadAmountList(amounts[0].key.toInt())
            reportEvent("below_3K", null, "clk", mutableMapOf())
            amountFilterIndex =0
        }
        findViewById<RadioButton>(R.id.rb_2).setOnClickListener {
            presenter.loadAmountList(amounts[1].key.toInt())
            reportEvent("3K_1W", null, "clk", mutableMapOf())
            amountFilterIndex= 1
        }
        findViewById<RadioButton>(R.id.rb_3).setOnClickListener {
            presenter.loadAmountList(amounts[2].key.toInt())
            reportEvent("1W_2W", null, "clk", mutableMapOf())
            amountFilterIndex= 2
        }
        findViewById<RadioButton>(R.id.rb_4).setOnClickListener {
            presenter.loadAmountList(amounts[3].key.toInt())
            reportEvent("above_2W", null, "clk", mutableMapOf())
            amountFilterIndex= 3
        }

        // Preselects and loads the button whose key equals the amount type from the intent. If no
        // key matches, nothing is checked or loaded.
        if (amountTypeNum == amounts[0].key.toInt()) {
            presenter.loadAmountList(amounts[0].key.toInt())
            findViewById<RadioButton>(R.id.rb_1).isChecked = true
            amountFilterIndex= 0
        } else if (amountTypeNum == amounts[1].key.toInt()) {
            presenter.loadAmountList(amounts[1].key.toInt())
            findViewById<RadioButton>(R.id.rb_2).isChecked = true
            amountFilterIndex= 1
        } else if (amountTypeNum == amounts[2].key.toInt()) {
            presenter.loadAmountList(amounts[2].key.toInt())
            findViewById<RadioButton>(R.id.rb_3).isChecked = true
            amountFilterIndex= 2
        } else if (amountTypeNum == amounts[3].key.toInt()) {
            presenter.loadAmountList(amounts[3].key.toInt())
            findViewById<RadioButton>(R.id.rb_4).isChecked = true
            amountFilterIndex= 3
        }
    }

    /**
     * Maps the title text to a page code for the icon request. Titles not listed fall to the else
     * branch.
     */
    private fun loadByTitle() {
        val title = findViewById<TextView>(R.id.tv_title).text.toString()
        val pageCode = when (title) {

            "代还信用卡" -> AppConfig.pageDhxyk
            "推荐贷款" -> AppConfig.pageTjdk
            "新品推荐" -> AppConfig.pageXptj
            "极速贷款" -> AppConfig.pageJsd
            "额度任选" -> AppConfig.pageEdrx
            else -> ""
        }
        presenter.loadIconShowBee(pageCode)
    }


    /**
     * Keeps the et_amount text a number between minAmount and maxAmount, showing a toast when it
     * changes the value. Blank text becomes "0" and is then raised: "0" becomes "100". Text longer
     * than 7 characters is judged by its first 7 digits, which always fit in an Int: "123456789"
     * parses as 1234567 and becomes "100000". "250000" also becomes "100000".
     */
    private fun validateAmountInput() {
        if (findViewById<EditText>(R.id.et_amount).text.toString().isBlank()) {
            findViewById<EditText>(R.id.et_amount).setText("0")
        }
        if (findViewById<EditText>(R.id.et_amount).text.toString().trim().length > 7) {
            val amount = findViewById<EditText>(R.id.et_amount).text.toString().trim().substring(0, 7).toInt()
            if (amount > maxAmount) {
                findViewById<EditText>(R.id.et_amount).setText("${maxAmount}")
                ToastUtil.showToast("最多不能超过${maxAmount}元")
            }
        } else {
            if (findViewById<EditText>(R.id.et_amount).text.toString().trim().toInt() > maxAmount) {
                findViewById<EditText>(R.id.et_amount).setText("${maxAmount}")
                ToastUtil.showToast("最多不能超过${maxAmount}元")
            } else if (findViewById<EditText>(R.id.et_amount).text.toString().trim().toInt() < minAmount) {
                findViewById<EditText>(R.id.et_amount).setText("${minAmount}")
                ToastUtil.showToast("最少不能少于${minAmount}元")
            }
        }
    }

    /**
     * Inflates the sort/filter bar and builds both popups once. The same popup objects are shown
     * again on every tap.
     */
    private fun initSortAndScreenPopups() {
        findViewById<ViewStub>(R.id.vs_selector).inflate()

        val sortTextView = findViewById<TextView>(R.id.tv_sort)
        val sortPop = buildSiftPopup(sortTextView, true)

        val siftTextView = findViewById<TextView>(R.id.tv_screen)
        val siftPop = buildSiftPopup(siftTextView, false)

        // Shows a popup: the arrow level animates from 0 to 10000, the list behind is dimmed, and
        // the popup drops down under the tapped label.
        findViewById<TextView>(R.id.tv_sort).setOnClickListener {
            (it as TextView).let { currentTextView ->
                ObjectAnimator.ofInt(currentTextView.compoundDrawables[2], "level", 0, 10000).start()
                setBackgroundAlpha(0.7f)
                sortPop.showAsDropDown(it)
            }
        }
        findViewById<TextView>(R.id.tv_screen).setOnClickListener {
            (it as TextView).let { currentTextView ->
                ObjectAnimator.ofInt(currentTextView.compoundDrawables[2], "level", 0, 10000).start()
                setBackgroundAlpha(0.7f)
                siftPop.showAsDropDown(it)
            }
        }
    }



    /**
     * View.getOverlay() exists only from API 18 (JELLY_BEAN_MR2). Each call adds another dim
     * layer, and clearBackgroundAlpha() removes all of them.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun setBackgroundAlpha(bgAlpha: Float) {
        // An alpha of 0.7 gives (255 * 0.7).toInt() = 178. The bounds use ll_tilt's size at call
        // time, so the layout must already be measured.
        val dimDrawable = ColorDrawable(Color.BLACK)
        dimDrawable.setBounds(0, 0, findViewById<LinearLayout>(R.id.ll_tilt).width, findViewById<LinearLayout>(R.id.ll_tilt).height)
        dimDrawable.alpha = (255 * bgAlpha).toInt()
        val overlay = findViewById<LinearLayout>(R.id.ll_tilt).overlay
        overlay.add(dimDrawable)
    }


    /**
     * For the amount-range title, the bee's type is overwritten with the range name of the checked
     * button before binding. A null bee is passed on unchanged.
     */
    override fun showIcon(bee: IconShowBee?) {
        if ("额度任选".equals(findViewById<TextView>(R.id.tv_title).text.toString())) {
            when (amountFilterIndex){
                0 ->bee?.type ="below_3K"
                1 ->bee?.type ="3K_1W"
                2 ->bee?.type ="1W_2W"
                3 ->bee?.type ="above_2W"
            }
        }
        bindLoanListBeeIcon(
                bee,
                getHostActivity(),
                findViewById<LinearLayout>(R.id.ll_bee_icon),
                findViewById<ImageView>(R.id.iv_bee_top),
                findViewById<MarqueeView>(R.id.marqueeViewBee),
                findViewById<TextView>(R.id.tv_title).text.toString(),
                presenter
        )
    }

    /**
     * A nested class that is not inner, so it holds only the popup and no reference to the
     * activity.
     */
    private class PopupDismissClickListener(val pop: PopupWindow) : View.OnClickListener {
        override fun onClick(v: View?) {
            pop.dismiss()
        }

    }

    /**
     * Picks the analytics page name from the title and forwards everything to presenter.bury. A
     * title that matches none of the branches sends no event. This mapping has two titles that
     * loadByTitle lacks.
     */
    fun reportEvent(component: String?, target: String?, event: String, extenInfo: Map<String, String>) {
        when (findViewById<TextView>(R.id.tv_title).text.toString()) {
            "代还信用卡" -> {
                presenter.bury("crd_payoff", component, target, event, extenInfo)
            }
            "不查征信" -> {
                presenter.bury("no_crd_rpt", component, target, event, extenInfo)
            }
            "信用卡贷" -> {
                presenter.bury("credit_card_loan", component, target, event, extenInfo)
            }
            "推荐贷款" -> {
                presenter.bury("recommend_loan", component, target, event, extenInfo)
            }
            "新品推荐" -> {
                presenter.bury("new_rec", component, target, event, extenInfo)
            }
            "极速贷款" -> {
                presenter.bury("fast_loan", component, target, event, extenInfo)
            }
            "额度任选" -> {
                presenter.bury("amount", component, target, event, extenInfo)
            }

        }
    }

    /**
     * A null list clears the items, and the adapter then shows its empty view.
     */
    override fun showJsdIndexItems(items: List<JsdIndexItemBean>?) {
        loanItems.clear()
        items?.forEach {
            loanItems.add(it)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * Order matters. The adapter exists before any load can deliver items. The title is set before
     * reportEvent and loadByTitle read it. loanMode is decided before the popups are built.
     */
    override fun initViews() {
        super.initViews()
        findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false)
        mAdapter = HotLoanAdapter(R.layout.item_product_loan, loanItems)
        findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter


        /*设置空视图*/
        mAdapter.setEmptyView(LayoutInflater.from(getHostActivity()).inflate(R.layout.layout_no_data, findViewById<KeyBoardRelativeLayout>(R.id.rl_root), false))

        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The adapter's data is loanItems, so each element is a JsdIndexItemBean.
                val item: JsdIndexItemBean = adapter?.data?.get(position) as JsdIndexItemBean
                // Reports from the amount-range screen add the range type of the current index,
                // for example index 2 sends type "1W_2W".
                if (fromAmountFilter) {
                    when (amountFilterIndex) {
                        0 -> {
                            reportEvent(
                                    "rec_loan_list",
                                    null,
                                    "clk",
                                    presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title), ExtenBean("type", "below_3K"))
                            )
                        }
                        1 -> {
                            reportEvent(
                                    "rec_loan_list",
                                    null,
                                    "clk",
                                    presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title), ExtenBean("type", "3K_1W"))
                            )
                        }
                        2 -> {
                            reportEvent(
                                    "rec_loan_list",
                                    null,
                                    "clk",
                                    presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title), ExtenBean("type", "1W_2W"))
                            )
                        }
                        3 -> {
                            reportEvent(
                                    "rec_loan_list",
                                    null,
                                    "clk",
                                    presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title), ExtenBean("type", "above_2W"))
                            )
                        }

                    }

                } else {
                    if (isLanding) {
                        reportEvent(
                                "rec_loan_list",
                                null,
                                "clk",
                                presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title))
                        )
                    } else {
                        reportEvent(
                                "rec_loan_list",
                                null,
                                "clk",
                                presenter.toParamMap(ExtenBean("pos", "$position"), ExtenBean("title", item.title))
                        )
                    }
                }
                // Opens the detail screen, passing the tapped item's id under loanDetailIdKey.
                startActivity(
                        Intent(getHostActivity(), LoanDetailActivity::class.java)
                                .putExtra(AppConfig.loanDetailIdKey, item.id)
                )
            }
        }

        // Must come before the landing report and loadByTitle, since both branch on this text.
        findViewById<TextView>(R.id.tv_title).setText(intent.getStringExtra(AppConfig.listTitleNameKey))

        isLanding = this.intent.getBooleanExtra(AppConfig.fromHomeKey, false)

        // -1 marks a missing amount type, so only a supplied value enables the radio-button view.
        val amountTypeNum = this.intent.getIntExtra(AppConfig.amountTypeKey, -1)
        if (amountTypeNum != -1) {
            fromAmountFilter = true
            initAmountFilterView(amountTypeNum)
        }

        val categoryId = this.intent.getStringExtra(AppConfig.listIdKey)
        // The category id arrives as a string and is parsed with toInt(). Non-numeric text throws
        // NumberFormatException.
        categoryId?.let {
            presenter.loadCategoryList(it.toInt(), 0, null, null)
        }


        // The sort/filter bar is set up only when neither an amount type nor a category was
        // passed.
        if (amountTypeNum == -1 && categoryId == null) {

            val amountAndPeriod = this.intent.getIntegerArrayListExtra(AppConfig.recommendSignKey)
            if (amountAndPeriod != null && amountAndPeriod.isNotEmpty()) {
                // loanMode must be set before initSortAndScreenPopups() below, because
                // buildSiftPopup picks the loan lists or the plain order/filter lists when it is
                // built.
                loanMode = true
                // The initial amount and period are stored, so later sort, filter and keyboard
                // reloads keep sending them.
                amount = amountAndPeriod[0]
                period = amountAndPeriod[1]
                presenter.loadJsdLoanFilterList(
                        null,
                        null,
                        amount,
                        period
                )
                initAmountView(amountAndPeriod)
            } else {
                // Without the extra, amount and period are still null, so the first request
                // carries no amount or period filter.
                presenter.loadJsdLoanFilterList(
                        null,
                        null,
                        amount,
                        period
                )
            }
            // Built after the loanMode branch, so the popups pick the matching lists.
            initSortAndScreenPopups()
        }
        // Sent once per creation of the screen, under the page that the title maps to.
        reportEvent(null, null, "landing", mutableMapOf())
        loadByTitle()
    }

    /**
     * Needs API 18 for getOverlay(). clear() removes every drawable on ll_tilt's overlay, not just
     * the ones added by setBackgroundAlpha.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun clearBackgroundAlpha() {
        val overlay = findViewById<LinearLayout>(R.id.ll_tilt).overlay
        overlay.clear()
    }


}
