/*
 * Backs the sticker market screen by reading sticker categories and stickers from
 * StickerRepository on the io dispatcher, with errors routed to handlerError. getAllCurrentSticker
 * keeps default categories and the user's own, sorts them by local position, caches the result in
 * cachedStickerCategory and maps it to UI models delivered on the main thread. getStickerCategory
 * reuses that cache only after getAllCurrentSticker has run; before then it returns the
 * repository's unfiltered list. The remaining methods pass downloads, removals and saves to the
 * repository, and navigation goes through the injected dispatcher.
 */
package com.pribelia.full.ui.main.stickers

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.database.sticker.StickerEntity
import com.pribelia.lite.entity.ui.NeCategory
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
@HiltViewModel
class StickersMarketViewModel @Inject constructor(
    private val socketRepository: SocketRepository,
    internal val downloadRepository: DownloadRepository,
    internal val stickerRepository: StickerRepository,
    groupRepository: GroupRepository,
    private val navigationDispatcher: Dispatcher<((NavController) -> Unit)>,
) : BaseSDKViewModel(
    socketRepository,
    groupRepository,
    navigationDispatcher
) {
    // Default categories plus the ones the current user owns, sorted by local position
    private var cachedStickerCategory: List<DbEmotionEntity>? = null
    fun getAllCurrentSticker(callbackSuccess:(List<SubNeCategory>) -> Unit) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            Logger.e("2513 - getAllCurrentSticker called}")
            // A non-default category survives only if its serverId is non-null and its string form
            // is in currentUserStickers. For example, serverId 7 is kept when the set holds "7". A
            // null set or a null serverId drops the category.
            cachedStickerCategory = stickerRepository.getStickerCategory().filter {
                if (!it.isDefault)
                    it.serverId?.let { serverId -> getPreferences.currentUserStickers?.contains(serverId.toString()) == true } ?: false
                else
                    true
            }.sortedBy { it.localPosition }

            val neCategoryList = ArrayList<SubNeCategory>()
            // The list was just assigned, so this null-safe call always iterates the fresh result.
            cachedStickerCategory?.forEach {
                val neCategory = NeCategory().also { neCategory ->
                    neCategory.id = it.id
                    neCategory.serverId = it.serverId
                    neCategory.name = it.name
                    neCategory.thumbnail = it.thumbnail
                    neCategory.imageUrl = it.imageUrl
                    neCategory.updatedAt = it.updatedAt
                    neCategory.localPosition = it.localPosition
                    // The sticker list starts empty so the addAll below has a target, which means
                    // a category with null stickers still gets an empty list.
                    neCategory.stickers = arrayListOf()
                    neCategory.isDefault = it.isDefault
                    neCategory.stickerType = it.stickerType
                }
                it.stickers?.map { stickerEntity ->
                    NeSticker().also { sticker ->
                        sticker.id = stickerEntity.id
                        sticker.name = stickerEntity.name
                        sticker.filePath = stickerEntity.filePath
                        sticker.categoryId = stickerEntity.categoryId
                        sticker.sentTime = stickerEntity.sentTime
                        sticker.stickerType = stickerEntity.stickerType
                    }
                }?.let { neStickers -> neCategory.stickers?.addAll(neStickers) }
                neCategoryList.add(SubNeCategory(false, neCategory))
            }
            // Only the callback moves to the main thread; the query and mapping above stay on io.
            withContext(getPostExecutionThread.main) {
                Logger.e("2513 - getAllCurrentSticker callBack}")
                callbackSuccess.invoke(neCategoryList)
            }
        }
    }

    fun gotoDownloadMarket(){
        navigationDispatcher.emit {
            it.navigateIfSafe(StickersMarketFragmentDirections.openDownload())
        }
    }

    fun getAllStickersForDownloadMarket(callback:(List<StickerEntity>) -> Unit){
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError){
            // The callback is invoked directly on the io coroutine, so callers must switch threads
            // before touching views.
            callback.invoke(stickerRepository.getDownloadStickers())
        }
    }

    fun downloadSelectedStickerFromMarket(
        stickerEntity: StickerEntity,
        callbackSuccess:() -> Unit,
        callbackError:() -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError){
            // Both callbacks are handed to the repository, which decides when and on which thread
            // they run.
            stickerRepository.downloadAndAddStickerToDBFromMarket(stickerEntity, downloadRepository, callbackSuccess,callbackError)
        }
    }

    fun removeStickerOfCurrent(stickerId: Int) {
        // This runs synchronously on the caller's thread and leaves cachedStickerCategory
        // unchanged.
        stickerRepository.addOrRemoveStickerOfCurrentUser(stickerId,false)
    }

    fun refreshDbStickerCategory(dbEmotionEntities: List<DbEmotionEntity>){
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Saving does not touch cachedStickerCategory, so getStickerCategory keeps returning
            // the earlier list until getAllCurrentSticker runs again.
            stickerRepository.saveEmotionListToDb(dbEmotionEntities)
        }
    }

    fun getStickerCategory(callbackResult: CallbackResult<List<DbEmotionEntity>>){
        // On a cache hit the result is the filtered list, delivered synchronously on the caller's
        // thread. On a miss it is the unfiltered repository list, delivered later on an io
        // coroutine.
        if (cachedStickerCategory != null) {
            callbackResult.callBackSuccess(cachedStickerCategory!!)
        }else{
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                callbackResult.callBackSuccess(stickerRepository.getStickerCategory())
            }
        }
    }

    fun getAllStickersForStore(callback:(List<StickerEntity>) -> Unit){
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError){
            // As with the download list, this callback runs on the io coroutine rather than the
            // main thread.
            callback.invoke(stickerRepository.getAllStickers())
        }
    }
}
