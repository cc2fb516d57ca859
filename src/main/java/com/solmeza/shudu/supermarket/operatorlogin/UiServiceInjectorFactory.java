/*
 * Builds LoginPresenter instances from two collaborators held as fields: a provider that supplies
 * the DataManager for the constructor on each get(), and a members injector applied to every new
 * presenter before it is returned.
 */
package com.solmeza.shudu.supermarket.operatorlogin;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UiServiceInjectorFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public UiServiceInjectorFactory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Active only with assertions enabled, so nulls are not rejected in normal builds and a
        // null provider is caught only when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(dataManagerProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new UiServiceInjectorFactory(membersInjector, dataManagerProvider);
    }
}
