/*
 * Feeds AccountPresenter into the dependency graph. get() constructs it from the DataManager the
 * provider currently yields, then runs the members injector on it.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.AccountPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new AccountPresenter on every get() and caches nothing.
 */
public final class AccountPresenter_Factory {
    private AccountPresenter_Factory() {
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new AccountPresenter(dataManagerProvider.get()));
    }
}
