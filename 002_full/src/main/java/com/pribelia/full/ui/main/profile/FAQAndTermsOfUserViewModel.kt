/*
 * Supplies the fragment with the page address for the current app language. It sends back
 * navigation through an injected dispatcher instead of holding a NavController. English selects
 * the English page, while Vietnamese and every other language select the Vietnamese page.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.type.Language
import com.pribelia.full.dispatchers.Dispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FAQAndTermsOfUserViewModel @Inject constructor(
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseViewModel() {

    fun getContentForFAQ(): String {
        // Compared as a raw value against each Language entry's value. Any value that matches
        // neither entry, including an unknown one, falls to the final branch.
        val currentLanguage = LanguageUtils.getLanguage()
        return if (currentLanguage == Language.ENGLISH.value)
            "https://help.example/support/en/FAQs.html"
        else if (currentLanguage == Language.VIETNAMESE.value)
            "https://help.example/support/vn/FAQs.html"
        else "https://help.example/support/vn/FAQs.html"
    }

    fun getContentForTermsOfUser(): String {
        val currentLanguage = LanguageUtils.getLanguage()
        return if (currentLanguage == Language.ENGLISH.value)
            "https://help.example/support/en/term.html"
        else if (currentLanguage == Language.VIETNAMESE.value)
            "https://help.example/support/vn/term.html"
        else "https://help.example/support/vn/term.html"
    }

    fun onBack() {
        // Only the popBackStack action is emitted here; the dispatcher supplies the NavController
        // it runs against.
        navigationDispatcher.emit {
            it.popBackStack()
        }
    }
}
