/*
 * Feeds SocialSecurityLoginPresenter into the dependency graph. get() constructs it around the
 * provider's current DataManager, then runs the members injector on it before returning.
 */
package com.solmeza.shudu.supermarket.presenter.home;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.presenter.SocialSecurityLoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new SocialSecurityLoginPresenter on every get() and caches nothing.
 */
public final class SocialSecurityLoginPresenter_Factory {
    private SocialSecurityLoginPresenter_Factory() {
    }

    public static Factory<SocialSecurityLoginPresenter> create(
            MembersInjector<SocialSecurityLoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The lambda captures both arguments, and the class keeps no state. Injected fields are
        // set only after the constructor returns.
        return () -> MembersInjectors.injectMembers(membersInjector, new SocialSecurityLoginPresenter(dataManagerProvider.get()));
    }
}
