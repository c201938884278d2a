/*
 * A navigation action, callable with a NavController, that opens the viewMedia destination for one
 * media item in its group.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

internal class GoToViewMediaAction(
    private val neMedia: NeMedia,
    private val neGroup: NeGroup,
    private val isShowFromForward: Boolean
) : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        // The third argument is always true here; only the forward flag changes between instances.
        nav.navigateIfSafe(
            BaseChatFragmentDirections.viewMedia(
                neMedia,
                neGroup,
                true,
                isShowFromForward
            )
        )
    }
}
