/*
 * Passes false to eventActiveCamera, the off counterpart of setActiveCameraTrue.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.setActiveCameraFalse() {
    this.eventActiveCamera.postEvent(false)
}
