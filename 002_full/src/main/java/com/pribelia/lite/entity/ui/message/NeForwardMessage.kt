package com.pribelia.lite.entity.ui.message

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser

/**
 * A row of the forward picker: [type] 0 is a letter [header], 1 a contact ([neUser]),
 * 2 a conversation ([neGroup]).
 */
data class NeForwardMessage(
    var type: Int = 1,
    var header: String? = null,
    var neUser: NeUser? = null,
    var neGroup: NeGroup? = null,
    /** Set once the message was forwarded to this row's target. */
    var isSent: Boolean = false
)
