/*
 * Builds argument-free navigation actions for leaving or opening the theme screen. The private
 * constructor leaves only these companion factories.
 */
package com.pribelia.full.ui.main.theme

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class ThemeFragmentDirections private constructor() {
    companion object {
        fun backProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.back_profile_fragment)

        fun actionOpenTheme(): NavDirections = ActionOnlyNavDirections(R.id.action_open_theme)
    }
}
