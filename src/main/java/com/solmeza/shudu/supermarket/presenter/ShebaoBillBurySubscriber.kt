/*
 * Subscriber for ShebaoBillPresenter.trackEvent; all its behaviour is inherited from
 * ErrorIgnoringSubscriber.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber

class ShebaoBillBurySubscriber internal constructor() : ErrorIgnoringSubscriber()
