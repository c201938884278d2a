package com.pribelia.full.ui.main.theme

import android.graphics.Color
import com.pribelia.full.ui.main.theme.adapter.ColorAdapter
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme page's choices (dark mode, a colour of its list) are kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class ThemeChoiceTest {
    @Test
    fun darkModeAndPickedColourAreKeptAcrossARestart() {
        val app = RuntimeEnvironment.getApplication()
        val helper = ThemeHelperImpl(PreferencesHelperImpl(app), app)
        // What ThemeFragment does on "dark" and on a tap in its colour list.
        val purple = ColorAdapter(null, helper.mainColor, app).data[1]
        helper.displayMode = 1
        helper.neTheme = purple

        val restarted = ThemeHelperImpl(PreferencesHelperImpl(app), app)
        assertEquals(1, restarted.displayMode)
        assertTrue(restarted.isDarkMode)
        assertEquals(Color.parseColor("#912FA2"), restarted.mainColor)
        assertEquals(purple, restarted.neTheme)
    }
}
