/*
 * Supplies navigation directions away from this screen; selectCamera carries only the action id,
 * with no arguments.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class SelectMediaFragmentDirections private constructor() {
    companion object {
        fun selectCamera(): NavDirections = ActionOnlyNavDirections(R.id.selectCamera)
    }
}
