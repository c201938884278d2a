/*
 * A callback that takes a user, a view and an Int and does nothing.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.entity.ui.user.NeUser

object JoinedMemberClickHandler : Function3<NeUser, View, Int, Unit> {
    override fun invoke(p1: NeUser, p2: View, p3: Int) {
    }
}
