package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.util.TimeUtils
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.network.model.response.Popup
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector cho luồng popup campaign: ở màn hình bắt đầu thì hiện banner hoặc bubble campaign.
 */
internal class PopupCollector<T>(
    private val activity: NetAloActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val popup = value as Popup?
        if (popup.isNotNull()) {
            val startID = activity.navController.graph.startDestination
            // Campaign UI shows only on the start destination; elsewhere the popup is dropped.
            if (activity.navController.currentDestination?.id == startID) {
                val offCampaignDate = activity.mainSdkViewModel.getPreferences.offCampaignDate
                // 0 shows the banner at once; null passes this check, but let skips it, so nothing
                // shows.
                if (offCampaignDate == null || offCampaignDate != 0L) {
                    // 86400000 ms is one day: dismissed 25 hours ago gives the banner, 2 hours ago
                    // the bubble.
                    offCampaignDate?.let { _saveTime ->
                        // Quá một ngày kể từ lần tắt thì hiện lại banner
                        if (TimeUtils.getTimeStamp() - _saveTime > 86400000L) {
                            activity.showBannerCampaign(popup)
                        } else activity.showCampaignBubble()
                    }
                } else activity.showBannerCampaign(popup)
            }
        }
    }
}
