package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * ServicePresenter's contract; it declares nothing beyond BasePresenter.
 */
interface ServiceContractPresenter : BasePresenter {
}
