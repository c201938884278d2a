/*
 * Returns an action opening the forward-message dialog with the given path and a file type that
 * the activity computes from the intent's MIME type when the action runs.
 */
package com.pribelia.full.ui.sdk

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.pribelia.full.R

internal fun initNav4(uriPath: String, activity: NetAloActivity, intent: Intent): (NavController) -> Unit = { nav ->
    nav.navigate(
        R.id.ForwardMessageDialog,
        bundleOf(
            "forwardMediaPath" to uriPath,
            "fileType" to activity.getShareFileType(intent.type)
        )
    )
}
