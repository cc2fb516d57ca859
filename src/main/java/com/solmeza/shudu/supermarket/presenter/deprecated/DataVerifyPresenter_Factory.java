/*
 * Feeds ServicePresenter into the dependency graph. get() builds it from the DataManager the
 * provider currently yields, then lets the members injector fill its fields.
 */
package com.solmeza.shudu.supermarket.presenter.deprecated;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.ServicePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new ServicePresenter on every get() and caches nothing.
 */
public final class DataVerifyPresenter_Factory {
    private DataVerifyPresenter_Factory() {
    }

    public static Factory<ServicePresenter> create(
            MembersInjector<ServicePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Injection runs after construction, so injected fields are still unset inside the
        // constructor.
        return () -> MembersInjectors.injectMembers(membersInjector, new ServicePresenter(dataManagerProvider.get()));
    }
}
