/*
 * Dagger component that fills the @Inject fields of the listed activities, including the presenter
 * field they inherit from BaseActivity. It depends on AppComponent, so beyond its own modules it
 * can draw only on what AppComponent exposes, which is dataManager. ActivityModule as shown
 * declares no provider methods. BaseActivity builds a new instance on each read of
 * activityComponent, passing the app component and an ActivityModule wrapping the activity. Each
 * subclass's initInjector is expected to call the overload for its own type.
 */
package com.solmeza.shudu.supermarket.di.component

import com.solmeza.shudu.supermarket.di.module.ActivityModule
import com.solmeza.shudu.supermarket.di.scope.ActivityScope
import com.solmeza.shudu.supermarket.ui.deprecated.activity.DataVerifyActivity
import com.solmeza.shudu.supermarket.ui.deprecated.activity.InfoCompleteActivity
import com.solmeza.shudu.supermarket.ui.deprecated.activity.SelectCreditLimitActivity
import com.solmeza.shudu.supermarket.ui.home.activity.AddNetBankActivity
import com.solmeza.shudu.supermarket.ui.home.activity.BillDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.BillListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.GjjDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivity
import com.solmeza.shudu.supermarket.ui.home.activity.ReportActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SearchMoreActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SecondLoginActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoDetailActivity
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.main.WelcomeActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckRecordActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckResultActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity
import com.solmeza.shudu.supermarket.ui.service.activity.LoanAllActivity
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ActivityModule::class))
interface ActivityComponent {
    /**
     * Dagger resolves the overload by the argument's static type. A new activity therefore needs
     * its own inject method here, and there is no overload taking BaseActivity or RootActivity.
     */
    fun inject(activity: CreditLevelActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: ServiceDetailActivity)
    fun inject(activity: DataVerifyActivity)
    fun inject(activity: InfoCompleteActivity)
    fun inject(activity: SelectCreditLimitActivity)
    fun inject(activity: LoanAllActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: RecommendLoanActivity)
    fun inject(activity: GjjActivity)
    fun inject(activity: GjjDetailActivity)
    fun inject(activity: SheBaoActivity)
    fun inject(activity: SheBaoDetailActivity)
    fun inject(activity: YysLoginActivity)
    fun inject(activity: BankListActivity)
    fun inject(activity: LoanListActivity)
    fun inject(activity: BillDetailActivity)
    fun inject(activity: BillListActivity)
    fun inject(activity: WelcomeActivity)
    fun inject(activity: SecondLoginActivity)
    fun inject(activity: LoanDetailActivity)
    fun inject(activity: BlackListCheckResultActivity)
    fun inject(activity: WebViewActivity)
    fun inject(activity: BlackListCheckRecordActivity)
    fun inject(activity: BlackListActivity)
    fun inject(activity: PersonalInfoActivity)
    fun inject(activity: CityActivity)
    fun inject(activity: LeadBillActivity)
    fun inject(activity: AddNetBankActivity)
    fun inject(activity: SearchMoreActivity)
    fun inject(activity: ReportActivity )

}
