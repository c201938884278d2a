package com.pribelia.lite.entity.ui

/**
 * What the user allowed the SDK to ask for and what was granted: [isCheckContact] and
 * [isCheckLocation] let the screens request those permissions, [contactPermission] records the
 * contact answer, [callOverlay] that incoming calls may open over other apps.
 */
data class NePermission(
    var isCheckContact: Boolean = true,
    var isCheckLocation: Boolean = true,
    var contactPermission: Boolean? = null,
    var callOverlay: Boolean = false,
    /** How many times the contact permission was denied for good. */
    var countContact: Int = 0
)
