/*
 * Checks that the FAQ and terms view model builds its page address from whatever language
 * LanguageUtils has applied at the moment of the call. English gives the English path, and French,
 * which has no page of its own, falls back to the Vietnamese one.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.full.dispatchers.MainDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The FAQ and terms pages load the help address of the chosen language (Vietnamese otherwise). */
@RunWith(RobolectricTestRunner::class)
class HelpPagesTest {
    @Test
    fun faqAndTermsFollowTheChosenLanguage() {
        // Initialised first, before the view model is built or any language is applied.
        Utils.init(RuntimeEnvironment.getApplication())
        val pages = FAQAndTermsOfUserViewModel(MainDispatcher<(NavController) -> Unit>())
        LanguageUtils.applyLanguage(Locale("en"))
        assertEquals("https://help.example/support/en/FAQs.html", pages.getContentForFAQ())
        LanguageUtils.applyLanguage(Locale("fr"))
        assertEquals("https://help.example/support/vn/term.html", pages.getContentForTermsOfUser())
        // Puts English back after the French check, so the language is left as the first assertion
        // had it.
        LanguageUtils.applyLanguage(Locale("en"))
    }
}
