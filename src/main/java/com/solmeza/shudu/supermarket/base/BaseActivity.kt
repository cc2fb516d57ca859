/*
 * Base for activities that receive a Dagger-injected presenter. setUp calls the subclass's
 * initInjector, which builds an ActivityComponent from the app component and an ActivityModule
 * wrapping this activity. onDestroy detaches the presenter's view before the superclass teardown.
 * showMessage shows a short toast through the application context, and the other view-state hooks
 * do nothing here.
 */
package com.solmeza.shudu.supermarket.base

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.di.component.ActivityComponent
import com.solmeza.shudu.supermarket.di.component.DaggerActivityComponent
import com.solmeza.shudu.supermarket.di.module.ActivityModule

import javax.inject.Inject

abstract class BaseActivity<T: BasePresenter>: SimpleActivity(), BaseView{
    @Inject lateinit var presenter:T

    val mPresenter: T
        get() = presenter

    override fun showMessage(msg: String) {
        android.widget.Toast.makeText(App.instance.applicationContext, msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showError() {}

    override fun showLoading() {}

    override fun showContent() {}


    protected val activityComponent: ActivityComponent
        get() = DaggerActivityComponent.builder()
                .appComponent(App.appComponent)
                .activityModule(getActivityModule())
                .build()

    protected val mActivityComponent: ActivityComponent
        get() = activityComponent

    protected val component: ActivityComponent
        get() = activityComponent

    protected fun getActivityModule(): ActivityModule {
        return ActivityModule(this)
    }

    /**
     * initInjector must call activityComponent.inject(this). If it does not, mPresenter is
     * never set and onDestroy throws UninitializedPropertyAccessException.
     */
    override fun setUp() {
        initInjector()
    }

    protected abstract fun initInjector()

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }


}
