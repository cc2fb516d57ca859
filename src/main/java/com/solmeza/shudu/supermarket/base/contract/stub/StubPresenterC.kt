package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker over BasePresenter; query.StubPresenterC shares only the name.
 */
interface StubPresenterC : BasePresenter {
}
