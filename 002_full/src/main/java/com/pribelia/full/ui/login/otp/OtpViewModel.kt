/*
 * Drives a one-time-code screen: it counts down until a new code may be requested, resends the
 * code, and checks the six entered characters with the auth repository. A successful check
 * branches on the returned status code into a session request and then a profile load. Only when
 * the profile loads does it emit a navigation action that runs the caller's success callback.
 * Progress goes through screenState, while one-shot buses report ticks, expiry, resend
 * availability and errors. The timer and confirmRegisterOTP share the isOptTimeout flag.
 */
package com.pribelia.full.ui.login.otp

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.type.OtpStatusCode
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val postExecutionThread: PostExecutionThread,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
) :
    BaseViewModel() {

    companion object {
        /**
         * In seconds; startOtpCountDown multiplies it by 1000, so its default countdown is 180000
         * ms.
         */
        const val RESEND_OTP_TIMEOUT = 180L
        /**
         * Posted on errorOtpResend in place of a server message whenever a request answers HTTP
         * 401, so the view can tell that case apart.
         */
        const val ERROR_UNAUTHORIZED = "ERROR_UNAUTHORIZED"
    }

    val screenState = StateModel(ScreenStateObj.INIT())
    val otpCountDownTime = SingleShotEventBus<Long>()
    val expireOtp = SingleShotEventBus<Boolean>()
    val showOtpResend = SingleShotEventBus<Boolean>()
    val errorOtp = SingleShotEventBus<Boolean>()
    val errorOtpResend = SingleShotEventBus<String>()
    /**
     * Six-slot buffer filled by the view; a slot still holding char 0 counts as unfilled, and
     * confirmRegisterOTP sends nothing while any remain.
     */
    val otpSet = Array(6) { 0.toChar() }.toCharArray()

    var timeOutTimer: CountDownTimer? = null
    /**
     * Set true only by the timer's onFinish and cleared when a countdown starts or on back;
     * confirmRegisterOTP reads it to report expiry.
     */
    var isOptTimeout = false
    fun getPhone(): String {
        // Replaces indices 3 to 6 with five asterisks, e.g. "0912345678" becomes "091*****678".
        // With no user or phone the chain ends in an empty string.
        return preferencesHelperImpl.user?.getPhone?.replaceRange(3, 7, "*****")
            .orEmpty()
            .ifBlank { preferencesHelperImpl.user?.getPhone.orEmpty() }
    }

    fun resendOtp() {
        setDoing(screenState)
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            // The running countdown is cancelled before the request, and a fresh one starts only
            // after a successful resend.
            stopOtpCountDown()
            authRepository.reSendOtp().collect { result ->
                when (result) {
                    is ApiResponseSuccess -> {
                        postData(screenState)
                        startOtpCountDown()
                    }

                    else -> {
                        // A 401 posts the fixed ERROR_UNAUTHORIZED key, other failures forward the
                        // server message when there is one, and every failure puts screenState
                        // into its error state.
                        when (result.errorCode) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                errorOtpResend.postEvent(ERROR_UNAUTHORIZED)
                                postError(screenState, result.message)
                            }

                            else -> result.message?.let {
                                errorOtpResend.postEvent(it)
                                postError(screenState, result.message)
                            } ?: run {
                                postError(screenState, result.message)
                            }
                        }
                    }
                }
            }
        }
    }

    fun confirmRegisterOTP(callbackSuccessNewUser: () -> Unit, callbackSuccessOldUser: () -> Unit) {
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            // Expiry is checked first: after the timer finished, each attempt only posts true on
            // expireOtp; otherwise false is posted before going on.
            if (isOptTimeout) {
                expireOtp.postEvent(true)
                return@launch
            } else {
                expireOtp.postEvent(false)
            }

            // An incomplete code returns quietly, leaving screenState untouched.
            if (otpSet.contains(0.toChar())) return@launch

            setDoing(screenState)
            authRepository.confirmRegisterOTP(String(otpSet))
                .collect { result ->
                    when (result) {
                        is ApiResponseSuccess -> {
                            // Null data, or a code matching neither OLD_USER nor NEW_USER, calls
                            // no callback and leaves screenState in its doing state.
                            result.data?.code?.let {
                                if (it == OtpStatusCode.OLD_USER.value) {
                                    getSessionForLogin(result.data?.dataLogin?.token!!, callbackSuccessOldUser)
                                } else if (it == OtpStatusCode.NEW_USER.value) {
                                    getSessionForRegister(result.data?.dataLogin?.token!!, callbackSuccessNewUser)
                                }
                            }
                        }

                        else -> {
                            // On failure the doing state is cleared first; a 401 then goes to
                            // errorOtpResend, any other error to errorOtp.
                            postData(screenState)
                            when (result.errorCode) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> errorOtpResend.postEvent(ERROR_UNAUTHORIZED)
                                else -> errorOtp.postEvent(true)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Trades the token from the code check for a session and then loads the profile; the
     * navigation action posts ScreenState.OTHER before the callback, where getSessionForRegister
     * posts plain data instead.
     */
    private suspend fun getSessionForLogin(token: String, callbackSuccess: () -> Unit) {
        authRepository.getSessionForChangeProfile(token).collect { result ->
            when (result) {
                is ApiResponseSuccess -> {
                    Logger.e("tokenLogin received")
                    // A failed profile load stops here, with its error already posted by
                    // getProfileRegister.
                    if (!getProfileRegister(result.data?.token!!, result.data?.user_id.toString())) return@collect
                    // The emitted action ignores the NavController; going through the dispatcher
                    // runs the state change and callback where navigation actions are run.
                    navigationDispatcher.emit { _: NavController ->
                        post(screenState, ScreenStateObj(ScreenState.OTHER))
                        callbackSuccess()
                    }
                }

                else -> {
                    postError(screenState, result.message)
                }
            }
        }
    }

    private suspend fun getSessionForRegister(token: String, callbackSuccess: () -> Unit) {
        authRepository.getSessionForChangeProfile(token).collect { result ->
            when (result) {
                is ApiResponseSuccess -> {
                    if (!getProfileRegister(result.data?.token!!, result.data?.user_id.toString())) return@collect
                    navigationDispatcher.emit { _: NavController ->
                        postData(screenState)
                        callbackSuccess()
                    }
                }

                else -> {
                    postError(screenState, result.message)
                }
            }
        }
    }

    /** Loads the signed-in user's profile; true when it was loaded. */
    private suspend fun getProfileRegister(userToken: String, userId: String): Boolean {
        // collect suspends until the flow completes, so if it emits several results the last one
        // decides the return value.
        var isProfileLoaded = false
        authRepository.getProfile(userToken, userId).collect { result ->
            when (result) {
                is ApiResponseSuccess -> {
                    isProfileLoaded = true
                    postData(screenState)
                }

                else -> {
                    isProfileLoaded = false
                    postError(screenState, result.message)
                }
            }
        }
        return isProfileLoaded
    }

    fun startOtpCountDown(millisInFuture: Long = RESEND_OTP_TIMEOUT * 1000, countDownInterval: Long = 1000) {
        // The timer is built inside a main-dispatcher coroutine, and any previous timer is
        // cancelled first so only one counts at a time.
        viewModelScope.launch(postExecutionThread.main + handlerError) {
            stopOtpCountDown()
            isOptTimeout = false
            // With the defaults, ticks report the remaining milliseconds about once per second,
            // counting down from near 180000.
            timeOutTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModelScope.launch(postExecutionThread.io + handlerError) {
                        otpCountDownTime.postEvent(millisUntilFinished)
                    }
                }

                override fun onFinish() {
                    // The flag is set before the event, so a confirmation attempt after this point
                    // reports expiry.
                    isOptTimeout = true
                    viewModelScope.launch(postExecutionThread.io + handlerError) {
                        showOtpResend.postEvent(true)
                    }
                }
            }
            timeOutTimer?.start()
        }
    }

    fun stopOtpCountDown() {
        // Only cancels; the timer reference and isOptTimeout are left as they are.
        if (timeOutTimer != null) timeOutTimer?.cancel()
    }

    fun openUpdateProfile() {
        navigationDispatcher.emit { navController ->
            navController.navigateIfSafe(OtpFragmentDirections.openUpdateProfile(notLoginMode = true))
        }
    }

    fun onBack() {
        // Clearing the flag and the timer means no tick or finish events follow after leaving the
        // screen.
        isOptTimeout = false
        stopOtpCountDown()
        navigationDispatcher.emit { navController ->
            navController.popBackStack()
        }
    }
}
