package com.pribelia.full.basechat

import android.Manifest
import android.os.Build
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.material.snackbar.Snackbar
import com.pribelia.base.chat.android_utils.AppUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.full.R
import kotlinx.coroutines.launch

/** Permissions asked before opening the camera. */
internal val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

/** Permissions asked before a voice or video call. */
internal val CALL_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

/** Permissions asked before recording a voice message. */
internal val RECORD_AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

/** Permissions asked before sharing the location. */
internal val LOCATION_PERMISSIONS =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** Permissions asked before reading photos, videos and files; Android 13 splits them by media type. */
internal val STORAGE_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
} else {
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Shows [message] in a snackbar over the fragment (inside its dialog when it is shown as one).
 * With [actionText] the snackbar gets a button that runs [actionCallback]. A null message shows
 * nothing.
 */
internal fun Fragment.showSdkSnackBar(
    message: CharSequence?,
    actionText: CharSequence? = null,
    actionCallback: (() -> Unit)? = null
) {
    if (message == null) return
    val host = view ?: activity?.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(host, message, Snackbar.LENGTH_LONG).apply {
        if (actionText != null) setAction(actionText) { actionCallback?.invoke() }
    }.show()
}

/**
 * Asks for [permissions] and runs [onGranted] once all are granted. A permanent denial shows
 * [deniedMessage] with a button to the app settings and runs no callback; any other denial shows
 * [deniedMessage] (when given) and runs [onDenied].
 */
internal fun Fragment.requestSdkPermissions(
    permissions: Array<String>,
    @StringRes deniedMessage: Int?,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    permissionsBuilder(permissions.first(), *permissions.drop(1).toTypedArray()).build().send { result ->
        when {
            result.allGranted() -> onGranted()
            result.anyPermanentlyDenied() && deniedMessage != null -> showSdkSnackBar(
                getString(deniedMessage),
                getString(R.string.permission_open_setting)
            ) { AppUtils.launchAppDetailsSettings() }
            else -> {
                deniedMessage?.let { showSdkSnackBar(getString(it)) }
                onDenied()
            }
        }
    }
}

/**
 * Hands each message [viewModel] posts on its screenStateError bus to [show], while [owner] is at
 * least started; empty messages are dropped.
 */
internal fun collectScreenErrors(owner: LifecycleOwner, viewModel: BaseViewModel?, show: (String) -> Unit) {
    val bus = viewModel?.screenStateError ?: return
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            bus.events.collect { message -> if (!message.isNullOrEmpty()) show(message) }
        }
    }
}
