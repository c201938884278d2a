/*
 * Backs the profile and settings screen. It labels the current theme and language, shows the
 * privacy row only for one app id, and asks the view model to load the profile. Logout goes
 * through a confirmation dialog and the activity-scoped view model. The campaign button takes one
 * location fix, reverse-geocodes it into a region number and passes it to the view model, or
 * offers the system location dialog when location is off. Each resume refreshes the language state
 * that the collector turns into the label, and setupTheme tints the row icons unless the app id
 * opts out.
 */
package com.pribelia.full.ui.main.profile

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BaseFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.type.Language
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentProfileBinding
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.utils.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment(R.layout.fragment_profile, ProfileViewModel::class.java) {

    /**
     * Scoped to the host activity through activityViewModels, so logout runs on the same
     * MainSdkViewModel instance the activity and its other fragments see, not on one tied to this
     * fragment.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    override fun setViewModel() = BR.viewModel

    override fun initViews() {
        // The label follows themeHelperImpl's dark-mode check, so any state other than dark shows
        // the light string.
        if (themeHelperImpl.isDarkMode()) {
            binding.tvTheme.text = StringUtils.getString(R.string.dark)
        } else {
            binding.tvTheme.text = StringUtils.getString(R.string.light)
        }
        viewModel.checkReferralCode()
        // Only app id 3 shows the privacy row; every other id sets it to GONE, so it takes no
        // space in the layout.
        if (viewModel.appId() == 3) {
            binding.tvPrivacy.isVisible = true
        } else {
            binding.tvPrivacy.isGone = true
        }
    }

    override fun initData() {
        viewModel.getProfile()
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so the binding is only written while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.language.state.collect {
                        // A value that matches neither the English nor the Vietnamese language
                        // leaves the label as it was.
                        if (it == Language.ENGLISH.value) {
                            binding.tvLanguage.setText(getString(R.string.common_language_english))
                        } else if (it == Language.VIETNAMESE.value) {
                            binding.tvLanguage.setText(getString(R.string.common_language_vn))
                        }
                    }
                }
            }
        }
        binding.btnLogOutSetting.clickDebounce {
            DialogUtil.showLogOutConfirm(
                requireContext(),
                { action ->
                    mainSdkViewModel.logout {
                        viewModel.onBackLogin()
                        activity?.finishAffinity()
                    }
                }, themeHelperImpl
            )
        }

        binding.imgCampaign.clickDebounce {
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A fix is requested only while location services are on; otherwise the dialog in the
            // else branch is shown.
            if (LocationManagerCompat.isLocationEnabled(locationManager)) {
                LocationTrackerHelper.requestSingleLocation(
                    { location ->
                        if (location != null) {
                            // Stays null when geocoding throws for any reason, and a null value
                            // stops the flow further down.
                            var regionId: Int?
                            try {
                                val geocoder = Geocoder(requireContext(), Locale.ENGLISH)
                                val addresses =
                                    geocoder.getFromLocation(
                                        location.latitude,
                                        location.longitude,
                                        1
                                    )
                                // An empty address list or a null first address line throws here,
                                // and the catch below turns that into a null regionId.
                                val address = addresses!![0].getAddressLine(0)!!
                                // The first address line is matched against literal city names in
                                // order. A line containing "Hà Nội" gives 0, one containing "Thành
                                // phố Hồ Chí Minh" gives 1, and anything else, including a line
                                // with neither name, gives 2.
                                regionId = when {
                                    address.contains("Thành phố Hồ Chí Minh") -> {
                                        1
                                    }

                                    address.contains("Hà Nội") -> {
                                        0
                                    }

                                    else -> {
                                        // Lấy thành phố khác Hồ Chí Minh
                                        2
                                    }
                                }
                            } catch (e: Exception) {
                                regionId = null
                            }
                            // A null location or a failed geocode ends the click with no
                            // navigation and no message to the user.
                            if (regionId != null) {
                                viewModel.goToCampaign(regionId, location)
                            }
                        }
                    },
                    requireContext()
                )
            } else {
                // The positional nulls fill the dialog's unused slots. Only okFunc is supplied,
                // and it opens the location-enable dialog with request code 1002, so the result
                // comes back to whatever handles that code for the activity.
                DialogUtil.show(requireContext(),
                    null, R.string.galo_campagin_request_location, R.string.popup_confirm_logout_ok, R.string.str_cancel, null, null, null, null, okFunc = {
                        LocationTrackerHelper.getLocationEnableDialog(
                            requireActivity(),
                            1002
                        )
                    }
                )
            }
        }
    }

    override fun onResume() {
        // This runs on every resume, after super, so the language state collected in syncEvent is
        // refreshed whenever the screen comes back to the foreground.
        super.onResume()
        (viewModel as ProfileViewModel).refreshLanguage()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setupTheme() {
        // Apps 1 and 10 keep the layout's default colors and icons, and none of the tinting below
        // is applied.
        if (viewModel.appId() == 1 || viewModel.appId() == 10) return

        binding.apply {
            val context = requireContext()
            themeHelperImpl.setThemeColorForViews(tvName)
            // Each settings row gets a theme-tinted leading icon and an untinted ic_next arrow at
            // the end. The rows that follow repeat this pattern with their own icons.
            tvReferral.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_referral)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            tvPrivacy.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_lock_privacy)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            tvBlockList.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_block_list)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            btnNotificationSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_notif_setting)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            btnThemeSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_theme)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            btnLanguageSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_language)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            btnFaqSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_faq_account)),
                null, context.getDrawable(R.drawable.ic_next), null
            )
            btnTermsOfUseSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_term_account)),
                null,
                context.getDrawable(R.drawable.ic_next), null
            )
            btnSupportSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_support)),
                null,
                context.getDrawable(R.drawable.ic_next),
                null
            )
            btnLogOutSetting.setCompoundDrawablesWithIntrinsicBounds(
                themeHelperImpl.setThemeColorForDrawable(context.getDrawable(R.drawable.ic_logout)),
                null, context.getDrawable(R.drawable.ic_next), null
            )
        }
    }
}
