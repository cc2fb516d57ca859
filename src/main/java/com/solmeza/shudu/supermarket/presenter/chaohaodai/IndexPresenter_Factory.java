/*
 * Feeds IndexPresenter into the dependency graph. get() constructs it around the DataManager the
 * provider yields at that moment, then runs the members injector on it.
 */
package com.solmeza.shudu.supermarket.presenter.chaohaodai;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.IndexPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new IndexPresenter on every get() and caches nothing.
 */
public final class IndexPresenter_Factory {
    private IndexPresenter_Factory() {
    }

    public static Factory<IndexPresenter> create(
            MembersInjector<IndexPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The constructor runs before the injector, so the constructor cannot see any injected
        // fields yet.
        return () -> MembersInjectors.injectMembers(membersInjector, new IndexPresenter(dataManagerProvider.get()));
    }
}
