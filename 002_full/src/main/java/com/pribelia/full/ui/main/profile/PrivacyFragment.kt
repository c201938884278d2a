/*
 * Shows the privacy screen. It has a themed toolbar whose left button calls the view model's
 * onBack, and a single switch that mirrors the stored privacy-seen setting.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyFragment :  Hilt_PrivacyFragment(R.layout.fragment_privacy, ProfileViewModel::class.java) {
    override fun setViewModel() = BR.viewModel

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                toolbar,
                switchPrivacySeen
            )
        }
    }

    override fun initViews() {
        binding.toolbar.setOnLeftClickListener {
            viewModel.onBack()
        }
        binding.switchPrivacySeen.apply {
            // The stored value is set before the listener is attached, so loading it does not
            // write it back. After that, every toggle is saved at once.
            isChecked = preferencesHelperImpl.getPrivacySeenEnabled()

            setOnCheckedChangeListener { _, checked ->
                preferencesHelperImpl.setPrivacySeenEnabled(checked)
            }
        }
    }

    override fun initData() {

    }


    override fun syncEvent() {

    }

}
