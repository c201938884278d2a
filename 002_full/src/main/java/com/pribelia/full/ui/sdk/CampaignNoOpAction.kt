package com.pribelia.full.ui.sdk

/**
 * Hành động rỗng, không làm gì.
 */
internal object CampaignNoOpAction : () -> Unit {

    fun doNothing() {}

    /**
     * Usable wherever a () -> Unit callback is needed but nothing should happen.
     */
    override fun invoke() {
        doNothing()
    }
}
