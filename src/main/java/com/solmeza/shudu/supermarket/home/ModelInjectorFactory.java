/*
 * Supplies HomePresenter objects to Dagger: every get() pulls a DataManager from the stored
 * provider, hands it to a new HomePresenter, and then runs member injection on that object before
 * returning it.
 */
package com.solmeza.shudu.supermarket.home;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ModelInjectorFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ModelInjectorFactory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider is stored as given
        // and fails only on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HomePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(dataManagerProvider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ModelInjectorFactory(membersInjector, dataManagerProvider);
    }
}
