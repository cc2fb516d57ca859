package com.solmeza.shudu.supermarket.base.contract.account

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * ConfigPresenter's contract; it declares nothing beyond BasePresenter.
 */
interface ConfigContractPresenter : BasePresenter {
}
