/*
 * Looks up the current app language on the IO dispatcher and hands it to the screen as an event on
 * the language bus.
 */
package com.pribelia.full.ui.main.profile

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.lite.hilt.executor.PostExecutionThread
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val postExecutionThread
    : PostExecutionThread
) : BaseViewModel() {
    val language: SingleShotEventBus<String> = SingleShotEventBus()
    fun getCurrentLanguage(){
        // Runs on postExecutionThread.io with handlerError added to the context. If
        // LanguageUtils.getLanguage throws, the postEvent line is never reached and no event is
        // sent.
        viewModelScope.launch(viewModelScope.coroutineContext.plus(postExecutionThread.io).plus(handlerError)) {
            val currentLanguage = LanguageUtils.getLanguage()
            language.postEvent(currentLanguage)
        }
    }
}
