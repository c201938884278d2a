package com.pribelia.full.ui.main.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.network.ResultWrapper
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.define.SocketConst
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeRetryMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.configs.MessageConfig
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.sdk.SdkCustomChatSend
import com.pribelia.lite.sdk.SdkStringSend
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    val downloadRepository: DownloadRepository,
    val uploadRepository: UploadRepository,
    val groupRepository: GroupRepository,
    private val socketRepository: SocketRepository,
    private val messageRepository: MessageRepository,
    private val contactRepository: ContactRepository,
    val stickerRepository: StickerRepository,
    private val netAloEventSdk: NetAloEvent,
    private val attachment_SK_DB_Mapper: Attachment_SK_DB_Mapper,

    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
    private val jsonSerializer: JsonSerializer,
    @ApplicationContext private val application: Context,
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    private val isShowLog = true
    private var messageConfig: MessageConfig? = null
    val screenState = StateModel<ScreenStateObj>(ScreenStateObj.INIT())
    val listNeMessage = SingleShotEventBus<List<NeSubMessage>>()
    val listNeMessageLoadMore = SingleShotEventBus<List<NeSubMessage>>()
    val dataRetryMessage = SingleShotEventBus<NeRetryMessage>()
    val messageFunctionReply = SingleShotEventBus<NeMessage>()
    val messageFunctionCopy = BroadcastEventBus<NeMessage>()
    val messageFunctionForward = SingleShotEventBus<NeMessage>()
    val messageFunctionShare = SingleShotEventBus<NeMessage>()
    val deleteMessage = BroadcastEventBus<String>()
    val modifyMessage = BroadcastEventBus<String>()
    val downloadMediaMessage = SingleShotEventBus<Boolean>()
    val timeOutSecretChat = StateModel<Int?>(null)
    val previewVideo = SingleShotEventBus<Uri>()
    val createGroupSuccess = SingleShotEventBus<NeGroup>()
    val groupCallStatus = SingleShotEventBus<Boolean>()
    val sdkCustomChat = SingleShotEventBus<SdkCustomChatSend>()
    /**
     * Replaced on each checkSdkChat call. Cancelling it stops the custom-chat collector without
     * cancelling viewModelScope.
     */
    private var supervisorSdk: CompletableJob = SupervisorJob()
    var neGroup: NeGroup? = null
    var isForwardMessage = false
    private var _isLoading = false
    val isLoading: Boolean
        get() = _isLoading
    /**
     * Starts true until the first getListMessage call finishes.
     */
    private var _isFirstPage = true
    val isFirstPage: Boolean
        get() = _isFirstPage
    private var loadLastMessageSuccess = false
    val pauseUpload: MutableList<String> = mutableListOf()

    //Những biến trong khi chuyển tiếp
    var messageForward: NeMessage? = null
    var forwardMedia: LocalFileModel? = null
    var forwardSelectedGroup: NeGroup? = null
    var isMergeSuccess = false
    var forwardMediaType: MediaType? = null

    /**
     * The counter starts at 0; maxFailures is fixed at 3.
     */
    private var failures = 0
    private val maxFailures = 3

    /**
     * Defaults to false when no sdkConfig is stored.
     */
    val checkHideAddInfo: Boolean
        get() = getPreferences.sdkConfig?.hideAddInfoInChat ?: false

    /**
     * Defaults to false when no sdkConfig is stored.
     */
    val checkHideCall: Boolean
        get() = getPreferences.sdkConfig?.hideCallInChat ?: false

    fun updateNeGroup(_neGroup: NeGroup) {
        this.neGroup = _neGroup
    }

    /**
     * messageConfig is always reset to a config built from the new group. The first page is loaded
     * only when isConnectSocket is true.
     */
    fun initNeGroup(_neGroup: NeGroup, isConnectSocket: Boolean = true) {
        this.neGroup = _neGroup
        this.messageConfig = MessageConfig(_neGroup)
        if (isConnectSocket) {
            getListMessage()
        }
        // Secret chats also request the group settings. That result is only logged here.
        if (this.neGroup?.isSecretChat == true) {
            val scope = getPostExecutionThread.io
            viewModelScope.launch(
                this@ChatViewModel.viewModelScope.coroutineContext + scope + handlerError
            ) {
                val resultSK =
                    socketRepository.requestGroupSetting(false, this@ChatViewModel.neGroup)
                if (isShowLog) {
                    // A serialization failure falls back to an empty string, so logging cannot
                    // abort the settings request.
                    val jsonResultSK: String = try {
                        jsonSerializer.serialize(resultSK)
                    } catch (ex: Exception) {
                        ""
                    }
                    mLog("<<< ChatVM📌: Result setting secret chat: $resultSK \n $jsonResultSK")
                }
            }
        }
    }

    fun sendEventUrl(url: String) {
        this.netAloEventSdk.send(SdkStringSend(2, url))
    }

    fun checkSdkChat() {
        // The previous SupervisorJob is cancelled first, so only one collector of getSdkCustomChat
        // is active at a time. Calling this again replaces that collector instead of adding a
        // second one.
        supervisorSdk.cancel()
        supervisorSdk = SupervisorJob()
        val scope = getPostExecutionThread.default + supervisorSdk
        viewModelScope.launch(
            this@ChatViewModel.viewModelScope.coroutineContext + scope + handlerError
        ) {
            socketRepository.getSdkCustomChat().flowOn(scope).collect { result ->
                if (result !is ResultWrapper.Success)
                    return@collect
                try {
                    if (result.value == null)
                        return@collect
                    // Entries for other groups are ignored. Only the entry whose id equals the
                    // current neGroup id is posted.
                    if (result.value?.any { it.id == this@ChatViewModel.neGroup?.id } == false)
                        return@collect
                    val itemTemp = result.value?.find { it.id == this@ChatViewModel.neGroup?.id }
                        ?: return@collect
                    val commandSdk = itemTemp.commandKey ?: return@collect
                    if (isShowLog)
                        mLog("<<< ChatVM📌: commandSdk: $commandSdk")
                    // The command key is split on dots. For "a.b", keyName is "a" and
                    // subCommandCode is "b". With "a.b.c", parts after the second are ignored. A
                    // key with no dot posts an empty keyName and a null subCommandCode.
                    val listCommandSdk = commandSdk.split(".")
                    val sdkCommandCodeSend: SdkCustomChatSend
                    if (listCommandSdk.size < 2) {
                        sdkCommandCodeSend = SdkCustomChatSend(
                            keyName = "",
                            subCommandCode = null
                        )
                        if (isShowLog)
                            mLog("<<< ChatVM📌: listCommandSdk size: ${listCommandSdk.size} sdkCommandCodeSend ${jsonSerializer.serialize(sdkCommandCodeSend)}")
                    } else {
                        sdkCommandCodeSend = SdkCustomChatSend(
                            keyName = listCommandSdk[0],
                            subCommandCode = listCommandSdk[1]
                        )
                    }
                    sdkCustomChat.post(sdkCommandCodeSend)
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    if (isShowLog)
                        mLog("<<< ChatVM📌: commandSdk lỗi: ${ex.printStackTrace()}")
                }

            }

        }
    }

    suspend fun updateGroupInfo(callbackSuccess: (NeGroup) -> Unit) {
        val currentNeGroup = neGroup ?: return
        // The group id must parse as a Long. Otherwise the method returns without fetching, and
        // callbackSuccess is never called.
        val groupId = currentNeGroup.id?.toLongOrNull() ?: return

        groupRepository.getGroupInfoById(groupId).collect { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    // neGroup and messageConfig are replaced on every Success the flow emits. The
                    // callback runs once per Success.
                    this@ChatViewModel.neGroup = result.value
                    // messageConfig is rebuilt from the refreshed group, so later page requests
                    // use the updated group.
                    this@ChatViewModel.messageConfig = MessageConfig(result.value, null, null, 0)
                    callbackSuccess(result.value)
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    fun convertNeMessToNeSubMess(listData: List<NeMessage>): List<NeSubMessage> {
        return messageRepository.convertNeMessToNeSubMess(listData)
    }

    fun getListMessage(lastMessage: NeMessage? = null) {
        // _isLoading is checked here but set inside the launched coroutine. The guard only blocks
        // calls made after that coroutine has started running.
        if (_isLoading)
            return
        // The flag is raised before the request and cleared only on a Success result. While a load
        // is pending or has failed with a network error, it stays true.
        loadLastMessageSuccess = true
        val scope = getPostExecutionThread.io
        viewModelScope.launch(
            this@ChatViewModel.viewModelScope.coroutineContext + scope + handlerError
        ) {
            mLog("loloppp getListMessage")
            _isLoading = true
            _isFirstPage = true
            try {
                // With an anchor message, paging runs BEFORE that message. Without one, the
                // request reuses whatever messageConfig was last set, by initNeGroup,
                // updateGroupInfo or an earlier load.
                if (lastMessage != null) {
                    this@ChatViewModel.messageConfig =
                        MessageConfig(
                            neGroup,
                            messageBase = lastMessage,
                            direct = SocketConst.BEFORE
                        )
                    if (isShowLog) {
                        // Same fallback as above: a serialization error must not break the message
                        // load.
                        val lastMessageJson = try {
                            jsonSerializer.serialize(lastMessage)
                        } catch (ex: Exception) {
                            ""
                        }
                        mLog("chat loadSearch: ${this@ChatViewModel.messageConfig}\n $lastMessageJson")
                    }

                }

                messageRepository.getMessage(this@ChatViewModel.messageConfig, limit = LIMIT_SIZE)
                    .flowOn(scope).collect { resultMes ->
                        if (resultMes is ResultWrapper.Success) {
                            loadLastMessageSuccess = false
                            screenState.postSuccess(
                                ScreenStateObj.LOAD_MESSAGE_SUCCESS(
                                    direct = SocketConst.LAST,
                                    isToBottom = lastMessage == null
                                )
                            )
                            val listMessage =
                                messageRepository.convertNeMessToNeSubMess(resultMes.value)

                            listNeMessage.postSuccess(listMessage)
                            // Every loaded message is also handed to dataRetryMessage, with false
                            // as the second argument.
                            dataRetryMessage.postSuccess(
                                NeRetryMessage(
                                    listMessage.mapNotNull { it.message },
                                    false
                                )
                            )

                            // A page shorter than LIMIT_SIZE means the anchored query ran out of
                            // messages. A second query then starts from the createdAt of the last
                            // returned message in the BEFORE direction, and its result goes to
                            // listNeMessageLoadMore, not to listNeMessage.
                            if (listMessage.count() < LIMIT_SIZE) {
                                val tope = resultMes.value.lastOrNull()?.createdAt ?: 0
                                // A createdAt of 0 means the last message had no timestamp, or the
                                // page was empty. No anchor can be built, so the second query is
                                // skipped.
                                if (tope != 0) {
                                    var getBottom = NeMessage()
                                    getBottom.createdAt = tope
                                    this@ChatViewModel.messageConfig =
                                        MessageConfig(
                                            neRoom = neGroup,
                                            messageBase = getBottom,
                                            direct = SocketConst.BEFORE
                                        )
                                    if (isShowLog) {
                                        val getBottomJSON = try {
                                            jsonSerializer.serialize(getBottom)
                                        } catch (ex: Exception) {
                                            ""
                                        }
                                        mLog("chat getBottom : ${this@ChatViewModel.messageConfig}\n $getBottomJSON")
                                    }
                                    messageRepository.getMessage(
                                        messageConfig = this@ChatViewModel.messageConfig,
                                        limit = LIMIT_SIZE
                                    ).flowOn(scope).collect { resultMesBot ->
                                        if (resultMesBot is ResultWrapper.Success) {
                                            val listMessageScroll =
                                                messageRepository.convertNeMessToNeSubMess(resultMesBot.value)
                                            listNeMessageLoadMore.postSuccess(listMessageScroll)
                                        } else {
                                            mLog("chat scroll tới: Không lấy được dữ liệu khi getBottom")
                                        }
                                    }
                                } else {
                                    mLog("chat scroll tới: Không lấy được dữ liệu tối thiểu")
                                }

                            }

                            if (isShowLog) {
                                mLog("<<< ChatVM📌: listNeMessage \n $listMessage")
                            }

                        } else {
                            // Only a NetworkError leaves loadLastMessageSuccess true and falls
                            // back to getSocketData(). Any other failure just logs and clears the
                            // flag.
                            loadLastMessageSuccess =
                                when (resultMes as ResultWrapper.Failure) {
                                    is ResultWrapper.NetworkError -> true
                                    else -> false
                                }
                            if (loadLastMessageSuccess) {
                                if (isShowLog) mLog("<<< ChatVM📌: NetworkError ")
                                getSocketData()
                            } else {
                                if (isShowLog) mLog("<<< ChatVM📌: Msg Error ")
                            }
                        }
                    }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                if (isShowLog)
                    mLog("<<< ChatVM📌: LoadListMessageFail: ${ex.printStackTrace()}")
                // On an exception the success state is still posted, so the screen stops waiting.
                // No message list is emitted in that case.
                screenState.postSuccess(
                    ScreenStateObj.LOAD_MESSAGE_SUCCESS(
                        direct = SocketConst.LAST,
                        isToBottom = lastMessage == null
                    )
                )
            } finally {
                // _isFirstPage is set true when the load starts and false here. isFirstPage
                // therefore reads true only while a getListMessage request is in flight.
                _isFirstPage = false

            }
            _isLoading = false
        }
    }

    fun loadMoreMessages(lastMessage: NeMessage? = null) {
        if (_isLoading)
            return
        loadLastMessageSuccess = true
        val scope = getPostExecutionThread.io
        viewModelScope.launch(
            this@ChatViewModel.viewModelScope.coroutineContext + scope + handlerError
        ) {
            _isLoading = true
            try {
                // Unlike getListMessage, the anchor config here sets no direct value. With a null
                // lastMessage, the existing messageConfig is reused as-is.
                if (lastMessage != null) {
                    this@ChatViewModel.messageConfig =
                        MessageConfig(neGroup, messageBase = lastMessage)
                }
                if (isShowLog) {
                    val lastMessageJson = try {
                        jsonSerializer.serialize(lastMessage)
                    } catch (ex: Exception) {
                        ""
                    }
                    // createdAt is logged multiplied by 1000 to read as milliseconds; for example,
                    // 5 is printed as 5000. A null message logs 0.
                    mLog("<<< ChatVM📌: lastMessage ${(lastMessage?.createdAt ?: 0) * 1000L} \n $lastMessageJson")
                }
                messageRepository.getMessage(messageConfig, limit = LIMIT_SIZE).flowOn(scope)
                    .collect { resultMes ->
                        if (resultMes is ResultWrapper.Success) {
                            loadLastMessageSuccess = false
                            screenState.postSuccess(
                                ScreenStateObj.LOAD_MESSAGE_SUCCESS(
                                    direct = SocketConst.BEFORE,
                                    isToBottom = lastMessage == null
                                )
                            )
                            val listNeMess = resultMes.value
                            val listMessage =
                                messageRepository.convertNeMessToNeSubMess(resultMes.value)
                            listNeMessageLoadMore.postSuccess(listMessage)
                            dataRetryMessage.postSuccess(
                                NeRetryMessage(
                                    listMessage.mapNotNull { it.message },
                                    false
                                )
                            )

                            if (isShowLog) {
                                mLog("<<< ChatVM📌: listNeMessage \n $listNeMess")
                                mLog(
                                    "<<< ChatVM📌: " +
                                            "listMess lay tu endPoint ${(lastMessage?.createdAt ?: 0) * 1000L} " +
                                            "dau tien: ${(listNeMess.firstOrNull()?.createdAt ?: 0) * 1000L} \n $listNeMess" +
                                            "cuoi cung: ${(listNeMess.lastOrNull()?.createdAt ?: 0) * 1000L} \n $listNeMess" +
                                            "<<< ChatVM📌: listMess \n $listNeMess"
                                )
                            }
                        } else {
                            loadLastMessageSuccess =
                                when (resultMes as ResultWrapper.Failure) {
                                    is ResultWrapper.NetworkError -> true
                                    else -> false
                                }
                            if (loadLastMessageSuccess) {
                                if (isShowLog) mLog("<<< ChatVM📌: NetworkError ")
                                getSocketData()

                            } else {
                                if (isShowLog) mLog("<<< ChatVM📌: Msg Error ")
                            }
                        }

                    }

            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                if (isShowLog)
                    mLog("<<< ChatVM📌: loadMoreMessages: ${ex.printStackTrace()}")
            } finally {
                // This runs in finally, so the UI always leaves the loading state, even after an
                // exception. On success, LOAD_MESSAGE_SUCCESS is posted twice: once in the
                // collector and once here.
                screenState.postSuccess(
                    ScreenStateObj.LOAD_MESSAGE_SUCCESS(
                        direct = SocketConst.BEFORE,
                        isToBottom = lastMessage == null
                    )
                )
            }
            _isLoading = false
        }

    }

    fun convertLatestNeMessage(
        lastNeMessage: NeSubMessage?,
        newMessage: NeMessage?
    ): List<NeSubMessage>? {
        return messageRepository.convertLatestNeMessage(lastNeMessage, newMessage)
    }

}
