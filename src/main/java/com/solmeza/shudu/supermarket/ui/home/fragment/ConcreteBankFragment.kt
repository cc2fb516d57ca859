/*
 * Builds a bank login form from the BankLoginElementsBean passed in the arguments, with one edit
 * text per description entry in a RecyclerView. After the list's first layout it collects those
 * edit texts, adds a regex check that runs when a field loses focus, and clears focus when the
 * keyboard hides. The open button validates every field, builds an ordered map of field names to
 * values and passes it to the presenter's login. The presenter answers through the
 * LoginContract.View callbacks, which switch the loading panel, show an error, or start
 * SecondLoginActivity or LeadBillActivity. Views are found through a cache that is cleared in
 * onDestroyView.
 */
package com.solmeza.shudu.supermarket.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseFragment
import com.solmeza.shudu.supermarket.base.contract.query.LoginContract
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean
import com.solmeza.shudu.supermarket.model.bean.BillListParamBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.presenter.LoginPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SecondLoginActivity
import com.solmeza.shudu.supermarket.ui.home.adapter2.BankLoginAdapter
import com.solmeza.shudu.supermarket.util.RegexUtils
import com.solmeza.shudu.supermarket.util.ToastUtil
import com.solmeza.shudu.supermarket.widgit.KeyBoardLinearLayout

/**
 * Its arguments are read in onCreate, so it must be created through newInstance, or the
 * arguments!! there throws.
 */
