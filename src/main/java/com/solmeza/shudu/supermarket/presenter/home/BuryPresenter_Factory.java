/*
 * Feeds BuryPresenter into the dependency graph. get() constructs it from the provider's current
 * DataManager, then runs the members injector on the result.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.BuryPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new BuryPresenter on every get() and caches nothing.
 */
public final class BuryPresenter_Factory {
    private BuryPresenter_Factory() {
    }

    public static Factory<BuryPresenter> create(
            MembersInjector<BuryPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new BuryPresenter(dataManagerProvider.get()));
    }
}
