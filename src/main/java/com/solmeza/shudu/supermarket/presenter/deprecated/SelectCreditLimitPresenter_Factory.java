/*
 * Feeds ServiceDetailPresenter into the dependency graph. get() builds it from the DataManager the
 * provider currently yields, then passes it through the members injector.
 */
package com.solmeza.shudu.supermarket.presenter.deprecated;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.ServiceDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new ServiceDetailPresenter on every get() and caches nothing.
 */
public final class SelectCreditLimitPresenter_Factory {
    private SelectCreditLimitPresenter_Factory() {
    }

    public static Factory<ServiceDetailPresenter> create(
            MembersInjector<ServiceDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The lambda captures both arguments, and the factory class keeps no state. Fields are
        // injected only after the constructor returns.
        return () -> MembersInjectors.injectMembers(membersInjector, new ServiceDetailPresenter(dataManagerProvider.get()));
    }
}
