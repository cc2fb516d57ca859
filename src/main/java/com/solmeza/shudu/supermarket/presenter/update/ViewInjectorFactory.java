/*
 * Builds UpdatePresenter instances for Dagger by calling the constructor with the DataManager from
 * the provider and then applying the members injector to the new object, producing a separate
 * presenter on every get().
 */
package com.solmeza.shudu.supermarket.presenter.update;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ViewInjectorFactory implements Factory<UpdatePresenter> {
    private final MembersInjector<UpdatePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ViewInjectorFactory(
            MembersInjector<UpdatePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UpdatePresenter get() {
        // injectMembers returns the instance it was given, so the value returned is the
        // constructed presenter with its members now injected.
        return MembersInjectors.injectMembers(membersInjector, new UpdatePresenter(dataManagerProvider.get()));
    }

    public static Factory<UpdatePresenter> create(
            MembersInjector<UpdatePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ViewInjectorFactory(membersInjector, dataManagerProvider);
    }

}
