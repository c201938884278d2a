package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.launch

internal class UploadPhotoSuccessListener(
    private val fragment: BaseChatFragment
) : Function3<List<NeSubMessage>, String?, NeMessage?, Unit> {

    override operator fun invoke(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        Logger.d("Upload Photo Success")
        fragment.callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)

        // A null anywhere in the attachment chain counts as not SOS, and the SOS notice follows
        // the success callback.
        val isSOS =
            neMessage?.attachment?.liveLocation?.isSos ?: false
        if (isSOS) {
            // Runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle is
            // destroyed; the notice records the SOS message and rebuilds the header.
            fragment.lifecycleScope.launch(block = ResultListener4SosTask(fragment, neMessage!!))
        }
    }

}
