/*
 * Lets a user set their display name and avatar, either right after signup or from the profile
 * screen, and sends the change through ProfileViewModel. The isNewUser navigation argument decides
 * the toolbar text, how the name field is prefilled and where a save or the left button leads. Two
 * image sources, a fragment result and the captureImage event stream, write the same avatar fields
 * that actionUpdateProfile later reads. syncEvent must run after the binding exists, because it
 * wires the update result handler, toolbar clicks, the name watcher and the avatar picker onto
 * views.
 */
package com.pribelia.full.ui.main.profile

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadAvatar
import com.pribelia.base.chat.type.Result
import com.pribelia.base.chat.util.setup
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.databinding.FragmentUpdateProfileBinding
import com.pribelia.full.extensions.hideKeyboard
import com.pribelia.full.ui.sdk.NetAloSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileUpdateFragment : Hilt_ProfileUpdateFragment<FragmentUpdateProfileBinding, ProfileViewModel>(
    R.layout.fragment_update_profile,
    ProfileViewModel::class.java
) {
    private val args: ProfileUpdateFragmentArgs by navArgs()
    /**
     * Reset in initData and read only when the name field becomes empty, where true keeps the
     * update button enabled.
     */
    private var isUploadImage = false
    /**
     * Set together with avatarFile by both image sources; actionUpdateProfile uploads an avatar
     * only when this is true and avatarFile is non-null.
     */
    private var hasChangedAvatar = false
    private var avatarFile: Uri? = null

    override fun setViewModel(): Int = BR.viewModel

    override fun initViews() {
        binding.toolbarInfo.setColorTextLeft(ContextCompat.getColor(requireContext(), R.color.color_text_left_toolbar))
        if (args.isNewUser) {
            binding.toolbarInfo.setTitle(requireContext().resources.getString(R.string.update_info))
            binding.toolbarInfo.setTextLeft(requireContext().resources.getString(R.string.skip))
        } else {
            binding.toolbarInfo.setTitle(requireContext().resources.getString(R.string.profile_title))
            binding.toolbarInfo.setTextLeft(requireContext().resources.getString(R.string.common_cancel))
        }
        // The right action starts disabled; afterTextChanged shows or hides it as the name differs
        // from the stored username.
        binding.toolbarInfo.setEnableActionRight(false)
    }

    override fun initData() {
        isUploadImage = false
        // Receives the image confirmed in the capture screen
        setFragmentResultListener("CONFIRM_CAPTURED_IMAGE") { requestKey, bundle ->
            val uri = bundle.getParcelable<Uri>("data")
            // A result without a "data" Uri leaves the avatar state and button untouched.
            uri?.let {
                avatarFile = it
                hasChangedAvatar = true
                binding.ivProfileAvatar.loadAvatar(it)
                binding.tvUpdate.isEnabled = true
            }
        }
        if (!args.isNewUser) {
            // An existing user whose name equals the unknown-user string is prefilled with their
            // phone number instead; with no phone the field stays empty.
            if (viewModel.getUserName == StringUtils.getString(R.string.unknown_user)) {
                viewModel.getUser?.phone?.let { phone ->
                    binding.txtName.setText(phone)
                    binding.txtName.hint = phone
                }
            } else {
                binding.txtName.setText(viewModel.getUserName)
                binding.txtName.hint = viewModel.getUserName
            }
        } else {
            // A new user is always prefilled with the phone number, if any, as both text and hint.
            viewModel.getUser?.phone?.let { phone ->
                binding.txtName.setText(phone)
                binding.txtName.hint = phone
            }
        }
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start each time the view reaches STARTED and are cancelled when it
            // stops, so binding is only touched while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Applies the same state changes as the CONFIRM_CAPTURED_IMAGE listener, so
                    // either source enables the update button.
                    captureImage.events.collect {
                        avatarFile = it
                        hasChangedAvatar = true
                        binding.ivProfileAvatar.loadAvatar(it)
                        binding.tvUpdate.isEnabled = true
                    }
                }
                launch {
                    // setup ties tvUpdate to viewModel.updateAction, and the lambda receives the
                    // result type, its data and an optional message.
                    binding.tvUpdate.setup(activity, viewModel.updateAction, R.string.popup_confirm_create_password) { type, data, it ->
                        when (type) {
                            Result.SUCCESS -> {
                                // For a new user, a successful save and Skip both finish this
                                // activity, hand the stored user to the SDK (which connects it) and
                                // open the SDK, so profile data is optional at signup.
                                if (args.isNewUser) {
                                    activity?.finish()
                                    NetAloSDK.setNetAloUser(preferencesHelperImpl.user)
                                    NetAloSDK.openNetAloSDK(requireContext())
                                } else {
                                    // MainScope is not tied to this fragment, so onBack runs 100
                                    // ms later even if the view is gone by then.
                                    MainScope().launch {
                                        delay(100L)
                                        (viewModel as BaseSDKViewModel).onBack()
                                    }
                                }
                            }
                            Result.FAIL -> {
                                // A null message falls back to the generic failure string.
                                showSnackBar(it ?: getString(R.string.common_failure))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        binding.toolbarInfo.setOnLeftClickListener {
            // An existing user leaves by hiding the keyboard and going back after 100 ms, the same
            // path as a successful save.
            if (!args.isNewUser) {
                hideKeyboard()
                MainScope().launch {
                    delay(100L)
                    (viewModel as BaseSDKViewModel).onBack()
                }
            } else {
                activity?.finish()
                NetAloSDK.setNetAloUser(preferencesHelperImpl.user)
                NetAloSDK.openNetAloSDK(requireContext())
            }

        }
        binding.toolbarInfo.setOnRightClickListener { actionUpdateProfile() }
        binding.txtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // The trimmed name is compared with the stored username: stored "Ann" and typed "Ann "
            // trims to "Ann", so the update is disabled and the right action hidden, while "Anna"
            // enables both.
            override fun afterTextChanged(et: Editable?) {
                val curText: String = et.toString().trim()
                if (curText.isNotEmpty()) {
                    binding.imgClearName.visibility = View.VISIBLE
                    // The clear handler is set again on each non-empty edit; clearing the field
                    // re-enters this watcher with empty text.
                    binding.imgClearName.clickDebounce { binding.txtName.setText("") }
                    val user = viewModel.user.value
                    val isCheck = curText == user?.username
                    binding.tvUpdate.isEnabled = !isCheck
                    if (isCheck)
                        binding.toolbarInfo.hideActionRight()
                    else binding.toolbarInfo.showActionRight()
                } else if (curText.isEmpty()) {
                    // With an empty name, only isUploadImage keeps the update button on; otherwise
                    // the button is disabled and the clear icon hidden.
                    if (isUploadImage) {
                        binding.tvUpdate.isEnabled = true
                        binding.toolbarInfo.hideActionRight()
                    } else {
                        binding.tvUpdate.isEnabled = false
                        binding.imgClearName.visibility = View.INVISIBLE
                        binding.toolbarInfo.hideActionRight()
                    }
                }

            }
        })
        // Opening the media picker needs storage permission; a denial does nothing.
        binding.layoutAvatar.clickDebounce {
            checkPermissionStorage(
                onGranted = { openSelectMediaDialog() },
                onDenied = {})
        }
        binding.tvUpdate.clickDebounce {
            actionUpdateProfile()
        }
    }

    private fun openSelectMediaDialog() {
        viewModel.openChooseMediaFragment(false)
    }

    override fun setupTheme() {
        // getTextRight() is force-unwrapped, so a toolbar without right text throws here.
        themeHelperImpl.setThemeColorForViews(
            binding.toolbarInfo.getTextRight()!!, binding.txtName, binding.txtPhoneNumber,
            binding.imgPhoneLock
        )
        themeHelperImpl.setThemeStateListForButtonAction(binding.tvUpdate)
    }

    private fun actionUpdateProfile() {
        // With a new avatar the Uri is turned into a File for a combined upload; otherwise only
        // the name is sent. Both paths send the untrimmed field text.
        if (hasChangedAvatar && avatarFile != null) {
            viewModel.updateProfileWithAvatar(
                binding.txtName.text.toString(),
                UriUtils.uri2File(avatarFile!!)
            )
        } else {
            viewModel.updateProfile(binding.txtName.text.toString())
        }
    }
}
