/*
 * Drives a six-box one-time-code screen whose digits are mirrored into viewModel.otpSet. Each of
 * the first five boxes gets a watcher that stores its character at its own index and moves focus
 * forward. The sixth box's watcher stores the last digit, hides the keyboard and calls
 * confirmRegisterOTP. Delete-key listeners move focus backward. While the view is STARTED,
 * syncEvent collects the view model's flows to update the countdown and show expiry, mismatch and
 * resend popups, and it auto-fills the boxes from the activity-scoped otpListen; the countdown
 * starts in initData and stops in onDestroyView.
 */
package com.pribelia.full.ui.login.otp

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.android_utils.SpanUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentOtpBinding
import com.pribelia.full.extensions.setFocusable
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.OtpEditText
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Field
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ObsoleteCoroutinesApi
class OtpFragment : Hilt_OtpFragment<FragmentOtpBinding, OtpViewModel>(R.layout.fragment_otp, OtpViewModel::class.java) {

    /**
     * Holds the six boxes in order so autoSetOtp can fill them by index. It stays empty until
     * initViews assigns it, so autoSetOtp relies on initViews having run first.
     */
    private var otpViewArray = arrayOf<AppCompatEditText>()

    /**
     * Scoped to the host activity, so codes emitted on otpListen there reach this fragment.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    override fun setViewModel(): Int = BR.viewModel

    override fun initViews() {
        otpViewArray = binding.let {
            arrayOf<AppCompatEditText>(
                it.txtOTP01,
                it.txtOTP02,
                it.txtOTP03,
                it.txtOTP04,
                it.txtOTP05,
                it.txtOTP06
            )
        }
        initOtp()
    }

    private fun initOtp() = binding.apply {
        // Builds the status line as the "sent to" text followed by the phone number in bold.
        SpanUtils.with(tvStatus).append(getString(R.string.otp_send_to)).append(viewModel.getPhone())
            .setBold().create()

        view?.let { KeyboardUtils.showSoftInput(it) }
        setFocusable(txtOTP01)
        // Boxes one to five get forward watchers tied to otpSet indexes 0 to 4. Box six is wired
        // separately below because its digit submits the code instead of moving focus.
        otpTextChanged(txtOTP01, 0, txtOTP02, viewOTP01, viewOTP02)
        otpTextChanged(txtOTP02, 1, txtOTP03, viewOTP02, viewOTP03)
        otpTextChanged(txtOTP03, 2, txtOTP04, viewOTP03, viewOTP04)
        otpTextChanged(txtOTP04, 3, txtOTP05, viewOTP04, viewOTP05)
        otpTextChanged(txtOTP05, 4, txtOTP06, viewOTP05, viewOTP06)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.isNotEmpty()) {
                    // Index 5 is the sixth and last slot of otpSet.
                    viewModel.otpSet[5] = s[0]
                    view?.let { KeyboardUtils.hideSoftInput(it) }
                    activity?.currentFocus?.clearFocus()
                    // Two callbacks are passed and the view model picks which one runs. The first
                    // opens profile update; the second hands the stored user to NetAloSDK and
                    // opens it.
                    viewModel.confirmRegisterOTP(
                        { viewModel.openUpdateProfile() },
                        {
                            NetAloSDK.setNetAloUser(preferencesHelperImpl.user)
                            NetAloSDK.openNetAloSDK(requireContext())
                        }
                    )
                } else {
                    // A NUL character marks the slot as empty, so a deleted digit does not linger
                    // in otpSet.
                    viewModel.otpSet[5] = '\u0000'
                }
            }
        }
        txtOTP06.addTextChangedListener(textWatcher)

        // Only boxes two to six get delete listeners, each pointing at the box before it; box one
        // has no previous box.
        otpDeleted(txtOTP02, txtOTP01, viewOTP02, viewOTP01)
        otpDeleted(txtOTP03, txtOTP02, viewOTP03, viewOTP02)
        otpDeleted(txtOTP04, txtOTP03, viewOTP04, viewOTP03)
        otpDeleted(txtOTP05, txtOTP04, viewOTP05, viewOTP04)
        otpDeleted(txtOTP06, txtOTP05, viewOTP06, viewOTP05)
    }

    override fun initData() {
        viewModel.startOtpCountDown()
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors below are cancelled when the view drops below STARTED and relaunched
            // on return, so views are not updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.otpListen.events.collect { it ->
                        Logger.d("1809 - otpListen")
                        autoSetOtp(it.toCharArray())
                    }
                }
                launch {
                    viewModel.otpCountDownTime.events.collect {
                        // Values are divided by 1000 before formatting, so an emission of 90000 is
                        // shown as 90 seconds.
                        binding.txtTime.text = TimeUtils.second2String(it / 1000)
                    }
                }
                launch {
                    viewModel.screenState.state.collect {
                        // OTHER and DATA both hide the keyboard; only OTHER also finishes the
                        // activity.
                        if (it.state == ScreenState.OTHER || it.state == ScreenState.DATA) {
                            view?.let { view ->
                                KeyboardUtils.hideSoftInput(view)
                            }
                            if (it.state == ScreenState.OTHER) {
                                activity?.finish()
                            }
                        }
                    }
                }
                launch {
                    viewModel.expireOtp.events.collect {
                        if (it) {
                            resetOtp()
                            showExpireOptPopup()
                            binding.tvChangePhoneNumber.isVisible = true
                        }
                    }
                }
                launch {
                    viewModel.showOtpResend.events.collect {
                        if (it) {
                            binding.tvChangePhoneNumber.isVisible = true
                            binding.tvResendOtp.isEnabled = true
                        }
                    }
                }

                launch {
                    viewModel.errorOtp.events.collect {
                        if (it) {
                            showInvalidOtpPopup()
                            binding.tvChangePhoneNumber.isVisible = true
                        }
                    }
                }

                launch {
                    viewModel.errorOtpResend.events.collect {
                        if (it.isNotNull) {
                            showErrorOtpResendPopup()
                            // After a resend error the countdown label is forced to zero.
                            binding.txtTime.text = TimeUtils.second2String(0)
                            binding.tvChangePhoneNumber.isVisible = true
                        }
                    }
                }

            }
        }
        // resetOtp also disables this link. The change-phone link stays hidden until
        // showOtpResend, expiry or an error reveals it again.
        binding.tvResendOtp.clickDebounce {
            resetOtp()
            viewModel.resendOtp()
            binding.tvChangePhoneNumber.isVisible = false
        }
    }

    private fun otpTextChanged(
        opt: OtpEditText, otpIndex: Int, focusNextItem: AppCompatEditText,
        underline: View, underlineNext: View
    ) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NOSONAR - not used this method
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NOSONAR - not used this method
            }

            // Text set by autoSetOtp also fires this watcher, so an auto-filled code moves focus
            // box by box until the sixth watcher submits it.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.isNotEmpty()) {
                    viewModel.otpSet[otpIndex] = s[0]
                    setFocusable(focusNextItem)
                } else {
                    viewModel.otpSet[otpIndex] = '\u0000'
                }
            }
        }
        opt.addTextChangedListener(textWatcher)
    }

    private fun otpDeleted(
        opt: OtpEditText,
        focusNextItem: AppCompatEditText,
        underline: View,
        underlineNext: View
    ) {
        // Returning false lets the key event go on to the box, so the character is still deleted
        // normally.
        opt.setOnKeyListener { _, code, event ->
            if (code == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // With other keyboards, focus moves back only once this box is empty: the first
                // press clears the box and the second moves back. When usingLabanKeyboard matches,
                // every delete press moves focus back.
                if (!opt.context.usingLabanKeyboard()) {
                    if (opt.text.isNullOrEmpty()) {
                        setFocusable(focusNextItem)
                    }
                } else {
                    // using laban
                    setFocusable(focusNextItem)
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun Context.usingKeyboard(KeyboardId: String): Boolean {
        // Reads the private field mCurId of the system InputMethodManager by reflection and
        // compares it with KeyboardId. If the field is missing or inaccessible, the catch blocks
        // leave the result false.
        val richIMM = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var isLabanKeyboard = false
        val field: Field
        try {
            field = richIMM.javaClass.getDeclaredField("mCurId")
            field.isAccessible = true
            isLabanKeyboard = field.get(richIMM) == KeyboardId
        } catch (e: IllegalAccessException) {
            // NOSONAR
        } catch (e: NoSuchFieldException) {
            // NOSONAR
        }
        return isLabanKeyboard
    }

    private fun Context.usingLabanKeyboard(): Boolean =
        usingKeyboard("com.vng.inputmethod.labankey/.LatinIME")

    /**
     * setText(null) fires each box's watcher, which resets its otpSet slot to NUL. Focus then
     * returns to box one, and resend stays disabled until showOtpResend enables it.
     */
    private fun resetOtp() {
        binding.apply {
            txtOTP01.setText(null)
            txtOTP02.setText(null)
            txtOTP03.setText(null)
            txtOTP04.setText(null)
            txtOTP05.setText(null)
            txtOTP06.setText(null)
            setFocusable(binding.txtOTP01)
            tvResendOtp.isEnabled = false
        }
    }

