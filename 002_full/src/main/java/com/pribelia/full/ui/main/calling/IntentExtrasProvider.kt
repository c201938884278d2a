/*
 * Returns the hosting activity's intent extras as a Bundle on each call, and throws
 * IllegalStateException if the intent or its extras are null.
 */
package com.pribelia.full.ui.main.calling

import android.app.Activity
import android.os.Bundle

class IntentExtrasProvider(private val activity: Activity) : () -> Bundle {
    override fun invoke(): Bundle =
        activity.intent?.let { intent ->
            intent.extras ?: throw IllegalStateException("Activity $activity has null extras in $intent")
        } ?: throw IllegalStateException("Activity $activity has a null Intent")
}
