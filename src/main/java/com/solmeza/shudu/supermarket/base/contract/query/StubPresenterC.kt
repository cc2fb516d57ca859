package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker over BasePresenter; stub.StubPresenterC is a different type.
 */
interface StubPresenterC : BasePresenter {
}
