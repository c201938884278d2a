/*
 * Lets the user enter a referral code and submit it through the view model. A text watcher on the
 * input shows the clear icon for any text and enables the confirm button only for text that is not
 * blank. The confirm button is wired to the view model's referralAction, and the result opens a
 * success or failure dialog. The clear icon goes through the view model, whose cleanReferral event
 * comes back in syncEvent to empty the field. Every way off the screen goes through backProfile,
 * which hides the keyboard before calling the view model's onBack.
 */
package com.pribelia.full.ui.main.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.type.Result
import com.pribelia.base.chat.util.setup
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentReferralCodeBinding
import com.pribelia.full.extensions.setFocusable
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.network.model.response.CampaignResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReferralCodeFragment : Hilt_ReferralCodeFragment(R.layout.fragment_referral_code, ReferralViewModel::class.java) {
    /**
     * Returns the generated data-binding id of the layout variable named viewModel.
     */
    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        with(binding as FragmentReferralCodeBinding) {
            toolbarInfo.setOnLeftClickListener { backProfile() }
        }
    }

    override fun initData() {
        with(binding as FragmentReferralCodeBinding) {
            this.editCode.setFocusable()
            activity?.let { KeyboardUtils.showSoftInput(editCode) }

            //detect change text
            val editTextWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // The clear icon shows for any text, even spaces only, so " " shows it
                        // while the confirm button below stays disabled because the trimmed text
                        // is empty.
                        ivClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

                        this@with.txtConfirm.isEnabled = s.trim().isNotEmpty()
                    }
                }
            }
            this.editCode.addTextChangedListener(editTextWatcher)
            // The field is not cleared here; the view model is asked to clean, and syncEvent
            // empties the field when the cleanReferral event arrives.
            this.ivClear.setOnClickListener { viewModel.cleanReferral() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled when it drops
            // below STARTED, so no dialog is opened for a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    with(binding as FragmentReferralCodeBinding) {
                        // Only SUCCESS and FAIL open a dialog; any other result is ignored by the
                        // else branch.
                        this.txtConfirm.setup(activity, viewModel.referralAction, R.string.profile_referral_code_ok) { result, _, _ ->
                            when (result) {
                                Result.SUCCESS -> DialogUtil.showMessage(
                                    requireContext(),
                                    title = R.string.common_notification,
                                    message = R.string.common_successfully,
                                    okLabel = R.string.popup_confirm_logout_ok,
                                    okFunc = {
                                        preferencesHelperImpl.referral = CampaignResponse()
                                        backProfile()
                                    },
                                    themeHelperImpl = themeHelperImpl
                                )

                                // On failure, OK runs an empty action so the user stays here to
                                // retry, while cancel leaves through backProfile.
                                Result.FAIL -> DialogUtil.showMessage(
                                    requireContext(),
                                    R.string.common_notification,
                                    R.string.common_incorrect,
                                    R.string.popup_confirm_logout_ok,
                                    R.string.popup_confirm_logout_no,
                                    okFunc = {},
                                    cancelFunc = { backProfile() },
                                    themeHelperImpl = themeHelperImpl
                                )

                                else -> {}
                            }
                        }
                    }
                }

            }
        }
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.cleanReferral.events.collect {
                        // Only true events clear the field; focus is set again so the user can
                        // type a new code at once.
                        if (it) {
                            with((binding as FragmentReferralCodeBinding)) {
                                this.editCode.setText("")
                                this.editCode.setFocusable()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupTheme() {
        with(binding as FragmentReferralCodeBinding) {
            // If the toolbar has no left button, the edit field gets no theme colour either.
            this.toolbarInfo.buttonLeft?.let {
                themeHelperImpl.setThemeColorForViews(this.editCode, it)
            }

            themeHelperImpl.setThemeStateListForButtonAction(this.txtConfirm)
        }
    }

    fun backProfile() {
        // The keyboard opened in initData is hidden before navigating, since onBack alone does not
        // close it here.
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        viewModel.onBack()
    }
}
