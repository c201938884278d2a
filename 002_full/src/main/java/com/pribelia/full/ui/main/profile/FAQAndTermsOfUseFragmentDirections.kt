/*
 * Exposes this screen's one navigation action: an argument-free direction to
 * R.id.back_profile_fragment.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class FAQAndTermsOfUseFragmentDirections private constructor() {
  companion object {
    fun backProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.back_profile_fragment)
  }
}
