/*
 * Declares an injectable presenter bound to ServiceContractView and ServiceContractPresenter; it
 * keeps the injected DataManager and adds no members beyond those inherited from BasePresenter2.
 */
package com.solmeza.shudu.supermarket.injection.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.main.ServiceContractPresenter
import com.solmeza.shudu.supermarket.base.contract.main.ServiceContractView
import com.solmeza.shudu.supermarket.model.DataManager
import javax.inject.Inject

class ServicePresenter @Inject constructor(private val mDataManager: DataManager)
    : BasePresenter2<ServiceContractView>(),ServiceContractPresenter {
}
