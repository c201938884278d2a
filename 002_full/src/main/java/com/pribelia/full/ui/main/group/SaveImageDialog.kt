/*
 * Shows a bottom dialog offering to save or cancel. Save dismisses the dialog and then posts
 * ViewMediaFragment.Action.DOWNLOAD to GroupViewModel, while Cancel only dismisses.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.PopupSaveImageBinding

class SaveImageDialog :
    BaseSDKBottomDialog<PopupSaveImageBinding, GroupViewModel>(
        R.layout.popup_save_image,
        GroupViewModel::class.java
    ) {

    override fun setupTheme() {}
    override fun setViewModel() = BR.viewModel
    override fun setLayoutHeight() = 1
    override fun initData() {}
    override fun initViews() {
        binding.tvSave.clickDebounce {
            dismiss()
            // The dialog does no saving itself; the download request is handed to the view model.
            viewModel.postActionMedia(
                ViewMediaFragment.Action.DOWNLOAD
            )
        }

        binding.tvCancel.clickDebounce {
            dismiss()
        }
    }
}
