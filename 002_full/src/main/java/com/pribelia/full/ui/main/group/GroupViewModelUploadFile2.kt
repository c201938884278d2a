package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ResultData

/**
 * Holds no state, so one instance can serve every upload.
 */
private object GroupViewModelUploadFile2 : (ResultData<String>) -> Unit {
  override fun invoke(p1: ResultData<String>) {
    // Default callback ignores the result
  }
}
