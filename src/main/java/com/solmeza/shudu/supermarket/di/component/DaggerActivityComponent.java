/*
 * Wires presenters into activity screens. initialize() builds, once per component, one presenter
 * provider per presenter type, each fed by a single DataManager provider that asks the supplied
 * AppComponent, and wraps each presenter provider in a MembersInjector bound to one activity
 * class. Each inject overload then hands its activity to the matching injector, which fills that
 * activity's injected fields from the presenter provider. An instance is made only through
 * builder(): both an ActivityModule and an AppComponent must be set before build(), and every
 * field is assigned during construction, so inject can be called on any listed activity as soon as
 * build() returns.
 */
package com.solmeza.shudu.supermarket.di.component;

import android.app.Activity;

import com.solmeza.shudu.supermarket.di.module.ActivityContextFactory;
import com.solmeza.shudu.supermarket.di.module.ActivityModule;
import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.ServicePresenter;
import com.solmeza.shudu.supermarket.presenter.deprecated.DataVerifyPresenter_Factory;
import com.solmeza.shudu.supermarket.injection.presenter.MultiplePresenter;
import com.solmeza.shudu.supermarket.presenter.deprecated.InfoCompletePresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.deprecated.SelectCreditLimitPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.AccountPresenter;
import com.solmeza.shudu.supermarket.presenter.home.AccountPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BankLoginPresenter;
import com.solmeza.shudu.supermarket.presenter.home.AddNetBankPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BankPresenter;
import com.solmeza.shudu.supermarket.presenter.home.BankListPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BillDetailPresenter;
import com.solmeza.shudu.supermarket.presenter.home.BillDetailPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BillListPresenter;
import com.solmeza.shudu.supermarket.presenter.home.BillListPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BillPollPresenter;
import com.solmeza.shudu.supermarket.presenter.home.BillPollPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.BuryPresenter;
import com.solmeza.shudu.supermarket.presenter.home.BuryPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.CityPresenter;
import com.solmeza.shudu.supermarket.presenter.home.CityPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.SocialSecurityPresenter;
import com.solmeza.shudu.supermarket.presenter.home.GjjDetailPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.GjjPresenter;
import com.solmeza.shudu.supermarket.presenter.home.GjjPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.HomePresenter2;
import com.solmeza.shudu.supermarket.presenter.home.HomePresenter2_Factory;
import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter;
import com.solmeza.shudu.supermarket.presenter.home.LoanDetailPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.PhoneNumberPresenter;
import com.solmeza.shudu.supermarket.presenter.home.PhoneNumberPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.ConfigPresenter;
import com.solmeza.shudu.supermarket.presenter.home.SearchMorePresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.SheBaoDetailPresenterImpl;
import com.solmeza.shudu.supermarket.presenter.home.SheBaoDetailPresenterImpl_Factory;
import com.solmeza.shudu.supermarket.presenter.ShebaoBillPresenter;
import com.solmeza.shudu.supermarket.presenter.home.ShebaoBillPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.SocialSecurityLoginPresenter;
import com.solmeza.shudu.supermarket.presenter.home.SocialSecurityLoginPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.update.UpdatePresenter;
import com.solmeza.shudu.supermarket.presenter.update.ViewInjectorFactory;
import com.solmeza.shudu.supermarket.presenter.update.SplashPresenter;
import com.solmeza.shudu.supermarket.presenter.update.ViewGroupInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.UiInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.BlackListCheckPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiFragmentInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.BlackListPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiAdapterInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiDialogInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.LoginPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiServiceInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.OperatorLoginPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiViewInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.UserInfoPresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiWidgetInjectorFactory;
import com.solmeza.shudu.supermarket.home.HomePresenter;
import com.solmeza.shudu.supermarket.home.ModelInjectorFactory;
import com.solmeza.shudu.supermarket.home.ServiceDetailPresenter;
import com.solmeza.shudu.supermarket.home.ModelListInjectorFactory;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.DataVerifyActivity;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.DataVerifyActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.InfoCompleteActivity;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.InfoCompleteActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.SelectCreditLimitActivity;
import com.solmeza.shudu.supermarket.ui.deprecated.activity.SelectCreditLimitActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.AddNetBankActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.AddNetBankActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.BillDetailActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.BillDetailActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.BillListActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.BillListActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.GjjDetailActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.GjjDetailActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.LeadBillActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.ReportActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.ReportActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.SearchMoreActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.SearchMoreActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.SecondLoginActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.SecondLoginActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoDetailActivity;
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoDetailActivityMembersInjector;
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity;
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivityInjector;
import com.solmeza.shudu.supermarket.ui.main.MainActivity;
import com.solmeza.shudu.supermarket.ui.main.MainActivityInjector;
import com.solmeza.shudu.supermarket.ui.main.WelcomeActivity;
import com.solmeza.shudu.supermarket.ui.main.WelcomeActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckRecordActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckRecordActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckResultActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.BlackListCheckResultActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivityInjector;
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity;
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivityInjector;
import com.solmeza.shudu.supermarket.ui.service.activity.LoanAllActivity;
import com.solmeza.shudu.supermarket.ui.service.activity.LoanAllActivity_MembersInjector;
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity;
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    private Provider<Activity> activityProvider;

    /**
     * Shared by every presenter factory in initialize(). It holds no cache of its own, so each
     * get() goes back to the AppComponent.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Provides UpdatePresenter objects despite the field name, and is the only source for the
     * MainActivity injector.
     */
    private Provider<UpdatePresenter> mainPresenterProvider;

    /**
     * Each MembersInjector field is fed by the provider field declared just above it, with one
     * crossed pair: blackListActivityMembersInjector reads blackListCheckPresenterProvider, and
     * blackListCheckResultActivityMembersInjector reads blackListPresenterProvider.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<CityPresenter> cityPresenterProvider;

    private MembersInjector<CityActivity> cityActivityMembersInjector;

    private Provider<CreditLevelPresenter> creditLevelPresenterProvider;

    private MembersInjector<CreditLevelActivity> creditLevelActivityMembersInjector;

    /**
     * Written with its full package name because the BuryPresenter imported at the top is a
     * different class, the one buryPresenterProvider uses. This one feeds the
     * BlackListCheckRecordActivity injector.
     */
    private Provider<com.solmeza.shudu.supermarket.operatorlogin.BuryPresenter> blackListCheckRecordPresenterProvider;

    private MembersInjector<BlackListCheckRecordActivity> blackListCheckRecordActivityMembersInjector;

    /**
     * Feeds the LoanListActivity injector, and no other injector reads it.
     */
    private Provider<HomePresenter2> homePresenter2Provider;

    private MembersInjector<LoanListActivity> loanListActivityMembersInjector;

    /**
     * Typed as MultiplePresenter, it is the source for InfoCompleteActivity.
     */
    private Provider<MultiplePresenter> infoCompletePresenterProvider;

    private MembersInjector<InfoCompleteActivity> infoCompleteActivityMembersInjector;

    /**
     * Fully qualified because the imported ServiceDetailPresenter belongs to the home package and
     * backs serviceDetailPresenterProvider. This one feeds SelectCreditLimitActivity.
     */
    private Provider<com.solmeza.shudu.supermarket.injection.presenter.ServiceDetailPresenter> selectCreditLimitPresenterProvider;

    private MembersInjector<SelectCreditLimitActivity> selectCreditLimitActivityMembersInjector;

    /**
     * Provides ConfigPresenter, read only by the SearchMoreActivity injector.
     */
    private Provider<ConfigPresenter> searchMorePresenterProvider;

    private MembersInjector<SearchMoreActivity> searchMoreActivityMembersInjector;

    /**
     * The imported BuryPresenter from the presenter package, consumed by RecommendLoanActivity's
     * injector.
     */
    private Provider<BuryPresenter> buryPresenterProvider;

    private MembersInjector<RecommendLoanActivity> recommendLoanActivityMembersInjector;

    private Provider<LoanDetailPresenter> loanDetailPresenterProvider;

    private MembersInjector<LoanDetailActivity> loanDetailActivityMembersInjector;

    private Provider<GjjPresenter> gjjPresenterProvider;

    private MembersInjector<GjjActivity> gjjActivityMembersInjector;

    private Provider<ShebaoBillPresenter> shebaoBillPresenterProvider;

    private MembersInjector<SheBaoActivity> sheBaoActivityMembersInjector;

    /**
     * AccountPresenter objects reach ReportActivity through the injector below.
     */
    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<ReportActivity> reportActivityMembersInjector;

    /**
     * Holds BankLoginPresenter, the presenter type that AddNetBankActivity receives.
     */
    private Provider<BankLoginPresenter> addNetBankPresenterProvider;

    private MembersInjector<AddNetBankActivity> addNetBankActivityMembersInjector;

    private Provider<BillDetailPresenter> billDetailPresenterProvider;

    private MembersInjector<BillDetailActivity> billDetailActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * ServicePresenter source for DataVerifyActivity.
     */
    private Provider<ServicePresenter> dataVerifyPresenterProvider;

    private MembersInjector<DataVerifyActivity> dataVerifyActivityMembersInjector;

    /**
     * Home-package ServiceDetailPresenter, read by the ServiceDetailActivity injector.
     */
    private Provider<ServiceDetailPresenter> serviceDetailPresenterProvider;

    private MembersInjector<ServiceDetailActivity> serviceDetailActivityMembersInjector;

    /**
     * HomePresenter source for LoanAllActivity.
     */
    private Provider<HomePresenter> loanAllPresenterProvider;

    private MembersInjector<LoanAllActivity> loanAllActivityMembersInjector;

    /**
     * UserInfoPresenter source for PersonalInfoActivity.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

    /**
     * BankPresenter source for BankListActivity.
     */
    private Provider<BankPresenter> bankListPresenterProvider;

    private MembersInjector<BankListActivity> bankListActivityMembersInjector;

    /**
     * Declared here but consumed by blackListCheckResultActivityMembersInjector, not by the
     * BlackListActivity injector that follows it.
     */
    private Provider<BlackListPresenter> blackListPresenterProvider;

    private MembersInjector<BlackListActivity> blackListActivityMembersInjector;

    /**
     * SocialSecurityLoginPresenter source for SecondLoginActivity.
     */
    private Provider<SocialSecurityLoginPresenter> socialSecurityLoginPresenterProvider;

    private MembersInjector<SecondLoginActivity> secondLoginActivityMembersInjector;

    /**
     * BillPollPresenter source for LeadBillActivity.
     */
    private Provider<BillPollPresenter> billPollPresenterProvider;

    private MembersInjector<LeadBillActivity> leadBillActivityMembersInjector;

    /**
     * Consumed by blackListActivityMembersInjector, which is declared earlier.
     */
    private Provider<BlackListCheckPresenter> blackListCheckPresenterProvider;

    private MembersInjector<BlackListCheckResultActivity> blackListCheckResultActivityMembersInjector;

    /**
     * OperatorLoginPresenter source for YysLoginActivity.
     */
    private Provider<OperatorLoginPresenter> operatorLoginPresenterProvider;

    private MembersInjector<YysLoginActivity> yysLoginActivityMembersInjector;

    private Provider<BillListPresenter> billListPresenterProvider;

    private MembersInjector<BillListActivity> billListActivityMembersInjector;

    /**
     * Provides SocialSecurityPresenter objects for GjjDetailActivity despite the field name.
     */
    private Provider<SocialSecurityPresenter> gjjDetailPresenterProvider;

    private MembersInjector<GjjDetailActivity> gjjDetailActivityMembersInjector;

    private Provider<SheBaoDetailPresenterImpl> sheBaoDetailPresenterImplProvider;

    private MembersInjector<SheBaoDetailActivity> sheBaoDetailActivityMembersInjector;

    /**
     * SplashPresenter source for WelcomeActivity.
     */
    private Provider<SplashPresenter> welcomePresenterProvider;

    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    /**
     * PhoneNumberPresenter source, read only by the WebViewActivity injector.
     */
    private Provider<PhoneNumberPresenter> phoneNumberPresenterProvider;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    /**
     * Reached only from Builder.build(), which has already rejected a missing module or component.
     * The assert runs only when the JVM enables assertions. Without it, a null builder would fail
     * with NullPointerException once initialize reads its fields.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The only way to obtain a component. The returned Builder has neither input set, so calling
     * build() on it straight away throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field exactly once, in dependency order: the DataManager provider first, then
     * each presenter provider followed by the injector that reads it. Every factory call takes a
     * field's value at that moment. Moving a line above the assignment it reads would therefore
     * hand the factory null instead of a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityContextFactory.create(builder.activityModule));
        // Wraps the builder's AppComponent. It must stay ahead of all presenter factories below,
        // since each one captures this field's value when it is called.
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        // The first argument, MembersInjectors.noOp(), injects nothing, and the second is the
        // shared DataManager provider. Every presenter factory below gets the same pair.
        this.mainPresenterProvider =
                ViewInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // Built from the provider field just assigned, which is why each provider and its injector
        // stay in this order.
        this.mainActivityMembersInjector =
                MainActivityInjector.create(this.mainPresenterProvider);
        // No presenter provider here is wrapped in DoubleCheck, so this component caches no
        // presenter. Whether each get() builds a new one is up to the factory.
        this.cityPresenterProvider =
                CityPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.cityActivityMembersInjector =
                CityActivityMembersInjector.create(this.cityPresenterProvider);
        // Factory class names do not always match what they produce. UiDialogInjectorFactory
        // yields CreditLevelPresenter, as the field type shows, and several factories below follow
        // the same pattern.
        this.creditLevelPresenterProvider =
                UiDialogInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.creditLevelActivityMembersInjector =
                CreditLevelActivityInjector.create(this.creditLevelPresenterProvider);
        // Produces the operatorlogin BuryPresenter, not the presenter-package one built later for
        // RecommendLoanActivity.
        this.blackListCheckRecordPresenterProvider =
                UiInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.blackListCheckRecordActivityMembersInjector =
                BlackListCheckRecordActivityInjector.create(this.blackListCheckRecordPresenterProvider);
        this.homePresenter2Provider =
                HomePresenter2_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loanListActivityMembersInjector =
                LoanListActivityMembersInjector.create(this.homePresenter2Provider);
        this.infoCompletePresenterProvider =
                InfoCompletePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.infoCompleteActivityMembersInjector =
                InfoCompleteActivityMembersInjector.create(this.infoCompletePresenterProvider);
        this.selectCreditLimitPresenterProvider =
                SelectCreditLimitPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.selectCreditLimitActivityMembersInjector =
                SelectCreditLimitActivityMembersInjector.create(this.selectCreditLimitPresenterProvider);
        this.searchMorePresenterProvider =
                SearchMorePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.searchMoreActivityMembersInjector =
                SearchMoreActivityMembersInjector.create(this.searchMorePresenterProvider);
        // Produces the presenter-package BuryPresenter, a different type from the one held by
        // blackListCheckRecordPresenterProvider.
        this.buryPresenterProvider =
                BuryPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.recommendLoanActivityMembersInjector =
                RecommendLoanActivityMembersInjector.create(this.buryPresenterProvider);
        this.loanDetailPresenterProvider =
                LoanDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loanDetailActivityMembersInjector =
                LoanDetailActivityMembersInjector.create(this.loanDetailPresenterProvider);
        this.gjjPresenterProvider =
                GjjPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.gjjActivityMembersInjector =
                GjjActivityMembersInjector.create(this.gjjPresenterProvider);
        this.shebaoBillPresenterProvider =
                ShebaoBillPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.sheBaoActivityMembersInjector =
                SheBaoActivityMembersInjector.create(this.shebaoBillPresenterProvider);
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.reportActivityMembersInjector =
                ReportActivityMembersInjector.create(this.accountPresenterProvider);
        this.addNetBankPresenterProvider =
                AddNetBankPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.addNetBankActivityMembersInjector =
                AddNetBankActivityMembersInjector.create(this.addNetBankPresenterProvider);
        this.billDetailPresenterProvider =
                BillDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.billDetailActivityMembersInjector =
                BillDetailActivityMembersInjector.create(this.billDetailPresenterProvider);
        this.loginPresenterProvider =
                UiServiceInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loginActivityMembersInjector =
                LoginActivityInjector.create(this.loginPresenterProvider);
        this.dataVerifyPresenterProvider =
                DataVerifyPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.dataVerifyActivityMembersInjector =
                DataVerifyActivityMembersInjector.create(this.dataVerifyPresenterProvider);
        // ModelListInjectorFactory yields the home-package ServiceDetailPresenter that
        // ServiceDetailActivity needs.
        this.serviceDetailPresenterProvider =
                ModelListInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.serviceDetailActivityMembersInjector =
                ServiceDetailActivity_MembersInjector.create(this.serviceDetailPresenterProvider);
        this.loanAllPresenterProvider =
                ModelInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loanAllActivityMembersInjector =
                LoanAllActivity_MembersInjector.create(this.loanAllPresenterProvider);
        this.userInfoPresenterProvider =
                UiWidgetInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.personalInfoActivityMembersInjector =
                PersonalInfoActivityInjector.create(this.userInfoPresenterProvider);
        this.bankListPresenterProvider =
                BankListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.bankListActivityMembersInjector =
                BankListActivityInjector.create(this.bankListPresenterProvider);
        // Created here, out of field-declaration order, because the next statement reads it.
        this.blackListCheckPresenterProvider =
                UiFragmentInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // BlackListActivity takes BlackListCheckPresenter.
        this.blackListActivityMembersInjector =
                BlackListActivityInjector.create(this.blackListCheckPresenterProvider);
        this.socialSecurityLoginPresenterProvider =
                SocialSecurityLoginPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.secondLoginActivityMembersInjector =
                SecondLoginActivityMembersInjector.create(this.socialSecurityLoginPresenterProvider);
        this.billPollPresenterProvider =
                BillPollPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.leadBillActivityMembersInjector =
                LeadBillActivityMembersInjector.create(this.billPollPresenterProvider);
        // Built after the BlackListActivity pair even though its field is declared before them.
        // Only the injector right after it reads this provider.
        this.blackListPresenterProvider =
                UiAdapterInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // BlackListCheckResultActivity takes BlackListPresenter.
        this.blackListCheckResultActivityMembersInjector =
                BlackListCheckResultActivityInjector.create(this.blackListPresenterProvider);
        this.operatorLoginPresenterProvider =
                UiViewInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.yysLoginActivityMembersInjector =
                YysLoginActivityInjector.create(this.operatorLoginPresenterProvider);
        this.billListPresenterProvider =
                BillListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.billListActivityMembersInjector =
                BillListActivityMembersInjector.create(this.billListPresenterProvider);
        // GjjDetailPresenter_Factory produces a SocialSecurityPresenter, matching the field's
        // declared type.
        this.gjjDetailPresenterProvider =
                GjjDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.gjjDetailActivityMembersInjector =
                GjjDetailActivityMembersInjector.create(this.gjjDetailPresenterProvider);
        this.sheBaoDetailPresenterImplProvider =
                SheBaoDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.sheBaoDetailActivityMembersInjector =
                SheBaoDetailActivityMembersInjector.create(this.sheBaoDetailPresenterImplProvider);
        // ViewGroupInjectorFactory provides SplashPresenter for WelcomeActivity.
        this.welcomePresenterProvider =
                ViewGroupInjectorFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.welcomeActivityMembersInjector =
                WelcomeActivityInjector.create(this.welcomePresenterProvider);
        this.phoneNumberPresenterProvider =
                PhoneNumberPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        // Last step: after this every injector field is non-null, which is what lets any inject
        // overload run.
        this.webViewActivityMembersInjector =
                WebViewActivityInjector.create(this.phoneNumberPresenterProvider);
    }

    /**
     * Every inject overload just forwards to the injector built for that class. Java chooses the
     * overload from the argument's static type. An activity passed through a variable of a parent
     * class type therefore gets that parent's injector, and a subclass of a listed activity
     * resolves to its parent's overload.
     */
    @Override
    public void inject(DataVerifyActivity instance) {
        dataVerifyActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(InfoCompleteActivity instance) {
        infoCompleteActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SelectCreditLimitActivity instance) {
        selectCreditLimitActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(AddNetBankActivity instance) {
        addNetBankActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BillDetailActivity instance) {
        billDetailActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BillListActivity instance) {
        billListActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(CityActivity instance) {
        cityActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(GjjActivity instance) {
        gjjActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(GjjDetailActivity instance) {
        gjjDetailActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(LeadBillActivity instance) {
        leadBillActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(LoanDetailActivity instance) {
        loanDetailActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(LoanListActivity instance) {
        loanListActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(RecommendLoanActivity instance) {
        recommendLoanActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ReportActivity instance) {
        reportActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SearchMoreActivity instance) {
        searchMoreActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SecondLoginActivity instance) {
        secondLoginActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SheBaoActivity instance) {
        sheBaoActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SheBaoDetailActivity instance) {
        sheBaoDetailActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(WebViewActivity instance) {
        webViewActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(MainActivity instance) {
        mainActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(WelcomeActivity instance) {
        welcomeActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BankListActivity instance) {
        bankListActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BlackListActivity instance) {
        blackListActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BlackListCheckRecordActivity instance) {
        blackListCheckRecordActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BlackListCheckResultActivity instance) {
        blackListCheckResultActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(CreditLevelActivity instance) {
        creditLevelActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(LoginActivity instance) {
        loginActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(PersonalInfoActivity instance) {
        personalInfoActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(YysLoginActivity instance) {
        yysLoginActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(LoanAllActivity instance) {
        loanAllActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ServiceDetailActivity instance) {
        serviceDetailActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Exposes the app component's DataManager as a provider.
     */
    private static class DataManagerProvider implements Provider<DataManager> {
        /**
         * Taken from the builder after build() has checked it, so it is non-null whenever a
         * component exists.
         */
        private final AppComponent appComponent;

        /**
         * Keeps only the component reference; nothing is fetched until get().
         */
        DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Asks the AppComponent on every call and keeps nothing. A null DataManager throws
         * NullPointerException with the message below instead of reaching a presenter factory.
         * When the component is a DaggerAppComponent, dataManager() returns its DoubleCheck-cached
         * instance, so every presenter shares one DataManager.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two inputs. Each setter rejects null at once and build() rejects any left
     * unset, so initialize always sees both.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * activityModule is checked first, so when both are missing the message names
         * ActivityModule only.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                // For example, the message reads
                // "com.solmeza.shudu.supermarket.di.module.ActivityModule must be set".
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Reached only with activityModule set. The message carries AppComponent's canonical
            // class name.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The Builder keeps its values, so a second build() makes another component with new
            // providers but the same module and AppComponent.
            return new DaggerActivityComponent(this);
        }

        /**
         * A null argument throws NullPointerException here rather than reaching build(). Calling
         * again replaces the earlier component, and returning this allows chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Follows the same rules as appComponent(): null is rejected immediately and a later call
         * overwrites the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
