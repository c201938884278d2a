package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.socket.Group

/** A conversation's details as the REST API returns them. */
data class InfoGroupResponse(
    var group: Group? = null
)
