package com.solmeza.shudu.supermarket.base;

import javax.inject.Provider;

/**
 * Sets a fragment's presenter, which only this package can reach.
 */
public final class PresenterMembersInjector {
    private PresenterMembersInjector() {
    }

    public static <P extends BasePresenter> void injectPresenter(BaseFragment<P> fragment, Provider<? extends P> provider) {
        fragment.mPresenter = provider.get();
    }
}
