package com.pribelia.full.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Light / dark mode switching: remembers whether the system is in dark mode and applies a display
 * mode (0 light, 1 dark, 2 follow the system) to every screen through AppCompat.
 */
object ThemeUtils {

    /** The system's dark-mode state, refreshed at start-up and when the theme screen returns. */
    @set:JvmName("updateDarkModeInSystem")
    var isDarkModeInSystem: Boolean = false

    fun setDarkModeInSystem(isDark: Boolean) {
        isDarkModeInSystem = isDark
    }

    /** Whether the system UI of [context] is currently in night mode. */
    fun isOsDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun enableDisplayMode(displayMode: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (displayMode) {
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }
}
