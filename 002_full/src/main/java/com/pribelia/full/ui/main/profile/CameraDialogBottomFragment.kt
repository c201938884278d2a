/*
 * Shows a bottom dialog with three choices. Cancel closes it. The picture and video rows each set
 * the two camera flags on NetAloSDK, post an empty fragment result under their own key, and then
 * dismiss. To react, the caller must register a fragment result listener for OPEN_IMAGE_CAMERA or
 * OPEN_VIDEO_CAMERA on the same fragment manager. The bundle carries nothing, so the key alone
 * tells which option was chosen.
 */
package com.pribelia.full.ui.main.profile

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pribelia.base.chat.R.style
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewSelectCameraDialogBottomBinding
import com.pribelia.full.ui.sdk.NetAloSDK
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CameraDialogBottomFragment :
        Hilt_CameraDialogBottomFragment<ViewSelectCameraDialogBottomBinding, SelectMediaViewModel>(
            R.layout.view_select_camera_dialog_bottom, SelectMediaViewModel::class.java) {

    override fun setViewModel(): Int = BR.viewModel

    override fun initData() {
    }

    override fun setLayoutHeight(): Int {
        return 1
    }

    override fun getTheme(): Int = style.dialogStyle

    override fun initViews() {
        binding.tvCancel.clickDebounce {
            dismiss()
        }

        binding.tvPicture.clickDebounce {
            // The two flags are always written as opposites, so after either tap exactly one of
            // them is true.
            NetAloSDK.cameraImageLaunched = false
            NetAloSDK.cameraVideoLaunched = true
            setFragmentResult(
                    "OPEN_IMAGE_CAMERA",
                    bundleOf()
            )
            dismiss()
        }

        binding.tvVideo.clickDebounce {
            NetAloSDK.cameraImageLaunched = true
            NetAloSDK.cameraVideoLaunched = false
            setFragmentResult(
                    "OPEN_VIDEO_CAMERA",
                    bundleOf()
            )
            dismiss()
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.tvPicture
        )
        themeHelperImpl.setThemeColorForViews(
            binding.tvVideo
        )
    }
}
