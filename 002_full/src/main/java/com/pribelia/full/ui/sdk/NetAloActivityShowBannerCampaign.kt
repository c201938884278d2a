/*
 * Returns a dialog callback that logs the popup, then passes it and the dialog to the activity's
 * campaign handler.
 */
package com.pribelia.full.ui.sdk

import androidx.appcompat.app.AlertDialog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.network.model.response.Popup

internal fun initShowBanner(popup: Popup, activity: NetAloActivity): (AlertDialog) -> Unit = {
    Logger.e("popup==$popup")
    activity.handleGoToCampaign(popup, it)
}
