/*
 * Reads the app id from the stored SDK config for the theme screen, and handles back navigation by
 * passing a pop-back-stack action to the shared navigation dispatcher.
 */
package com.pribelia.full.ui.main.theme

import androidx.navigation.NavController
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseViewModel() {

    fun appId(): Int {
        val sdkConfig = preferencesHelperImpl.getSdkConfig()
        // Falls back to 10 when no SDK config is stored or its appId is null.
        return (sdkConfig?.appId ?: 10)
    }

    fun onBack() {
        // The lambda is handed to the dispatcher, not run here, so it acts on whatever
        // NavController the dispatcher's receiver supplies.
        navigationDispatcher.emit { it.popBackStack() }
    }
}
