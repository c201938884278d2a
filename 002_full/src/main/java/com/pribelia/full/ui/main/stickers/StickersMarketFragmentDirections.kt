/*
 * Exposes openDownload, an argument-free NavDirections for the open_download action, through a
 * non-instantiable class.
 */
package com.pribelia.full.ui.main.stickers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class StickersMarketFragmentDirections private constructor() {
  companion object {
    fun openDownload(): NavDirections = ActionOnlyNavDirections(R.id.open_download)
  }
}
