package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * Distinct from query and credit StubPresenterA; the import picks which type.
 */
interface StubPresenterA : BasePresenter {
}
