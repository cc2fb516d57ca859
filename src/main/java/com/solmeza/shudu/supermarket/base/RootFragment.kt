package com.solmeza.shudu.supermarket.base

import android.view.View
import android.view.ViewGroup

import com.shudu.chaoshi.R

/**
 * The fragment twin of RootActivity: the layout must contain view_main with a ViewGroup parent,
 * and the error and loading views are added beside it, one of the three visible at a time.
 */
abstract class RootFragment<T : BasePresenter> : BaseFragment<T>() {
    private lateinit var contentView: View
    private lateinit var viewError: View
    private lateinit var viewLoading: View

    /**
     * Subclasses inject under one of these names.
     */
    override fun setUp() {
        injectComponent()
        initInject()
        initPresenter()
        attachPresenter()
    }

    protected open fun injectComponent() {}

    protected open fun initInject() {}

    protected open fun initPresenter() {}

    protected open fun attachPresenter() {}

    override fun initViews() {
        contentView = view!!.findViewById(R.id.view_main)
                ?: throw IllegalStateException("The subclass of RootFragment must contain a View named view_main.")
        val rootView = contentView.parent as? ViewGroup
                ?: throw IllegalStateException("view_main's ParentView should be a ViewGroup")
        View.inflate(mContext, com.solmeza.shudu.supermarket.R.layout.view_error, rootView)
        View.inflate(mContext, com.solmeza.shudu.supermarket.R.layout.view_progress, rootView)
        viewError = rootView.findViewById(com.solmeza.shudu.supermarket.R.id.view_error)
        viewLoading = rootView.findViewById(com.solmeza.shudu.supermarket.R.id.view_loading)
        showContent()
    }

    override fun showError() = show(viewError)

    override fun showLoading() = show(viewLoading)

    override fun showContent() = show(contentView)

    private fun show(shown: View) {
        for (v in listOf(contentView, viewError, viewLoading)) {
            v.visibility = if (v === shown) View.VISIBLE else View.GONE
        }
    }
}
