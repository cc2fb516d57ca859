/*
 * Gives HomePresenter.trackEvent its own subscriber type, adding nothing to
 * ErrorIgnoringSubscriber.
 */
package com.solmeza.shudu.supermarket.home

import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber

class HomeBurySubscriber : ErrorIgnoringSubscriber() {
}
