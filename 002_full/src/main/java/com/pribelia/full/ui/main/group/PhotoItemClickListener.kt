/*
 * Handles a tapped photo by asking the fragment's group view model to show the save-image popup.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.media.NeMedia

class PhotoItemClickListener(private val fragment: ViewMediaFragment) : (NeMedia) -> Unit {
    override fun invoke(neMedia: NeMedia) {
        (fragment.viewModel as GroupViewModel).showSaveImagePopup()
    }
}
