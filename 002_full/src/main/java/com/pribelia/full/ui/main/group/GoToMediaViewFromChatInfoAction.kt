/*
 * Wraps a media item and its group as a (NavController) -> Unit function object that, when
 * invoked, navigates from the chat info screen with ChatInfoFragmentDirections.viewMedia through
 * navigateIfSafe.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

internal class GoToMediaViewFromChatInfoAction(
    private val neMedia: NeMedia,
    private val neGroup: NeGroup
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(
            ChatInfoFragmentDirections.viewMedia(
                neMedia,
                neGroup
            )
        )
    }
}
