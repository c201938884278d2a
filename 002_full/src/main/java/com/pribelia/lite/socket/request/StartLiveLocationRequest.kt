package com.pribelia.lite.socket.request

/** Starts sharing the live location in [groupId] for [duration] seconds; [isSos] marks an SOS share. */
data class StartLiveLocationRequest(
    val groupId: String?,
    val duration: Long?,
    val address: String?,
    val mapImage: String?,
    val latitude: String?,
    val longitude: String?,
    val isSos: Boolean? = false
)
