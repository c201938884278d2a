/*
 * Builds the navigation requests that leave the profile screen: each companion factory returns a
 * NavDirections whose action id selects the destination and whose Bundle carries that action's
 * arguments. Actions without arguments use ActionOnlyNavDirections, which supplies just the id.
 * The three private data classes each put one named value into the Bundle. A caller passes the
 * result to a NavController, and each Bundle key must match the name the destination reads, such
 * as "isNewUser" in ProfileUpdateFragmentArgs.fromBundle.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class ProfileFragmentDirections private constructor() {
  private data class OpenProfileUpdate(
    val isNewUser: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_profile_update

    /**
     * A new Bundle is built on every call, so changes to a returned Bundle do not affect later
     * calls.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("isNewUser", this.isNewUser)
        return result
      }
  }

  private data class OpenFaqAndTermOfUsers(
    val isFAQ: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_faq_and_term_of_users

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("isFAQ", this.isFAQ)
        return result
      }
  }

  private data class OpenCampaign(
    val url: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_campaign

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // A null url is still stored under "url", so the destination finds the key with a null
        // value.
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun openTheme(): NavDirections =
        ActionOnlyNavDirections(R.id.open_theme)

    public
        /**
         * Calling this with no argument sends isNewUser = false, the same default the argument
         * reader uses.
         */
        fun openProfileUpdate(isNewUser: Boolean = false):
        NavDirections = OpenProfileUpdate(isNewUser)

    public fun openLogin(): NavDirections = ActionOnlyNavDirections(R.id.open_login)

    public fun openLanguage(): NavDirections = ActionOnlyNavDirections(R.id.open_language)

    public
        fun openFaqAndTermOfUsers(isFAQ: Boolean):
        NavDirections = OpenFaqAndTermOfUsers(isFAQ)

    public fun openReferral(): NavDirections = ActionOnlyNavDirections(R.id.open_referral)

    public fun openCampaign(url: String?): NavDirections = OpenCampaign(url)

    public fun openBlockList(): NavDirections = ActionOnlyNavDirections(R.id.open_block_list)

    public fun openPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.open_privacy)
  }
}
