/*
 * Provides a factory for the navigation action R.id.action_calling_to_contact, which carries no
 * arguments; the private constructor blocks instances.
 */
package com.pribelia.full.ui.main.calling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class OutComeFragmentDirections private constructor() {
    companion object {
        fun actionCallingToContact(): NavDirections = ActionOnlyNavDirections(R.id.action_calling_to_contact)
    }
}
