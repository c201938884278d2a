/*
 * Adds camera capture, call starting and a single "group not available" popup to SDK data
 * fragments. The fragment results "OPEN_IMAGE_CAMERA" and "OPEN_VIDEO_CAMERA" first run a camera
 * permission check. A temp file is then created, its Uri is stored in fileUri, and the system
 * camera contract is launched. The contract callback reads fileUri back, so it must be set before
 * launch. Chat and profile-update fragments send the result to a confirm or preview screen, while
 * other subclasses receive it on captureImage or captureVideo.
 */
package com.pribelia.full.basechat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.ui.main.profile.ProfileUpdateFragment
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.util.CompressUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

abstract class BaseCoreCallCameraFragment<DB : ViewDataBinding, VM : BaseViewModel>(layoutID: Int, viewModelClass: Class<VM>) :
    BaseSDKDataFragment<DB, VM>(layoutID, viewModelClass) {

    /**
     * Keeps showNotAvailableGroupPopup to one dialog at a time; it is cleared only by the dialog's
     * OK action.
     */
    private var isShowNotAvailablePopup = false

    // Handle for camera
    val captureImage = BroadcastEventBus<Uri>()
    val captureVideo = BroadcastEventBus<Uri>()
    /**
     * Written before every camera launch and by the photo selection listener, then read by the
     * camera callbacks, so a newer launch replaces the Uri that a pending result would use.
     */
    var fileUri: Uri? = null

    @ObsoleteCoroutinesApi
    private val getCameraImage = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // The flag is true only when the camera reports a saved picture; otherwise nothing
        // happens.
        if (it) {
            fileUri?.let { uriFile ->
                when (this) {
                    is BaseChatFragment -> {
                        (viewModel as? BaseSDKViewModel)?.openConfirmImage(uriFile.toString())
                    }

                    is ProfileUpdateFragment -> {
                        (viewModel as? BaseSDKViewModel)?.openConfirmImage(uriFile.toString(), false)
                    }

                    else -> {
                        // Subclasses other than chat and profile update get the Uri through
                        // captureImage, posted from an IO coroutine.
                        CoroutineScope(Dispatchers.IO).launch {
                            captureImage.postEvent(uriFile)
                        }
                    }
                }

            }
        }
    }

    @ObsoleteCoroutinesApi
    private val getCameraVideo = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
        // Profile update has no video branch, so it falls into the else branch and receives the
        // Uri on captureVideo.
        if (it) {
            fileUri?.let { uriFile ->
                when (this) {
                    is BaseChatFragment -> {
                        (viewModel as? BaseSDKViewModel)?.openVideoPreview(uriFile.toString())
                    }

                    else -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            captureVideo.postEvent(uriFile)
                        }
                    }

                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered once per creation, so results sent to this fragment by the keys
        // below are handled.
        resultListener()
    }

    /**
     * Collecting suspends for as long as the event stream is collected, so run this in a coroutine
     * whose lifetime bounds it. Success data is cast to NeGroup and opened as a video or voice
     * call according to group.isCallVideo. Other results are ignored.
     */
    suspend fun callEvent() {
        (viewModel as? BaseSDKViewModel)?.apply {
            startCallingScreen.events.collect {
                when (it) {
                    is ResultData.Success -> {
                        (it.data as NeGroup?)?.let { group ->
                            openCall(group, group.isCallVideo)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun checkCall(receiverId: Long?, isVideoEnable: Boolean) {
        // A call starts when receiverId is null, which is sent as 0, or when it is non-zero. For
        // example, checkCall(null, true) calls makeNewCall(receiverId = 0, ...), while
        // checkCall(0L, true) does nothing.
        if (receiverId == null || receiverId != 0L) {
            // The denied-permission callback is empty, so a refusal is silent; errors from
            // makeNewCall are shown in a snackbar.
            checkPermissionCall({
                // Success
                (viewModel as? BaseSDKViewModel)?.makeNewCall(
                    receiverId = receiverId ?: 0L, isVideoEnable = isVideoEnable, callbackError = {
                        showSnackBar(it)
                    })
            }, {})
        }

    }

    private fun resultListener() {
        setFragmentResultListener("OPEN_IMAGE_CAMERA") { _, _ ->
            checkPermissionCamera({
                Logger.d("requestOpenImageCamera")
                requestOpenImageCamera()
            }, {})
        }

        setFragmentResultListener("OPEN_VIDEO_CAMERA") { _, _ ->
            checkPermissionCamera({
                Logger.d("requestOpenVideoCamera")
                requestOpenVideoCamera()
            }, {})
        }

        // This compares simple names, so only a class named exactly BaseChatFragment skips this
        // listener; its subclasses still register it.
        if (this.javaClass.simpleName != BaseChatFragment::class.java.simpleName) {
            setFragmentResultListener("SELECT_PHOTO_VIDEO") { _, result ->
                result.getParcelableArrayList<LocalFileModel>("data")?.let { data ->
                    if (data.isNotEmpty()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Only the first selected item is used. Its file becomes fileUri and
                            // is posted on captureImage, the same way a camera photo is.
                            val rawFile = File(data[0].filePath)
                            fileUri = UriUtils.file2Uri(rawFile)
                            fileUri?.let {
                                captureImage.postEvent(it)
                            }
                        }
                    }
                }

            }
        }
    }

    @ObsoleteCoroutinesApi
    @SuppressLint("QueryPermissionsNeeded")
    internal fun requestOpenImageCamera() {

        try {

            CoroutineScope(Dispatchers.IO).launch {
                // The flag lives on NetAloSDK and is shared by every fragment. While it is true,
                // further image requests do nothing.
                if (!NetAloSDK.cameraImageLaunched) {
                    NetAloSDK.cameraImageLaunched = true
                    val cameraFile = CompressUtil.createTempImageFile()
                    // When no temp file is created, the camera is not launched.
                    cameraFile?.let {
                        fileUri = UriUtils.file2Uri(it)
                        getCameraImage.launch(fileUri)
                    }
                }
            }
        } catch (ex: IOException) {
            NetAloSDK.cameraImageLaunched = false
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    @ObsoleteCoroutinesApi
    @SuppressLint("QueryPermissionsNeeded")
    internal fun requestOpenVideoCamera() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // This mirrors the image path and uses a separate flag, so an image launch and a
                // video launch do not block each other.
                if (!NetAloSDK.cameraVideoLaunched) {
                    NetAloSDK.cameraVideoLaunched = true
                    val cameraFile = CompressUtil.createTempVideoFile()
                    cameraFile?.let {
                        fileUri = UriUtils.file2Uri(it)
                        getCameraVideo.launch(fileUri)
                    }
                }
            }
        } catch (ex: IOException) {
            NetAloSDK.cameraVideoLaunched = false
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    fun showNotAvailableGroupPopup(callback: (status: Boolean) -> Unit) {
        if (!isShowNotAvailablePopup) {
            isShowNotAvailablePopup = true
            // The dialog is shown from a Main coroutine because it needs requireContext and the UI
            // thread; the callback receives true only from the OK button.
            CoroutineScope(Dispatchers.Main).launch {
                DialogUtil.showMessage(
                    requireContext(),
                    R.string.popup_confirm,
                    R.string.text_group_not_available,
                    R.string.qr_code_not_join_group_text_button,
                    okFunc = {
                        if (isShowNotAvailablePopup) {
                            isShowNotAvailablePopup = false
                        }
                        callback(true)
                    },
                    cancelable = true)
            }
        }
    }

}
