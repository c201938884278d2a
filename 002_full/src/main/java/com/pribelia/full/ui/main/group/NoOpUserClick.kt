/*
 * User click callback that ignores its arguments, for user lists that need a handler but no
 * action.
 */
package com.pribelia.full.ui.main.group

import android.view.View

import com.pribelia.lite.entity.ui.user.NeUser

object NoOpUserClick : (NeUser, View, Int) -> Unit {
    override fun invoke(user: NeUser, view: View, position: Int) {}
}
