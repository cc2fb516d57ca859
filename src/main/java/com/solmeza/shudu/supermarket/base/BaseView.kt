package com.solmeza.shudu.supermarket.base

/**
 * What every screen shows for its presenter: messages, and the content, loading and error states.
 */
interface BaseView {
    fun showMessage(msg: String)

    fun showError()

    fun showLoading()

    fun showContent()

    /**
     * Ending a load shows the content again.
     */
    fun hideLoading() {
        showContent()
    }
}
