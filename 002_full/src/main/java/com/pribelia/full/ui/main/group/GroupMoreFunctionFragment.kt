/*
 * Shows a bottom dialog of actions for one group: toggling notifications, pinning, marking as read
 * and closing. The group comes from navigation arguments in onCreate and is kept in neGroup.
 * initData binds its mute and pin flags to the layout, and each debounced click hands the group to
 * a view model with a callback that dismisses the dialog. Notifications go through the
 * activity-scoped MainSdkViewModel, while pin and read go through this fragment's GroupViewModel.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.pribelia.base.chat.base.BaseDialogBottomFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.PopupGroupMoreBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupMoreFunctionFragment : Hilt_GroupMoreFunctionFragment(R.layout.popup_group_more, GroupViewModel::class.java) {

    /**
     * Scoped to the host activity, so the same instance is shared with the activity's other
     * fragments; the read action also uses it to request a list sync.
     */
    internal val mainSdkViewModel by activityViewModels<MainSdkViewModel>()

    private val args: GroupMoreFunctionFragmentArgs by navArgs()
    /**
     * Stays null if the argument carried null. Every click handler and initData then skip their
     * work, except the read button, which still dismisses.
     */
    private var neGroup: NeGroup? = null

    override fun setLayoutHeight(): Int {
        return 5
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        clickDebounce(binding.actionNoti) {
            neGroup?.let {
                mainSdkViewModel.groupActionNotification(it, object : CallbackResult<NeGroup?>{
                    override fun callBackSuccess(result: NeGroup?) {
                        // Nothing to show
                        dismiss()
                    }

                    override fun callBackError(error: String?) {
                        dismiss()
                        // A null message falls back to the generic failure string, so the snack
                        // bar always has text.
                        if (error.isNull()) {
                            showSnackBar(R.string.common_failure)
                        } else {
                            showSnackBar(error)
                        }
                    }

                })
            }
        }

        clickDebounce(binding.actionPin) {
            neGroup?.let {
                viewModel.groupActionPin(it, object : CallbackResult<Boolean>{
                    override fun callBackSuccess(result: Boolean) {
                        // Nothing to show
                        dismiss()
                    }

                    override fun callBackError(error: String?) {
                        dismiss()
                        if (error.isNull()) {
                            showSnackBar(R.string.common_failure)
                        } else {
                            showSnackBar(error)
                        }
                    }
                })
            }
        }

        clickDebounce(binding.actionRead) {
            neGroup?.let {
                viewModel.markAsRead(it, object : CallbackResult<Boolean>{
                    override fun callBackSuccess(result: Boolean) {
                        // After a successful read, asks for a group list sync from the server;
                        // dismiss follows the request call, not its completion.
                        mainSdkViewModel.syncGroup(SyncType.LIST_SYNC_SERVER)
                        dismiss()
                    }

                    override fun callBackError(error: String?) {
                        // Here the error is passed on as is, with no fallback text for a null
                        // message.
                        showSnackBar(error)
                        dismiss()
                    }
                })
            } ?: run {
                dismiss()
            }
        }

        clickDebounce(binding.icClose) {
            dismiss()
        }
    }

    override fun initData() {
        // Reads the group set in onCreate, so it binds values only when called after onCreate;
        // with a null group the binding flags keep their defaults.
        neGroup?.let {
            binding.isMute = it.isMute
            binding.isPin = it.isPin
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        neGroup = args.neGroup
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.ivMarkAsRead,
            binding.ivNoti,
            binding.ivPin
        )
    }
}
