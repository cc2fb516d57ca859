package com.solmeza.shudu.supermarket.base

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.di.component.ActivityComponent
import com.solmeza.shudu.supermarket.di.component.DaggerActivityComponent
import com.solmeza.shudu.supermarket.di.module.ActivityModule

import javax.inject.Inject

abstract class BaseActivity<T: BasePresenter<*>>: SimpleActivity(), BaseView{
    @Inject lateinit var mPresenter:T

    override fun showMessage(msg: String) {
        // The application context keeps the toast from holding a reference to this activity.
        android.widget.Toast.makeText(App.instance.applicationContext, msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showError() {}

    override fun showLoading() {}

    override fun showContent() {}


    protected fun getActivityComponent(): ActivityComponent {
        return DaggerActivityComponent.builder()
                .appComponent(App.appComponent)
                .activityModule(getActivityModule())
                .build()
    }

    protected fun getActivityModule(): ActivityModule {
        return ActivityModule(this)
    }

    /**
     * initInjector must call getActivityComponent().inject(this). If it does not, mPresenter is
     * never set and onDestroy throws UninitializedPropertyAccessException.
     */
    override fun setUp() {
        initInjector()
    }

    protected abstract fun initInjector()

    /**
     * The presenter is detached before the activity finishes tearing down.
     */
    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }


}
