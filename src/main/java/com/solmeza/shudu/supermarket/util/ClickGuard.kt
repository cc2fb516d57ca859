/*
 * Shared click throttle that returns true only when at least 500 ms have passed since the previous
 * call.
 */
package com.solmeza.shudu.supermarket.util

/**
 * 点击间隔工具类
 */
object ClickGuard {
    private var lastClickTime: Long = 0
    private var interval = 500

    fun isIntervalElapsed(): Boolean {
        val time = System.currentTimeMillis()
        // Every call resets the timestamp, accepted or not, so taps under 500 ms apart keep being
        // rejected.
        return (time - lastClickTime >= interval).also {
            lastClickTime = time
        }
    }

}
