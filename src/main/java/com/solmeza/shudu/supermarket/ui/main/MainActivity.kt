/*
 * Hosts four tab fragments (home, loan, service, mine) in one container and switches between them
 * from a radio-button tab bar, with mCurShowFragment always pointing at the visible one.
 * initFragments creates the fragments on first launch or finds them again after recreation, then
 * wires the tab listener, shows the new-loan badge and routes the launching intent, first by an
 * integer extra and then by a URI query parameter. Every tab switch goes through showFragment,
 * which hides the current fragment, records the new one and sends a tracking event through the
 * presenter. Each onStart asks the presenter for the app version, and showVersion shows an upgrade
 * dialog and keeps the bean for startUpdateDownload. Two back presses within 2 seconds finish the
 * activity.
 */
package com.solmeza.shudu.supermarket.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.support.v7.app.AlertDialog
import android.view.KeyEvent
import android.widget.Toast

import com.growingio.android.sdk.collection.GrowingIO
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseFragment
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.app.VersionContract
import com.solmeza.shudu.supermarket.component.UpdateService
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.VersionBean
import com.solmeza.shudu.supermarket.presenter.update.UpdatePresenter
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragment
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragment
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.ClickUtils
import com.solmeza.shudu.supermarket.util.InstallationUtil
import com.solmeza.shudu.supermarket.util.VisitorIdUtil

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : RootActivity<UpdatePresenter>(), VersionContract.View {


    // The four tab fragments are lateinit and are assigned only in initFragments, so showFragment
    // and handleIntent must not run before it.
    lateinit var mHomeFragment: HomeFragment

    lateinit var mLoanFragment: LoanFragment

    lateinit var mServiceFragment: ServiceFragment

    lateinit var mMineFragment: MineFragment

    /**
     * 当前所在 Fragment
     */
    lateinit var mCurShowFragment: BaseFragment<*>
    // Millisecond timestamps for the double-press exit in onKeyDown; lastBackTime starts at 0, so
    // the first press always shows the toast.
    private var lastBackTime: Long = 0
    private var backPressTime: Long = 0

    override fun getLayoutId(): Int = com.solmeza.shudu.supermarket.R.layout.activity_main

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        setSwipeEnabled(false)

        // Must run before anything that reads the fragment fields or mCurShowFragment.
        initFragments()

        //记录uuid为空的情况
        if (InstallationUtil.getInstallationId(App.instance).isBlank()) {
            presenter.reportEmptyUuid()
        }

        //设置 GrowingIO 的 visitorId
        GrowingIO.getInstance().setCS1("visitor_id", VisitorIdUtil.getVisitorId(App.instance))

    }

    fun initFragments() {

        //第一次进入时，加载fragments
        if (findFragment(HomeFragment::class.java) == null) {
            // First launch: index 0 makes mHomeFragment the initially shown fragment, which is why
            // mCurShowFragment is set to it below.
            mHomeFragment = HomeFragment()
            mLoanFragment = LoanFragment()
            mServiceFragment = ServiceFragment()
            mMineFragment = MineFragment()
            loadMultipleRootFragment(com.solmeza.shudu.supermarket.R.id.fl_content, 0, mHomeFragment, mLoanFragment, mServiceFragment, mMineFragment)
            mCurShowFragment = mHomeFragment
        } else {
            // After recreation the fragment manager already holds the four fragments, so they are
            // looked up rather than created again.
            mHomeFragment = findFragment(HomeFragment::class.java) as HomeFragment
            mLoanFragment = findFragment(LoanFragment::class.java) as LoanFragment
            mServiceFragment = findFragment(ServiceFragment::class.java) as ServiceFragment
            mMineFragment = findFragment(MineFragment::class.java) as MineFragment
            // The fragment manager kept which one was shown.
            mCurShowFragment = arrayOf(mHomeFragment, mLoanFragment, mServiceFragment, mMineFragment).first { !it.isHidden }
        }

        rg_tab_bar.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_home -> showFragment(R.id.rb_home)

                R.id.rb_loan -> showFragment(R.id.rb_loan)

                R.id.rb_service -> showFragment(R.id.rb_service)

                R.id.rb_mine -> showFragment(R.id.rb_mine)

                else -> {
                }
            }
        }

        //有新贷款时在贷款 tab 上显示提示
        val configBean = presenter.getConfig()
        // A null config gives null, which is not 1, so no badge is shown.
        if (configBean?.isNewLoan == 1){
            rb_loan.setShowNotify(true)
        }

        handleIntent(intent)

        // A deep-link URI is handled after the extra, so its tab wins if both are present; a
        // missing or unknown parameter does nothing, and homeTab does nothing because home is
        // already the default.
        val data: Uri? = intent.data
        if (data != null) {
            /* 获取Schem里携带的字段 */
            //获取特定的key的字段
            val appview = data.getQueryParameter(AppConfig.appViewKey)
            when (appview) {
                AppConfig.homeTab -> {
                }

                AppConfig.loanListTab -> run {
                    showFragment(R.id.rb_loan)
                    rb_loan.setChecked(true)
                }

                AppConfig.serviceTab -> run {
                    showFragment(R.id.rb_service)
                    rb_service.setChecked(true)
                }
                AppConfig.loginPage -> run {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }



        }
    }

    // Stays true until the first loan-tab visit with isNewLoan == 1, so the device click is
    // reported at most once per activity instance.
    private var isNewLoanShown = true

    // showHideFragment needs the old mCurShowFragment as the fragment to hide, so the field is
    // updated only after that call.
    private fun showFragment(selectId: Int) {
        when (selectId) {
            R.id.rb_home -> {
                showHideFragment(mHomeFragment, mCurShowFragment)
                mCurShowFragment = mHomeFragment
                presenter.bury("loan_main", "menu", "homepage", "clk", mutableMapOf())
            }

            R.id.rb_loan -> {
                showHideFragment(mLoanFragment, mCurShowFragment)
                mCurShowFragment = mLoanFragment
                // The badge is cleared on any visit to the loan tab, whether or not a click is
                // reported.
                rb_loan.setShowNotify(false)
                val config: ConfigBean? = presenter.getConfig()
                if (config?.isNewLoan == 1 && isNewLoanShown){
                    // If clickType is null, the nullable toString() sends the text "null".
                    presenter.reportDeviceClick(presenter.getConfig()?.clickType.toString(), ClickUtils.getClickId())
                    isNewLoanShown = false
                }
                presenter.bury("loan_main", "menu", "loan", "clk", mutableMapOf())
            }

            R.id.rb_service -> {
                showHideFragment(mServiceFragment, mCurShowFragment)
                mCurShowFragment = mServiceFragment
                presenter.bury("loan_main", "menu", "discover", "clk", mutableMapOf())
            }

            R.id.rb_mine -> {
                showHideFragment(mMineFragment, mCurShowFragment)
                mCurShowFragment = mMineFragment
                presenter.bury("loan_main", "menu", "my_account", "clk", mutableMapOf())
            }

            else -> {
            }
        }
    }


    // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms (gap
    // 1500) finishes, while one at 12500 ms (gap 2500) shows the toast again. Returning true
    // consumes the back key.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressTime = System.currentTimeMillis()
            if (backPressTime - lastBackTime > 2000) {
                Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show()
                lastBackTime = backPressTime
            } else {
                finish()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    // Only the fragId extra of a re-delivered intent is handled here; its URI data is not read.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private var versionBean: VersionBean? = null

    // A missing extra yields -1 and leaves the tab unchanged; 0 to 3 select home, loan, service
    // and mine.
    private fun handleIntent(intent: Intent){
        val fragId = intent.getIntExtra(AppConfig.fragIdKey, -1)
        when (fragId) {
            0 -> {
                showFragment(R.id.rb_home)
                rb_home.setChecked(true)
            }
            1 -> {
                showFragment(R.id.rb_loan)
                rb_loan.setChecked(true)
            }
            2 -> {
                showFragment(R.id.rb_service)
                rb_service.setChecked(true)
            }
            3 -> {
                showFragment(R.id.rb_mine)
                rb_mine.setChecked(true)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the version is checked again each time the activity comes back
        // to the foreground.
        presenter.loadAppVersion(ChannelUtil.getChannel(App.instance))
    }


    override fun showVersion(bean: VersionBean?) {
        // Kept for startUpdateDownload, which hands it to UpdateService.
        versionBean = bean
        val builder = AlertDialog.Builder(this)
        builder.setTitle("检测到新版本!")
        builder.setMessage(bean?.upgradeInfo)
        // Not cancelable, so the dialog closes only through one of the two buttons.
        builder.setNegativeButton("取消", UpgradeClickListener(bean))
        builder.setPositiveButton("马上更新") { _, _ -> presenter.handleUpgrade(bean) }
        builder.setCancelable(false)
        builder.show()
    }

    override fun startUpdateDownload() {
        val updateService = Intent(this.getHostActivity(), UpdateService::class.java)
        // A null versionBean is passed as a null extra.
        updateService.putExtra(AppConfig.versionKey, versionBean as Parcelable?)
        startService(updateService)
    }


    // A nested class, not inner, so it holds no reference to the activity and exits through
    // App.instance when upgrade is 2; any other value just closes the dialog.
    private class UpgradeClickListener(private val bean: VersionBean?) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            if (bean?.upgrade == 2) {
                App.instance.exitApp()
            }
        }
    }

}
