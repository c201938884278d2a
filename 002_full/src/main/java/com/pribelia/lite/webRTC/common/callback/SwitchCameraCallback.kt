package com.pribelia.lite.webRTC.common.callback

/** Hears whether switching between the front and back camera worked, or why it failed. */
interface SwitchCameraCallback {
    fun switchDone(b: Boolean)

    fun switchError(s: String?)
}
