package com.solmeza.shudu.supermarket.base.contract.account

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * AccountPresenter's contract; it declares nothing beyond BasePresenter.
 */
interface AccountContractPresenter : BasePresenter {
}
