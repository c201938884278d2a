/*
 * A base view model for chat screens that exposes the socket repository's connection, preferences,
 * database and current user, and sends group operations over the socket. Navigation is never done
 * directly: each open or back request is a lambda emitted through the navigation dispatcher and
 * runs later, when a NavController receives it. Longer work is launched in viewModelScope on the
 * IO dispatcher with handlerError, and results return through CallbackResult objects or events
 * posted to the buses. At most one contacts ContentObserver is registered at a time; registering a
 * new one or ending the scope unregisters the old one.
 */
package com.pribelia.full.basechat

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.socket.request.StopLiveLocationRequest
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
open class BaseSDKViewModel @Inject constructor(
    private val socketRepository: SocketRepository,
    internal val groupRepository: GroupRepository,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseViewModel() {
    private val isShowLog: Boolean = true
    val contactChange = BroadcastEventBus<Boolean>()
    /**
     * Posted by makeNewCall with the stored group, after its isCallVideo has been set to the
     * requested call type.
     */
    val startCallingScreen = BroadcastEventBus<ResultData<NeGroup>>()
    /**
     * Posted with true by removeGroupInDb after a removal, so observers can re-sync their lists.
     */
    val onRemoveGroup = SingleShotEventBus<Boolean>()

    /**
     * Set to true inside the lambda openCall emits, so it changes only when the navigation runs,
     * not when openCall is called; nothing in this class sets it back to false.
     */
    var isCalling: Boolean = false

    /**
     * Kept with its resolver so the observer can be unregistered later, either when a new one
     * replaces it or when the scope ends.
     */
    private var contactObserver: ContentObserver? = null
    private var contactResolver: ContentResolver? = null

    init {
        // viewModelScope's job completes when the ViewModel is cleared; unregistering then stops
        // the resolver from holding the anonymous observer, which captures this view model.
        viewModelScope.coroutineContext[Job]?.invokeOnCompletion {
            contactObserver?.let { contactResolver?.unregisterContentObserver(it) }
            contactObserver = null
        }
    }

    /**
     * These getters read through to the repository on every access and cache nothing.
     */
    val getIOSocket: IOSocket get() = socketRepository.getIOSocket
    val getPreferences: PreferencesHelperImpl get() = socketRepository.getPreferences
    val getDbManager: DbManager get() = socketRepository.getDbManager
    val getPostExecutionThread: PostExecutionThread get() = socketRepository.getPostExecutionThread
    val getUser: NeUser? get() = socketRepository.getUser
    val getUserId: Long get() = socketRepository.getUserId
    val getUserName: String? get() = socketRepository.getUserName
    val getUserToken: String? get() = socketRepository.getUserToken

    /**
     * Null when no SDK config is stored.
     */
    fun appId(): Int? = getPreferences.sdkConfig?.appId

    /**
     * The creator's id, display name and avatar are read from preferences at call time; a missing
     * stored user sends nulls for the name and avatar.
     */
    suspend fun createGroup(type: Int, listIDs: List<Long>, groupName: String, avatar: String) =
        getIOSocket.createGroup(
            getPreferences.getUserId,
            type,
            listIDs,
            groupName,
            avatar,
            getPreferences.user?.getDisplayName,
            getPreferences.user?.getDisplayAvatar
        )

    /**
     * Only the name goes through StringUtils.handleSpecialChar; every other argument is passed on
     * unchanged, and its nulls are forwarded as given.
     */
    suspend fun updateGroup(
        groupId: Long,
        name: String?,
        avatar: String? = null,
        description: String? = null,
        owner: String? = null,
        pullList: List<Long>? = null,
        pushList: List<Long>? = null,
        background: UpdateBackgroundRequest? = null
    ) = getIOSocket.updateGroup(
        groupId,
        StringUtils.handleSpecialChar(name),
        avatar,
        description, owner, pullList, pushList, background
    )

    /**
     * The member list is always [own id, partnerUin]; type defaults to 3, which makeNewCall relies
     * on.
     */
    suspend fun checkGroup(partnerUin: Long, type: Int = 3): ResultData<Group>? {
        val listIDs: List<Long> = listOf(getPreferences.getUserId, partnerUin)
        return getIOSocket.checkGroup(type, listIDs)
    }

    /**
     * The four flags are handed to the chat destination as name/value pairs; navOptions is
     * forwarded unchanged.
     */
    fun openChat(neGroup: NeGroup, sdk: Boolean = false, isDeepLink: Boolean = false, isAddNew: Boolean = false, navOptions: NavOptions? = null) {
        navigationDispatcher.emit {
            it.navigateIfSafe(
                R.id.chat_fragment,
                arrayOf("neGroup" to neGroup, "sdk" to sdk, "isDeepLink" to isDeepLink, "isAddNew" to isAddNew),
                navOptions
            )
        }
    }

    /** Goes back one screen; [callbackResult] runs only when there was none to go back to. */
    fun onBack(callbackResult: () -> Unit = {}) {
        navigationDispatcher.emit(PopBackOrCallback(callbackResult))
    }

    /** Tells the screens that the phone's contacts changed. */
    private suspend fun syncContacts() = BaseSDKViewModelContactChanged(this).run()

    /**
     * The previous observer is unregistered before the new one is registered, so calling this
     * again for another screen leaves exactly one observer. Passing true for notifyForDescendants
     * also reports changes under child URIs of the contacts URI.
     */
    fun listenerContactChange(context: Context) {
        val contentResolver = context.contentResolver
        contactObserver?.let { contactResolver?.unregisterContentObserver(it) }
        contactObserver = null
        contentResolver?.registerContentObserver(
            ContactsContract.Contacts.CONTENT_URI,
            true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                // onChange is delivered on the main looper's Handler; the sync itself is moved to
                // the IO dispatcher.
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // Each change notification launches its own coroutine, so a burst of changes
                    // runs syncContacts once per notification.
                    viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                        syncContacts()
                    }
                }
            }.also {
                // also runs before registerContentObserver receives the object, so the stored
                // fields always match the observer just registered.
                contactObserver = it
                contactResolver = contentResolver
            })
    }

    fun openCall(neGroup: NeGroup, isVideoEnable: Boolean) {
        navigationDispatcher.emit {
            isCalling = true
            it.navigateIfSafe(R.id.make_call, arrayOf("neGroup" to neGroup, "isVideoEnable" to isVideoEnable))
        }
    }

    /**
     * The flow is checkGroup, then a forced updateGroupToDB, then a startCallingScreen event.
     * callbackError runs on the IO coroutine. A Failed result passes its message, and any other
     * result, including null, passes null. A Success with null data calls neither the event nor
     * callbackError.
     */
    fun makeNewCall(receiverId: Long, isVideoEnable: Boolean, callbackError: ((String?) -> Unit)? = null) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Check exist group
            val partnerInfoResult: ResultData<Group>? = checkGroup(receiverId)
            if (partnerInfoResult is ResultData.Success) {
                partnerInfoResult.data?.let { data ->
                    // Insert Group to database; the calling screen reads the call type from isCallVideo
                    updateGroupToDB(data, true)?.takeIf { it.id != null }?.also { newNeGroup ->
                        newNeGroup.isCallVideo = isVideoEnable
                        postEvent(startCallingScreen.getKey(), true, ResultData.Success(newNeGroup))
                    } ?: callbackError?.invoke("Insert failure")
                }
            } else {
                callbackError?.invoke(if (partnerInfoResult is ResultData.Failed) partnerInfoResult.message else null)
            }
        }
    }

    /**
     * Groups with a deleteTime are skipped unless isForce is set. For example, a group deleted
     * earlier with isForce false returns null without touching the repository. Otherwise the first
     * converted group is returned.
     */
    suspend fun updateGroupToDB(group: Group, isForce: Boolean = false): NeGroup? =
        withContext(getPostExecutionThread.io) {
            group.takeIf { isForce || it.deleteTime.isNull() }?.let {
                groupRepository.syncChatGroupFromSocket(listOf(it)).firstOrNull()
            }
        }

    /**
     * If neUser has no id, the screen error is posted once and the method returns without ever
     * calling callbackResult.
     */
    fun getInfoGroup(neUser: NeUser, callbackResult: CallbackResult<NeGroup>) {
        Logger.e("startOneByOneChat==" + neUser + "\n getUser=" + getUser)
        val partnerUid = neUser.id ?: run {
            postErrorOnce(
                screenStateError,
                StringUtils.getString(R.string.popup_value_is_null)
            )
            Logger.e(StringUtils.getString(R.string.popup_value_is_null))
            return
        }
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // The chat on the server, stored; without one, a local chat with the partner that the
            // first message creates.
            BaseSDKViewModelStartChat(this@BaseSDKViewModel, partnerUid, neUser, callbackResult).run()
        }
    }

    /**
     * Errors are ignored here, so a failed lookup shows only what getInfoGroup or its helper
     * reports.
     */
    fun startOneByOneChat(neUser: NeUser, sdk: Boolean = false, isAddNew: Boolean = false) {
        Logger.e("startOneByOneChat==" + neUser + "\n getUser=" + getUser)
        getInfoGroup(neUser = neUser, callbackResult = object : CallbackResult<NeGroup> {
            override fun callBackSuccess(result: NeGroup) {
                openChat(result, sdk, isAddNew = isAddNew)
            }

            override fun callBackError(error: String?) {
                //doing nothing
            }

        })
    }

    /**
     * Not suspending; the result arrives only through callbackResult, when one is given.
     */
    fun updateSeenForLatestMessage(
        groupId: String?,
        messageId: String?,
        status: Int,
        callbackResult: CallbackResult<Boolean>? = null
    ) {
        getIOSocket.updateMessage(groupId, messageId, "", status, callbackResult)
    }

    fun convertToNeGroup(group: Group): NeGroup = groupRepository.convertToNeGroup(group)

    fun showSingleMember(neUser: NeUser) {
        navigationDispatcher.emit {
            it.navigateIfSafe(R.id.single_member, arrayOf("neUser" to neUser))
        }
    }

    /**
     * A null group or id gives false without a database query. The lookup runs on the calling
     * thread.
     */
    fun checkGroupExitsInDb(neGroup: NeGroup?): Boolean {
        neGroup?.id?.also {
            groupRepository.getGroupDbById(it)?.also {
                return true
            }
        }
        return false
    }

    fun openChooseMediaFragment(isChat: Boolean) {
        navigationDispatcher.emit {
            it.navigateIfSafe(R.id.choose_media, arrayOf("isChat" to isChat))
        }
    }

    /**
     * A missing id or type returns silently, and callbackResult is never called.
     */
    fun leaveGroupOrDeleteConversation(neGroup: NeGroup, callbackResult: CallbackResult<String>? = null) {
        val groupId = neGroup.id ?: run {
            return
        }
        val neGroupType = neGroup.type ?: run {
            return
        }
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Deletes a secret chat, leaves a group or channel, or clears any other conversation.
            BaseSDKViewModelLeaveGroup(neGroupType, groupId, this@BaseSDKViewModel, callbackResult).run()
        }
    }

    fun removeGroupInDb(groupId: String?, isFromPopup: Boolean = false) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // A null groupId removes nothing and posts no onRemoveGroup event; a removal posts true
            // (as removeGroupInDbLaunch does), so the list re-syncs.
            groupId?.let {
                groupRepository.removeGroupInDb(listOf(it))
                postEvent(onRemoveGroup.getKey(), true)
            }
        }
    }

    fun createUpdateGroup(
        neGroup: NeGroup, updatedGroup: NeMessage, isAddMember: Boolean,
        callbackResult: CallbackResult<Message>
    ) {
        // A group without an id returns silently, and callbackResult is never called.
        if (neGroup.id == null) return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Sent as a group-update notice (type 6) through the socket repository.
            BaseSDKViewModelUpdateGroupMessage(updatedGroup, this@BaseSDKViewModel, neGroup, callbackResult, groupRepository, socketRepository).run()
        }
    }

    /**
     * Posted once to screenStateError, with the common failure text and the message joined by a
     * space.
     */
    fun showFailureMessage(message: String? = null) {
        postErrorOnce(
            screenStateError,
            StringUtils.getString(R.string.common_failure) + " " + message
        )
    }

    /**
     * True only when the user's id equals the current user's id; a null user or id gives false.
     */
    fun isLeaderInGroup(neUser: NeUser?) = neUser?.id?.takeIf { it == getUserId } != null

    /**
     * A null or empty list gives false; otherwise true when any entry's id equals getUserId.
     */
    fun isAdminInGroup(listAdmin: List<NeUser>?): Boolean = if (listAdmin.isNull()) {
        false
    } else {
        listAdmin?.firstOrNull { it.id == getUserId }.isNotNull()
    }

    /**
     * Suspends in the caller's context. Only a Success with data updates the message and
     * preferences and reports true. A Success with null data reports nothing, and every other
     * result reports false.
     */
    suspend fun stopLiveLocation(
        groupId: String,
        messageId: String,
        shouldOnBack: Boolean = true,
        callbackResult: CallbackResult<Boolean>? = null
    ) {
        val stopLocationResult = getIOSocket.stopLiveLocation(StopLiveLocationRequest(messageId, groupId))
        when (stopLocationResult) {
            is ResultData.Success -> {
                val data = stopLocationResult.data
                if (data != null) {
                    getDbManager.getMessageById(data.messageId)?.apply {
                        // 2 marks the live location as stopped
                        messageAttachments?.liveLocation?.statusLiveLocation = 2
                        getDbManager.syncMessage(this)
                    }

                    // Copied to a mutable list so every entry for the message can be removed
                    // before the list is written back; with no stored list, nothing is written.
                    getPreferences.messagesLiveLocation?.toMutableList()?.let { lsLiveLocation ->
                        lsLiveLocation.removeAll { it.id == data.messageId }
                        getPreferences.messagesLiveLocation = lsLiveLocation
                    }

                    // The back navigation is emitted before the callback runs.
                    if (shouldOnBack) onBack()
                    callbackResult?.callBackSuccess(true)
                }
            }
            else ->
                callbackResult?.callBackSuccess(false)
        }
    }

    /**
     * A Success with null data calls neither callback. A Failed result passes its message, and any
     * other result calls callBackError with no argument.
     */
    suspend fun addOrRemoveAdmin(
        groupId: Long,
        listUserIDs: List<Long>,
        isAddAdmin: Boolean,
        callbackResult: CallbackResult<Boolean>
    ) {
        val result = getIOSocket.addOrDeleteAdministrator(groupId, listUserIDs, isAddAdmin)
        if (result is ResultData.Success) {
            result.data?.also { conversationId ->
                Logger.d("AddOrRemoveAdmin => Result SUCCESS => data = $conversationId")
                callbackResult.callBackSuccess(conversationId)
            }
        } else if (result is ResultData.Failed) {
            Logger.d("AddOrRemoveAdmin => Result FAIL ${result.message}")
            callbackResult.callBackError(result.message)
        } else {
            Logger.d("AddOrRemoveAdmin => Result ELSE")
            callbackResult.callBackError()
        }
    }

    fun openConfirmImage(uri: String, useDrawLocation: Boolean = true) {
        navigationDispatcher.emit {
            it.navigateIfSafe(R.id.confirm_image, arrayOf("uri" to uri, "useDrawLocation" to useDrawLocation))
        }
    }

    fun openVideoPreview(uri: String) {
        navigationDispatcher.emit {
            it.navigateIfSafe(R.id.video_preview, arrayOf("uri" to uri))
        }
    }

    /**
     * The destination takes no arguments, so an empty array is passed.
     */
    fun openCountryList() {
        navigationDispatcher.emit {
            it.navigateIfSafe(R.id.country_list, arrayOf())
        }
    }
}
