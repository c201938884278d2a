/*
 * A single shared click listener that calls AppUtils to open the app details settings, whichever
 * view is clicked.
 */
package com.pribelia.full.ui.main.chat

import android.view.View

import com.pribelia.base.chat.android_utils.AppUtils

object OpenSettingsClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        AppUtils.launchAppDetailsSettings()
    }
}
