package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * The web page's presenter: two ways of sending a bury event, and the saved phone number.
 */
interface PhoneNumberContractPresenter : BasePresenter {
    fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    fun trackEventWithCallback(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    fun getPhoneNumber(): String
}
