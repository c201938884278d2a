/*
 * Applies Vietnamese and then English through LanguageUtils, checking that a localised string
 * resource changes each time. While Vietnamese is applied, LanguageViewModel's getCurrentLanguage
 * is called, and its first event on the language stream must read "vi". runBlocking lets this
 * plain JUnit test suspend on that stream.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.type.Language
import com.pribelia.full.R
import com.pribelia.lite.hilt.executor.PostExecutionThread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The language sheet's choice switches the texts between English and Vietnamese and is kept. */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    @Test
    fun vietnameseThenEnglishSwitchTheTextsAndTheSheetReadsTheChoiceBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication().also { Utils.init(it) }
        // What the sheet's tvVietnamese / tvEnglish rows call.
        LanguageUtils.applyLanguage(Locale(Language.VIETNAMESE.value))
        assertEquals("Điều khoản sử dụng", app.getString(R.string.profile_terms_of_use))
        val sheet = LanguageViewModel(PostExecutionThread())
        // Must come after the Vietnamese locale is applied, because the next line reads the event
        // this call produces.
        sheet.getCurrentLanguage()
        // withTimeout turns a missing event into a failure after five seconds instead of a hung
        // test.
        assertEquals("vi", withTimeout(5_000) { sheet.language.events.first() })

        LanguageUtils.applyLanguage(Locale(Language.ENGLISH.value))
        assertEquals("Terms of use", app.getString(R.string.profile_terms_of_use))
        assertEquals("en", LanguageUtils.getLanguage())
    }
}
