/*
 * Both arguments fill the binding, the avatar (built from the name alone) and the SMS intent, and
 * both the toolbar's left button and the invite button close the sheet.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewInviteFriendPopupBinding
import com.pribelia.full.databinding.loadImageAvatar
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a phone contact who is not on the service yet (arguments "name" and "phoneNumber") and
 * invites them by SMS.
 */
@AndroidEntryPoint
class InviteFriendInfoFragment : Hilt_InviteFriendInfoFragment(
    R.layout.view_invite_friend_popup,
    ContactViewModel::class.java
) {
    /**
     * Read from the arguments on each access; a missing argument gives null, which leaves the
     * field blank rather than failing.
     */
    private val name: String? get() = arguments?.getString("name")
    private val phoneNumber: String? get() = arguments?.getString("phoneNumber")

    override fun setViewModel(): Int = BR.viewModel
    override fun setLayoutHeight(): Int = 4

    override fun initViews() {
        binding.name = name
        binding.phone = phoneNumber
        binding.imgAvatar.loadImageAvatar(null, name, null)
        binding.toolbar.setOnLeftClickListener { dismiss() }
        binding.tvInvite.clickDebounce {
            // With no phone number the SMS is skipped, but the sheet still closes.
            phoneNumber?.let { AppUtils.sendSMSIntent(it, requireContext()) }
            dismiss()
        }
    }

    override fun initData() {}

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.toolbar, binding.tvInvite)
    }
}
