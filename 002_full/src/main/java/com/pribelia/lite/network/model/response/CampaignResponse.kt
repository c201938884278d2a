package com.pribelia.lite.network.model.response

/** Campaign state of the user: whether a referral code applies, and the banners to show. */
data class CampaignResponse(
    var referral: Boolean = false,
    var popups: List<Popup>? = null,
    /** Whether the profile page shows the campaign entry. */
    var showCampaign: Boolean = false
)
