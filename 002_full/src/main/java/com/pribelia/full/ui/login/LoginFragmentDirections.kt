/*
 * Builds navigation directions for the login screen's three actions; only the profile-update
 * action carries an argument, and the other two carry just an action id.
 */
package com.pribelia.full.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

public class LoginFragmentDirections private constructor() {
  private data class OpenUpdateProfile(
    public val isNewUser: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.open_update_profile

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The Boolean is always written, even when false, so the Bundle holds "isNewUser" on every
        // call.
        result.putBoolean("isNewUser", this.isNewUser)
        return result
      }
  }

  public companion object {
    public fun openOtp(): NavDirections = ActionOnlyNavDirections(R.id.open_otp)

    /**
     * Calling openUpdateProfile() with no argument yields isNewUser = false.
     */
    public fun openUpdateProfile(isNewUser: Boolean = false): NavDirections =
        OpenUpdateProfile(isNewUser)

    public fun openCountryList(): NavDirections = ActionOnlyNavDirections(R.id.open_country_list)
  }
}
