/*
 * Fragment counterpart of BaseActivity. onViewCreated runs the subclass's setUp before the
 * superclass call, and setUp is expected to inject mPresenter through fragmentComponent.
 * onDestroyView detaches the presenter's view. showMessage posts a snackbar on the first child of
 * the host activity's content view.
 */
package com.solmeza.shudu.supermarket.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.di.component.DaggerFragmentComponent
import com.solmeza.shudu.supermarket.di.component.FragmentComponent
import com.solmeza.shudu.supermarket.di.module.FragmentModule
import com.solmeza.shudu.supermarket.util.SnackbarUtil

import javax.inject.Inject

abstract class BaseFragment<T: BasePresenter>: SimpleFragment(), BaseView {

    @Inject
    protected lateinit var mPresenter: T

    protected val presenter: T
        get() = mPresenter

    override fun showMessage(msg: String) {
        SnackbarUtil.showSnackbar(
                (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0),
                msg)
    }

    override fun showError() {}

    override fun showLoading() {}

    override fun showContent() {}

    /**
     * Each read, including getPresenterFactory, builds a new FragmentComponent, so scoped bindings
     * are not shared between two reads.
     */
    protected val fragmentComponent: FragmentComponent
        get() = DaggerFragmentComponent.builder()
                .appComponent(App.appComponent)
                .fragmentModule(getFragmentModule())
                .build()

    protected fun getPresenterFactory() = fragmentComponent

    protected fun getFragmentModule(): FragmentModule {
        return FragmentModule(this)
    }

    protected abstract fun setUp()

    override fun onDestroyView() {
        // mPresenter is lateinit. If setUp never injected it, this line throws
        // UninitializedPropertyAccessException.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUp()
        super.onViewCreated(view, savedInstanceState)
    }

}
