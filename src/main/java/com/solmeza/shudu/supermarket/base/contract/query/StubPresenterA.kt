package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker; the stub and credit packages declare an unrelated StubPresenterA.
 */
interface StubPresenterA : BasePresenter {
}
