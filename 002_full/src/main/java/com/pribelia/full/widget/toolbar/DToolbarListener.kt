/*
 * Call-screen callbacks for camera, speaker, microphone, hang-up and accept, with empty defaults.
 */
package com.pribelia.full.widget.toolbar

interface DToolbarListener {

    fun onToggleCamera(isChecked: Boolean) {}

    fun onToggleSpeaker(isChecked: Boolean) {}

    fun onToggleMicro(isChecked: Boolean) {}

    fun onHangUp() {}

    fun onAccept() {}

}
