/*
 * Closes the popup window passed in at construction when any view using this listener is clicked.
 */
package com.solmeza.shudu.supermarket.ui.loan.fragment

import android.view.View
import android.widget.PopupWindow

internal class DismissOnClickListener(private val window: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.window.dismiss()
    }
}
