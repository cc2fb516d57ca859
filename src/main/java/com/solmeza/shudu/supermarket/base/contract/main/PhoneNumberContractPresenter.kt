package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * The web page's presenter: two ways of sending a bury event, and the saved phone number.
 */
interface PhoneNumberContractPresenter : BasePresenter {
    fun trackEvent(key: String?, type: String?, name: String?, event: String, extenInfo: Map<String, String>)
    fun trackEventWithCallback(key: String?, type: String?, name: String?, event: String, extenInfo: Map<String, String>)
    fun getPhoneNumber(): String
}
