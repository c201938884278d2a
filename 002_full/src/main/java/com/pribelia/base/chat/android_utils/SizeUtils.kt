package com.pribelia.base.chat.android_utils

/**
 * Unit conversion for view sizes.
 */
object SizeUtils {
    /** dp to whole pixels, rounded to the nearest pixel. */
    fun dp2px(dpValue: Float): Int {
        val density = Utils.getApp().resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
