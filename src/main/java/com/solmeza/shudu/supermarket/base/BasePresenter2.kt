package com.solmeza.shudu.supermarket.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the attached view and the requests started for it; detaching drops the view and disposes
 * every request still running.
 */
abstract class BasePresenter2<V : BaseView> : BasePresenter {
    protected var mView: V? = null

    private val disposables = CompositeDisposable()

    val view: V?
        @JvmName("view") get() = mView

    fun getView(): V? = mView

    fun attachView(view: V) {
        mView = view
    }

    override fun detachView() {
        mView = null
        clearDisposables()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addSubscribe(disposable: Disposable) = addDisposable(disposable)

    fun Disposable.addTo() = addDisposable(this)

    /**
     * Stops every request started so far; the view stays attached.
     */
    fun clearDisposables() = disposables.clear()
}
