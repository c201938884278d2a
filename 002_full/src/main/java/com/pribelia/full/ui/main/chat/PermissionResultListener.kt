/*
 * Handles the result of the chat fragment's permission request. If every permission is granted, it
 * gives the fragment a ShotWatch built on the content resolver that passes each screenshot to the
 * supplied callback. Otherwise it shows a storage-denied snackbar. That snackbar gets an
 * open-settings action only when some permission is permanently denied.
 */
package com.pribelia.full.ui.main.chat

import com.abangfadli.shotwatch.ScreenshotData
import com.abangfadli.shotwatch.ShotWatch
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.request.PermissionRequest
import com.pribelia.full.R

class PermissionResultListener(
    private val request: PermissionRequest,
    private val fragment: BaseChatFragment,
    private val debounceScreenShot: (ScreenshotData) -> Unit
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            fragment.shotWatch = ShotWatch(
                fragment.requireContext().contentResolver, ShotWatch.Listener(debounceScreenShot)
            )
        } else {
            if (result.anyPermanentlyDenied()) {
                fragment.showSnackBar(
                    R.string.permission_storage_denied,
                    R.string.permission_open_setting,
                    OpenSettingsClickListener
                )
            } else {
                fragment.showSnackBar(R.string.permission_storage_denied)
            }
        }
        // The listener removes itself after one result, so later results from this request never
        // reach it.
        request.removeListener(this)
    }
}
