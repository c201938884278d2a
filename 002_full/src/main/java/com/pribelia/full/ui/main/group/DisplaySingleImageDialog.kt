/*
 * Shows one chat image in a dialog: the image id from the navigation arguments is loaded into the
 * avatar view with a placeholder drawable, and a debounced tap on the close icon dismisses the
 * dialog.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewDisplayImageChatPopupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisplaySingleImageDialog :
    Hilt_DisplaySingleImageDialog(
        R.layout.view_display_image_chat_popup,
        GroupViewModel::class.java
    ) {
    /**
     * Read lazily through navArgs, which builds the arguments from the fragment's bundle on first
     * access.
     */
    val args: DisplaySingleImageDialogArgs by navArgs()
    override fun setViewModel(): Int = BR.viewModel
    override fun setLayoutHeight(): Int = 4

    override fun initViews() {
        binding.ivAvatar.loadImage(
            args.imageId,
            R.drawable.ic_image_holder
        )
        binding.icClose.clickDebounce {
            dismiss()
        }
    }

    override fun initData() {

    }
    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.icClose)
    }

}
