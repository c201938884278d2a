/*
 * Backs a screen for picking local media and documents. It loads pages from LocalFileRepository on
 * the default dispatcher and publishes each page through one of two single-shot event buses. It
 * also builds a gallery list headed by a camera entry, passes chosen files to the NetAlo event
 * bus, and emits a navigation action to open the camera. Every load runs in viewModelScope with
 * handlerError, so it stops once the view model is cleared.
 */
package com.pribelia.full.ui.main.profile

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.module.LocalFileRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SelectMediaViewModel @Inject constructor(
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val socketRepository: SocketRepository,
    internal val localFileRepository: LocalFileRepository,
    groupRepository: GroupRepository,
    private val netAloEventSdk: NetAloEvent,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    /**
     * Both the first page and every later page go to this bus as separate events. Pages are not
     * merged here.
     */
    val localMediaResult = SingleShotEventBus<List<LocalFileModel>>()
    val localDocumentResult = SingleShotEventBus<List<LocalFileModel>>()

    fun getNetAloEvent(): NetAloEvent {
        return netAloEventSdk
    }

    fun getAvatar(): String? {
        return preferencesHelperImpl.user?.getDisplayAvatar
    }


    /**
     * The result goes back through the callback, not an event bus. A galleryType other than 0, 1
     * or 2 returns only the camera entry. For example, three photos and two videos with
     * galleryType 1 return four items: the camera entry and the three photos.
     */
    @Suppress("SameParameterValue")
    fun initListMediaLocal(
        localList: List<LocalFileModel>, galleryType: Long = 0, callBack: (List<LocalFileModel>) -> Unit
    ) {
        // Filtering runs on the default dispatcher. Only the callback is moved to the main thread.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            // The name and the title are both the enum's name string.
            val cameraName = MediaType.CAMERA.name
            val cameraTitle = MediaType.CAMERA.name
            val newList: MutableList<LocalFileModel> = mutableListOf()
            // The camera entry always comes first in the gallery
            newList.add(
                0,
                LocalFileModel(
                    cameraTitle, cameraName, fileType = MediaType.PHOTO,
                )
            )
            // 0: all media, 1: photos only, 2: videos only
            when (galleryType) {
                0L -> {
                    newList.addAll(localList)
                }
                1L -> {
                    localList.filter {
                        it.fileType == MediaType.PHOTO
                    }.map { newList.add(it) }
                }
                2L -> {
                    localList.filter {
                        it.fileType == MediaType.VIDEO
                    }.map { newList.add(it) }
                }
            }
            // Callers always receive the list on the main thread, so the callback can update views
            // directly.
            withContext(getPostExecutionThread.main) {
                callBack(newList)
            }
        }
    }

    fun clearData() {
        localFileRepository.clearData()
    }

    fun isMediaListEmpty() = localFileRepository.isMediaListEmpty()
    fun isDocumentListEmpty() = localFileRepository.isDocumentListEmpty()

    /**
     * Requests page 0. Further pages come from mediaListScrolled, which posts to the same bus.
     */
    fun getMedia() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            localMediaResult.postEvent(localFileRepository.getMediaFileResultStream(0))
        }
    }

    /**
     * Requests page 0 of documents. documentListScrolled posts later pages to localDocumentResult.
     */
    fun getDocument() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            localDocumentResult.postEvent(localFileRepository.getDocumentFileResultStream(0))
        }
    }

    /**
     * The page index goes straight to the repository without checks. Calling this several times
     * quickly launches separate coroutines, so results may be posted in any order.
     */
    fun mediaListScrolled(page: Int) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            localMediaResult.postEvent(localFileRepository.getMediaFileResultStream(page))
        }
    }

    fun documentListScrolled(page: Int) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            localDocumentResult.postEvent(localFileRepository.getDocumentFileResultStream(page))
        }
    }

    /**
     * A null list sends nothing (the event bus carries no null).
     */
    fun sendListImage(listLocalFile: List<LocalFileModel>?) {
        listLocalFile?.let { getNetAloEvent().send(it) }
    }

    /**
     * A null file sends nothing (the event bus carries no null).
     */
    fun sendListFile(localFile: LocalFileModel?) {
        localFile?.let { getNetAloEvent().send(it) }
    }

    fun openCamera() {
        // The action is queued on the navigation dispatcher rather than run here. It is applied to
        // whichever NavController the dispatcher's collector passes in.
        navigationDispatcher.emit {
            it.navigateIfSafe(SelectMediaFragmentDirections.selectCamera())
        }
    }

}
