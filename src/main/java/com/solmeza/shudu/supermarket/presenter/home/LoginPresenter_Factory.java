/*
 * Feeds LoginPresenter into the dependency graph. get() constructs it from the provider's current
 * DataManager, then runs the members injector on the result.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new LoginPresenter on every get() and caches nothing.
 */
public final class LoginPresenter_Factory {
    private LoginPresenter_Factory() {
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new LoginPresenter(dataManagerProvider.get()));
    }
}
