package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber

/**
 * Subscriber for trackEventWithCallback; all behaviour comes from ErrorIgnoringSubscriber.
 */
class PhoneBurySubscriber internal constructor() : ErrorIgnoringSubscriber()
