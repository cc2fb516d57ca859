/*
 * Feeds SocialSecurityPresenter into the dependency graph. get() constructs it around the
 * provider's current DataManager, then runs the members injector on it before returning.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.SocialSecurityPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new SocialSecurityPresenter on every get() and caches nothing.
 */
public final class GjjDetailPresenter_Factory {
    private GjjDetailPresenter_Factory() {
    }

    public static Factory<SocialSecurityPresenter> create(
            MembersInjector<SocialSecurityPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Construction comes first and injection second, so the constructor cannot rely on
        // injected fields.
        return () -> MembersInjectors.injectMembers(membersInjector, new SocialSecurityPresenter(dataManagerProvider.get()));
    }
}
