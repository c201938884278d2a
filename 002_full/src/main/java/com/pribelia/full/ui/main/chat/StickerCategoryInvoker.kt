/*
 * Turns sticker category loading into a no-argument callable. Each invoke starts a new coroutine
 * in the view model's scope that runs stickerCategoryLaunchBlock with the given emotion entities
 * and callback.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.ui.SubNeCategory
import kotlinx.coroutines.launch

internal class StickerCategoryInvoker(
    private val viewModel: ChatViewModel,
    private val dbEmotionEntityList: List<DbEmotionEntity>,
    private val callbackSuccess: (List<SubNeCategory>, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Later context elements take precedence, so the io element and handlerError replace the
        // scope's own.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
        ) {
            stickerCategoryLaunchBlock(viewModel, dbEmotionEntityList, callbackSuccess)
        }
    }
}
