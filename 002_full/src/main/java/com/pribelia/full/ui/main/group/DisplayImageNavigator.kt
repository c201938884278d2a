/*
 * A function object that navigates from the chat info screen to the image display destination,
 * passing the stored image id, which may be null.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal class DisplayImageNavigator(private val imageId: String?) :
    (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigateIfSafe(
            ChatInfoFragmentDirections.displayImage(
                imageId,
            )
        )
    }
}
