/*
 * Handles camera-switch results. On success it toggles mirroring on pipRenderer, using the view's
 * tag to track the current mirror state. Errors go to a snackbar.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class OutComeSwitchCameraListener(private val activity: OutComeActivity) : SwitchCameraCallback {

    override fun switchDone(b: Boolean) {
        // MainScope uses the main dispatcher, so the view updates run on the main thread whichever
        // thread calls switchDone.
        MainScope().launch {
            activity.binding.apply {
                if (b) {
                    // A tag that is neither string, including null, leaves mirroring unchanged.
                    when (pipRenderer.tag) {
                        "mirrorEnable" -> {
                            pipRenderer.setMirror(false)
                            pipRenderer.tag = "mirrorDisable"
                        }
                        "mirrorDisable" -> {
                            pipRenderer.setMirror(true)
                            pipRenderer.tag = "mirrorEnable"
                        }
                    }
                }
            }
        }
    }

    override fun switchError(s: String?) {
        activity.showSnackBar(s)
    }

}