class ConcreteBankFragment : BaseFragment<LoginPresenter>(),
    LoginContract.View {


    companion object {
        private const val ARG_PAGE_KEY = "ARG_PAGE"
        val argPageKey: String
            get() = ARG_PAGE_KEY
        /**
         * Puts the page number and the login elements under their keys, and onCreate reads both
         * back. The parameter type allows loginElements to be null.
         */
        fun newInstance(page: Int,loginElements: BankLoginElementsBean?): ConcreteBankFragment {
            val args = Bundle()
            args.putInt(argPageKey, page)
            args.putParcelable(AppConfig.bankLoginElementKey, loginElements)
            val fragment = ConcreteBankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showLoginResult(bean: LoginResultBean?) {
        // Both success callbacks build the same bill parameters from the ticket id and the login
        // target. This one also passes the whole result bean on to SecondLoginActivity.
        val billListParamBean=BillListParamBean(AppConfig.bankType,0,bean?.ticketId,loginElements?.loginTarget?.toInt(),0)
        val intent = Intent(mActivity, SecondLoginActivity::class.java)
        intent.putExtra(AppConfig.loginResultKey, bean)
        intent.putExtra(AppConfig.billListParamKey, billListParamBean)
        intent.putExtra(AppConfig.bankNameKey, loginElements?.loginTargetDesc)
        startActivity(intent)
    }

    /**
     * This opens the bill import screen with the bill parameters and the bank name, skipping the
     * second step.
     */
    override fun showLoginDetail(bean: LoginResultBean?) {
        val billListParamBean=BillListParamBean(AppConfig.bankType,0,bean?.ticketId,loginElements?.loginTarget?.toInt(),0)
        val intent = Intent(mActivity, LeadBillActivity::class.java)
        intent.putExtra(AppConfig.billListParamKey, billListParamBean)
        intent.putExtra(AppConfig.bankNameKey, loginElements?.loginTargetDesc)
        startActivity(intent)

    }

    override fun showLoginMessage(msg: String?) {
        // Because the cast is nullable, a message that arrives after the view is gone is dropped,
        // since getViewById then returns null.
        val tvError=getViewById(R.id.tv_error) as TextView?
        tvError?.let {
            it.text=msg
        }
    }

    /**
     * Shows the loading container in place of the form. The non-null casts need the view to exist
     * when this is called.
     */
    override fun showLoading() {
        (getViewById(R.id.ll_loading) as LinearLayout).visibility = View.VISIBLE
        (getViewById(R.id.ll_show) as LinearLayout).visibility = View.GONE
    }

    override fun hideLoading() {
        (getViewById(R.id.ll_show) as LinearLayout).visibility = View.VISIBLE
        (getViewById(R.id.ll_loading) as LinearLayout).visibility = View.GONE
    }

    override fun setUp() {
        // Injection runs before attachView, which uses the presenter field.
        fragmentComponent.inject(this)
        presenter.attachView(this)

    }

    /**
     * Set from the arguments in onCreate, and -1 only until then.
     */
    private var page: Int = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_concreate_bank
    }

    /**
     * The form definition. Each description entry gives one field's name, showName and regex, and
     * is matched by index to editTexts.
     */
    private var loginElements: BankLoginElementsBean? = null
    private var viewCache: HashMap<Int, View?>? = null

    // Looks the view up in the fragment's root once and caches it; null while there is no root view
    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry, whether absent or a view that was not found, is looked up again on the
        // next call, so ids that were not found are not cached.
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    private var layoutPending: Boolean = true
    /**
     * Filled in adapter position order, so index i pairs with description[i]. An entry is null
     * where a position had no laid-out item.
     */
    private val editTexts: MutableList<EditText?> = ArrayList()
    override fun initViews() {
        // A view made again for this fragment collects its own edit texts.
        layoutPending = true
        editTexts.clear()
        (getViewById(R.id.rv_bank_login) as RecyclerView).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val adapter = BankLoginAdapter(R.layout.item_bill_edit, loginElements?.description)
        (getViewById(R.id.rv_bank_login) as RecyclerView).adapter = adapter
        (getViewById(R.id.rv_bank_login) as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The item edit texts only exist after the first layout, so they are collected once here
                if (layoutPending) {
                    // Records the landing event with the bank name once per created view, because
                    // it runs behind layoutPending.
                    presenter.buryEvent("bill","bank_login",null,"landing",
                        presenter.toParamMap(ExtenBean("bank_name",loginElements?.loginTargetDesc)))
                    loginElements?.description?.let {
                        // getViewByPosition returns null for items that are not laid out. Those
                        // nulls are kept so the indexes stay aligned with description.
                        it.forEachIndexed { index, listBean ->
                            editTexts.add(((getViewById(R.id.rv_bank_login) as RecyclerView).adapter as BaseQuickAdapter<*, *>).getViewByPosition(
                                getViewById(R.id.rv_bank_login) as RecyclerView,
                                index,
                                R.id.et_bill
                            ) as EditText?)
                        }
                    }
                    editTexts.forEachIndexed { index, editText ->
                        editText?.let {
                            // When a field loses focus, text that fails the field's regex is
                            // reported with its showName and then cleared, so the field ends up
                            // empty.
                            it.setOnFocusChangeListener { v, hasFocus ->
                                if (!hasFocus) {
                                    val regex = loginElements?.description?.get(index)?.regex
                                    val name = loginElements?.description?.get(index)?.showName
                                    if (!RegexUtils.isMatch(regex, it.text.toString().trim())) {
                                        ToastUtil.showToast("$name 格式错误，请重新输入")
                                        it.setText("")
                                    }
                                }
                            }
                        }
                    }

                    (getViewById(R.id.ll_root) as KeyBoardLinearLayout).hiddenListener=object :KeyBoardLinearLayout.KeyboardHiddenListener{
                        // Clearing focus makes the focused field lose focus, which runs its regex
                        // check set up above.
                        override fun onKeyboardHidden() {
                            editTexts.forEach { editText ->
                                editText?.clearFocus()
                            }
                        }
                    }
                    // The listener is never removed and fires on every layout, so this flag keeps
                    // the setup to a single run for each view.
                    layoutPending = false
                }
            }
        })

        (getViewById(R.id.btn_open) as Button).setOnClickListener {
            // The first field that fails its regex stops the submit. A null edit text is checked
            // as empty text.
            editTexts.forEachIndexed { index, it ->
                val regex = loginElements?.description?.get(index)?.regex
                if (!RegexUtils.isMatch(regex, it?.text?.toString().orEmpty().trim())) {
                    ToastUtil.showToast("请填入正确信息")
                    return@setOnClickListener
                }
            }
            // Both target and type must be set before login. The target is converted with toInt
            // for the presenter call.
            if (loginElements?.loginTarget != null && loginElements?.loginType != null) {
                // A linked map keeps the fields in description order. Each description needs a
                // non-null name, or the !! throws.
                val loginParam: MutableMap<String, String> = linkedMapOf()
                loginElements?.description?.forEachIndexed { index, description ->
                    loginParam[description.name!!] = editTexts[index]?.text?.toString().orEmpty().trim()
                }
                presenter.login(
                    0,
                    loginElements?.loginTarget?.toInt(),
                    loginElements?.loginType,
                    loginParam
                )
                // The submit event is recorded right after login is requested, whatever the
                // outcome of the login.
                presenter.buryEvent("bill","bank_login","submit","clk",
                    presenter.toParamMap(ExtenBean("bank_name",loginElements?.loginTargetDesc)))
            } else {
                ToastUtil.showToast("未知错误")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! need arguments, which newInstance always sets.
        page = arguments!!.getInt(argPageKey)
        loginElements = arguments!!.getParcelable(AppConfig.bankLoginElementKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views here keeps the next view from getting views of the destroyed one.
        // initViews then collects new edit texts for it.
        clearViewCache()
    }


}
