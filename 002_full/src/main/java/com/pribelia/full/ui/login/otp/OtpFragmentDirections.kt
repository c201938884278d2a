package com.pribelia.full.ui.login.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pribelia.full.R

/**
 * Never instantiated; only the companion factories are used.
 */
public class OtpFragmentDirections private constructor() {
  private data class OpenUpdateProfile(
    public val notLoginMode: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.open_update_profile

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The profile screen reads its mode as "isNewUser": outside the login-by-password flow the
        // OTP step ends in a new user's first profile.
        result.putBoolean("isNewUser", this.notLoginMode)
        return result
      }
  }

  public companion object {
    public fun openUpdateProfile(notLoginMode: Boolean = false): NavDirections =
        OpenUpdateProfile(notLoginMode)
  }
}
