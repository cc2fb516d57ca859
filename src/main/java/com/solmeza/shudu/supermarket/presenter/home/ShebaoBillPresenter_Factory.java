/*
 * Feeds ShebaoBillPresenter into the dependency graph. get() constructs it around the provider's
 * current DataManager, then runs the members injector on it before returning.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.ShebaoBillPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new ShebaoBillPresenter on every get() and caches nothing.
 */
public final class ShebaoBillPresenter_Factory {
    private ShebaoBillPresenter_Factory() {
    }

    public static Factory<ShebaoBillPresenter> create(
            MembersInjector<ShebaoBillPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new ShebaoBillPresenter(dataManagerProvider.get()));
    }
}
