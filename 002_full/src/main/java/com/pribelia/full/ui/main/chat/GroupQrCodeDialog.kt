/*
 * Shows a group's QR code in a bottom dialog, built from the link and group passed as navigation
 * arguments, and lets the user share it as an image. initViews asks the chat view model to render
 * the link into a bitmap and wires the buttons. The reset button appears only to the group owner
 * and chains three steps: a confirmation dialog, a request for a deep link, and a success dialog
 * whose OK button renders the new link into the same image view. Sharing captures the on-screen QR
 * frame, so it picks up whichever code is currently displayed.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.IntentUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewQrcodePopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupQrCodeDialog() :
    Hilt_GroupQrCodeDialog(
        R.layout.view_qrcode_popup,
        ChatViewModel::class.java
    ) {

    private val args: GroupQrCodeDialogArgs by navArgs()
    private var neGroup: NeGroup? = null
    private var groupLink: String? = null
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    /**
     * Passed to the base dialog class, which decides how this value sizes the sheet.
     */
    override fun setLayoutHeight(): Int = 4
    override fun setViewModel(): Int = BR.viewModel

    override fun initViews() {
        groupLink = args.groupLink
        neGroup = args.neGroup
        binding.neGroup = neGroup
        // Reads the name back from the binding, so a null group leaves the title text null.
        binding.tvGroupName.text = binding.neGroup?.getDisplayName

        binding.ivQrcode.bringToFront()
        // The bitmap arrives through the callback. On error, error.toString() turns a null message
        // into the literal text "null" in the snackbar.
        viewModel.generateQrCode(groupLink, object : CallbackResult<Bitmap> {
            override fun callBackSuccess(result: Bitmap) {
                binding.ivQrcode.setImageBitmap(result)
            }

            override fun callBackError(error: String?) {
                showSnackBar(error.toString())
            }
        })

        // Only the group owner may reset the QR code
        val isOwner = binding.neGroup?.owner?.id == preferencesHelperImpl.getUserId
        // If the group or its owner is missing, the left side is null, so the reset button stays
        // hidden unless the stored user id is also null.
        if (isOwner) {
            binding.tvResetQrCode.isVisible = true
            clickDebounce(binding.tvResetQrCode) {
                showDialogConfirmChangeQrCode()
            }
        } else {
            binding.tvResetQrCode.isGone = true
        }
        // drawToBitmap snapshots the whole QR frame, not only the code image, and the view must
        // already be laid out. It is by this time, because the user can only tap after the dialog
        // is shown.
        clickDebounce(binding.tvShare) {
            val uri = FileUtils.getImageUriShare(
                requireContext(),
                binding.flQrcode.drawToBitmap()
            )
            // When no URI can be produced for the image, the tap does nothing.
            uri?.run {
                val shareIntent =
                    Intent.createChooser(IntentUtils.getShareImageIntent(this), getString(R.string.app_name))
                startActivity(shareIntent)
            }
        }

        clickDebounce(binding.icClose) {
            dismiss()
        }
    }

    override fun initData() {
    }

    private fun showDialogCantJoinGroup() {
        DialogUtil.showMessage(
            context = requireContext(),
            title = R.string.qr_code_not_join_group_title,
            message = R.string.qr_code_not_join_group_description,
            okLabel = R.string.qr_code_not_join_group_text_button,
            okFunc = {
            },
            cancelable = true,
            themeHelperImpl = themeHelperImpl
        )
    }

    /**
     * The owner check is repeated when OK is pressed, and the branch goes to createDeepLink for
     * the owner and to getDeepLink otherwise. A group id that is null or not a valid Long skips
     * both requests without any message.
     */
    private fun showDialogConfirmChangeQrCode() {
        DialogUtil.showMessage(
            context = requireContext(),
            title = R.string.qr_code_change_title,
            message = R.string.qr_code_change_description,
            okLabel = R.string.qr_code_change_text_button,
            cancelLabel = R.string.str_cancel,
            okFunc = {
                neGroup?.id?.toLongOrNull()?.let { id ->
                    if (neGroup?.owner?.id == preferencesHelperImpl.getUserId) {
                        mainSdkViewModel.createDeepLink(
                            id,
                            object : CallbackResult<String?> {
                                override fun callBackSuccess(result: String?) {
                                    showDialogQrCodeSuccess(result)
                                }

                                // A failure shows the error and leaves the current QR code in place.
                                override fun callBackError(error: String?) {
                                    showSnackBar(error.toString())
                                }
                            })
                    } else {
                        mainSdkViewModel.getDeepLink(
                            id,
                            false,
                            object : CallbackResult<String?> {
                                override fun callBackSuccess(result: String?) {
                                    showDialogQrCodeSuccess(result)
                                }

                                override fun callBackError(error: String?) {
                                }
                            })
                    }
                }
            },
            cancelFunc = {
            },
            themeHelperImpl = themeHelperImpl,
        )
    }

    /**
     * The link is rendered only when OK is pressed. Because the dialog is cancelable, dismissing
     * it any other way keeps the old code on screen. The parameter shadows the groupLink field,
     * and that field is not updated here.
     */
    fun showDialogQrCodeSuccess(groupLink: String?) {
        DialogUtil.showMessage(
            context = requireContext(),
            title = R.string.qr_code_change_successfully,
            okLabel = R.string.qr_code_not_join_group_text_button,
            okFunc = {
                viewModel.generateQrCode(groupLink, object : CallbackResult<Bitmap> {
                    override fun callBackSuccess(result: Bitmap) {
                        binding.ivQrcode.setImageBitmap(result)
                    }

                    override fun callBackError(error: String?) {
                        showSnackBar(error.toString())
                    }
                })
            },
            cancelable = true,
            themeHelperImpl = themeHelperImpl
        )
    }

    /**
     * Only the share label gets the theme colour, and the root view gets the main colour as its
     * background.
     */
    override fun setupTheme() {
        binding.main.setBackgroundColor(
            themeHelperImpl.mainColor.getThemeColor()
        )
        themeHelperImpl.setThemeColorForViews(
            binding.tvShare
        )
    }
}
