package com.pribelia.lite.entity.mention

import com.pribelia.lite.entity.ui.user.NeUser

/** A mention inside a message text: the user and the span it covers. */
data class NeMentionPosition(
    var mentionUser: NeUser? = null,
    var start: Int = 0,
    var end: Int = 0
)
