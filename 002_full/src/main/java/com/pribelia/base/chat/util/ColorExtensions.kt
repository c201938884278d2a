package com.pribelia.base.chat.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.pribelia.base.chat.android_utils.Utils

/**
 * True when resourceId names a resource of context's app; colour values such as 0xFFF79201 are
 * not resource ids.
 */
fun isResource(context: Context, resourceId: Int): Boolean {
    if (resourceId == 0) return false
    return try {
        context.resources.getResourceName(resourceId) != null
    } catch (e: Resources.NotFoundException) {
        false
    }
}

/**
 * Theme colours are stored either as colour resource ids or as colour values; this gives the
 * colour value for both.
 */
@ColorInt
fun getThemeColor(color: Int): Int {
    val app = Utils.getApp()
    return if (isResource(app, color)) ContextCompat.getColor(app, color) else color
}

@ColorInt
@JvmName("themeColorOf")
fun Int.getThemeColor(): Int = getThemeColor(this)

/** Same as getThemeColor, for a given context. */
@ColorInt
fun getColorCompat(context: Context, color: Int): Int =
    if (isResource(context, color)) ContextCompat.getColor(context, color) else color

fun getDimension(context: Context, @DimenRes dimenRes: Int): Float =
    context.resources.getDimension(dimenRes)

/** The colour written in this text ("#F79201"), or null when it is not a colour. */
val String.asColor: Int?
    @JvmName("asColorOf") get() = getAsColor()

fun String.getAsColor(): Int? = try {
    Color.parseColor(trim())
} catch (e: IllegalArgumentException) {
    null
}

/** Tints the view's background with color, keeping the background's shape. */
fun View.setBackgroundTheme(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Entry name of resource resId, for example "bg_header" for R.drawable.bg_header. */
fun Context.resNameById(resId: Int): String = resources.getResourceEntryName(resId)
