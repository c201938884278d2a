package com.pribelia.base.chat.android_utils

/**
 * Unit conversion; dp2px gives the same result as SizeUtils.dp2px.
 */
object ConvertUtils {
    fun dp2px(dpValue: Float): Int = SizeUtils.dp2px(dpValue)
}
