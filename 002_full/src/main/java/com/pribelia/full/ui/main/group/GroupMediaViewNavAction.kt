/*
 * Navigates from the gallery list to the single-media viewer. It passes the chosen media and the
 * held group as the route's two arguments, and callers invoke it with a NavController.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

internal class GroupMediaViewNavAction(
    private val neMedia: NeMedia,
    private val neGroup: NeGroup,
) : (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(
            GalleryListFragmentDirections.viewMedia(
                neMedia = neMedia,
                neGroup = neGroup
            )
        )
    }
}
