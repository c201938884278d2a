/*
 * Backs the group screens by turning user actions into navigation commands sent through
 * navigationDispatcher, and into server calls made through getIOSocket and the repositories on
 * viewModelScope with the io dispatcher and handlerError. Most server flows follow one path: the
 * group id must parse as a Long, the request is sent, the returned group is saved to the database,
 * a result is posted on one of the event buses, a group notice is sent and the caller's callback
 * runs. File work goes through WorkManager: uploadFile and downloadFile enqueue a worker and watch
 * its WorkInfo on the main thread, reporting through callbacks after the launching coroutine has
 * ended. Two flags, isListGroupCalling and isLoadMoreCalling, keep group list and media paging to
 * one request at a time.
 */
package com.pribelia.full.ui.main.group

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.extensions.gone
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicBoolean
import com.pribelia.full.worker.download.DownloadWorker
import com.pribelia.full.worker.upload.UploadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.contact.ContactInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.mapper.Media_SK_UI_Mapper
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.configs.GroupConfig
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.handlefile.DownloadResult
import com.pribelia.lite.socket.request.MoveMembersRequest
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shared by the group list, chat info, member, admin, media and contact screens. The socket, group
 * repository and navigation dispatcher are also handed to BaseSDKViewModel, which supplies
 * getIOSocket, getPreferences, getPostExecutionThread, handlerError, openChat and the postError
 * helpers used throughout.
 */
