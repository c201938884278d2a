/*
 * Provides the argument-free navigation action that opens the add-user-to-block-list destination.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class BlockListFragmentDirections private constructor() {
    companion object {
        fun addUserToBlockList(): NavDirections = ActionOnlyNavDirections(R.id.add_user_to_block_list)
    }
}
