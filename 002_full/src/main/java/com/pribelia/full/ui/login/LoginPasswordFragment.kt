/*
 * Runs a password login screen: after each edit the login button is enabled only while both the
 * name and password fields hold non-blank text, and a press sends the trimmed values to the view
 * model. On success the returned user is stored, handed to NetAloSDK and the SDK screen is opened.
 * The isCallApiLogin flag blocks a second request while one is pending. The login callback clears
 * it, and so do SUCCESS and FAIL results from loginAction, observed through btnLogin.setup. The
 * other controls open web pages, clear the name field or toggle whether the password is shown.
 */
package com.pribelia.full.ui.login

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.type.Result
import com.pribelia.base.chat.util.setup
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentLoginAuthPasswordBinding
import com.pribelia.full.databinding.srcCompat
import com.pribelia.full.ui.sdk.NetAloSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginPasswordFragment :
    Hilt_LoginPasswordFragment<FragmentLoginAuthPasswordBinding, LoginViewModel>(
        R.layout.fragment_login_auth_password,
        LoginViewModel::class.java
    ) {

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    private var isHidePassword = true
    private var isRememberLoginInfo = true

    /**
     * True from a login press until its callback or a SUCCESS/FAIL result arrives; while true,
     * further presses only show a snackbar.
     */
    private var isCallApiLogin = false

    override fun initViews() {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the fields and button
        // stay in view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.apply {
            cbRemember.isChecked = isRememberLoginInfo
        }

        viewLifecycleOwner.lifecycleScope.launch {
            binding.btnLogin.setup(
                activity = activity,
                action = viewModel.loginAction,
                success = R.string.phone_success
            ) { result, _, message ->
                when (result) {
                    // Both outcomes clear the flag so the button can send again; only FAIL shows
                    // the message, and any other Result leaves the flag as it is.
                    Result.SUCCESS -> {
                        isCallApiLogin = false
                    }

                    Result.FAIL -> {
                        isCallApiLogin = false
                        showSnackBar(message)
                    }

                    else -> {}
                }
            }
        }

        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.getSession()
    }

    override fun syncEvent() {
        binding.apply {

            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon appears only while the name has non-whitespace text, so "  "
                    // hides it; the isVisible check skips setting an already visible view.
                    if (s.isNullOrBlank()) {
                        imgClearName.isGone = true
                    } else if (!imgClearName.isVisible) {
                        imgClearName.isVisible = true
                    }

                    // Both fields must be non-blank: name "ann" with password "   " leaves the
                    // button disabled.
                    btnLogin.isEnabled = !s.isNullOrBlank() && !edtPassword.text.isNullOrBlank()
                }
            })



            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Mirrors the name watcher, so an edit to either field rechecks both.
                    btnLogin.isEnabled = !s.isNullOrBlank() && !edtName.text.isNullOrBlank()
                }
            })

            binding.btnLogin.clickDebounce {
                // Prevents overlapping login requests; the flag is set before the call so a quick
                // second press is caught.
                if (isCallApiLogin) {
                    showSnackBar(R.string.text_vndirect_login_time_out)
                    return@clickDebounce
                } else {
                    isCallApiLogin = true
                    // Leading and trailing whitespace is trimmed from both values before they are
                    // sent.
                    viewModel?.loginPassword(
                        userName = edtName.text?.trim().toString(),
                        password = edtPassword.text?.trim().toString())
                    { isSuccess, user ->
                        isCallApiLogin = false
                        // A success needs a non-null user; the snackbar shows only when no user
                        // came back.
                        if (isSuccess && user != null) {
                            Logger.d("Partner user: name = ${user.getDisplayName}")
                            // The user is saved and handed to the SDK (which connects it) before the SDK
                            // opens, so it is already stored when that screen starts.
                            preferencesHelperImpl.setUser(user)
                            NetAloSDK.setNetAloUser(user)
                            NetAloSDK.openNetAloSDK(requireContext())
                        } else if (user == null) {
                            showSnackBar(R.string.text_vndirect_login_fail)
                        }
                    }
                }
            }
            // Opens the link with ACTION_VIEW, so any app that handles the URL shows it.
            tvForgotPassword.clickDebounce { openWebViewWithLink("https://accounts.partner.example/forgot-password") }
            tvSupport.clickDebounce {

            }
            imgClearName.clickDebounce {
                edtName.text?.clear()
            }
            imgViewPassword.clickDebounce {
                // A null transformation shows the password as plain text; the icon is swapped to
                // match the new state.
                if (isHidePassword) {
                    edtPassword.transformationMethod = null
                    isHidePassword = false
                    imgViewPassword.srcCompat(R.drawable.ic_password_visible)
                } else {
                    edtPassword.transformationMethod = PasswordTransformationMethod()
                    isHidePassword = true
                    imgViewPassword.srcCompat(R.drawable.ic_password_hide)
                }

                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                edtPassword.text?.let { edtPassword.setSelection(it.length) }
            }
            tvRegister.clickDebounce { openWebViewWithLink("https://accounts.partner.example/") }
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                edtName,
                edtPassword,
                cbRemember,
                tvRegister
            )

            // Gives the login button the theme's state list, so its enabled and disabled looks
            // follow the rule set by the text watchers.
            themeHelperImpl.setThemeStateListForButtonAction(btnLogin)
        }
    }

    /**
     * Builds a VIEW intent for the parsed URI and starts it from this fragment.
     */
    private fun openWebViewWithLink(link: String) {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }
}
