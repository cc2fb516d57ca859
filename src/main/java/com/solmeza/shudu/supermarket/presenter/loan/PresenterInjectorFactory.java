/*
 * Dagger factory for LoanPresenter: each get() call makes a new presenter whose constructor gets
 * the DataManager from the provider, then runs member injection on it; nothing is kept between
 * calls.
 */
package com.solmeza.shudu.supermarket.presenter.loan;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterInjectorFactory implements Factory<LoanPresenter> {
    private final MembersInjector<LoanPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PresenterInjectorFactory(MembersInjector<LoanPresenter> membersInjector,
                                  Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoanPresenter get() {
        // Constructor first, members second, because injectMembers needs an existing object; the
        // provider is asked again on every call.
        return MembersInjectors.injectMembers(membersInjector, new LoanPresenter(dataManagerProvider.get()));
    }

    public static Factory<LoanPresenter> create(
            MembersInjector<LoanPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new PresenterInjectorFactory(membersInjector, dataManagerProvider);
    }

}
