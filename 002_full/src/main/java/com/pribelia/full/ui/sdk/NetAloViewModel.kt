/*
 * Screen-level view model that, on creation, sets the CDN endpoints from stored settings and
 * starts a referral check. It then offers calls the UI makes to react to SDK exit events, show
 * referral campaign popups, open the campaign screen and prompt for app updates. Referral state
 * lives in preferencesHelperImpl: checkReferralCode writes the referral flag, and showNextReferral
 * reads the stored popups, posts those with a banner through showCampaign and writes them back
 * with the banner cleared. Network work runs in viewModelScope on postExecutionThread.io with
 * handlerError added, and dialogs are shown after switching to postExecutionThread.main.
 */
package com.pribelia.full.ui.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.model.response.AppUpdateResponse
import com.pribelia.lite.network.model.response.CampaignResponse
import com.pribelia.lite.network.model.response.Popup
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.sdk.SdkState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NetAloViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val postExecutionThread: PostExecutionThread,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseViewModel() {

    /**
     * Receives each popup that showNextReferral finds with a non-null banner_url, one event per
     * popup.
     */
    val showCampaign = SingleShotEventBus<Popup>()
    val showBubbleCampaign = SingleShotEventBus<Boolean>()

    init {
        // The stored cdnEndpoint is used only when URLUtil.isValidUrl accepts it; a missing
        // setting passes null, which isValidUrl rejects, so the fixed default is used instead.
        EndPoint.URL_CDN = if (URLUtil.isValidUrl(preferencesHelperImpl.setting?.cdnEndpoint)) {
            preferencesHelperImpl.setting?.cdnEndpoint.toString()
        } else {
            "http://cdn.example:9000/profiles/"
        }
        // Unlike URL_CDN, this value is not validated and falls back to an empty string when the
        // setting or field is absent.
        EndPoint.URL_CDN_SDK = preferencesHelperImpl.setting?.cdnEndpointSdk ?: ""
        checkReferralCode()
        // checkReferralCode only launches a coroutine, so resetState runs before the referral
        // request has completed.
        authRepository.resetState()
    }

    fun checkEventSdk(callbackExit: () -> Unit) {
        // callbackExit is invoked from this coroutine, which runs on postExecutionThread.io, not
        // on postExecutionThread.main.
        viewModelScope.launch(viewModelScope.coroutineContext + postExecutionThread.io + handlerError) {
            authRepository.flowEvent.collect {
                Logger.e("checkEventSdk==$it")
                when (it) {
                    is SdkState.EXIT -> {
                        callbackExit()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun checkAddressRunCampaign() {
        checkReferralCode()
    }

    private fun checkReferralCode() {
        viewModelScope.launch(viewModelScope.coroutineContext + postExecutionThread.io + handlerError) {
            // The flag is reset to false before the request, so any response other than
            // ApiResponseSuccess leaves referral false.
            preferencesHelperImpl.setReferral(CampaignResponse(referral = false))
            authRepository.checkReferralCode().collect() {
                if (it is ApiResponseSuccess) {
                    preferencesHelperImpl.setReferral(CampaignResponse(referral = true))
                }
            }
        }
    }

    private fun getCampaign(address: String) {
    }

    // The banner is only shown for addresses in Ho Chi Minh City or Binh Duong
    private fun notShowHondaBanner(address: String?): Boolean {
        if (address == null) return true
        return !address.contains("Thành phố Hồ Chí Minh") && !address.contains("Bình Dương")
    }

    fun showNextReferral() {
        viewModelScope.launch(viewModelScope.coroutineContext + postExecutionThread.io + handlerError) {
            // Without a stored referral there are no popups to show, so nothing is posted.
            val referral = preferencesHelperImpl.getReferral() ?: return@launch
            val listBanner = arrayListOf<Popup>()
            // map is used only for its side effects. For example, with [A with banner, B without],
            // A is posted and the list [A with banner_url null, B] is stored, so a second call
            // posts nothing.
            referral.popups?.map { popup ->
                if (popup.banner_url.isNotNull()) {
                    showCampaign.postEvent(popup)
                    listBanner.add(popup.copy(banner_url = null))
                } else {
                    listBanner.add(popup)
                }
            }
            // The existing referral flag is kept. When popups is null, listBanner stays empty and
            // an empty popup list is stored.
            preferencesHelperImpl.setReferral(
                CampaignResponse(
                    popups = listBanner,
                    referral = referral.referral
                )
            )
        }
    }

    fun gotoReferral(url: String) {
        // The lambda receives the NavController when the dispatcher delivers it, and the campaign
        // screen reads the link under the "url" key.
        navigationDispatcher.emit {
            it.navigate(R.id.campaignFragment, bundleOf("url" to url))
        }
    }


    fun checkAppUpdate(context: Context, themeHelperImpl: ThemeHelperImpl) {
        // Each call starts a new request and may show another dialog.
        viewModelScope.launch(viewModelScope.coroutineContext + postExecutionThread.io + handlerError) {
            authRepository.checkAppUpdate().collect {
                if (it is ApiResponseSuccess) {
                    // The dialogs are built on the main context because they are UI. A null data
                    // value shows neither dialog.
                    withContext(postExecutionThread.main) {
                        // This forced prompt ignores the user's earlier "later" choice and offers
                        // only the update button.
                        if ((it.data as AppUpdateResponse?)?.forceUpdate == true) {
                            DialogUtil.show(
                                context,
                                R.string.text_title_force_update,
                                R.string.text_message_force_update,
                                R.string.text_update,
                                okFunc = {
                                    openAppPlayStore(context)
                                },
                                themeHelperImpl = themeHelperImpl,
                                cancelable = true
                            )
                        } else {
                            // Only an explicit false prompts; a null lastVersion shows nothing.
                            if ((it.data as AppUpdateResponse?)?.lastVersion == false) {
                                // Once the user picks "later", the flag is persisted and this
                                // optional prompt is skipped on every later check.
                                if (!preferencesHelperImpl.getUserIgnoreOptionUpdate()) {
                                    DialogUtil.show(
                                        context,
                                        R.string.text_title_force_update,
                                        R.string.text_message_force_update,
                                        R.string.text_update,
                                        R.string.text_later,
                                        okFunc = {
                                            openAppPlayStore(context)
                                        },
                                        cancelFunc = {
                                            preferencesHelperImpl.setUserIgnoreOptionUpdate(true)
                                        },
                                        themeHelperImpl = themeHelperImpl,
                                        cancelable = false
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private fun openAppPlayStore(context: Context) {
        // The market URI is tried first so that an installed store app can open the listing.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no activity handles the market URI; the same package is then opened as
            // a web page.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }


}
