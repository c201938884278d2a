/*
 * Internal helpers for resolving resource colors and converting dp to pixels.
 */
package com.pribelia.full.library.linkpreview.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal object Helper {

    fun getColor(context: Context, @ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

    /**
     * Returns an unrounded Float, e.g. 8 dp at density 2.0 gives 16.0 px.
     */
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density)

}
