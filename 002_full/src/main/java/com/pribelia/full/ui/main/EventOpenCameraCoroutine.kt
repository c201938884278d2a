/*
 * Tells observers to open the camera by posting true to actionOpenCamera.
 */
package com.pribelia.full.ui.main

suspend fun MainSdkViewModel.eventOpenCameraCoroutine() {
    actionOpenCamera.postEvent(true)
}
