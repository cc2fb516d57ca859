/*
 * Declares an injectable presenter bound to ServiceDetailContractView and
 * ServiceDetailContractPresenter; it keeps the injected DataManager and adds no members beyond
 * those inherited from BasePresenter2.
 */
package com.solmeza.shudu.supermarket.injection.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.main.ServiceDetailContractPresenter
import com.solmeza.shudu.supermarket.base.contract.main.ServiceDetailContractView
import com.solmeza.shudu.supermarket.model.DataManager
import javax.inject.Inject

class ServiceDetailPresenter @Inject constructor(private val mDataManager: DataManager)
    : BasePresenter2<ServiceDetailContractView>(),ServiceDetailContractPresenter {
}
