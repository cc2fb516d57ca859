/*
 * Supplies SplashPresenter objects: get() builds one around the DataManager returned by the
 * provider, then hands it to the members injector so its injected members are filled before it is
 * returned.
 */
package com.solmeza.shudu.supermarket.presenter.update;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ViewGroupInjectorFactory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ViewGroupInjectorFactory(
            MembersInjector<SplashPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Checks run only when assertions are enabled; without them a null argument is stored, and
        // a null provider throws on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SplashPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(dataManagerProvider.get()));
    }

    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ViewGroupInjectorFactory(membersInjector, dataManagerProvider);
    }

}
