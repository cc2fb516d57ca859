package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * injection's ServiceDetailPresenter's contract; it declares nothing beyond BasePresenter.
 */
interface ServiceDetailContractPresenter : BasePresenter {
}