    /**
     * Confirming does the same as the resend link: it clears the boxes, requests a new code and
     * hides change-phone.
     */
    private fun showExpireOptPopup() {
        DialogUtil.showMessage(
            context = requireContext(),
            message = R.string.popup_otp_expired,
            okLabel = R.string.popup_confirm,
            okFunc = {
                resetOtp()
                viewModel.resendOtp()
                binding.tvChangePhoneNumber.isVisible = false
            }
        )
    }

    /**
     * A mismatch only clears the boxes; it requests no new code.
     */
    private fun showInvalidOtpPopup() {
        DialogUtil.showMessage(
            context = requireContext(),
            message = R.string.popup_otp_not_match,
            okLabel = R.string.popup_confirm,
            okFunc = {
                resetOtp()
            }
        )
    }

    private fun showErrorOtpResendPopup() {
        DialogUtil.showMessage(
            context = requireContext(),
            message = R.string.error_unauthorized
        )
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.tvChangePhoneNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown together with the view that displays it.
        viewModel.stopOtpCountDown()
    }

    private fun autoSetOtp(otp: CharArray) {
        // A code of any length other than six is ignored. For example, "123456" puts '1' in box
        // one through '6' in box six, and the last setText triggers submission.
        if (otp.size == 6) {
            for (i in 0..5) {
                otpViewArray[i].setText(otp[i].toString())
            }
        }
    }
}
