/*
 * Dagger factory for ServiceDetailPresenter: the static create() stores a members injector and a
 * DataManager provider, and each get() builds a new presenter from a fresh provider call, then
 * applies the members injector to it.
 */
package com.solmeza.shudu.supermarket.home;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ModelListInjectorFactory implements Factory<ServiceDetailPresenter> {
    private final MembersInjector<ServiceDetailPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ModelListInjectorFactory(
            MembersInjector<ServiceDetailPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These checks run only when the JVM enables assertions, so in normal runs nulls pass
        // straight through to the fields and a null provider fails later.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ServiceDetailPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ServiceDetailPresenter(dataManagerProvider.get()));
    }

    public static Factory<ServiceDetailPresenter> create(
            MembersInjector<ServiceDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ModelListInjectorFactory(membersInjector, dataManagerProvider);
    }

}
