package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Empty marker; the stub and query packages declare unrelated StubPresenterA types.
 */
interface StubPresenterA : BasePresenter {
}
