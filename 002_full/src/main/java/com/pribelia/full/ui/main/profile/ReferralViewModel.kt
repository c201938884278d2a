/*
 * Backs a referral screen: it applies a referral code through the auth repository and reports
 * progress and outcome on referralAction, signals a one-shot referral reset, and navigates back.
 * Both coroutine jobs run on the io context from PostExecutionThread, with handlerError added to
 * the context.
 */
package com.pribelia.full.ui.main.profile

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.ActionData
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val postExecutionThread: PostExecutionThread,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
) : BaseViewModel() {

    /**
     * Gets a doing state before the request, then one success or error state for each response the
     * repository flow emits.
     */
    val referralAction = BroadcastEventBus<ActionData<Boolean>>()
    val cleanReferral = SingleShotEventBus<Boolean>()

    fun cleanReferral() {
        viewModelScope.launch(
            viewModelScope.coroutineContext + postExecutionThread.io + handlerError
        ) {
            cleanReferral.postEvent(true)
        }
    }

    fun applyReferralCode(code: String) {
        viewModelScope.launch(
            viewModelScope.coroutineContext + postExecutionThread.io + handlerError
        ) {
            setDoingT(referralAction)
            // Only an ApiResponseSuccess counts as success; every other response type posts an
            // error.
            authRepository.applyReferralCode(code).collect { resultResponse ->
                if (resultResponse is ApiResponseSuccess) {
                    postSuccess(referralAction)
                } else {
                    postError(referralAction)
                }
            }
        }
    }

    fun onBack() {
        // The popBackStack lambda is passed to the dispatcher rather than run here, so it runs
        // only when something applies it to a NavController.
        navigationDispatcher.emit {
            it.popBackStack()
        }
    }
}
