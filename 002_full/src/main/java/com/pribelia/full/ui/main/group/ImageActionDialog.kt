/*
 * Shows a bottom dialog offering forward and share for a viewed media item, bound to the shared
 * GroupViewModel. Each tap posts the matching media action through the view model.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.PopupImageActionBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageActionDialog : Hilt_ImageActionDialog(
  R.layout.popup_image_action, GroupViewModel::class.java
) {
  override fun setViewModel(): Int {
    return BR.viewModel
  }

  override fun setLayoutHeight(): Int {
    return 1
  }

  override fun initViews() {}

  override fun initData() {
    // Both options dismiss the dialog first, then post their action, so the dialog is closed
    // before the action is handled.
    binding.llForward.clickDebounce {
      dismiss()
      viewModel.postActionMedia(ViewMediaFragment.Action.FORWARD)
    }

    binding.llShare.clickDebounce {
      dismiss()
      viewModel.postActionMedia(ViewMediaFragment.Action.SHARE)
    }
  }

  override fun setupTheme() {
    themeHelperImpl.setThemeColorForViews(
      binding.ivForward,
      binding.ivShare
    )
  }
}
