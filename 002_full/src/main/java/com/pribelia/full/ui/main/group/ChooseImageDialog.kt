/*
 * A bottom sheet that lets the user choose an image from the gallery or take a new photo. The
 * chosen source is opened with startActivityForResult, and onActivityResult uses the request code
 * to tell the two results apart. It then calls viewModel.onBack and passes the image Uri to
 * GroupViewModel.postImage. The camera path keeps the target file in photoFile between launching
 * the camera and getting its result.
 */
package com.pribelia.full.ui.main.group

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewChooseImagePopupBinding
import com.pribelia.lite.util.AppUtils
import java.io.File
import java.io.IOException

class ChooseImageDialog :
    BaseSDKBottomDialog<ViewChooseImagePopupBinding, GroupViewModel>(
        R.layout.view_choose_image_popup,
        GroupViewModel::class.java
    ) {

    /**
     * These two codes are the only values onActivityResult acts on, and they must differ so that
     * gallery and camera results are not confused.
     */
    private val REQUEST_SELECT_GALLERY_CODE = 1111
    private val REQUEST_TAKE_IMAGE_CODE = 1112
    /**
     * Set only after a file and its content URI have been created, and read on the camera result
     * because the image is written to this file.
     */
    private var photoFile: File? = null

    override fun setViewModel(): Int = BR.viewModel

    override fun setLayoutHeight(): Int = 1

    override fun initViews() {
    }

    override fun initData() {
        binding.llPhotoLibrary.clickDebounce {
            requestOpenGallery()
        }

        binding.llTakePhoto.clickDebounce {
            requestOpenCamera()
        }
    }

    override fun setupTheme() {
    }

    private fun requestOpenGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        val chooserIntent = Intent.createChooser(pickIntent, "Select Image")
        // The result comes back to this dialog's onActivityResult with
        // REQUEST_SELECT_GALLERY_CODE.
        startActivityForResult(chooserIntent, REQUEST_SELECT_GALLERY_CODE)
    }

    private fun requestOpenCamera() {
        // The camera flow is passed to checkPermissionCamera as its first lambda, and the trailing
        // lambda is empty.
        checkPermissionCamera({
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no app can handle the capture intent, nothing is launched and the dialog stays
            // open.
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = AppUtils.createImageFile(requireActivity())
                } catch (ex: IOException) {
                    // On failure photoFile stays null, so the camera is not started.
                    ex.printStackTrace()
                }
                if (photoFile != null) {
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "com.pribelia.vndirect.sdk.dev.provider",
                        photoFile
                    )
                    this.photoFile = photoFile
                    // With EXTRA_OUTPUT the camera app writes the full image into photoFile, so
                    // the result intent is not used for this case.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_IMAGE_CODE)
                }
            }
        }) {}
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results fall through without closing the dialog or posting anything.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_GALLERY_CODE) {
                // A gallery result without a data Uri is ignored, and the dialog stays open.
                if (intent == null) return
                val imageUri = intent.data ?: return
                viewModel.onBack()
                viewModel.postImage(imageUri)
            } else if (requestCode == REQUEST_TAKE_IMAGE_CODE) {
                viewModel.onBack()
                // If photoFile is null here, the dialog still closes but no image is posted.
                photoFile?.let { viewModel.postImage(Uri.fromFile(it)) }
            }
        }
    }
}
