/*
 * Adds a three-state screen (content, loading, error) on top of BaseActivity. initViews finds
 * view_main and inflates the error and progress layouts into its parent, so they sit beside it; it
 * then leaves only the content visible. Each show method hides the current state's view through
 * hideCurrentState, records the new state and shows the matching view. Asking for the state that
 * is already current does nothing. The show methods need initViews to have run first, because
 * viewError and viewLoading are lateinit.
 */
package com.solmeza.shudu.supermarket.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.shudu.chaoshi.R

abstract class RootActivity<T: BasePresenter>: BaseActivity<T>() {
    private var contentView: ViewGroup? = null
    private lateinit var viewError: LinearLayout
    private lateinit var viewLoading: FrameLayout
    /**
     * Starts as content to match initViews, which leaves only contentView visible.
     */
    private var state: Int = stateContent

    companion object {
        private val stateContent: Int = 0
        private val stateLoading: Int = 1
        private val stateError: Int = 2
    }

    override fun initViews() {
        contentView = findViewById<View>(R.id.view_main) as ViewGroup
        if (contentView == null) {
            throw IllegalStateException("The subclass of RootActivity must contain a View named view_main.")
        }
        if (contentView!!.parent !is ViewGroup) {
            throw IllegalStateException("view_main's ParentView should be a ViewGroup")
        }
        val rootView = contentView!!.parent as ViewGroup
        // Inflating with rootView as the parent attaches both layouts to it, so the lookups below
        // must come after these two calls.
        View.inflate(mContext, com.solmeza.shudu.supermarket.R.layout.view_error, rootView)
        View.inflate(mContext, com.solmeza.shudu.supermarket.R.layout.view_progress, rootView)
        viewError = rootView.findViewById<View>(com.solmeza.shudu.supermarket.R.id.view_error) as LinearLayout
        viewLoading = rootView.findViewById<View>(com.solmeza.shudu.supermarket.R.id.view_loading) as FrameLayout

        viewError.visibility = View.GONE
        viewLoading.visibility = View.GONE
        contentView!!.visibility = View.VISIBLE

    }

    override fun showError() {
        if (this.state != stateError) {
            this.hideCurrentState()
            this.state = stateError
            this.viewError.visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        if (this.state != stateLoading) {
            this.hideCurrentState()
            this.state = stateLoading
            this.viewLoading.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        if (this.state != stateContent) {
            this.hideCurrentState()
            this.state = stateContent
            this.contentView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Example: with state loading, showError calls this to hide viewLoading, then sets state to
     * error and shows viewError.
     */
    private fun hideCurrentState() {
        if (this.state == stateContent) {
            this.contentView!!.visibility = View.GONE
        } else if (this.state == stateLoading) {
            this.viewLoading.visibility = View.GONE
        } else if (this.state == stateError) {
            this.viewError.visibility = View.GONE
        }

    }
}
