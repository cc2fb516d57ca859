/*
 * Feeds MultiplePresenter into the dependency graph. get() builds it from the DataManager the
 * provider currently yields, then lets the members injector fill its fields.
 */
package com.solmeza.shudu.supermarket.presenter.deprecated;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.injection.presenter.MultiplePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new MultiplePresenter on every get() and caches nothing.
 */
public final class InfoCompletePresenter_Factory {
    private InfoCompletePresenter_Factory() {
    }

    public static Factory<MultiplePresenter> create(
            MembersInjector<MultiplePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Injection runs after construction, so injected fields are still unset inside the
        // MultiplePresenter constructor.
        return () -> MembersInjectors.injectMembers(membersInjector, new MultiplePresenter(dataManagerProvider.get()));
    }
}
