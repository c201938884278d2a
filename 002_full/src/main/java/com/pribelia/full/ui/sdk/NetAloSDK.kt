package com.pribelia.full.ui.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.theme.NeTheme
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.SettingResponse
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.request.BlockUserRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object NetAloSDK {
    /**
     * Volatile so a value written on one thread is seen by readers on another; the camera flags
     * below have no such guarantee.
     */
    @Volatile
    var fragmentDisplay: String? = null

    @Volatile
    var activeGroup: String? = null

    @Volatile
    var isInChatInfo: Boolean = false

    /**
     * Every entry point below checks isInitialized first, so calling any of them before
     * initNetAloSDK does nothing and never invokes the caller's callback.
     */
    internal lateinit var netAloSdkNetAloCore: NetAloSdkCore

    var cameraImageLaunched = false

    var cameraVideoLaunched = false

    /**
     * Init sdk
     * @function initNetAloSDK
     * @param context
     * @param sdkConfig
     * @param neTheme
     */
    fun initNetAloSDK(context: Application, netAloSdkCore: NetAloSdkCore, sdkConfig: SdkConfig, neTheme: NeTheme? = null) {
        this.netAloSdkNetAloCore = netAloSdkCore
        if (this::netAloSdkNetAloCore.isInitialized) {
            this.netAloSdkNetAloCore.initNetAloSdkApplication(context, sdkConfig, neTheme)
        }
    }

    /**
     * Init theme
     * @function initTheme
     * @param neTheme
     */
    fun initTheme(neTheme: NeTheme? = null) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            // A null theme leaves the current theme unchanged rather than resetting it.
            if (neTheme!=null) {
                this.netAloSdkNetAloCore.initTheme(neTheme)
            }
        }
    }

    /**
     * Init config user
     * @function initSetting
     * @param settingResponse
     */
    fun initSetting(settingResponse: SettingResponse? = null) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            // A null setting is ignored, keeping the previous configuration.
            if (settingResponse!=null) {
                this.netAloSdkNetAloCore.initSetting(settingResponse)
            }
        }
    }

    fun initPermission(activity: FragmentActivity) {
        NetAloActivity.initPermission(activity)
    }

    /**
     * Set user info to start SDK
     * @function setNetAloUser
     * @param neUser
     */
    fun setNetAloUser(neUser: NeUser? = null) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            if (neUser!=null) {
                // The second lambda is the logout path; it forwards event 12 only when netAloEvent
                // is available, otherwise the logout goes unreported.
                this.netAloSdkNetAloCore.setNetAloUser(neUser, {}, {
                    netAloEvent?.let {
                        Logger.e("Logout=")
                        it.send(12)
                    }
                })
            }
        }
    }

    /**
     * Cancel running job
     * @function finishSocket
     */
    fun finishSocket() {
        if (this::netAloSdkNetAloCore.isInitialized) {
            this.netAloSdkNetAloCore.cancelJob()
        }
    }

    /**
     * Logout
     * @function logOut
     */
    fun logOut() {
        if (this::netAloSdkNetAloCore.isInitialized) {
            this.netAloSdkNetAloCore.logOut()
        }
    }

    /**
     * Start SDK
     * @function openNetAloSDK
     * @param context
     * @param isHideCreateGroup
     * @param types
     * @param neUserChat
     * @param call
     * @param isNotification
     * @param autoAnswer the incoming [call] was accepted from its notification
     */
    fun openNetAloSDK(
        context: Context,
        isHideCreateGroup: Boolean? = false,
        types: ArrayList<Int>? = null,
        neUserChat: NeUser? = null,
        call: Call? = null,
        isNotification: Boolean = false,
        autoAnswer: Boolean = false
    ) {
        // Unlike most calls here, this does not require the core to be initialized.
        NetAloActivity.startSDK(context, true, isHideCreateGroup, types, neUserChat, call, isNotification, autoAnswer)
    }

    /**
     * function event firebase
     * @param data :
     */
    fun eventFireBase(data: Map<String, String>) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            netAloEvent?.let {
                Logger.e("eventFireBase=$data")
                it.send(data)
            }
        }
    }

    /**
     * Open gallery
     * @function openGallery
     * @param context
     * @param isShowDocumented
     * @param maxSelections
     * @param autoDismissOnMaxSelections
     * @param galleryType
     */
    fun openGallery(context: Context, isShowDocumented: Boolean = false, maxSelections: Int, autoDismissOnMaxSelections: Boolean, galleryType: Long = 0) {
        val intent = Intent(context, SdkActivity::class.java)
        // These extra names form the contract with SdkActivity; renaming one here alone changes
        // what it receives.
        intent.putExtra("maxSelections", maxSelections)
        intent.putExtra("isShowDocumented", isShowDocumented)
        intent.putExtra("autoDismissOnMaxSelections", autoDismissOnMaxSelections)
        intent.putExtra("galleryType", galleryType)
        context.startActivity(intent)
    }

    /**
     * Get event fire base
     */
    val netAloEvent: NetAloEvent?
        get() {
            // Returns null until the core is set, so callers using ?. skip sending instead of
            // throwing.
            if (this::netAloSdkNetAloCore.isInitialized) {
                return this.netAloSdkNetAloCore.netAloEvent
            }
            return null
        }

    /**
     * Exit app
     * @function exit
     */
    fun exit() {
        if (this::netAloSdkNetAloCore.isInitialized) {
            this.netAloSdkNetAloCore.authRepository.exitApp()
        }
    }

    /**
     * Check badge count
     * @function checkBadgeCount
     * @param callbackResult
     */
    fun checkBadgeCount(callbackResult: CallbackResult<Int>) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            netAloSdkNetAloCore.socketRepository.apply {
                // A fresh scope per call is not tied to any lifecycle, and the callback runs on
                // the IO dispatcher, not main, unlike blockUser.
                CoroutineScope(getPostExecutionThread.io).launch {
                    // Number of groups that have unread messages
                    val count = netAloSdkNetAloCore.groupRepository.getListGroupDb().filter { it.unReadCount > 0 }.size
                    callbackResult.callBackSuccess(count)
                }
            }
        }
    }

    /**
     * Exit sdk close socket
     * @function exitSDK
     */
    fun exitSDK() {
        if (this::netAloSdkNetAloCore.isInitialized) {
            netAloSdkNetAloCore.socketRepository.apply {
                // Only the socket is disconnected; the core stays initialized, so other calls
                // still run afterwards.
                getIOSocket.disConnectSocket()
            }
        }
    }

    /**
     * Block USER
     * @function blockUser
     * @param userId
     * @param isBlock
     * @param callbackResult
     */
    fun blockUser(userId: Long? = 0, isBlock: Boolean=true, callbackResult: CallbackResult<Boolean>) {
        // Only an explicit 0 is rejected here, and silently, with no callback; a null userId gets
        // past this check.
        if (userId != 0L) {
            if (this::netAloSdkNetAloCore.isInitialized) {
                netAloSdkNetAloCore.socketRepository.apply {
                    CoroutineScope(getPostExecutionThread.io).launch {
                        // Falls back to group id 0 when no one-to-one group with this user exists
                        // locally or its id is not numeric, and the request is still sent.
                        val groupId = getDbManager.getGroupOneToOneByUserId(userId ?: 0L)?.groupId?.toLongOrNull() ?: 0L
                        val blockUserRequest = BlockUserRequest(groupId, userId)
                        if (isBlock) {
                            val result = getIOSocket.blockUser(blockUserRequest)
                            if (result is ResultData.Success) {
                                // A successful result with null data invokes neither callback.
                                result.data?.let { success ->
                                    if (success) {
                                        // Success is reported only if the local update returns
                                        // non-null; otherwise the caller hears nothing even though
                                        // the server accepted the block.
                                        netAloSdkNetAloCore.groupRepository.updateBlockUsers(mutableListOf(userId ?: 0L), groupId)?.let {
                                            withContext(getPostExecutionThread.main) {
                                                Logger.e("blockUser:callBackSuccess")
                                                callbackResult.callBackSuccess(true)
                                            }
                                        }
                                    } else {
                                        withContext(getPostExecutionThread.main) {
                                            Logger.e("blockUser:callBackError${result.data}")
                                            callbackResult.callBackError(result.data.toString())
                                        }
                                    }
                                }
                            } else if (result is ResultData.Failed) {
                                withContext(getPostExecutionThread.main) {
                                    Logger.e("blockUser:callBackError${result.message}")
                                    callbackResult.callBackError(result.message)
                                }
                            }
                        } else {
                            val result = getIOSocket.unBlockUser(blockUserRequest)
                            if (result is ResultData.Success) {
                                result.data?.let { success ->
                                    if (success) {
                                        // Same rule as blocking: a null result from the local
                                        // update leaves the callback uncalled.
                                        netAloSdkNetAloCore.groupRepository.updateUnblockUsers(mutableListOf(userId ?: 0L), groupId)?.let {
                                            withContext(getPostExecutionThread.main) {
                                                Logger.e("unBlockUser:callBackSuccess")
                                                callbackResult.callBackSuccess(true)
                                            }
                                        }
                                    } else {
                                        withContext(getPostExecutionThread.main) {
                                            Logger.e("unBlockUser:callBackError${result.data}")
                                            callbackResult.callBackError(result.data.toString())
                                        }
                                    }
                                }
                            } else if (result is ResultData.Failed) {
                                withContext(getPostExecutionThread.main) {
                                    Logger.e("unBlockUser:callBackError${result.message}")
                                    callbackResult.callBackError(result.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SEND MESSAGE
     * @function sendMessage
     * @param text
     * @param partnerUid
     * @param callbackSuccess
     * @param callbackError
     */
    fun sendMessage(text: String, partnerUid: Long, callbackSuccess: (neSubMessages: List<NeSubMessage>, tempMessageId: String?, neMessage: NeMessage?) -> Unit, callbackError: (error: String?, tempMessageId: String) -> Unit) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            netAloSdkNetAloCore.createMessage(
                text,
                partnerUid,
                null,
                0,
                text.contains("@All"),
                callbackSuccess,
                callbackError
            )
        }
    }

    /**
     * Check group exist
     * @function checkGroupExist
     * @param userId
     * @param callbackSuccess
     */
    fun checkGroupExist(userId: Long, callbackSuccess: (isExist: Boolean) -> Unit) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            // The local database is checked first and the server only on a miss; on a hit the
            // callback runs synchronously on the calling thread.
            if (netAloSdkNetAloCore.checkGroupDB(userId) != null) {
                callbackSuccess(true)
            } else {
                netAloSdkNetAloCore.checkGroup(userId, callbackSuccess)
            }
        }
    }

    /**
     * Sync contact server
     * @function getListContactFromServer
     * @param callbackSuccess
     */
    fun getListContactFromServer(callbackSuccess: CallbackResult<Boolean>? = null) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            // Server sync passes true and local sync false as the second argument; the two
            // otherwise differ only in SyncType.
            this.netAloSdkNetAloCore.syncContact(SyncType.LIST_SYNC_SERVER, true, callbackSuccess)
        }
    }

    /**
     * Sync contact local
     * @function getListContactLocal
     * @param callbackSuccess
     */
    fun getListContactLocal(callbackSuccess: CallbackResult<Boolean>? = null) {
        if (this::netAloSdkNetAloCore.isInitialized) {
            this.netAloSdkNetAloCore.syncContact(SyncType.LIST_SYNC_DB, false, callbackSuccess)
        }
    }


    var mainViewModelCall: Call? = null
}
