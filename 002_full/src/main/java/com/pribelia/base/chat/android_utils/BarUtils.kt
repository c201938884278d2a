package com.pribelia.base.chat.android_utils

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * Colours and icon style of the system bars of an activity.
 */
object BarUtils {

    fun setNavBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.navigationBarColor = color
    }

    /** With isLightMode the status bar icons turn dark, for a light status bar background. */
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            isLightMode
    }
}
