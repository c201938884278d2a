/*
 * Builds the navigation action from the group QR code dialog to the forward message dialog,
 * passing the media path, an open-chat flag and a file type to the destination in a Bundle.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pribelia.full.R

class GroupQrCodeDialogDirections private constructor() {
    companion object {
        /**
         * The defaults match the data class, so a caller can pass only the path and get isOpenChat
         * true and fileType -1.
         */
        fun actionQrCodeToForwardMessageDialog(
            forwardMediaPath: String?,
            isOpenChat: Boolean = true,
            fileType: Int = -1
        ): NavDirections = ActionQrCodeToForwardMessageDialog(
            forwardMediaPath,
            isOpenChat,
            fileType
        )
    }

    private data class ActionQrCodeToForwardMessageDialog(
        val forwardMediaPath: String?,
        val isOpenChat: Boolean = true,
        val fileType: Int = -1
    ) : NavDirections {
        /**
         * The resource id of the action that the NavController follows.
         */
        override fun getActionId(): Int = R.id.action_QrCode_to_ForwardMessageDialog

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The keys must match the destination's argument names, and all three values are
                // written, including the defaults and a null path.
                result.putString("forwardMediaPath", this.forwardMediaPath)
                result.putBoolean("isOpenChat", this.isOpenChat)
                result.putInt("fileType", this.fileType)
                return result
            }
    }
}
