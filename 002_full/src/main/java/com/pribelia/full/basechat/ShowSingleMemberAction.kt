/*
 * Navigates the given NavController to the open_member destination, passing the stored NeUser
 * under the "neUser" key through navigateIfSafe.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.R
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

internal class ShowSingleMemberAction(private val neUser: NeUser): (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(R.id.open_member, arrayOf("neUser" to neUser))
    }

}
