/*
 * Passes true to eventActiveCamera, the same event that setActiveCameraFalse sets to false.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.setActiveCameraTrue() {
    this.eventActiveCamera.postEvent(true)
}
