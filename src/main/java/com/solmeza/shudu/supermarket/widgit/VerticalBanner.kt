package com.solmeza.shudu.supermarket.widgit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.youth.banner.Banner

class VerticalBanner : Banner {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    // Swaps the axes so a vertical drag is handled by the horizontal pager
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width: Float = width.toFloat()
        val height: Float = height.toFloat()

        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Stops parent containers from taking the gesture, so vertical drags reach the banner.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A copy of the event is swapped, so the original event keeps its own coordinates; the
        // copy goes back to the pool once handled.
        val copy = swapXY(MotionEvent.obtain(event))
        val intercepted = super.onInterceptTouchEvent(copy)
        copy.recycle()
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val copy = swapXY(MotionEvent.obtain(ev))
        val handled = super.onTouchEvent(copy)
        copy.recycle()
        return handled
    }

}
