/*
 * Dagger factory that makes a new BuryPresenter on each get(): the constructor receives the
 * DataManager supplied by the provider, and the members injector then fills the rest of the
 * object.
 */
package com.solmeza.shudu.supermarket.operatorlogin;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UiInjectorFactory implements Factory<BuryPresenter> {
    private final MembersInjector<BuryPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public UiInjectorFactory(
            MembersInjector<BuryPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BuryPresenter get() {
        // Order matters: the object must exist before injectMembers can set its members, and
        // injectMembers returns that instance for get() to hand back.
        return MembersInjectors.injectMembers(membersInjector, new BuryPresenter(dataManagerProvider.get()));
    }

    public static Factory<BuryPresenter> create(
            MembersInjector<BuryPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new UiInjectorFactory(membersInjector, dataManagerProvider);
    }

}
