package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.user.NeUser

/** A conversation's details as the REST API returns them, with the partners' profiles. */
data class InfoGroupResponse(
    var group: Group? = null,
    var partnerInfos: List<NeUser>? = null
)
