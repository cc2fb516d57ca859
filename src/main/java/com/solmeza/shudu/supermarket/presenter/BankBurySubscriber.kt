/*
 * Subscriber for BankPresenter.trackEvent; all its behaviour is inherited from
 * ErrorIgnoringSubscriber.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber

class BankBurySubscriber internal constructor() : ErrorIgnoringSubscriber()
