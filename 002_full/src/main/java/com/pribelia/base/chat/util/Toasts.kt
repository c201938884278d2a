package com.pribelia.base.chat.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.pribelia.base.chat.android_utils.Utils

/**
 * Short messages shown as toasts; they may be called from any thread.
 */
fun Context.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNullOrEmpty()) return
    val context = applicationContext
    val show = Runnable { Toast.makeText(context, message, duration).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run()
    else Handler(Looper.getMainLooper()).post(show)
}

fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    toast(getString(resId), duration)

fun toast(context: Context, @StringRes resId: Int) = context.toast(resId)

/** Shows this text with the application context. */
fun String?.toast() = Utils.getApp().toast(this)
