/*
 * Predicate that matches a message only when its groupId equals the group id given at
 * construction.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.lite.entity.ui.message.NeMessage

internal class ClearCacheMessagesFilter(private val groupId: String) : (NeMessage) -> Boolean {
    override fun invoke(message: NeMessage): Boolean {
        return message.groupId == groupId
    }
}
