package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * IndexPresenter's contract; it declares nothing beyond BasePresenter.
 */
interface IndexContractPresenter : BasePresenter {
}
