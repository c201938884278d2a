package com.pribelia.base.chat.util

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.base.ActionData
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.type.Result

/**
 * Binds this button to the action posted on action: while the action runs the button is
 * disabled and the keyboard of activity is hidden; when it ends the button is enabled again and a
 * success shows the text success as a toast. Every state is then passed to callback with the
 * action's data and message. Suspends for as long as the calling coroutine lives.
 */
suspend fun <T> View.setup(
    activity: Activity?,
    action: BroadcastEventBus<ActionData<T>>,
    @StringRes success: Int,
    callback: (result: Result, data: T?, message: String?) -> Unit
) {
    action.events.collect { actionData ->
        when (actionData.result) {
            Result.DOING -> {
                isEnabled = false
                activity?.let { KeyboardUtils.hideSoftInput(it) }
            }

            Result.SUCCESS -> {
                isEnabled = true
                context.toast(success)
            }

            Result.FAIL -> isEnabled = true
        }
        callback(actionData.result, actionData.data, actionData.message)
    }
}