@HiltViewModel
class GroupViewModel @Inject constructor(
    internal val socketRepository: SocketRepository,
    val downloadRepository: DownloadRepository,
    groupRepository: GroupRepository,
    internal val jsonSerializer: JsonSerializer,
    internal val contactRepository: ContactRepository,
    internal val navigationDispatcher: Dispatcher<NavController.() -> Unit>,
    internal val mediaSkUiMapper: Media_SK_UI_Mapper
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    /**
     * Single-shot buses deliver each posted value once to the screen that collects it. The
     * broadcast bus below hands a picked photo to every listener.
     */
    val groupSync = SingleShotEventBus<SyncType>()
    /**
     * Filled by postImage, which emits on the io dispatcher so the caller does not wait on
     * collectors.
     */
    val editPhoto = BroadcastEventBus<Uri>()
    val onActionMedia = SingleShotEventBus<ViewMediaFragment.Action>()
    /**
     * Receives the same page as infoGroupList each time loadMoreGroup gets a page back.
     */
    val listGroupLoadMore = SingleShotEventBus<List<NeGroup>>()
    /**
     * Carries the id of a contact after deletedContact has removed its database row.
     */
    val userDeleted = SingleShotEventBus<Long>()
    /** The group as saved after a member or info change. */
    val infoGroupSuccess = SingleShotEventBus<NeGroup>()
    /** The one-to-one chat just created for a user. */
    val chatDetailOnOneUserId = SingleShotEventBus<NeGroup>()
    /** Text of a finished add, remove or rename, for the screen to show. */
    val addGroupSuccess = SingleShotEventBus<String>()
    /** A page of the group list as the server sent it. */
    val infoGroupList = SingleShotEventBus<List<Any?>>()
    /** How the screen should pop its back stack (a FragmentManager pop flag). */
    val fragmentManager = SingleShotEventBus<Int>()
    /** Posted once the owner has been changed. */
    val ChangeOwnerSuccess = SingleShotEventBus<String?>()
    /** Posted with its text once admins have been added. */
    val addAdminSuccess = SingleShotEventBus<String?>()
    /** Set while a storage (gallery or file) flow runs, so a finished rename does not open the chat. */
    internal val isStorageRunning = AtomicBoolean(false)

    /**
     * These post helpers exist so that callbacks and helper classes can reach the buses through
     * one call each.
     */
    fun postInfoGroupSuccess(group: NeGroup) = infoGroupSuccess.post(group)
    fun postChatDetailOnOneUserId(group: NeGroup) = chatDetailOnOneUserId.post(group)
    fun postAddGroupSuccess(message: String) = addGroupSuccess.post(message)
    fun postInfoGroupList(list: List<Any?>) = infoGroupList.post(list)
    /**
     * popFlag is either 0 (POP_BACK_STACK) or FragmentManager.POP_BACK_STACK_INCLUSIVE, as
     * changeOwner posts it.
     */
    fun postFragmentManager(popFlag: Int) = fragmentManager.post(popFlag)

    private companion object {
        /** A plain pop of the back stack (no FragmentManager flag). */
        const val POP_BACK_STACK = 0
    }

    // Guards against starting a second group list request while one is running
    @Volatile
    internal var isListGroupCalling = false
    // Guards against starting a second media page request while one is running
    internal var isLoadMoreCalling = false
    /**
     * Each of these four flags reads the stored SDK config on every access and falls back to
     * false, meaning shown, when no config is stored.
     */
    val checkHidePhone: Boolean
        get() = getPreferences.sdkConfig?.hidePhone ?: false
    val checkHideInfo: Boolean
        get() = getPreferences.sdkConfig?.hideInfoInChat ?: false
    val checkHideCall: Boolean
        get() = getPreferences.sdkConfig?.hideCallInChat ?: false
    val checkHideAddInfo: Boolean
        get() = getPreferences.sdkConfig?.hideAddInfoInChat ?: false

    /**
     * Elvis binds tighter than ||, so this is (hideCreateGroup ?: true) || (hideCreateGroup ?:
     * false) || isAdmin == false. With no config it returns true. With hideCreateGroup false and
     * an admin user it returns false. With hideCreateGroup false and a user whose isAdmin is false
     * it returns true. A null user makes the last term false, so the config alone decides.
     */
    fun checkHideCreateGroup(): Boolean {
        Logger.e("getPreferences.user====" + getPreferences.user)
        return getPreferences.sdkConfig?.hideCreateGroup ?: true ||
                getPreferences.sdkConfig?.hideCreateGroup ?: false
                || getPreferences.user?.isAdmin == false
    }

    /**
     * The navigation helpers from here on only emit a command object. The NavController that
     * collects navigationDispatcher performs the move, so nothing here touches the back stack
     * directly.
     */
    fun openGroupMore(neGroup: NeGroup) {
        navigationDispatcher.emit(OpenGroupMoreNav(neGroup))
    }

    fun openSearch() =
        navigationDispatcher.emit(OpenSearchNav)

    fun openNewMessageDialog() =
        navigationDispatcher.emit(OpenNewMessageDialogNav)

    /**
     * With no arguments this opens the ordinary group dialog with no user preselected. isChannel
     * switches the same dialog to channel creation.
     */
    fun openCreateGroupDialog(neUser: NeUser? = null, isChannel: Boolean = false) =
        navigationDispatcher.emit(
            OpenCreateGroupDialogNav(
                neUser,
                isChannel
            )
        )

    fun openCreateSecretGroupDialog(neUser: NeUser? = null) =
        navigationDispatcher.emit(OpenCreateSecretGroupDialogNav(neUser))

    fun openQrCodeDialog(neGroup: NeGroup, groupLink: String?) =
        navigationDispatcher.emit(
            OpenQrCodeDialogNav(
                neGroup,
                groupLink
            )
        )

    fun openMoveMemberDialog(neGroup: NeGroup) =
        navigationDispatcher.emit(OpenMoveMemberNav(neGroup))

    fun showAddMemberDialog(neGroup: NeGroup) =
        navigationDispatcher.emit(AddMemberDialogAction(neGroup))


    /**
     * className identifies the calling screen to the dialog. isAddFromUserInfo defaults to false
     * for calls that do not come from a user's info page.
     */
    fun showAddContactDialog(neUser: NeUser?, className: String?, isAddFromUserInfo: Boolean = false) =
        navigationDispatcher.emit(
            AddContactDialogAction(
                neUser,
                className,
                isAddFromUserInfo
            )
        )


    fun showInviteFriend() =
        navigationDispatcher.emit(InviteFriendAction())

    fun showGalleryListDialog(neGroup: NeGroup, neMedia: NeMedia) =
        navigationDispatcher.emit(
            GalleryListDialogAction(
                neMedia,
                neGroup
            )
        )

    /**
     * Launched on io because BroadcastEventBus.emit suspends. The call returns at once and the Uri
     * reaches editPhoto listeners afterwards.
     */
    fun postImage(uri: Uri) {
        viewModelScope.launch(
            viewModelScope.coroutineContext +
                    getPostExecutionThread.io +
                    handlerError
        ) {
            editPhoto.emit(uri)
        }
    }

    fun goToMediaViewFromChatInfo(neMedia: NeMedia, neGroup: NeGroup) =
        navigationDispatcher.emit(
            GoToMediaViewFromChatInfoAction(
                neMedia, neGroup
            )
        )

    fun goToMediaViewFromMemberInfo(neMedia: NeMedia, neGroup: NeGroup) =
        navigationDispatcher.emit(
            GoToMediaViewFromMemberInfoAction(
                neMedia, neGroup
            )
        )

    fun goToMediaView(neMedia: NeMedia, neGroup: NeGroup) =
        navigationDispatcher.emit(
            GroupMediaViewNavAction(
                neMedia, neGroup
            )
        )


    fun goToChatInfoFromViewMedia(neGroup: NeGroup) =
        navigationDispatcher.emit(
            GroupViewMediaToChatInfoNavAction(
                neGroup
            )
        )

    fun goToChatInfoFromGalleryList(neGroup: NeGroup) =
        navigationDispatcher.emit(
            GroupGalleryToChatInfoNavAction(
                neGroup
            )
        )

    fun displayImage(imageId: String?) =
        navigationDispatcher.emit(DisplayImageNavigator(imageId))

    fun showImageActionPopup() =
        navigationDispatcher.emit(ImageActionPopupAction)

    fun showSaveImagePopup() =
        navigationDispatcher.emit(SaveImagePopupAction)

    fun showFileActionPopup(isArchiveFile: Boolean) =
        navigationDispatcher.emit(FileActionPopupAction(isArchiveFile))

    fun showAddMember(neUser: NeUser?, className: String? = null) =
        navigationDispatcher.emit(AddMemberAction(neUser, className))

    /**
     * A null filePath emits nothing, so the forward dialog never opens without a file.
     */
    fun openForwardDialog(filePath: String?, fileType: Int) {
        filePath?.let {
            navigationDispatcher.emit(OpenForwardDialogNav(filePath, fileType))
        }
    }

    /**
     * A group whose id is null or not numeric is ignored silently. Otherwise deleteChannelLaunch
     * runs on io with the parsed id.
     */
    fun deleteChannel(neGroup: NeGroup) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {
                deleteChannelLaunch(groupId)
            }
        }
    }

    /**
     * Same guard as deleteChannel. The suspending overload gets both the numeric id and the group,
     * and it reports through callbackResult.
     */
    fun groupActionPin(neGroup: NeGroup, callbackResult: CallbackResult<Boolean>) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {
                groupActionPin(groupId, neGroup, callbackResult)
            }
        }
    }

    /**
     * Reuses a stored one-to-one group with partnerUid if one exists. Otherwise it creates one
     * with typeGroup 3, the owner taken from the stored user and an empty member list. Either way
     * callbackResult hears the group and openChat shows it. A created group is also posted on
     * chatDetailOnOneUserId, but only when insertGroup returns it.
     */
    fun checkPartnerId(partnerUid: Long, callbackResult: CallbackResult<NeGroup>) {
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            val currentGroup = groupRepository.getGroupOneToOneByUserId(partnerUid)
            if (currentGroup == null) {
                // Only Failed reaches callBackError. A Success without data, a failed insert or
                // any other result leaves callbackResult silent.
                when (val result = groupRepository.createGroup(
                    AppUtils.newListEmpty.toMutableList(),
                    mapOf(
                        "ownerUid" to getPreferences.user?.id,
                        "typeGroup" to 3,
                        "partnerUid" to partnerUid
                    )
                )) {

                    is ResultData.Success -> {
                        result.data?.let {
                            groupRepository.insertGroup(it)?.let { group ->
                                postChatDetailOnOneUserId(group)
                                callbackResult.callBackSuccess(group)
                                openChat(group)
                            }
                        }
                    }
                    is ResultData.Failed -> {
                        callbackResult.callBackError(result.message)
                    }
                    else -> {
                    }
                }
            } else {
                callbackResult.callBackSuccess(currentGroup)
                openChat(currentGroup)
            }
        }
    }

    /**
     * Creates the one-to-one group with partnerUid on the server and stores it. Null when the
     * server refuses it.
     */
    suspend fun createGroupOneOne(partnerUid: Long): NeGroup? =
        (createGroup(3, listOf(partnerUid), "", "") as? ResultData.Success)?.data?.let { groupRepository.insertGroup(it) }

    /**
     * Invites newMembers to neGroup. The repository calls back with the updated group, or with
     * null, in which case nothing happens. After a successful save the screen is notified, the
     * member notice goes out, the dialog is closed with navigateUp and callbackSuccess receives
     * the group passed in, not the updated one.
     */
    fun addMemberToGroup(
        neGroup: NeGroup,
        newMembers: List<NeUser>,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {

                // Members whose id is null are passed to the repository as null here. They are
                // filtered out only for the notice further down.
                groupRepository.inviteMember(
                    group = neGroup,
                    listContactsId = newMembers.map { it.id }) {
                    it?.let {
                        postInfoGroupSuccess(it)
                        groupRepository.saveGroupToDB(it)?.let { dbGroupEntity ->
                            groupRepository.updateMemberSecretGroup(neGroup)
                            postAddGroupSuccess(StringUtils.getString(R.string.text_add_member_success))

                            // Only non-null ids go into the notice. For example, users with ids 7,
                            // null and 9 give the list [7, 9].
                            val mList = mutableListOf<Long>().apply {
                                addAll(newMembers.mapNotNull { it.id })
                            }
                            sendMessageAddOrRemoveMembersUpdateGroupNotification(
                                mList,
                                null,
                                true,
                                neGroup
                            )
                            navigationDispatcher.emit({ navigateUp() })
                            callbackSuccess.invoke(neGroup)
                        }
                    }
                }

            }
        }
    }

    /**
     * Removes one user, and nothing is sent when the group id is not numeric or the user has no
     * id. On Success with data the new group is posted, the secret-group copy is updated, a leave
     * notice naming uid is sent and callbackSuccess receives the new group. A Success without data
     * reaches neither callback.
     */
    fun removeMember(
        neUser: NeUser,
        neGroup: NeGroup,
        callbackSuccess: (NeGroup) -> Unit,
        callbackError: (String) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            neUser.id?.let { uid ->
                viewModelScope.launch(
                    viewModelScope.coroutineContext
                            + getPostExecutionThread.io
                            + handlerError
                ) {
                    when (val resultData =
                        groupRepository.removeMemberGroup(groupId, listOf(uid), neGroup)) {
                        is ResultData.Success -> {
                            resultData.data?.let { newGroup ->
                                postInfoGroupSuccess(newGroup)
                                groupRepository.removeMemberSecretGroup(newGroup)
                                postAddGroupSuccess(StringUtils.getString(R.string.text_user_left_group))
                                sendMessageAddOrRemoveMembersUpdateGroupNotification(
                                    mutableListOf(),
                                    uid,
                                    false,
                                    newGroup
                                )
                                callbackSuccess.invoke(newGroup)
                            }
                        }

                        is ResultData.Failed -> {
                            // A Failed result without a message reaches the caller as an empty
                            // string.
                            callbackError.invoke(resultData.message.orEmpty())

                        }
                        else -> {
                            callbackError.invoke(StringUtils.getString(R.string.common_error_unknown))
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves ownership to owner, which must be a numeric string because toLong throws otherwise.
     * The local copy changes only when the stored group has both an owner and a member list. If
     * the new owner is not in that list, the stored owner becomes null.
     */
    fun changeOwner(
        neGroup: NeGroup,
        owner: String,
        willLeaveGroup: Boolean = false,
        isBackToInfo: Boolean = true,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->

            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {
                when (val socketResult = getIOSocket.changeOwner(
                    mapOf(
                        "groupId" to groupId,
                        "owner" to owner.toLong()
                    )
                )) {
                    is ResultData.Success -> {
                        // After the server agrees, the database row is patched in place rather
                        // than re-fetched, and the rest runs only when insertGroupDB returns a
                        // group.
                        groupRepository.getGroupsDBById(groupId)?.let { dbGroup ->
                            dbGroup.owner?.apply {
                                dbGroup.listMembers?.let {
                                    groupRepository.insertGroupDB(dbGroup.apply {
                                        // Only the owner moves: the previous and the new owner both
                                        // stay in the member list, where the stored owner is looked up.
                                        this.owner = this.listMembers?.find { it.uid == owner.toLong() }
                                    })?.let {
                                        // Two pops are posted. The first removes the info screen
                                        // as well when isBackToInfo is true, and the second is
                                        // always a plain pop.
                                        postFragmentManager(if (isBackToInfo) FragmentManager.POP_BACK_STACK_INCLUSIVE else POP_BACK_STACK)
                                        postFragmentManager(POP_BACK_STACK)
                                        postErrorOnce(ChangeOwnerSuccess)
                                        // When the caller is about to leave the group, the notice
                                        // and callbackSuccess use the group as passed in.
                                        // Otherwise they use the group just saved.
                                        sendMessageUpdateGroupNotification(
                                            if (willLeaveGroup) neGroup else it,
                                            "",
                                            "",
                                            owner,
                                            callbackSuccess = {}
                                        )
                                        callbackSuccess.invoke(
                                            if (willLeaveGroup) neGroup else it
                                        )
                                    }
                                }
                            }
                        }


                    }
                    is ResultData.Failed -> {
                        postError(socketResult.message)
                    }
                    else -> {
                        postError(StringUtils.getString(R.string.common_error_unknown))
                    }
                }
            }
        }
    }

    /**
     * Null groupName or description keeps the group's current value, or "" if that is null too.
     * For example, updateNameForGroup(g, description = "x") sends g's name with "x". The id check
     * only makes sure the id is numeric, and the parsed value is not used.
     */
    fun updateNameForGroup(
        neGroup: NeGroup,
        groupName: String? = null,
        description: String? = null,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let {
            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {
                // updateNameForGroupBody sends the change and calls this block with the saved
                // group.
                updateNameForGroupBody(
                    neGroup,
                    groupName
                        ?: neGroup.groupName.orEmpty(),
                    description
                        ?: neGroup.description.orEmpty()
                ) { group ->
                    // The chat Edit info goes back to was built from the group it was opened with;
                    // the saved group's chat takes its place.
                    if (!isStorageRunning.get()) {
                        openChat(group, navOptions = navOptions { popUpTo(R.id.chatFragment) { inclusive = true } })
                    }
                    callbackSuccess.invoke(group)
                }
            }
        }
    }


    /**
     * Suspends until UpdateGroupNotification resumes the continuation. Callers pass "" for the
     * fields that did not change and an empty callbackSuccess.
     */
    internal suspend fun sendMessageUpdateGroupNotification(
        neGroup: NeGroup, avatar: String, name: String, owner: String,
        callbackSuccess: () -> Unit
    ) = suspendCoroutine<Unit> { continuation ->
        UpdateGroupNotification(continuation, callbackSuccess, avatar, name, owner, this, neGroup).run()
    }

    /**
     * A null listAdd is sent as an empty list. Callers pass removeId only when isAddMember is
     * false.
     */
    internal fun sendMessageAddOrRemoveMembersUpdateGroupNotification(
        listAdd: List<Long>?,
        removeId: Long?,
        isAddMember: Boolean,
        neGroup: NeGroup
    ) {
        sendMembersUpdateGroupNotification(this, isAddMember, listAdd.orEmpty(), removeId, neGroup)
    }

    /**
     * Takes one of two paths. An empty avatarFilePath updates only the name and description.
     * Otherwise the photo is uploaded first and updateInfoGroup sends the returned media id with
     * the texts. Both paths hide loadingView on the main thread whatever the result, and
     * callbackSuccess receives the group passed in, not the saved one.
     */
    fun updateAvatarAndNameForGroup(
        neGroup: NeGroup,
        avatarFilePath: Uri,
        groupName: String?,
        description: String?,
        loadingView: ProgressBar?,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {

                /**
                 * if do not change avatar just call change name
                 */
                fun callChangeNameGroup(groupName: String?, description: String?) {
                    // Started as a separate coroutine, so callChangeNameGroup returns at once and
                    // the enclosing launch can finish.
                    viewModelScope.launch(viewModelScope.coroutineContext
                            + getPostExecutionThread.io
                            + handlerError) {

                        // The texts are sent as given, null included; unlike updateNameForGroup
                        // this path does not fall back to the current name.
                        when (val socketResult = getIOSocket.updateNameGroup(
                            mapOf(
                                "name" to groupName, "description" to description, "groupId" to neGroup.id?.toLong()
                            )
                        )) {
                            is ResultData.Success -> {
                                socketResult.data?.let { result ->
                                    groupRepository.saveGroupToDB(result)?.let {
                                        sendMessageUpdateGroupNotification(
                                            neGroup,
                                            "",
                                            groupName.orEmpty(),
                                            "",
                                            callbackSuccess = {}
                                        )
                                        callbackSuccess.invoke(neGroup)
                                    }
                                }
                                // Success calls hideUpdateAvatarLoadingView, while failures only
                                // call gone() on the view. Both run on the main thread because
                                // they change a View.
                                withContext(getPostExecutionThread.main) { hideUpdateAvatarLoadingView(loadingView) }
                                // The rename text is posted for any Success result, even when data
                                // is null or the save returns nothing.
                                postError(StringUtils.getString(R.string.text_rename_group_success))
                            }
                            is ResultData.Failed -> {
                                withContext(getPostExecutionThread.main) { loadingView?.gone() }
                                postError(socketResult.message)

                            }
                            else -> {
                                withContext(getPostExecutionThread.main) { loadingView?.gone() }
                                postError(StringUtils.getString(R.string.common_error_unknown))

                            }
                        }
                    }
                }
                // The Uri's string form decides the path, so an empty Uri.parse("") means the
                // avatar is kept.
                if (avatarFilePath.toString().isNotEmpty()) {
                    // uri2File turns the content Uri into a file so the worker can read it by
                    // path.
                    uploadFile(UriUtils.uri2File(avatarFilePath).absolutePath, callbackSuccess = { uploadResult ->
                        // The upload reports after this coroutine has ended: the update runs on the view model's scope.
                        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
                            when (val socketResult = getIOSocket.updateInfoGroup(
                                mapOf(
                                    "mediaUid" to (uploadResult as ResultData.Success<String>).data.orEmpty().toLong(),
                                    "groupId" to groupId,
                                    "name" to groupName, "description" to description
                                )
                            )) {
                                is ResultData.Success -> {
                                    socketResult.data?.let { newGroup ->
                                        groupRepository.saveGroupToDB(newGroup)?.let {
                                            sendMessageUpdateGroupNotification(
                                                neGroup,
                                                "",
                                                groupName.orEmpty(),
                                                "",
                                                callbackSuccess = {}
                                            )
                                            callbackSuccess.invoke(neGroup)
                                        }
                                    }
                                    withContext(getPostExecutionThread.main) { hideUpdateAvatarLoadingView(loadingView) }
                                    postError(StringUtils.getString(R.string.text_rename_group_success))
                                }
                                is ResultData.Failed -> {
                                    withContext(getPostExecutionThread.main) { loadingView?.gone() }
                                    postError(socketResult.message)
                                }
                                else -> {
                                    withContext(getPostExecutionThread.main) { loadingView?.gone() }
                                    postError(StringUtils.getString(R.string.common_error_unknown))

                                }
                            }
                        }
                    }, callbackError = {
                        loadingView?.gone()
                        postError((it as ResultData.Failed).message)
                    })
                } else {
                    // Reached only when there is no new avatar.
                    callChangeNameGroup(groupName, description)
                }


            }
        }
    }


    /**
     * Returns once the observer is registered, not when the upload ends, and results arrive later
     * on the main thread (observeUploadFile): a successful upload calls callbackSuccess with the
     * stored file's id, a failed one callbackError with its error. A CANCELLED worker calls neither
     * callback, so callers must not rely on hearing back.
     */
    internal suspend fun uploadFile(
        filePath: String,
        callbackSuccess: (ResultData<String>) -> Unit = {},
        callbackError: (ResultData<String>) -> Unit = {}
    ) {
        // The worker input marks the file as a photo with no thumbnail and no encryption.
        // MediaType and FileUpload are sent as JSON strings because WorkManager Data holds only
        // primitives and strings.
        withContext(getPostExecutionThread.io) {
            val uploadWorkRequest = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(
                    workDataOf(
                        "KEY_THUMBNAIL_ARG" to false,
                        "KEY_ENCRYPT_ARG" to false, "KEY_MEDIA_TYPE_ARG" to jsonSerializer.asJson(
                            MediaType.PHOTO, MediaType::class.java
                        ), "KEY_UPLOAD_FILE_ARG" to jsonSerializer.asJson(
                            FileUpload(filePath), FileUpload::class.java
                        )
                    )
                )
                .build()
            // Enqueued on the application's WorkManager, so the upload keeps running even if this
            // view model is cleared.
            WorkManager.getInstance(Utils.getApp())
                .enqueue(uploadWorkRequest)

            // LiveData.observeForever must be called on the main thread, so observing switches
            // there after the work is enqueued on io. The callbacks hear the uploaded file's id.
            withContext(getPostExecutionThread.main) {
                // Runs on main as the comment above says, and it only registers the observer
                // before returning.
                observeUploadFile(uploadWorkRequest, callbackSuccess, callbackError)
            }
        }
    }


    /**
     * Fetches one page of a group's media through the socket and hands the mapped list to
     * callbackSuccess. isLoadAttachments does not affect the request. With the defaults, offset 0
     * and limit 50 ask for page 0 of size 50.
     */
    fun getMediaForGroup(
        groupId: Long,
        isLoadAttachments: Boolean = true,
        offset: Int = 0,
        limit: Int = 50,
        mediaType: Int,
        callbackSuccess: (List<NeMedia>) -> Unit = {}
    ) {
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {


            // The offset value goes into the request's page field. Nothing is mapped or returned
            // unless a token is stored, and a Failed result reaches no callback. Media without
            // idGroup are mapped with group id 0; their attachments come with the server's list.
            when (val socketResult = getIOSocket.getMediaOfGroup(
                mapOf(
                    "page" to offset, "size" to limit, "to" to groupId, "typeFile" to mediaType
                )
            )) {
                is ResultData.Success -> {
                    // A Success without data, or with no stored token, ends here with no callback.
                    // A null medias list gives an empty list.
                    socketResult.data?.let { mediaResponse ->
                        getPreferences.token?.let { _ ->
                            val listMedia =
                                mediaResponse.medias?.mapTo(mutableListOf()) { media ->
                                    return@mapTo mediaSkUiMapper.mapToUI(
                                        response = media, groupId = media.idGroup
                                            ?: 0L
                                    )
                                }
                            // Runs on the io dispatcher, so callers that touch views must switch
                            // threads themselves.
                            callbackSuccess.invoke(listMedia.orEmpty())
                        }
                    }
                }
                is ResultData.Failed -> {
                }
                else -> {}
            }
        }
    }


    /**
     * Creates a group (typeGroup 2) or a channel (typeGroup 4) with listIDs as members. If
     * avatarPath is set, the file is uploaded first and its returned id becomes avatarUid. A
     * failed upload posts the error and creates nothing, and callbackResult does not hear about
     * it.
     */
    fun startGroupChat(
        listIDs: List<Long>,
        groupName: String,
        avatarPath: String = "",
        isChannel: Boolean = false,
        callbackResult: CallbackResult<Boolean>
    ) {
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            if (avatarPath.isNotEmpty()) {
                uploadFile(avatarPath,
                    callbackSuccess = {
                        // The upload reports after this coroutine has ended: the creation runs on the view model's scope.
                        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
                            startCreateGroup(
                                listIDs,
                                groupName,
                                (it as ResultData.Success<String>).data.orEmpty(),
                                if (isChannel) 4 else 2,
                                callbackResult
                            )
                        }
                    },
                    callbackError = {
                        postError((it as ResultData.Failed).message)
                    }
                )
            } else {
                // With no avatar the creation runs as a child of this launch, on the same io
                // context.
                launch {
                    startCreateGroup(
                        listIDs,
                        groupName,
                        typeGroup = if (isChannel) 4 else 2,
                        callbackResult = callbackResult
                    )
                }
            }
        }
    }

    /**
     * Sends the creation request and, when a group comes back and is saved, opens its chat and
     * reports true. A Success without data or with a failed save reports nothing. Failed reports
     * its message, and any other result posts the generic failure text on screenStateError.
     */
    internal suspend inline fun startCreateGroup(
        listIDs: List<Long>,
        groupName: String,
        avatarUid: String = "",
        typeGroup: Int,
        callbackResult: CallbackResult<Boolean>
    ) {
        when (val result = createGroup(typeGroup, listIDs, groupName, avatarUid)) {
            is ResultData.Success -> {
                result.data?.let { group ->
                    groupRepository.saveGroupToDB(group)?.let {
                        openChat(it)
                        callbackResult.callBackSuccess(true)
                    }
                }
            }
            is ResultData.Failed -> {
                Logger.e("Create Group Failed : ${result.message}")
                callbackResult.callBackError(result.message)
            }
            else -> {
                this.postErrorOnce(screenStateError, StringUtils.getString(R.string.text_create_group_fail))
            }
        }
    }

    fun showMembersDialog(neGroup: NeGroup, leaderId: Long) =
        navigationDispatcher.emit(MembersDialogAction(neGroup, leaderId))

    /**
     * Same target as the one-argument showAddMemberDialog, but with a different action that
     * carries isAdmin, so the dialog can pick admins instead of members.
     */
    fun showAddMemberDialog(neGroup: NeGroup, isAdmin: Boolean = false) =
        navigationDispatcher.emit(AddMemberDialogAdminAction(neGroup, isAdmin))

    /**
     * willLeaveGroup tells the dialog that the current owner leaves once a new one is chosen.
     */
    fun showChangeLeaderDialog(neGroup: NeGroup, willLeaveGroup: Boolean = false) =
        navigationDispatcher.emit(
            ChangeLeaderDialogAction(
                neGroup,
                willLeaveGroup
            )
        )

    fun goToEditGroupOrPartnerInfo(neChatInfo: NeChatInfo, neGroup: NeGroup? = null) =
        navigationDispatcher.emit(
            GroupEditInfoNavAction(
                neChatInfo,
                neGroup
            )
        )

    fun showCallLogByUser() =
        navigationDispatcher.emit(CallLogByUserAction)

    /**
     * Looks up the device contact by phone number and renames it through
     * UpdateContactNameCallback. deletedContact calls this with an empty name.
     */
    internal fun updateContactName(context: Context, newName: String, phoneNumber: String) {
        ContactUtils.getContactIDByPhoneNumber(context, phoneNumber, UpdateContactNameCallback(context, newName))
    }

    /**
     * Compares the stored user's contactModify with the matching contact's modifyTime. If they
     * differ, for example 100 against 120, the contact is refreshed in the repository and renamed
     * on the device, and true is reported. Equal values report false. A null userId looks up user
     * 0.
     */
    fun updateSingleContact(
        context: Context,
        listContacts: List<ContactInfo>,
        callbackResult: CallbackResult<Boolean>,
        userId: Long?
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val contact = listContacts.find { it.uid?.toLong() == userId }
            val user = contactRepository.getUserById(userId ?: 0)
            var isUpdated = false
            // If no contact matches, contact?.modifyTime is null, so a stored user with a non-null
            // contactModify still counts as updated, though there is nothing to refresh.
            if (user?.contactModify != contact?.modifyTime) {
                isUpdated = true
                contact?.let {
                    // advanceMode runs before the refresh, so the repository gets the contact as
                    // that call leaves it.
                    contact.advanceMode()
                    contactRepository.refreshSingleContact(it)
                    // The device name is built as "first last"; a missing phone becomes "".
                    updateContactName(
                        context,
                        "${contact.firstName} ${contact.lastName}",
                        contact.phone ?: ""
                    )
                }
            }

            callbackResult.callBackSuccess(isUpdated)
        }
    }


    /**
     * A group not found locally is reported through callBackError with an empty message, and the
     * server is not asked.
     */
    fun getGroupOneToOneByUserId(userId: Long, callbackResult: CallbackResult<NeGroup>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            groupRepository.getGroupOneToOneByUserId(userId)?.let {
                callbackResult.callBackSuccess(it)
            } ?: callbackResult.callBackError("")
        }
    }

    /**
     * isMute, getGroupDbById and userHasConversation read the repository on the caller's thread,
     * with no coroutine.
     */
    fun isMute(groupId: String): Boolean = groupRepository.isMute(groupId)

    fun getGroupDbById(groupId: String?): DbGroupEntity? {
        return groupRepository.getGroupDbById(groupId)
    }

    /**
     * A user without an id is looked up as 0.
     */
    fun userHasConversation(neUser: NeUser) =
        groupRepository.getGroupOneToOneByUserId(neUser.id ?: 0L).isNotNull()

    /**
     * Enqueues a DownloadWorker and reports on the main thread. callbackId receives the work id
     * first. On SUCCEEDED with a saved path it calls (true, path) and progress 100. On FAILED, or
     * SUCCEEDED without a readable result, it calls (false, "") and progress 0. A CANCELLED worker
     * is finished but calls nothing.
     */
    fun downloadFile(
        isSecretChat: Boolean = false,
        fileUrl: String,
        messageId: String? = null,
        index: Int? = null,
        fileName: String? = null,
        isForward: Boolean = false,
        callbackResult: (Boolean, String) -> Unit,
        callbackProgress: (Int) -> Unit,
        callbackId: (String) -> Unit,
        type: Int = MediaType.FILE.ordinal,
        extension: String? = null
    ) {
        // isForward selects a temporary file, while any other download is saved, and the two flags
        // are always opposite. Without fileName the name becomes "temp_file_" followed by the
        // current time in milliseconds.
        val workerRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(
                workDataOf(
                    "KEY_URL_INPUT_ARG" to fileUrl,
                    "KEY_IS_SECRET_CHAT_INPUT_ARG" to isSecretChat,
                    "KEY_MESSAGE_ID_INPUT_ARG" to messageId,
                    "KEY_INDEX_INPUT_ARG" to index,
                    "KEY_IS_TEMP_INPUT_ARG" to isForward,
                    "KEY_IS_SAVE_INPUT_ARG" to !isForward,
                    "KEY_TYPE_INPUT" to type,
                    "KEY_FILE_NAME_INPUT_ARG" to (fileName ?: "temp_file_${System.currentTimeMillis()}"),
                    "KEY_FILE_EXTENSION" to (extension)
                )
            )
            .build()
        WorkManager.getInstance(Utils.getApp())
            .enqueue(workerRequest)
        val id = workerRequest.id
        // Observing the LiveData has to start on the main thread, which is why this coroutine uses
        // main.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            callbackId.invoke(id.toString())
            val info = WorkManager.getInstance(Utils.getApp().applicationContext).getWorkInfoByIdLiveData(id)
            info.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(observer: WorkInfo?) {
                if (observer?.state?.isFinished == true) {
                    // The observer removes itself on the first finished state, so a finished
                    // download reports once and the observer does not outlive the work.
                    info.removeObserver(this)
                    if (observer.state == WorkInfo.State.SUCCEEDED) {
                        // The worker's output is its DownloadResult as JSON; the saved file's path is its fileSave.
                        when (val data = observer.outputData.getString(DownloadWorker.KEY_DOWNLOAD_RESULT)
                            ?.let { jsonSerializer.asObject(it, DownloadResult::class.java)?.fileSave }) {
                            // Reached when the output has no result key, the JSON does not parse,
                            // or the result has no fileSave.
                            null -> {
                                viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main) {
                                    callbackResult.invoke(false, "")
                                    callbackProgress.invoke(0)
                                }
                            }
                            else -> {
                                viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main) {
                                    callbackResult.invoke(true, data)
                                    callbackProgress.invoke(100)
                                }
                            }
                        }
                    } else if (observer.state == WorkInfo.State.FAILED) {
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main) {
                            callbackResult.invoke(false, "")
                            callbackProgress.invoke(0)
                        }
                    }
                }
                }
            })
        }

    }

    /**
     * Builds a share Intent for a file. A local path is converted at once. A remote URL is first
     * downloaded and saved through downloadFile, and the Intent is built from the saved path. If
     * convertShareUri returns null, callbackResult is never called.
     */
    fun doShareFile(
        fileName: String? = null,
        isSecretChat: Boolean = false,
        fileUrl: String,
        messageId: String? = null,
        index: Int? = null,
        messageType: Int,
        fileExtension: String = "",
        callbackResult: (Boolean, Intent) -> Unit,
        callbackProgress: (Int) -> Unit,
        callbackId: (String) -> Unit
    ) {
        // On this path callbackProgress and callbackId are never called.
        if (isLocalLink(fileUrl)) {
            AppUtils.convertShareUri(
                listOf(fileUrl),
                messageType,
                fileExtension
            )?.let {
                callbackResult(true, it)
            }
        } else {
            downloadFile(
                isSecretChat = isSecretChat,
                fileUrl = fileUrl,
                messageId = messageId,
                index = index,
                fileName = fileName,
                isForward = false,
                callbackResult = { isSuccess, filePath ->
                    if (isSuccess) {
                        // A successful download with no path still reports success, with an empty
                        // Intent.
                        if (filePath.isEmpty()) {
                            callbackResult(isSuccess, Intent())
                        } else {
                            AppUtils.convertShareUri(
                                listOf(filePath),
                                messageType,
                                fileExtension
                            )?.let {
                                callbackResult(isSuccess, it)
                            }
                        }
                    } else callbackResult(isSuccess, Intent())
                },
                callbackProgress = {
                    callbackProgress(it)
                },
                callbackId = callbackId,
                type = messageType,
                extension = fileExtension
            )
        }
    }

    /**
     * Asks the server to delete the contact by phone and name for the stored user. On Success the
     * caller hears true and the success text is posted before the local row is deleted.
     * userDeleted and the device rename run only if that delete returns a value. Failures report
     * false with their message, or the generic text.
     */
    fun deletedContact(
        contactName: String,
        contactPhone: String,
        contactId: Long,
        callbackResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            when (val socketResult = getIOSocket.deleteContact(
                mapOf(
                    "uid" to getPreferences.user?.id,
                    "listContact" to listOf(mapOf("phone" to contactPhone, "fullName" to contactName))
                )
            )) {
                is ResultData.Success -> {
                    callbackResult(true)
                    postErrorOnce(screenStateError, StringUtils.getString(R.string.text_deleted_contact))
                    contactRepository.deleteDBByContactId(
                        contactId
                    )?.let {
                        userDeleted.emit(contactId)
                        updateContactName(Utils.getApp(), "", contactPhone)
                    }
                }
                is ResultData.Failed -> {
                    callbackResult(false)
                    postErrorOnce(screenStateError, socketResult.message)
                }
                else -> {
                    callbackResult(false)
                    postErrorOnce(
                        screenStateError, StringUtils.getString(R.string.common_error_unknown)
                    )
                }
            }
        }
    }

    fun showAdminList(neGroup: NeGroup) =
        navigationDispatcher.emit(AdminListAction(neGroup))

    /**
     * Removes admin rights from one user, and nothing is sent when the group id is not numeric or
     * the user has no id. Ids go to the server as Int here, while addAdminForGroup sends Longs.
     */
    fun removeAdminMember(
        neUser: NeUser,
        neGroup: NeGroup,
        callbackSuccess: (NeGroup) -> Unit,
        callbackError: (String) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->
            neUser.id?.let { uid ->
                viewModelScope.launch(
                    viewModelScope.coroutineContext
                            + getPostExecutionThread.io
                            + handlerError
                ) {
                    when (val socketResult = getIOSocket.removeAdmin(
                        mapOf(
                            "groupId" to groupId,
                            "userIds" to listOf(uid.toInt())
                        )
                    )) {
                        is ResultData.Success -> {
                            socketResult.data?.let { command ->
                                command.let {
                                    postErrorOnce(
                                        screenStateError,
                                        StringUtils.getString(R.string.text_remove_admin_success)
                                    )
                                    // callbackSuccess runs only when the server JSON parses into a
                                    // group and the save returns a row; the group notice with the
                                    // removed id follows it. The success text is posted before the save.
                                    groupRepository.saveGroupToDB(it)
                                        ?.let {
                                            // RemoveAdminMemberCallback is built with a wrapper
                                            // that calls callbackSuccess only for a non-null
                                            // group, and null as its last argument.
                                            RemoveAdminMemberCallback(this@GroupViewModel, groupId, uid, { group ->
                                                group?.let(callbackSuccess)
                                            }, null).callBackSuccess(true)
                                        }
                                }
                            }
                        }
                        is ResultData.Failed -> {
                            callbackError(socketResult.message.orEmpty())

                        }
                        else -> {
                            callbackError(StringUtils.getString(R.string.common_error_unknown))

                        }
                    }
                }
            }
        }
    }

    /**
     * Grants admin rights to newAdminMembers, whose null ids are dropped from both the request and
     * the notice. After a saved Success, the caller gets the saved group, addAdminSuccess gets its
     * text and an admin-add notice is sent. A Success whose save returns nothing posts only the
     * screen text.
     */
    fun addAdminForGroup(
        neGroup: NeGroup,
        newAdminMembers: List<NeUser>,
        callbackResult: (NeGroup) -> Unit,
        callbackError: (String) -> Unit
    ) {
        neGroup.id?.toLongOrNull()?.let { groupId ->

            viewModelScope.launch(
                viewModelScope.coroutineContext
                        + getPostExecutionThread.io
                        + handlerError
            ) {
                when (val socketResult = getIOSocket.addAdmin(
                    mapOf(
                        "groupId" to groupId,
                        "userIds" to newAdminMembers.mapNotNull { it.id })
                )) {
                    is ResultData.Success -> {
                        socketResult.data?.let { command ->
                            command.let {
                                postErrorOnce(
                                    screenStateError,
                                    StringUtils.getString(R.string.text_add_admin_success)
                                )
                                groupRepository.saveGroupToDB(it)
                                    ?.let { dbGroup ->
                                        callbackResult.invoke(
                                            dbGroup
                                        )
                                        postErrorOnce(
                                            addAdminSuccess,
                                            StringUtils.getString(R.string.add_admin_success)
                                        )
                                        val mList =
                                            mutableListOf<Long>().apply {
                                                addAll(newAdminMembers.mapNotNull { it.id })
                                            }
                                        sendMessageAddOrRemoveAdminsUpdateGroupNotification(
                                            mList,
                                            null,
                                            true,
                                            neGroup
                                        )
                                    }
                            }
                        }
                    }
                    is ResultData.Failed -> {
                        callbackError(socketResult.message.orEmpty())

                    }
                    else -> {
                        callbackError(StringUtils.getString(R.string.common_error_unknown))

                    }
                }
            }
        }
    }

    /**
     * listRemove and isAddAdmin go straight to the inlined helper, and addAdminForGroup is the
     * only caller shown, passing a null listRemove.
     */
    internal fun sendMessageAddOrRemoveAdminsUpdateGroupNotification(
        listAdd: List<Long>?,
        listRemove: List<Long>?,
        isAddAdmin: Boolean,
        neGroup: NeGroup
    ) {
        sendMessageAddOrRemoveAdminsUpdateGroupNotificationInlined(isAddAdmin, listAdd, listRemove, neGroup)
    }

    /**
     * Runs in the caller's coroutine. A Success without data reaches no callback. Failures show a
     * message and report it, with the generic text when there is none.
     */
    suspend fun moveMember(
        uin: Long,
        srcGroupId: Long,
        dstGroupId: Long,
        callbackResult: CallbackResult<Boolean>
    ) {
        when (val socketResult =
            getIOSocket.moveMembers(MoveMembersRequest(listOf(uin), srcGroupId, dstGroupId))) {
            is ResultData.Success -> {
                socketResult.data?.let {
                    callbackResult.callBackSuccess(it)
                }
            }
            is ResultData.Failed -> {
                showFailureMessage(socketResult.message)
                callbackResult.callBackError(socketResult.message)
            }
            else -> {
                showFailureMessage()
                callbackResult.callBackError(StringUtils.getString(R.string.common_error_unknown))
            }
        }
    }

    /**
     * Returns at once while a request is running. The flag is cleared only inside the repository's
     * callback, so if that callback never runs, later calls keep returning early.
     */
    fun loadMoreGroup(groupConfig: GroupConfig) {
        if (isListGroupCalling) return
        isListGroupCalling = true
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            groupRepository.getGroups(groupConfig = groupConfig) {
                // The repository hands over the page already saved and converted to groups.
                postInfoGroupList(it)
                // Posted after infoGroupList, so both buses carry the same page.
                listGroupLoadMore.post(it)
                isListGroupCalling = false
            }
        }
    }

    /**
     * From the group list the owner change opens as its own screen. Elsewhere it opens the
     * change-leader dialog with willLeaveGroup set to true.
     */
    fun goToChangeOwnerBeforeLeaveGroup(neGroup: NeGroup, isGroupList: Boolean = false) =
        if (isGroupList)
            navigationDispatcher.emit(GroupChangeOwnerNavAction(neGroup))
        else navigationDispatcher.emit(
            ChangeLeaderDialogAction(
                neGroup, true
            )
        )

    /**
     * Defaults ask for page 0 of 50 items of typeFile 2. Unlike getMediaForGroup, the values are
     * sent as strings through the repository's flow rather than the socket, and isLoadAttachments
     * is unused.
     */
    fun loadMoreMedia(
        groupId: Long,
        isLoadAttachments: Boolean = true,
        offset: Int = 0,
        limit: Int = 50,
        mediaType: Int = 2,
        callbackSuccess: (List<NeMedia>) -> Unit = {}
    ) {
        if (isLoadMoreCalling) return
        isLoadMoreCalling = true
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            // Same request as getMediaForGroup; LoadMoreMediaCollector maps the page, hands it to
            // callbackSuccess (an empty list on an error) and clears isLoadMoreCalling.
            groupRepository.getMediaByGroupId(
                mapOf("page" to "$offset", "size" to "$limit", "to" to "$groupId", "typeFile" to "$mediaType")
            ).collect(LoadMoreMediaCollector<Unit>(this@GroupViewModel, callbackSuccess))
        }
    }

    /**
     * Asks for the first page of media around one item, chosen by mediaUid or messageId;
     * isLoadAttachments is not sent. Results other than Success and Failed call neither callback.
     */
    fun getMediaDetailForGroup(
        groupId: Long,
        isLoadAttachments: Boolean = false,
        mediaType: Int,
        mediaUid: String? = null,
        messageId: String? = null,
        callbackSuccess: (MediaInGroupResponse) -> Unit = {},
        callbackError: () -> Unit = {}
    ) {
        viewModelScope.launch(
            viewModelScope.coroutineContext
                    + getPostExecutionThread.io
                    + handlerError
        ) {
            when (val socketResult =
                getIOSocket.getMediaDetailOfGroup(
                    mapOf(
                        "page" to 0,
                        "to" to groupId,
                        "typeFile" to mediaType,
                        "mediaUid" to mediaUid,
                        "messageId" to (messageId ?: "")
                    )
                )) {
                is ResultData.Success -> {
                    // Success without data is treated as an error. The page is fixed at 0, and a
                    // null messageId is sent as "". The callbacks set the viewer's title, so they run on the main thread.
                    withContext(getPostExecutionThread.main) {
                        socketResult.data?.let { result ->
                            callbackSuccess.invoke(result)
                        } ?: callbackError.invoke()
                    }
                }
                is ResultData.Failed -> {
                    withContext(getPostExecutionThread.main) { callbackError.invoke() }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns null when no row exists for groupId. Otherwise it converts the stored entity for the
     * UI.
     */
    fun getGroupFromDB(groupId: String): NeGroup? {
        return getGroupDbById(groupId)?.let {
            groupRepository.convertDBToNeGroup(it)
        }
    }

    fun navActionLeaveOrRemoveGroup() =
        navigationDispatcher.emit(LeaveOrRemoveGroupNav)

    /**
     * Works from the stored copy of the group rather than the one passed in, on the default
     * dispatcher. When the group is not stored, callbackResult is never called.
     */
    fun getThreeMemberToDisplay(neGroup: NeGroup, callbackResult: CallbackResult<List<NeUser>>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            getGroupFromDB(neGroup.id.orEmpty())?.let {
                GroupThreeMemberDisplayCoroutine(it, this@GroupViewModel, callbackResult).display()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns what MarkAsReadBlock.markRead returns.
     */
    fun markAsRead(neGroup: NeGroup, callbackResult: CallbackResult<Boolean>) =
        MarkAsReadBlock(neGroup, this, callbackResult).markRead()

}
