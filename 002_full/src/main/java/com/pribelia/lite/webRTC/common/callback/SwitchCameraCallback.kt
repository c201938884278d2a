package com.pribelia.lite.webRTC.common.callback

/** Hears whether switching between the front and back camera worked. */
interface SwitchCameraCallback {
    fun switchDone(b: Boolean)
}
