/*
 * Shows a bottom dialog for a mentioned user, taking that user from the navigation arguments and
 * binding it to the layout. Both action buttons pass the same user to the shared ChatViewModel:
 * one starts a one-to-one chat and the other shows the member. Cancel only dismisses the dialog.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.R.style
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.PopupMentionMoreBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MentionFunctionDialog : Hilt_MentionFunctionDialog(R.layout.popup_mention_more, ChatViewModel::class.java){
    override fun setViewModel(): Int = BR.viewModel
    /**
     * Read lazily from the dialog's arguments through MentionFunctionDialogArgs.fromBundle, so the
     * key "neUser" must be present and non-null when initViews first touches it.
     */
    private val args: MentionFunctionDialogArgs by navArgs()
    override fun getTheme(): Int = style.dialogStyle

    override fun setLayoutHeight(): Int = 5

    override fun initViews() {
        binding.user = args.neUser
        binding.tvGoMessage.clickDebounce {
            viewModel.startOneByOneChat(args.neUser)
        }

        binding.tvGoInfo.clickDebounce {
            viewModel.showSingleMember(args.neUser)
        }

        binding.btnCancel.clickDebounce {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.tvGoMessage, binding.tvGoInfo)
    }
}
