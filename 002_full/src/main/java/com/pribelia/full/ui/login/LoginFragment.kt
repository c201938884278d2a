/*
 * Drives the phone-number login screen: it checks the typed number as it changes, takes a country
 * choice back from a separate list, and sends the country code plus number to the view model.
 * initViews wires every listener and starts a lifecycle-bound handler for loginAction, whose
 * success branch saves the chosen country to preferences and then opens the main screen. The
 * current country lives in a picker widget and is copied as text into tvCountryCode, so any
 * country change has to update both. The other overrides ask the view model for the session and
 * apply theme colors.
 */
package com.pribelia.full.ui.login

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.type.Result
import com.pribelia.base.chat.util.setup
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentLoginBinding
import com.pribelia.full.extensions.setFocusable
import com.pribelia.lite.entity.ui.NeCountryData
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment :
    Hilt_LoginFragment<FragmentLoginBinding, LoginViewModel>(
        R.layout.fragment_login,
        LoginViewModel::class.java,
    ) {

    override fun setViewModel(): Int = BR.viewModel

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initViews() {
        binding.run {
            editPhoneNumber.setFocusable()
            view?.let {
                KeyboardUtils.showSoftInput(it)
            }

            editPhoneNumber.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        s?.let { text ->
                            imgClear.isVisible = text.isNotEmpty()
                            // Continue is enabled only when the trimmed text is 4 to 12 characters
                            // long: " 0912345678 " trims to 10 and enables it, while "123" leaves
                            // it disabled. The clear icon shows for any non-empty text, even
                            // spaces only.
                            btnContinue.isEnabled = text.trim().length in 4..12
                        }
                    }
                },
            )

            countryCodePicker.textView_selectedCountry.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_sub_text))

            // A saved name code restores the earlier choice; when it is null the picker keeps its
            // default country.
            val countNum = preferencesHelperImpl.getCountryNameCode()

            countNum?.let {
                countryCodePicker.setCountryForNameCode(it)
            }

            // The picker's own controls are switched off, and choosing a country goes through
            // openCountryList on the enclosing layout instead.
            AppUtils.disableEnableControls(false, countryCodePicker)
            countryCodePickerLayout.clickDebounce {
                viewModel?.openCountryList()
            }
            tvCountryCode.text = countryCodePicker.selectedCountryCodeWithPlus
            imgClear.clickDebounce {
                editPhoneNumber.setText("")
            }

            // The country list returns its choice under "SELECTED_COUNTRY" with an NeCountryData
            // in "data". Both the picker and the code text are updated so the name code and prefix
            // saved later match. A missing "data" entry is ignored.
            setFragmentResultListener("SELECTED_COUNTRY") { _, bundle ->
                bundle.getParcelable<NeCountryData>("data")?.let { region ->
                    binding.run {
                        countryCodePicker.setCountryForNameCode(region.nameCode)
                        tvCountryCode.text = region.getPhoneWithPlus
                    }
                }
            }
            // Because the loginAction setup runs inside repeatOnLifecycle, it is relaunched each
            // time the view reaches STARTED and cancelled when the view falls below it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        btnContinue.setup(
                            activity,
                            this@LoginFragment.viewModel.loginAction,
                            R.string.phone_success,
                        ) { result, _, message ->
                            when (result) {
                                Result.SUCCESS -> {
                                    KeyboardUtils.hideSoftInput(requireActivity())
                                    // Saving both the name code and the shown prefix lets this
                                    // screen restore the same country the next time it opens.
                                    preferencesHelperImpl.setCountryNameCode(countryCodePicker.selectedCountryNameCode)
                                    preferencesHelperImpl.setCountryCode(tvCountryCode.text.toString())
                                    this@LoginFragment.viewModel.openMain()
                                }

                                // When the result carries no message, a generic confirm-your-phone
                                // text is shown.
                                Result.FAIL -> view?.let {
                                    showSnackBar(
                                        message ?: getString(R.string.popup_confirm_your_phone),
                                    )
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
            btnContinue.clickDebounce {
                // Drop a leading zero before prefixing the country code
                val temp = editPhoneNumber.text.toString()
                // With "+84" and input "0912345678" the request gets "+84912345678". Only one zero
                // is removed, so "00123" becomes "0123".
                val phoneNumber = if (temp.startsWith("0")) {
                    temp.substring(1)
                } else {
                    temp
                }
                viewModel?.clickOpenOTP(tvCountryCode.text.toString() + phoneNumber)
            }
        }
    }

    override fun initData() {
        viewModel.getSession()
    }

    override fun syncEvent() {
        // NO-OP
    }

    /**
     * Applies theme colors to the phone field and the continue button's state list.
     */
    override fun setupTheme() {
        binding.run {
            themeHelperImpl.setThemeColorForViews(editPhoneNumber)
            themeHelperImpl.setThemeStateListForButtonAction(btnContinue)
        }
    }
}
