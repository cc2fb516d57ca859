/*
 * Runs the login screen's requests. Each method starts a DataManager call, switches threads with
 * applyIoMainSchedulers, and passes the subscription to addDisposable; every call except bury also
 * goes through handleMarketResponse. Results come back through ApiResultSubscriber.onNext and
 * reach the view through view?, so nothing is delivered to a detached view. A successful login
 * stores the token and the mobile in DataManager before telling the view. requestVerifyCode and
 * sendLoginImgVerifyCode both end in the same onVerifyCodeSent callback, while
 * loadLoginImgVerifyCode hands the fetched image code to showVerifyCode.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.ImgVerifyCodeContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.LoginImgVerifyCodeBean
import com.solmeza.shudu.supermarket.model.bean.UserInfoBean
import com.solmeza.shudu.supermarket.model.bean.VerifyCodeBean

/**
 * 登录 presenter
 */

class LoginPresenter(val mDataManager: DataManager) : BasePresenter2<ImgVerifyCodeContract.View>(), ImgVerifyCodeContract.Presenter {

    /**
     * Requests a verification code for mobile and passes the returned verifyCode, which may be
     * null, straight to onVerifyCodeSent.
     */
    override fun requestVerifyCode(mobile: String) {
        addDisposable(mDataManager.getVerifyCode(mobile).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<VerifyCodeBean>(view) {
                    override fun onNext(t: VerifyCodeBean?) {
                        view?.onVerifyCodeSent(t?.verifyCode)
                    }
                }))
    }

    override fun login(mobile: String, verifyCode: String) {
        addDisposable(mDataManager.goToLogin(mobile, verifyCode).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<UserInfoBean>(view!!, AppConfig.sdkLoginKey) {
                    override fun onNext(t: UserInfoBean?) {
                        // Stores t?.token as is, so a null response body leaves a null token.
                        mDataManager.setToken(t?.token)
                        // Both the token and the mobile are stored before onLoginSuccess runs, so
                        // the view can already read them from DataManager when it is notified.
                        mDataManager.setPhoneNumber(mobile)
                        view?.onLoginSuccess(mobile)
                    }
                }))
    }

    override fun sendLoginImgVerifyCode(channelId: String?, code: String?, sign: String?, mobile: String?) {
        view?.showLoading()
        addDisposable(mDataManager.sendLoginImgVerifyCode(channelId, code, sign, mobile).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<LoginImgVerifyCodeBean>(view) {
                    override fun onNext(t: LoginImgVerifyCodeBean?) {
                        view?.hideLoading()
                        view?.onVerifyCodeSent(t?.verifyCode)
                    }

                }))
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // There is no handleMarketResponse step here, and the empty ErrorIgnoringSubscriber
        // subclass adds no onNext, so the result is not used.
        addDisposable(mDataManager.bury(key, topic, entity, event, extenInfo).applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {}))
    }

    override fun loadLoginImgVerifyCode(channelId: String?) {
        view?.showLoading()
        addDisposable(mDataManager.getLoginImgVerifyCode(channelId).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<LoginImgVerifyCodeBean>(view) {
                    override fun onNext(t: LoginImgVerifyCodeBean?) {
                        view?.hideLoading()
                        // The whole bean, possibly null, is passed on rather than a single field.
                        view?.showVerifyCode(t)
                    }

                }))
    }
}
