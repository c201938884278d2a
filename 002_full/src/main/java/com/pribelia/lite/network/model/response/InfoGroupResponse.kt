package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.user.NeUser

/** A conversation's details as the REST API returns them. */
data class InfoGroupResponse(
    var group: Group? = null,
    /** Profiles of the group's members. */
    var partnerInfos: List<NeUser>? = null
)
