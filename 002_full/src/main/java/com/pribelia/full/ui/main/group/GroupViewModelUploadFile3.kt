package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ResultData

/**
 * Stateless singleton, so sharing it across calls keeps no upload data.
 */
private object GroupViewModelUploadFile3 : (ResultData<String>) -> Unit {
  override fun invoke(p1: ResultData<String>) {
    // Default callback ignores the result
  }
}
