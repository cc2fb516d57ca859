package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker over BasePresenter; query.StubPresenterD is a separate type.
 */
interface StubPresenterD : BasePresenter {
}
