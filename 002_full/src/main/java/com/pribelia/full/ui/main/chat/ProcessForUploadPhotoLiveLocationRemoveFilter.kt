/*
 * A predicate that matches any message whose groupId equals that of the message it was built with.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

internal class ProcessForUploadPhotoLiveLocationRemoveFilter(
	private val neMessage: NeMessage
) : (NeMessage) -> Boolean {
	override fun invoke(removeMessage: NeMessage): Boolean =
		neMessage.groupId == removeMessage.groupId
}
