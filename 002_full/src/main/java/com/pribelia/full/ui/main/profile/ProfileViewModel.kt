/*
 * Backs the profile screen: state models are seeded once at construction from AuthRepository,
 * preferences and LanguageUtils, and screens observe them. Navigation calls emit lambdas to the
 * navigation dispatcher, which runs them against a NavController. Repository work runs in
 * viewModelScope on the io dispatcher, with handlerError added to the context. Results return by
 * updating a StateModel, by posting to a SingleShotEventBus or through a callback the caller
 * supplies. Profile updates go to task objects that receive this ViewModel; authRepository and
 * jsonSerializer are internal rather than private, so code in the same module can reach them.
 */
package com.pribelia.full.ui.main.profile

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.ActionData
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.entity.ui.BlockedItem
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val socketRepository: SocketRepository,
    internal val authRepository: AuthRepository,
    private val uploadRepository: UploadRepository,
    groupRepository: GroupRepository,
    internal val jsonSerializer: JsonSerializer,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    val updateAction: BroadcastEventBus<ActionData<String>> =
        BroadcastEventBus()
    /**
     * Starts from the stored referral's flag, or null when no referral is stored;
     * checkReferralCode later overwrites it with the server's answer.
     */
    val isShowReferral: StateModel<Boolean> = StateModel(authRepository.getReferral()?.referral)
    /**
     * The campaign flag falls back to false when preferences hold no referral, so the campaign
     * entry starts hidden.
     */
    val isShowCampaign: StateModel<Boolean> = StateModel(getPreferences.getReferral()?.showCampaign ?: false)
    /**
     * user, token and language are snapshots taken at construction; only language is re-read
     * later, by refreshLanguage.
     */
    val user: StateModel<NeUser> = StateModel(authRepository.user)
    val token: StateModel<String> = StateModel(authRepository.token)
    val language: StateModel<String> = StateModel(LanguageUtils.getLanguage())
    val contactHasConversation: SingleShotEventBus<List<NeUser>> = SingleShotEventBus()

    fun refreshLanguage() {
        // Re-reads the current language so the screen can follow a change made on the language
        // screen.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            language.update(LanguageUtils.getLanguage())
        }
    }

    fun updateProfile(name: String? = null) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // A null name becomes an empty string before the task runs.
            UpdateProfileTask(this@ProfileViewModel, name.orEmpty()).run()
        }
    }

    fun onBackLogin() {
        navigationDispatcher.emit { navController -> navController.popBackStack() }
    }

    fun goToCampaign(cityCode: Int, location: Location) {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_campaign) }
    }

    fun gotoReferral() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_referral) }
    }

    fun onEditProfile() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_edit_profile) }
    }

    fun onNotificationSetting(context: Context) {
        AppUtils.notificationSetting(context)
    }

    fun gotoFAQ() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_faq) }
    }

    fun gotoTermOfUser() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_term_of_use) }
    }

    fun gotoTheme() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_theme) }
    }

    fun goToBlockList() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_block_list) }
    }

    fun gotoLanguage() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_language) }
    }

    /**
     * This action starts from the block-list destination. NavController.navigate throws if the
     * current destination has no such action, so call this only while the block list is showing.
     */
    fun goToAddBlock() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_block_list_to_add_block) }
    }

    fun goToPrivacy() {
        navigationDispatcher.emit { navController -> navController.navigate(R.id.action_profile_to_privacy) }
    }

    fun getEmail() {
        AppUtils.email(
            StringUtils.getString(R.string.profile_help_email),
            StringUtils.getString(R.string.profile_help)
        )
    }

    fun getBlockList(callbackResult: CallbackResult<List<BlockedItem>>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            authRepository.getBlockList(callbackResult)
        }
    }

    fun filterContactHasConversation(listContact: List<NeUser>) {
        // Emits the contacts that already have a one-to-one group. For example, with three
        // contacts of which only the second has a group, the event carries a one-element list. An
        // empty input posts an empty list.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val listContactHasConversation =
                listContact.filter {
                    // A contact with a null id is looked up as user 0.
                    isNotNull(
                        groupRepository.getGroupOneToOneByUserId(
                            it.id ?: 0L
                        )
                    )
                }
            // A SingleShotEventBus carries this list, so the result goes out as an event rather
            // than as a stored state.
            contactHasConversation.postEvent(listContactHasConversation)
        }
    }

    fun checkReferralCode() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Every emission overwrites the flag. An ApiResponseSuccess sets it to true, and any
            // other response sets it to false, so the last emission decides.
            authRepository.checkReferralCode().collect { response ->
                if (response is ApiResponseSuccess) {
                    isShowReferral.update(true)

                } else {
                    isShowReferral.update(false)
                }
            }
        }
    }

    /**
     * The avatar file goes to the upload worker; the optional new name is saved with the
     * uploaded avatar. A null name is sent as empty.
     */
    fun updateProfileWithAvatar(name: String? = null, file: File) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            UpdateProfileWithAvatarTask(this@ProfileViewModel, file, name.orEmpty()).run()
        }
    }

    fun getProfile() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // The return value is not used here, so any effect of getProfile has to come from
            // inside the repository.
            authRepository.getProfile()
        }
    }
}
