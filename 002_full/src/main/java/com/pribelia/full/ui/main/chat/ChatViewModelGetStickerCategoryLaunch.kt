/*
 * Chooses between showing the stored sticker categories directly and first requesting more from
 * the server. It then hands a list to setupStickers with a flag that is true only when the list
 * was read again after the request.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.SubNeCategory
import kotlinx.coroutines.launch

/**
 * Loads the sticker categories from the database, fetching more from the server
 * when fewer than expected are stored
 */
internal fun ChatViewModel.getStickerCategoryLaunch(
    callbackSuccess: (List<SubNeCategory>, Boolean) -> Unit
) {
    getDbManager.refreshDatabase()

    val dbEmotionEntityList = stickerRepository.getStickerCategory()
    // For example, with sizes 5 and 3, six stored categories are too few and trigger the server
    // request.
    val stickerSize = getPreferences.defaultStickerSize + getPreferences.currentStickerSize

    Logger.e("2513 - dbEmotionEntityList = ${dbEmotionEntityList.size} / stickerSize = $stickerSize")

    if (dbEmotionEntityList.size < stickerSize) {
        stickerRepository.getMoreStickersOfCurrentUserFromServer(
            downloadRepository,
            {
                // This lambda reads the categories again, so rows added after the first read are
                // included.
                viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                    setupStickers(stickerRepository.getStickerCategory(), callbackSuccess, true)
                }
            },
            {
                // This lambda reuses the list read before the request and passes false.
                viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                    setupStickers(dbEmotionEntityList, callbackSuccess, false)
                }
            })
    } else {
        // Runs directly in the caller's context, not in a new coroutine.
        setupStickers(dbEmotionEntityList, callbackSuccess, false)
    }
}
