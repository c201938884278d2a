/*
 * Builds and shows modal AlertDialogs, mostly from the shared dialog_common layout, plus one image
 * popup from dialog_image. Each function inflates a fresh view, optionally tints buttons through
 * ThemeHelperImpl, and fills text from string resource ids via StringUtils or from plain strings.
 * It then hides the buttons that were not requested and wires each shown button to dismiss the
 * dialog and then invoke its callback. Functions taking a nullable Context return null without
 * showing anything when it is absent, and Unit otherwise. No state is kept between calls; each
 * call builds and shows its own dialog.
 */
package com.pribelia.full.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.ScreenUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl

class DialogUtil {
    companion object {

        /**
         * Show dialog confirm logout
         *
         */
        @JvmStatic
        fun showLogOutConfirm(
            context: Context,
            callback: (Unit) -> Unit,
            themeHelperImpl: ThemeHelperImpl? = null,
        ) {
            // Only message, OK and cancel labels are passed. Cancel has no cancelFunc, so it just
            // dismisses, and callback runs only from OK. The title is neither set nor hidden, so
            // it keeps its inflated text.
            show(
                context = context,
                messageRes = R.string.popup_confirm_logout,
                okLabel = R.string.popup_confirm_logout_ok,
                cancelLabel = R.string.popup_confirm_logout_no,
                okFunc = callback,
                cancelable = true,
                themeHelperImpl = themeHelperImpl
            )
        }


        /**
         * Show dialog lỗi với 1 button OK, gọi retryFunc khi bấm nếu có
         *
         * @param context
         * @param retryFunc
         */
        fun showError(
            context: Context?,
            @StringRes message: Int? = null,
            @StringRes title: Int? = null,
            messageString: String? = null,
            cancelable: Boolean = false,
            retryFunc: ((Unit) -> Unit)? = null,
            themeHelperImpl: ThemeHelperImpl? = null
        ): Unit? {
            // The Unit? return lets callers tell the cases apart: showError(null, ...) yields null
            // and shows nothing, while any real context yields Unit after show().
            if (context == null) return null
            // Unlike show and showMessage, no dialog style is passed here, so the context's
            // default AlertDialog theme applies.
            val builder = AlertDialog.Builder(context)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
            builder.setView(dialogView)

            val alertDialog = builder.create()
            // This only governs touches outside the dialog; setCancelable is never called, so the
            // back key can still cancel it.
            alertDialog.setCanceledOnTouchOutside(cancelable)

            val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
            // The error dialog is single-button, so cancel is hidden regardless of arguments.
            btnCancel?.visibility = View.GONE

            // The let block ends in an assignment and so yields Unit, never null. The fallback
            // that hides the title therefore runs only when title is null.
            title?.let {
                dialogView.findViewById<TextView>(R.id.tvTitle)?.text =
                    StringUtils.getString(title)
            } ?: let {
                dialogView.findViewById<TextView>(R.id.tvTitle)?.visibility = View.GONE
            }

            val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
            // A resource id wins over messageString when both are given; with neither, the message
            // view keeps its inflated text.
            if (message != null && tvMessage != null) {
                tvMessage.text = StringUtils.getString(message)
            } else if (messageString != null && tvMessage != null) {
                tvMessage.text = messageString
            }

            val btnOK = dialogView.findViewById<AppCompatButton>(R.id.btnOK)
            if (btnOK != null) {
                themeHelperImpl?.setThemeColorForViews(btnOK)
                // The dialog is dismissed before retryFunc runs, so anything retryFunc shows is
                // not stacked under this one. With no retryFunc, OK just closes.
                btnOK.setOnClickListener {
                    alertDialog.dismiss()
                    retryFunc?.invoke(Unit)
                }
            }

            alertDialog.show()
            return Unit
        }

        /**
         * Same flow as the overload above, but the message arrives only as a ready String with no
         * resource-id path.
         */
        fun showError(
            context: Context?,
            message: String? = null,
            @StringRes title: Int? = null,
            cancelable: Boolean = false,
            retryFunc: ((Unit) -> Unit)? = null,
            themeHelperImpl: ThemeHelperImpl? = null
        ): Unit? {
            if (context == null) return null
            val builder = AlertDialog.Builder(context)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
            builder.setView(dialogView)

            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(cancelable)

            val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
            btnCancel?.visibility = View.GONE

            title?.let {
                dialogView.findViewById<TextView>(R.id.tvTitle)?.text =
                    StringUtils.getString(title)
            } ?: let {
                dialogView.findViewById<TextView>(R.id.tvTitle)?.visibility = View.GONE
            }

            val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
            // A null message leaves the inflated text in place.
            if (message != null && tvMessage != null) {
                tvMessage.text = message
            }

            val btnOK = dialogView.findViewById<AppCompatButton>(R.id.btnOK)
            if (btnOK != null) {
                themeHelperImpl?.setThemeColorForViews(btnOK)
                btnOK.setOnClickListener {
                    alertDialog.dismiss()
                    retryFunc?.invoke(Unit)
                }
            }

            alertDialog.show()
            return Unit
        }

        @JvmStatic
        fun show(
            context: Context,
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int? = null,
            @StringRes okLabel: Int? = null,
            @StringRes cancelLabel: Int? = null,
            @StringRes thirdButtonLabel: Int? = null,
            @StringRes subTitleRes: Int? = null,
            titleStr: String? = null,
            subTitleStr: String? = null,
            messageStr: String? = null,
            okFunc: ((Unit) -> Unit)? = null,
            cancelFunc: ((Unit) -> Unit)? = null,
            thirdFunc: ((Unit) -> Unit)? = null,
            cancelable: Boolean = true,
            themeHelperImpl: ThemeHelperImpl? = null,
            logoBitmap: Bitmap? = null,
            ignoreOkDismiss: Boolean = false
        ) {
            // dialogStyle is applied as the dialog theme for this general-purpose builder.
            val builder = AlertDialog.Builder(context, R.style.dialogStyle)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
            // A failure while tinting is reported to Crashlytics and printed, then building
            // continues, so the dialog still shows with untinted buttons.
            try {
                themeHelperImpl?.setThemeColorForViews(
                    dialogView.findViewById(R.id.btnOK),
                    dialogView.findViewById(R.id.btnCustom))

            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                ex.printStackTrace()
            }

            builder.setView(dialogView)
            val alertDialog = builder.create()
            // The logo is only touched when a bitmap is given.
            logoBitmap?.let {
                dialogView.findViewById<ImageView>(R.id.imgLogo)
                    .setImageBitmap(logoBitmap)
            }
            alertDialog.setCanceledOnTouchOutside(cancelable)

            val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
            // titleRes takes precedence over titleStr; with neither, the title is left as
            // inflated, not hidden.
            if (titleRes != null && tvTitle != null) {
                tvTitle.text = StringUtils.getString(titleRes)
            } else if (titleStr != null && tvTitle != null) {
                tvTitle.text = titleStr
            }

            val tvSubTitle = dialogView.findViewById<TextView>(R.id.tvSubTitle)
            // The subtitle is made visible only when text is supplied, resource first; otherwise
            // its visibility is left as inflated.
            if (subTitleRes != null && tvSubTitle != null) {
                tvSubTitle.text = StringUtils.getString(subTitleRes)
                tvSubTitle.visibility = View.VISIBLE
            } else if (subTitleStr != null && tvSubTitle != null) {
                tvSubTitle.text = subTitleStr
                tvSubTitle.visibility = View.VISIBLE
            }

            val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
            if (messageRes != null && tvMessage != null) {
                tvMessage.text = StringUtils.getString(messageRes)
            } else if (messageStr != null && tvMessage != null) {
                tvMessage.text = messageStr
            }

            val btnOK = dialogView.findViewById<AppCompatButton>(R.id.btnOK)
            // A button appears only with a label. For example, show(context, messageRes = m,
            // okFunc = f) hides OK, so f can never run.
            if (okLabel != null && btnOK != null) {
                btnOK.text = StringUtils.getString(okLabel)
                btnOK.setOnClickListener {
                    // With ignoreOkDismiss the dialog stays open after OK, so okFunc runs again on
                    // every tap until something else closes it.
                    if (!ignoreOkDismiss) {
                        alertDialog.dismiss()
                    }

                    okFunc?.invoke(Unit)
                }
            } else {
                btnOK?.visibility = View.GONE
            }

            val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
            // Cancel follows the same rule as OK but always dismisses before cancelFunc.
            if (cancelLabel != null && btnCancel != null) {
                btnCancel.text = StringUtils.getString(cancelLabel)
                btnCancel.setOnClickListener {
                    alertDialog.dismiss()

                    cancelFunc?.invoke(Unit)
                }
            } else {
                btnCancel?.visibility = View.GONE
            }


            val btnCustom = dialogView.findViewById<AppCompatButton>(R.id.btnCustom)
            if (thirdButtonLabel != null && btnCustom != null) {
                // The third button is explicitly set VISIBLE when labelled, so it shows whatever
                // its inflated visibility was.
                btnCustom.visibility = View.VISIBLE
                btnCustom.text = StringUtils.getString(thirdButtonLabel)
                btnCustom.setOnClickListener {
                    alertDialog.dismiss()

                    thirdFunc?.invoke(Unit)
                }
            } else {
                btnCustom?.visibility = View.GONE
            }

            alertDialog.show()
        }

        /**
         * Variant of show limited to resource ids. It adds separate control over unlabelled
         * buttons and an isSos flag that paints the title red and gives OK the SOS background.
         */
        @JvmStatic
        fun showMessage(
            context: Context?,
            @StringRes title: Int? = null,
            @StringRes message: Int? = null,
            @StringRes okLabel: Int? = null,
            @StringRes cancelLabel: Int? = null,
            okFunc: ((Unit) -> Unit)? = null,
            cancelFunc: ((Unit) -> Unit)? = null,
            cancelable: Boolean = true,
            okButtonIsGone: Boolean = true,
            cancelButtonIsGone: Boolean = false,
            themeHelperImpl: ThemeHelperImpl? = null,
            isSos: Boolean? = null,
        ): Unit? {
            if (context == null) return null
            val builder = AlertDialog.Builder(context, R.style.dialogStyle)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)


            try {
                // Only OK is tinted here; failures are logged and ignored as in show.
                themeHelperImpl?.setThemeColorForViews(
                    dialogView.findViewById<View>(R.id.btnOK)
                )
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                ex.printStackTrace()
            }

            builder.setView(dialogView)

            val alertDialog = builder.create()

            alertDialog.setCanceledOnTouchOutside(cancelable)

            val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
            // isSos is only consulted when a title is given. A null title leaves the title view as
            // inflated, and no red colour is applied.
            title?.let {
                isSos?.let { isSos ->
                    if (isSos) {
                        tvTitle?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_red_d31027
                            )
                        )
                    }
                }
                tvTitle?.text = StringUtils.getString(it)
            }

            message?.let {
                dialogView.findViewById<TextView>(R.id.tvMessage)?.text =
                    StringUtils.getString(it)
            }

            val btnOK = dialogView.findViewById<AppCompatButton>(R.id.btnOK)
            // okLabel sets the OK text and decides whether OK is wired and coloured for SOS.
            if (okLabel != null && btnOK != null) {
                btnOK.text = StringUtils.getString(okLabel)
                // The SOS background is set after the theme tint above, so it replaces that tint
                // on OK.
                isSos?.let { isSos ->
                    if (isSos) {
                        btnOK.background =
                            ContextCompat.getDrawable(context, R.drawable.bg_btn_sos_button)
                    }
                }
                btnOK.setOnClickListener {
                    alertDialog.dismiss()

                    okFunc?.invoke(Unit)
                }
            } else {
                // Without okLabel, OK is either hidden (the default) or left visible with its
                // inflated text and no click listener.
                btnOK?.visibility = if (okButtonIsGone) View.GONE else View.VISIBLE
            }

            val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
            if (cancelLabel != null && btnCancel != null) {
                btnCancel.text = StringUtils.getString(cancelLabel)
                btnCancel.setOnClickListener {
                    alertDialog.dismiss()

                    cancelFunc?.invoke(Unit)
                }
            } else {
                // An unlabelled cancel is visible by default and always just dismisses. For
                // example, showMessage(ctx, message = m) shows only a cancel button that closes
                // the dialog; cancelFunc is ignored in this branch.
                btnCancel?.visibility = if (cancelButtonIsGone) View.GONE else View.VISIBLE
                btnCancel?.setOnClickListener {
                    alertDialog.dismiss()
                }
            }

            alertDialog.show()
            return Unit
        }

        fun showImage(
            context: Context?,
            imageUrl: String?,
            okFunc: (AlertDialog) -> Unit,
            cancelFunc: () -> Unit,
            onCheckFunc: (Boolean) -> Unit
        ): Unit? {
            if (context == null) return null
            // Records whether the dialog was left by tapping the image; the dismiss listener reads
            // it to decide whether cancelFunc runs.
            var isClickOK = false

            val builder = AlertDialog.Builder(context, R.style.dialogStyleImage)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_image, null)


            builder.setView(dialogView)

            val alertDialog = builder.create()

            alertDialog.setCanceledOnTouchOutside(true)


            // The transparent window background lets only the layout's own drawing show. The
            // no-title feature must be requested before the dialog's content is installed, which
            // happens on show(), so this must stay above show().
            val window: Window? = alertDialog.window
            window?.also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            window?.also {
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }

            // Minimum size is screen width minus the margin, and half the screen height minus the
            // same margin. If the margin resolved to 180 px on a 1080×2400 screen, the minimums
            // would be 900 and 1020.
            val margin = dialogView.resources.getDimensionPixelSize(R.dimen.dp_60)
            dialogView.minimumWidth = ScreenUtils.getScreenWidth() - margin
            dialogView.minimumHeight = ScreenUtils.getScreenHeight() / 2 - margin

            val imgFull = dialogView.findViewById<AppCompatImageView>(R.id.imgFull)
            imgFull?.let {
                // Tapping the image does not dismiss; okFunc receives the dialog to close it
                // itself. The flag is set first, so a dismiss inside okFunc does not trigger
                // cancelFunc.
                it.loadImage(imageUrl)

                it.setOnClickListener {
                    isClickOK = true
                    okFunc.invoke(alertDialog)
                }
            }

            val btnClose = dialogView.findViewById<AppCompatImageView>(R.id.btnClose)
            // Close just dismisses; since the image was not tapped, the dismiss listener then
            // calls cancelFunc.
            btnClose?.setOnClickListener {
                alertDialog.dismiss()
            }

            val box = dialogView.findViewById<CheckBox>(R.id.checkBoxDisplay)
            // Every check change is forwarded immediately, independent of how or whether the
            // dialog is closed.
            box?.setOnCheckedChangeListener { _, isChecked ->
                onCheckFunc(isChecked)
            }

            // Any dismissal without a prior image tap runs cancelFunc, including the close button
            // and outside touches. Once the image has been tapped, no later dismissal calls it.
            alertDialog.setOnDismissListener {
                if (!isClickOK) cancelFunc.invoke()
            }

            alertDialog.show()
            return Unit
        }
    }
}
