/*
 * Feeds BankLoginPresenter into the dependency graph. get() constructs it around the provider's
 * current DataManager, then runs the members injector on the new object.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.BankLoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new BankLoginPresenter on every get() and caches nothing.
 */
public final class AddNetBankPresenter_Factory {
    private AddNetBankPresenter_Factory() {
    }

    public static Factory<BankLoginPresenter> create(
            MembersInjector<BankLoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new BankLoginPresenter(dataManagerProvider.get()));
    }
}
