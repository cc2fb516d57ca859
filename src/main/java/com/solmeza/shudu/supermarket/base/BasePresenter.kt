package com.solmeza.shudu.supermarket.base

/**
 * What a screen asks of its presenter: letting go of the screen when it closes.
 */
interface BasePresenter {
    fun detachView()
}
