/*
 * Creates a fresh ServiceListPresenter on each get(), built with a DataManager taken from the
 * provider at that moment and then passed through the members injector so its injected members are
 * filled.
 */
package com.solmeza.shudu.supermarket.home;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ModelItemInjectorFactory implements Factory<ServiceListPresenter> {
    private final MembersInjector<ServiceListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ModelItemInjectorFactory(
            MembersInjector<ServiceListPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ServiceListPresenter get() {
        // Constructor injection comes before member injection, so members are set on an already
        // built presenter, and that same instance is returned.
        return MembersInjectors.injectMembers(membersInjector, new ServiceListPresenter(dataManagerProvider.get()));
    }

    public static Factory<ServiceListPresenter> create(
            MembersInjector<ServiceListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ModelItemInjectorFactory(membersInjector, dataManagerProvider);
    }

}
