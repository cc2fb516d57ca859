/*
 * Feeds SheBaoDetailPresenterImpl into the dependency graph. get() constructs it around the
 * provider's current DataManager, then runs the members injector on it before returning.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.SheBaoDetailPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new SheBaoDetailPresenterImpl on every get() and caches nothing.
 */
public final class SheBaoDetailPresenterImpl_Factory {
    private SheBaoDetailPresenterImpl_Factory() {
    }

    public static Factory<SheBaoDetailPresenterImpl> create(
            MembersInjector<SheBaoDetailPresenterImpl> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The lambda captures both arguments, and the class keeps no state. Injected fields are
        // set only after the constructor returns.
        return () -> MembersInjectors.injectMembers(membersInjector, new SheBaoDetailPresenterImpl(dataManagerProvider.get()));
    }
}
