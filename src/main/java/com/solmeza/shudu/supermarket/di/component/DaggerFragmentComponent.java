/*
 * Wires six fragment screens to their presenters. An AppComponent supplies the DataManager, each
 * presenter factory is given a provider of it, and each fragment's members injector is given the
 * matching presenter provider. The constructor runs initialize once, and it builds the providers
 * in dependency order: DataManager first, then each presenter, then the injector that uses it. The
 * Builder needs both a FragmentModule and an AppComponent before build succeeds, and the inject
 * methods can only be called after that.
 */
package com.solmeza.shudu.supermarket.di.component;

import android.app.Activity;

import com.solmeza.shudu.supermarket.di.module.ActivityFactory;
import com.solmeza.shudu.supermarket.di.module.FragmentModule;
import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.IndexPresenter;
import com.solmeza.shudu.supermarket.presenter.chaohaodai.IndexPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.HomePresenter;
import com.solmeza.shudu.supermarket.presenter.home.HomePresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.LoginPresenter;
import com.solmeza.shudu.supermarket.presenter.home.LoginPresenter_Factory;
import com.solmeza.shudu.supermarket.presenter.loan.LoanPresenter;
import com.solmeza.shudu.supermarket.presenter.loan.PresenterInjectorFactory;
import com.solmeza.shudu.supermarket.operatorlogin.MinePresenter;
import com.solmeza.shudu.supermarket.operatorlogin.UiHolderInjectorFactory;
import com.solmeza.shudu.supermarket.home.ModelItemInjectorFactory;
import com.solmeza.shudu.supermarket.home.ServiceListPresenter;
import com.solmeza.shudu.supermarket.ui.deprecated.fragment.ChaoHaoDaiFragment;
import com.solmeza.shudu.supermarket.ui.deprecated.fragment.ChaoHaoDaiFragmentMembersInjector;
import com.solmeza.shudu.supermarket.ui.home.fragment.ConcreteBankFragment;
import com.solmeza.shudu.supermarket.ui.home.fragment.ConcreteBankFragmentInjector;
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment;
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragmentInjector;
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragment;
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragmentInjector;
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragment;
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragmentInjector;
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment;
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The activity taken from FragmentModule; DoubleCheck makes every get on this component return
   * the same instance.
   */
  private Provider<Activity> activity;

  /**
   * Shared by all six presenter factories below; each get asks the AppComponent again.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<HomePresenter> homePresenter;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<ServiceListPresenter> servicePresenter;

  private MembersInjector<ServiceFragment> serviceFragmentInjector;

  private Provider<IndexPresenter> chaoHaoDaiPresenter;

  private MembersInjector<ChaoHaoDaiFragment> chaoHaoDaiFragmentInjector;

  private Provider<MinePresenter> minePresenter;

  private MembersInjector<MineFragment> mineFragmentInjector;

  /**
   * Holds a LoginPresenter, which is the presenter ConcreteBankFragment's injector receives.
   */
  private Provider<LoginPresenter> concreteBankPresenter;

  private MembersInjector<ConcreteBankFragment> concreteBankFragmentInjector;

  private Provider<LoanPresenter> loanPresenter;

  private MembersInjector<LoanFragment> loanFragmentInjector;

  /**
   * Private, so only Builder.build reaches it, and only after both parts have been set.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Nothing is fetched yet; each provider built here resolves only when something calls get on
    // it.
    this.activity = DoubleCheck.provider(ActivityFactory.create(builder.fragmentModule));

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

    // noOp means the presenter gets no member injection; its only dependency is the DataManager
    // provider passed here.
    this.homePresenter =
        HomePresenter_Factory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    // Must come after homePresenter, because it takes that provider; the same
    // presenter-then-injector order is kept for each pair below.
    this.homeFragmentInjector =
        HomeFragmentInjector.create(
            homePresenter);

    // The ServiceListPresenter for ServiceFragment comes from ModelItemInjectorFactory, not from a
    // factory named after it.
    this.servicePresenter =
        ModelItemInjectorFactory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    this.serviceFragmentInjector =
        ServiceFragment_MembersInjector.create(
            servicePresenter);

    this.chaoHaoDaiPresenter =
        IndexPresenter_Factory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    this.chaoHaoDaiFragmentInjector =
        ChaoHaoDaiFragmentMembersInjector.create(
            chaoHaoDaiPresenter);

    this.minePresenter =
        UiHolderInjectorFactory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    this.mineFragmentInjector =
        MineFragmentInjector.create(
            minePresenter);

    this.concreteBankPresenter =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    this.concreteBankFragmentInjector =
        ConcreteBankFragmentInjector.create(
            concreteBankPresenter);

    this.loanPresenter =
        PresenterInjectorFactory.create(
            MembersInjectors.noOp(),
            dataManagerProvider);

    this.loanFragmentInjector =
        LoanFragmentInjector.create(
            loanPresenter);
  }

  /**
   * Passes the fragment to the injector built in initialize; call it before the fragment first
   * uses its presenter.
   */
  @Override
  public void inject(ChaoHaoDaiFragment chaoHaoDaiFragment) {
    chaoHaoDaiFragmentInjector.injectMembers(chaoHaoDaiFragment);
  }

  @Override
  public void inject(ConcreteBankFragment concreteBankFragment) {
    concreteBankFragmentInjector.injectMembers(concreteBankFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(LoanFragment loanFragment) {
    loanFragmentInjector.injectMembers(loanFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(ServiceFragment serviceFragment) {
    serviceFragmentInjector.injectMembers(serviceFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are caught here, not in the setters, so leaving one unset fails at build with
     * that part's class name in the message.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module fails at once through checkNotNull, so build's null test only catches a
      // setter that was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The component is kept, not queried; DataManagerProvider calls it later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // Each get calls dataManager() again, and a null result throws NullPointerException with
      // this message instead of reaching a presenter.
      return Preconditions.checkNotNull(
          this.appComponent.dataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
