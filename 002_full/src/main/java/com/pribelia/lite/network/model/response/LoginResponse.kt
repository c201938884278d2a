package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.ui.user.NeUser

/** A session the server opened: its [token], the signed-in [user] and its id ([user_id]). */
data class LoginResponse(
    var token: String? = null,
    var user_id: Long? = null,
    var user: NeUser? = null
)
