/*
 * Builds the navigation action from the message function dialog to the forward message dialog. The
 * companion factory wraps the forward path, chat flag and file type into a NavDirections, whose
 * action id and argument Bundle the navigation controller reads.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pribelia.full.R

class MessageFunctionDialogDirections private constructor() {
    private data class ActionMessageFunctionToForwardMessageDialog(
        val forwardMediaPath: String?,
        val isOpenChat: Boolean = true,
        val fileType: Int = -1
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_MessageFunction_to_ForwardMessageDialog

        /**
         * Every key is written even at its default, so navigating with only a path sends
         * isOpenChat true and fileType -1.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("forwardMediaPath", this.forwardMediaPath)
                result.putBoolean("isOpenChat", this.isOpenChat)
                result.putInt("fileType", this.fileType)
                return result
            }
    }

    companion object {
        fun actionMessageFunctionToForwardMessageDialog(
            forwardMediaPath: String?,
            isOpenChat: Boolean = true,
            fileType: Int = -1
        ): NavDirections =
            ActionMessageFunctionToForwardMessageDialog(forwardMediaPath, isOpenChat, fileType)
    }
}
