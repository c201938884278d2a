/*
 * Callable as a plain function: logs the popup at error level, then shows the activity's campaign
 * bubble.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.network.model.response.Popup

internal class BannerCampaignPopupAction(
    private val popup: Popup,
    private val activity: NetAloActivity
) : () -> Unit {

    override fun invoke() {
        Logger.e("popup==$popup")

        activity.showCampaignBubble()
    }
}
