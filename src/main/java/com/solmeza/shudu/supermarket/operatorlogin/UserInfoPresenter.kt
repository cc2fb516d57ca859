/*
 * Loads and saves the user's profile through DataManager. Each request's disposable goes to
 * addDisposable, and results reach the view from onNext. loadUserInfo passes the bean to the view
 * before hiding the loading indicator it showed.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.UserInfoContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.UserInfoBean

/**
 * User info presenter
 */
class UserInfoPresenter(private val mDataManager: DataManager) : BasePresenter2<UserInfoContract.View>(), UserInfoContract.Presenter {

    override fun loadUserInfo() {
        view?.showLoading()
        addDisposable(mDataManager.getUserInfo().applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<UserInfoBean>(view) {
                    override fun onNext(t: UserInfoBean?) {
                        view?.showUserInfo(t)
                        view?.hideLoading()
                    }
                }))
    }

    override fun saveUserInfo(realname: String, idNo: String, mobile: String, job: String, creditStatus: String) {
        // job.toInt() throws NumberFormatException for text that is not an integer, before any
        // request starts; for example, "3" sends 3. The arguments follow DataManager's order, with
        // mobile first and null in the remaining positions.
        addDisposable(mDataManager.saveUserInfo(mobile, null, realname, idNo, job.toInt(), creditStatus, null, null, null)
                .applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<UserInfoBean>(view, false, AppConfig.sdkPersonalInfoSaveKey) {
                    // The loading indicator is turned off for this save, and on success the view
                    // gets onUserInfoSaved.
                    override fun onNext(t: UserInfoBean?) {
                        view?.onUserInfoSaved()
                    }
                }))
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // The result is discarded, and there is no handleMarketResponse step.
        addDisposable(mDataManager.bury(key, topic, entity, event, extenInfo).applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {}))
    }
}
