/*
 * Loads the login elements for one bank id and passes the list to the view, registering the
 * subscription through addDisposable.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.BankLoginElementsContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean
import javax.inject.Inject

class BankLoginPresenter @Inject
constructor(private val mDataManager: DataManager) : BasePresenter2<BankLoginElementsContract.View>(),
        BankLoginElementsContract.Presenter {

    override fun loadBankLoginElements(bankId: Int) {
        // Loading is shown before the request starts; onNext hides it after the view gets the
        // list, while errors fall to ApiResultSubscriber, which is given the view.
        view?.showLoading()
        val disposable = mDataManager.getBankLoginElements(bankId)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BankLoginElementsBean>>(view) {
                    override fun onNext(bankLoginElementsBean: List<BankLoginElementsBean>) {
                        // Shows the elements first, then hides loading; neither call happens if
                        // the view is null.
                        view?.showBankLoginElements(bankLoginElementsBean)
                        view?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }
}
