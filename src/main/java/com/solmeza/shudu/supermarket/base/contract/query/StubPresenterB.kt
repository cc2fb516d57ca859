package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker over BasePresenter; stub.StubPresenterB is a different type.
 */
interface StubPresenterB : BasePresenter {
}
