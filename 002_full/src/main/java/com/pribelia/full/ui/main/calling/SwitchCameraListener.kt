/*
 * Handles camera-switch results by flipping the mirroring of the activity's picture-in-picture
 * renderer, or by showing the error text in a snackbar. The renderer's tag records the current
 * mirror state as "mirrorEnable" or "mirrorDisable", and any other tag leaves mirroring unchanged.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.base.chat.base.BaseDataActivity
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SwitchCameraListener(private val activity: InComeActivity) : SwitchCameraCallback {
    override fun switchDone(b: Boolean) {
        // Launching in MainScope runs these view changes on the main dispatcher.
        MainScope().launch {
            // A false result changes nothing.
            if (b){
                val mirror = activity.binding.pipRenderer.tag
                if (mirror == "mirrorEnable"){
                    activity.binding.pipRenderer.setMirror(false)
                    activity.binding.pipRenderer.tag = "mirrorDisable"
                }else if (mirror == "mirrorDisable"){
                    activity.binding.pipRenderer.setMirror(true)
                    activity.binding.pipRenderer.tag = "mirrorEnable"
                }
            }
        }
    }

    override fun switchError(s: String?) {
        (activity as BaseDataActivity<*, *>).showSnackBar(s)
    }
}
