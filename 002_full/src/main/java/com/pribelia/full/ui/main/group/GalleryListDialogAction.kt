/*
 * Invoking it with a NavController opens the gallery screen from the media viewer, carrying the
 * chosen media item and its group, neither of which may be null.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

class GalleryListDialogAction(
    private val neMedia: NeMedia,
    private val neGroup: NeGroup
) : (NavController) -> Unit {

    override fun invoke(it: NavController) {
        it.navigateIfSafe(ViewMediaFragmentDirections.viewGalleryFragment(neMedia, neGroup))
    }
}
