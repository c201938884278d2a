/*
 * Reads the current app language, logs it, and pushes it into the view model's language state.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.logger.Logger

class RefreshLanguageTask(private val model: ProfileViewModel) {

    suspend fun run() {
        val language = LanguageUtils.getLanguage()
        Logger.e("refreshLanguage==${language}")
        model.language.update(language)
    }
}
