package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.ui.user.NeUser

/** The signed-in user's profile as the REST API returns it. */
data class GetProfileResponse(
    var id: Long? = null,
    var userName: String? = null,
    var fullName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var avatar: String? = null,
    var isAdmin: Boolean? = null
) {
    /** The profile [data] as a user carrying the session [token]. */
    fun convertToNeUser(data: GetProfileResponse, token: String?, isAdmin: Boolean): NeUser =
        NeUser(
            id = data.id,
            fullName = data.fullName,
            phone = data.phone,
            email = data.email,
            username = data.userName,
            avatar = data.avatar,
            token = token,
            isAdmin = isAdmin
        )
}
