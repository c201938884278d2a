/*
 * Serves as a click callback that receives a user, the clicked view and its list position.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import com.pribelia.lite.entity.ui.user.NeUser

internal object AddMemberClick :(NeUser, View, Int)->Unit {
    override fun invoke(
        user: NeUser,
        view: View,
        position: Int
    ) {

    }
}
