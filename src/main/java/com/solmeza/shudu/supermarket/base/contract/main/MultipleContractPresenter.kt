package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * MultiplePresenter's contract; it declares nothing beyond BasePresenter.
 */
interface MultipleContractPresenter : BasePresenter {
}
