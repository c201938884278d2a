/*
 * Gets an image Uri, either from a camera capture or from a picked local file, and posts it on the
 * captureImage bus; it also starts calls through a BaseSDKViewModel. onCreate registers two
 * fragment-result listeners. "OPEN_IMAGE_CAMERA" checks camera permission, creates a temp file,
 * stores its Uri in fileUri and launches the TakePicture contract, whose callback posts that same
 * fileUri on success. "SELECT_PHOTO_VIDEO" posts the first selected file's Uri instead, so fileUri
 * is the state shared between launching the camera and handling its result.
 */
package com.pribelia.full.basechat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.util.CompressUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseCoreCallCameraBottomDialog<DB : ViewDataBinding, VM : BaseViewModel>(layoutID: Int, viewModelClass: Class<VM>) :
    BaseSDKBottomDialog<DB, VM>(layoutID, viewModelClass) {
    /**
     * Written before the camera launches and read in the result callback; a photo/video selection
     * overwrites it too.
     */
    private var fileUri: Uri? = null
    val captureImage = BroadcastEventBus<Uri>()

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment is started.
     */
    private val getCameraImage = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            fileUri?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    captureImage.postEvent(it)
                }

            }
        }

    }
    /**
     * Stays true while the "group not available" popup is open and is reset only by its OK button.
     */
    private var isShowNotAvailablePopup = false
    /**
     * Collects call-screen events and opens the call
     */
    suspend fun callEvent() {
        // check if parent is BaseSDKViewModel
        val viewModel = viewModel as? BaseSDKViewModel ?: return
        // collect suspends for as long as the flow emits, so run this in a coroutine scoped to the
        // dialog; only Success results with non-null data open a call.
        viewModel.startCallingScreen.events.collect {
            when (it) {
                is ResultData.Success -> {
                    it.data?.let { group ->
                        (viewModel).openCall(group, group.isCallVideo)
                    }
                }

                else -> {
                }
            }
        }
    }

    fun checkCall(receiverId: Long?, isVideoEnable: Boolean) {
        // A null id passes and becomes 0L at the call, while an explicit 0 does nothing:
        // checkCall(null, true) calls makeNewCall(0L, true), but checkCall(0L, true) returns
        // without any permission check.
        if (receiverId == null || receiverId != 0L) {
            checkPermissionCall({
                //call
                (viewModel as? BaseSDKViewModel)?.makeNewCall(receiverId ?: 0L, isVideoEnable) {
                    // Whatever value makeNewCall hands back through this callback is shown as a
                    // snackbar.
                    showSnackBar(it)
                }
            }, {
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are set in onCreate so they exist before any child fragment delivers a result.
        resultListener()
    }

    private fun resultListener() {
        setFragmentResultListener("OPEN_IMAGE_CAMERA") { _, _ ->
            checkPermissionCamera({
                Logger.e("requestOpenCamera")
                requestOpenCamera()
            }, {
            })
        }
        setFragmentResultListener("SELECT_PHOTO_VIDEO") { _, bundle ->
            bundle.getParcelableArrayList<LocalFileModel>("data")?.let {
                // Only the first selected item is used; an empty or missing list posts nothing.
                if (it.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val file = File(it[0].filePath)
                        fileUri = UriUtils.file2Uri(file)
                        fileUri?.let {
                            captureImage.postEvent(it)
                        }
                    }
                }

            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun requestOpenCamera() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val f = CompressUtil.createTempImageFile()
                // With no temp file the camera is never launched.
                if (f != null) {
                    val size = ImageUtils.getSize(f.path)
                    ImageUtils.rotate(
                        ImageUtils.getBitmap(f.path), ImageUtils.getRotateDegree(f.path), size[0] / 2, size[1] / 2, true

                    )

                    // Must be stored before launch, because the result callback reads fileUri
                    // rather than receiving a Uri.
                    fileUri = UriUtils.file2Uri(f)
                    getCameraImage.launch(fileUri)
                }
            }

        } catch (ex: IOException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun showNotAvailableGroupPopup(callback: (isOK: Boolean) -> Unit) {
        // Calls made while the popup is already showing are dropped and their callbacks never run.
        if (!isShowNotAvailablePopup) {
            isShowNotAvailablePopup = true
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
                    })
            }
        }
    }
}
