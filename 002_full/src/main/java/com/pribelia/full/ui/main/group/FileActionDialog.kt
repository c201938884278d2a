package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The media viewer's popup for a file (show_action_file): save, or extract when the file is an archive
 * (isArchiveFile). Each choice closes the popup and is posted to the viewer, as ImageActionDialog's are.
 */
@AndroidEntryPoint
class FileActionDialog : Hilt_FileActionDialog(
  R.layout.popup_file_action, GroupViewModel::class.java
) {
  override fun setViewModel(): Int {
    return BR.viewModel
  }

  override fun setLayoutHeight(): Int {
    return 1
  }

  override fun initViews() {
    binding.isArchiveFile = arguments?.getBoolean("isArchiveFile") == true
  }

  override fun initData() {
    binding.tvSave.clickDebounce {
      dismiss()
      viewModel.postActionMedia(ViewMediaFragment.Action.DOWNLOAD)
    }

    binding.tvExtract.clickDebounce {
      dismiss()
      viewModel.postActionMedia(ViewMediaFragment.Action.EXTRACT)
    }

    binding.tvCancel.clickDebounce {
      dismiss()
    }
  }

  override fun setupTheme() {}
}
