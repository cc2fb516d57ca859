/*
 * Drives the blacklist check screen. Each method starts a DataManager request, applies
 * applyIoMainSchedulers and handleMarketResponse, and hands the result to the attached view. Every
 * subscription is registered with addDisposable so the base presenter can dispose of it along with
 * the rest. The two loaders call showLoading first and call showContent only from onNext, after
 * the data has been passed to the view.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.BlackListCheckContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean

class BlackListCheckPresenter(private val dataManager: DataManager) :BasePresenter2<BlackListCheckContract.View>(),
        BlackListCheckContract.Presenter {

    /**
     * Needs an attached view, because the subscriber is built with view!!, which throws
     * NullPointerException on a detached view before any request runs. The bean from onNext may be
     * null and is passed to showCheckIsFree as it is.
     */
    override fun createBlackList(realName: String, idNum: String, mobile: String, payType: String) {
        view?.showLoading()
        val disposable = dataManager.getBlackListCreate(realName, idNum, mobile, payType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object: ApiResultSubscriber<BlackListCheckIsFreeBean>(view!!){
                    override fun onNext(blackListCheckIsFreeBean: BlackListCheckIsFreeBean?) {
                        view?.showCheckIsFree(blackListCheckIsFreeBean)
                        view?.showContent()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Tracking call that the view never hears about: it shows no loading state, skips
     * handleMarketResponse and sends the result to BlackListCheckSubscriber.
     */
    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = dataManager
                .bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(BlackListCheckSubscriber())

        addDisposable(disposable)
    }

    /**
     * Has the same view!! precondition as createBlackList, and the list reaches showCheckList
     * unchanged.
     */
    override fun loadBlackListCheckList() {
        view?.showLoading()
        val disposable = dataManager.getBlackListCheckList()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object: ApiResultSubscriber<ArrayList<BlackListCheckListBean>>(view!!){
                    override fun onNext(blackListCheckListBeanList: ArrayList<BlackListCheckListBean>) {
                        view?.showCheckList(blackListCheckListBeanList)
                        view?.showContent()
                    }
                })
        addDisposable(disposable)
    }

    
    class BlackListCheckSubscriber : ErrorIgnoringSubscriber()
}
