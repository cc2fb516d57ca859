/*
 * Draws a gray header band with a text label at the top of a vertically laid-out RecyclerView.
 * getItemOffsets reserves headerHeight of space above the item at layout position 0, onDraw fills
 * that gap with the header color so it scrolls with the list, and onDrawOver paints a band of the
 * same height pinned below the top padding, plus the label, over the items. Colors, sizes and text
 * come from App.instance resources when the decoration is constructed or drawn, so App.onCreate
 * must have run first. onDrawOver casts the layout manager to LinearLayoutManager.
 */
package com.solmeza.shudu.supermarket.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.util.DensityUtil

class BillHeaderDecoration : RecyclerView.ItemDecoration() {

    private val headerHeight = App.instance.resources.getDimension(R.dimen.add_bill_decoration_height)
    private var headerColor = App.instance.resources.getColor(R.color.gray_light)
    private var textColor = App.instance.resources.getColor(R.color.gray_tab)

    private val headerText = App.instance.resources.getString(R.string.net_bank_lead)

    private var textBounds: Rect = Rect()
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)

            val layoutParams: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            // The first test adds nothing to the second; only the child at position 0 gets a band,
            // so nothing is drawn here once that item is off screen.
            if (position > -1 && position == 0) {
                drawHeaderBackground(c, left, right, child, layoutParams)
            }
        }
    }

    private fun drawHeaderBackground(c: Canvas, left: Int, right: Int, childView: View, layoutParams: RecyclerView.LayoutParams) {
        backgroundPaint.color = headerColor
        // The rectangle covers the headerHeight directly above the child's top margin, which is
        // the gap getItemOffsets reserved.
        c.drawRect(left.toFloat(), childView.top - layoutParams.topMargin - headerHeight, right.toFloat(), childView.top.toFloat() - layoutParams.topMargin, backgroundPaint)
    }

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view?.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        if (position > -1 && position == 0) {
            // Only the top offset is set; other items keep whatever the base call left in outRect.
            outRect?.set(0, headerHeight.toInt(), 0, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val manager = parent.layoutManager as LinearLayoutManager
        // Only this view's left padding is used, to indent the text; an empty list has none.
        val view = parent.findViewHolderForLayoutPosition(manager.findFirstVisibleItemPosition())?.itemView

        // Drawn over the items on every frame, so this band stays at the top while the list
        // scrolls beneath it.
        backgroundPaint.color = headerColor
        c.drawRect(parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat(),
                parent.right.toFloat() - parent.paddingRight,
                parent.paddingTop + headerHeight,
                backgroundPaint)

        textPaint.color = textColor;
        textPaint.textSize = App.instance.resources.getDimension(R.dimen.add_bill_text_size)
        // The measured text height feeds the vertical centering below.
        textPaint.getTextBounds(headerText, 0, headerText.length, textBounds)
        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = App.instance.resources.getDimension(R.dimen.default_text_stroke_width)

        val textPos = (view?.paddingLeft ?: 0).toFloat()

        // Text starts 20 dp right of the first visible item's left padding. Baseline example:
        // headerHeight 40, paddingTop 0 and text height 12 give 40 - (20 - 6) = 26, so the text
        // spans about 14 to 26, near the band's middle.
        c.drawText(headerText, textPos + DensityUtil.dp2px(App.instance, 20f),
                headerHeight + parent.paddingTop - (headerHeight / 2 - textBounds.height() / 2),
                textPaint)
    }
}
