/*
 * Feeds BillDetailPresenter into the dependency graph. get() constructs it around the provider's
 * current DataManager, then runs the members injector on it before returning.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.BillDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new BillDetailPresenter on every get() and caches nothing.
 */
public final class BillDetailPresenter_Factory {
    private BillDetailPresenter_Factory() {
    }

    public static Factory<BillDetailPresenter> create(
            MembersInjector<BillDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new BillDetailPresenter(dataManagerProvider.get()));
    }
}
