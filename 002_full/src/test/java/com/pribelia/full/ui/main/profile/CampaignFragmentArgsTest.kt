/*
 * Round-trips the campaign page's navigation argument through toBundle and fromBundle, then checks
 * that fromBundle throws IllegalArgumentException when handed an empty Bundle.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The campaign page's navigation argument: kept through a Bundle, refused when missing. */
@RunWith(RobolectricTestRunner::class)
class CampaignFragmentArgsTest {
    @Test
    fun urlSurvivesTheBundleAndAMissingUrlIsRefused() {
        val args = CampaignFragmentArgs.fromBundle(CampaignFragmentArgs("http://127.0.0.1/campaign").toBundle())
        assertEquals("http://127.0.0.1/campaign", args.url)
        // An empty Bundle has no url key, so parsing must fail instead of giving back an args
        // object.
        assertThrows(IllegalArgumentException::class.java) { CampaignFragmentArgs.fromBundle(Bundle()) }
    }
}
