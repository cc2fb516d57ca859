package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker over BasePresenter; stub.StubPresenterD is a different type.
 */
interface StubPresenterD : BasePresenter {
}
