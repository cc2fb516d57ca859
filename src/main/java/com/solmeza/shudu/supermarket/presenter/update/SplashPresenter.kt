/*
 * Runs the splash start-up sequence. loadJsdConfig fetches the config, stores it as JSON through
 * DataManager, tells the view and then calls loadAppStartConfig, whose result goes to
 * showStartConfig. If either request fails and a config has been stored, start-up continues after
 * a 2200 ms timer ends in onCountdownFinished; with no stored config, the view gets showError. The
 * presenter also asks for the phone-state permission so it can save the IMEI, and it sends
 * tracking events.
 */
package com.solmeza.shudu.supermarket.presenter.update

import android.Manifest
import android.app.Activity
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.app.StartConfigContract
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.util.DeviceUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SplashPresenter(private val dataManager: DataManager) :
        BasePresenter2<StartConfigContract.View>(), StartConfigContract.Presenter {

    /**
     * Delay before onCountdownFinished when falling back to a stored config: 2200 ms, about 2.2 s.
     */
    private val countDownMillis = 2200

    override fun getImei(): String {
        return dataManager.getIMEI()
    }

    /**
     * setConfig runs before onConfigStarted and loadAppStartConfig, so if the second request fails
     * its error branch already sees a non-blank config and counts down instead of showing an
     * error. For example, when nothing has been stored, a failure here gives showError, while once
     * a config has been saved the same failure waits 2200 ms.
     */
    override fun loadJsdConfig() {
        val disposable = dataManager.getJsdConfig()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(Consumer { t ->
                    dataManager.setConfig(Gson().toJson(t))
                    view?.onConfigStarted()
                    loadAppStartConfig()
                }, Consumer {
                    if(!dataManager.getConfig().isBlank()){
                        startCountDown()
                    }else{
                        view?.showError()
                    }
                })
        addDisposable(disposable)
    }

    override fun getConfig(): String {
        return dataManager.getConfig()
    }

    override fun loadAppStartConfig() {
        val disposable = dataManager.getAppStartConfig()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(Consumer {
                    view?.showStartConfig(it)
                }, Consumer {
                    if(!dataManager.getConfig().isBlank()){
                        startCountDown()
                    }else{
                        view?.showError()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * The view is cast to Activity for RxPermissions, so it must be one. The IMEI is read and
     * stored only when the permission is granted; a denial stores nothing.
     */
    override fun requestImei() {
        val disposable = RxPermissions(view as Activity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe {
                    if (it) {

                        DeviceUtils.getImei().let {
                            dataManager.setIMEI(it)
                        }
                    }
                }
        addDisposable(disposable)
    }

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = dataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(SplashBurySubscriber())

        addDisposable(disposable)
    }

    /**
     * The timer is registered with addDisposable like the requests, so disposing them also drops a
     * pending onCountdownFinished.
     */
    private fun startCountDown() {
        val disposable = Flowable.timer(countDownMillis.toLong(), TimeUnit.MILLISECONDS)
                .applyIoMainSchedulers()
                .subscribe {
                    view?.onCountdownFinished()
                }
        addDisposable(disposable)
    }

    class SplashBurySubscriber : ErrorIgnoringSubscriber()
}
