/*
 * Sends tracking events for the phone number screen and reads the saved phone number. Both
 * tracking methods send the same bury request off the main thread. They differ only in subscriber
 * type and in whether the subscription goes to addDisposable. getPhoneNumber bypasses mDataManager
 * and reads the app's private shared preferences directly.
 */
package com.solmeza.shudu.supermarket.presenter

import android.content.Context
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.main.PhoneNumberContractPresenter
import com.solmeza.shudu.supermarket.base.contract.main.PhoneNumberContractView
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import javax.inject.Inject

class PhoneNumberPresenter @Inject
internal constructor(private val mDataManager: DataManager) : BasePresenter2<PhoneNumberContractView>(), PhoneNumberContractPresenter {

    // Uses a different subscriber type from trackEventWhileAttached, and the subscription is not
    // passed to addDisposable.
    override fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(PhoneLoginBurySubscriber())
    }

    override fun trackEventWhileAttached(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // Completion and errors are left to PhoneBurySubscriber.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(PhoneBurySubscriber())
        addDisposable(disposable)
    }

    // Reads synchronously on the calling thread through App.instance, so it needs no attached
    // view. It returns an empty string when nothing was stored under AppConfig.phoneNumberKey.
    override fun getPhoneNumber(): String {
        return App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(AppConfig.phoneNumberKey, "")
    }
}
