/*
 * Checks for an app version and asks for storage write permission before an upgrade download. It
 * also sends device-click, empty-UUID and bury reports through DataManager. loadAppVersion shows
 * the version only when upgrade is 1 or 2, and handleUpgrade reads upgrade again, exiting the app
 * on a denied permission when it is 2.
 */
package com.solmeza.shudu.supermarket.presenter.update

import android.Manifest
import android.app.Activity
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.app.VersionContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.VersionBean

class UpdatePresenter(mDataManager: DataManager) : BasePresenter2<VersionContract.View>(), VersionContract.Presenter{

    private val dataManager = mDataManager
    override fun loadAppVersion(channelId: String?) {
        dataManager.getAppVersion(channelId)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<VersionBean>(mView) {
                    override fun onNext(bean: VersionBean?) {
                        // Any other upgrade value, or a null bean, leaves the view untouched:
                        // upgrade 0 shows nothing, while upgrade 2 calls showVersion.
                        if(bean?.upgrade == 1 || bean?.upgrade == 2){
                            mView?.showVersion(bean)
                        }
                    }
                }).also { addDisposable(it) }
    }

    override fun handleUpgrade(response: VersionBean?) {
        // The view must be an Activity, because the as cast throws ClassCastException otherwise.
        val rxPermissions = RxPermissions(mView as Activity)
        val disposable = rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted)  mView?.startUpdateDownload()
                    else {
                        mView?.showMessage("下载应用需要文件写入权限哦~")
                        // With upgrade 2, a denial shows the message and then exits the app; with
                        // upgrade 1, only the message is shown and the app keeps running.
                        if (response?.upgrade == 2) {
                            App.instance.exitApp()
                        }
                    }
                }
        addDisposable(disposable)
    }

    /**
     * The subscription is not passed to addDisposable, unlike bury and loadAppVersion. Success is
     * ignored, and errors only print a stack trace.
     */
    override fun reportDeviceClick(clickType: String?, clickId: String?) {
        dataManager.doDeviceClickInfo(clickType, clickId)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe (
                        { }, { it.printStackTrace() }
                )
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        dataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .also { addDisposable(it) }
    }

    /**
     * Same pattern as reportDeviceClick, with no arguments and the Disposable likewise not kept.
     */
    override fun reportEmptyUuid() {
        dataManager.doEmptyUuid()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(
                        { }, { it.printStackTrace() }
                )
    }

    /**
     * The config string is parsed by a new Gson on each call, and the nullable return type leaves
     * null handling to callers.
     */
    override fun getConfig(): ConfigBean? {
        return Gson().fromJson(dataManager.getConfig(), ConfigBean::class.java)
    }
}
