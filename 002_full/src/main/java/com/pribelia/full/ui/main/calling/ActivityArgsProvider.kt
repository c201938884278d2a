/*
 * Returns the activity's Intent extras as a Bundle on each call, throwing IllegalStateException if
 * the Intent or its extras are null.
 */
package com.pribelia.full.ui.main.calling

import android.app.Activity
import android.os.Bundle

internal class ActivityArgsProvider(
    private val activity: Activity
) : () -> Bundle {

    override fun invoke(): Bundle {
        val intent = activity.intent
        val result = if (intent == null) null
            else intent.extras
                ?: throw IllegalStateException("Activity $activity has null extras in $intent")
        return result ?: throw IllegalStateException("Activity $activity has a null Intent")
    }

}
