package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber

/**
 * Subscriber for trackEventWhileAttached; all behaviour comes from ErrorIgnoringSubscriber.
 */
class PhoneBurySubscriber internal constructor() : ErrorIgnoringSubscriber()
