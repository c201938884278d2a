package com.pribelia.lite.network.model.response

/** Whether the app is the last version and whether updating is required. */
data class AppUpdateResponse(
    var lastVersion: Boolean = true,
    var forceUpdate: Boolean = false
)
