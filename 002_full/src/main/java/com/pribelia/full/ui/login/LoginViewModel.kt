/*
 * Runs the login screen: the session token fetch, phone-number OTP login, username/password login,
 * country list loading and navigation. Each repository call is launched in viewModelScope on
 * postExecutionThread.io with handlerError, and its flow is collected. Results go out through
 * screenState, the loginAction bus or the country list bus. Navigation is emitted to
 * navigationDispatcher as a lambda that receives a NavController. loginPassword must get a token
 * from loginWithPassword before it can request the current user, and it returns its result through
 * a callback launched on the main context.
 */
package com.pribelia.full.ui.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.hbb20.CCPCountry
import com.pribelia.base.chat.base.ActionData
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.NeCountryData
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val postExecutionThread: PostExecutionThread,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseViewModel() {

    /**
     * Only loginPassword changes this: it posts LOADING before the request and OTHER when the
     * password login response is not a success.
     */
    val screenState = StateModel(ScreenStateObj.INIT())
    /**
     * Shared by the OTP request and the password login, so observers see progress and errors from
     * both flows on the same bus.
     */
    val loginAction = BroadcastEventBus<ActionData<String>>()
    /**
     * Filled by getCountryListData with either the server list or the library fallback, both
     * mapped to NeCountryData.
     */
    val getCountryDataObservable = SingleShotEventBus<List<NeCountryData>>()

    fun getSession() {
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            // Only collects the app token flow; emitted values are not used here.
            authRepository.getAppToken().collect()
        }
    }

    fun clickOpenOTP(phoneNumber: String) {
        Logger.e("OTP phone number == $phoneNumber")
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            // Marks the action as in progress before the request. Each emission then becomes a
            // success or an error carrying the response message.
            setDoingT(loginAction)
            authRepository.login(phoneNumber).collect {
                when (it) {
                    is ApiResponseSuccess -> {
                        postSuccess(loginAction)
                    }

                    else -> {
                        postErrorMsg(loginAction, it.message)
                    }
                }
            }
        }
    }

    fun openMain() {
        // The lambda runs only when a consumer of navigationDispatcher applies it to its
        // NavController. This one uses the openOtp direction.
        navigationDispatcher.emit {
            it.navigateIfSafe(LoginFragmentDirections.openOtp())
        }
    }


    fun openCountryList() {
        navigationDispatcher.emit {
            it.navigateIfSafe(LoginFragmentDirections.openCountryList())
        }
    }

    fun getCountryListData() {
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            authRepository.getCountryList().collect { it ->
                when (it) {
                    is ApiResponseSuccess -> {
                        val response = it.data
                        // If a successful response has no data or no listCountry, nothing is
                        // posted and the library fallback below is not used.
                        if (response != null) {
                            val listCountry = response.listCountry
                            if (listCountry != null) {
                                getCountryDataObservable.postEvent(listCountry.map { item ->
                                    NeCountryData(
                                        item.country.countryName,
                                        item.country.countryCodeName,
                                        item.countryCode
                                    )
                                })
                            }
                        }
                    }

                    else -> {
                        // Fall back to the country list bundled with the country code picker library
                        val libraryMasterCountriesEnglish =
                            CCPCountry.getLibraryMasterCountriesEnglish()
                        // Any non-success emission uses the library list. Its name, nameCode and
                        // phoneCode fill the same three NeCountryData fields as countryName,
                        // countryCodeName and countryCode do on the server path.
                        getCountryDataObservable.postEvent(libraryMasterCountriesEnglish.map { item ->
                            NeCountryData(
                                item.name,
                                item.nameCode,
                                item.phoneCode
                            )
                        })
                    }
                }
            }
        }
    }

    fun loginPassword(
        userName: String,
        password: String,
        callback: (isSuccess: Boolean, NeUser?) -> Unit
    ) {
        viewModelScope.launch(postExecutionThread.io + handlerError) {
            // Posted from the io context before the request starts.
            screenState.post(ScreenStateObj(ScreenState.LOADING))
            authRepository.loginWithPassword(userName, password)
                .collect {
                    when (it) {
                        is ApiResponseSuccess -> {
                            val token = it.data?.token
                            // A success with no token is treated as a failure. return@collect only
                            // ends handling of this emission; collection of the flow continues.
                            if (token == null) {
                                postErrorMsg(loginAction, "Token error")
                                // The callback is launched on the main context, so the caller's
                                // lambda never runs on the io coroutine.
                                viewModelScope.launch(postExecutionThread.main + handlerError) {
                                    callback.invoke(false, null)
                                }
                                return@collect
                            }
                            Logger.d("ExampleBroker: login token received")
                            // This nested collect suspends the outer collector until the
                            // current-user flow completes. isAdmin falls back to false when
                            // getUser() returns null or has no flag.
                            authRepository.getCurrentUser(token).collect { currentUserResponse ->
                                if (currentUserResponse is ApiResponseSuccess) {
                                    currentUserResponse.data?.let { data ->
                                        val isAdmin = authRepository.getUser()?.isAdmin ?: false
                                        val user = data.convertToNeUser(data, token, isAdmin)
                                        viewModelScope.launch(postExecutionThread.main + handlerError) {
                                            // The token is set again with copy, so the returned
                                            // user carries the login token whatever
                                            // convertToNeUser puts there.
                                            callback.invoke(true, user.copy(token = token))
                                        }
                                    } ?: run {
                                        postErrorMsg(loginAction, "Current user error")
                                        viewModelScope.launch(postExecutionThread.main + handlerError) {
                                            callback.invoke(false, null)
                                        }
                                    }
                                } else {
                                    // Unlike the other failure paths, this one passes an empty
                                    // NeUser() instead of null. Callers should rely on isSuccess
                                    // rather than a null check.
                                    viewModelScope.launch(postExecutionThread.main + handlerError) {
                                        postErrorMsg(loginAction, currentUserResponse.message)
                                        callback.invoke(false, NeUser())
                                    }
                                }
                            }
                        }

                        else -> {
                            // Only this failure path resets screenState from LOADING. The token
                            // and current-user failures leave it unchanged.
                            screenState.post(ScreenStateObj(ScreenState.OTHER))
                            viewModelScope.launch(postExecutionThread.main + handlerError) {
                                postErrorMsg(loginAction, it.message)
                                callback.invoke(false, null)
                            }
                        }
                    }
                }
        }
    }
}
