/*
 * Declares an injectable presenter bound to AccountContractView and AccountContractPresenter; it
 * keeps the injected DataManager and adds no members beyond those inherited from BasePresenter2.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.account.AccountContractPresenter
import com.solmeza.shudu.supermarket.base.contract.account.AccountContractView
import com.solmeza.shudu.supermarket.model.DataManager
import javax.inject.Inject

class AccountPresenter @Inject constructor(private val mDataManager: DataManager)
    : BasePresenter2<AccountContractView>(),AccountContractPresenter {



}
