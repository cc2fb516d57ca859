package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Adds nothing to BasePresenter; not interchangeable with query.StubPresenterB despite the name.
 */
interface StubPresenterB : BasePresenter {
}
