/*
 * Builds CreditLevelPresenter objects for Dagger by combining constructor injection of a
 * DataManager, read from the provider on every get(), with member injection applied afterwards to
 * the new instance.
 */
package com.solmeza.shudu.supermarket.operatorlogin;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UiDialogInjectorFactory implements Factory<CreditLevelPresenter> {
    private final MembersInjector<CreditLevelPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public UiDialogInjectorFactory(
            MembersInjector<CreditLevelPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Assertions are off by default on the JVM, so these null checks usually do nothing and a
        // null provider only fails when get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CreditLevelPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CreditLevelPresenter(dataManagerProvider.get()));
    }

    public static Factory<CreditLevelPresenter> create(
            MembersInjector<CreditLevelPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new UiDialogInjectorFactory(membersInjector, dataManagerProvider);
    }

}
