/*
 * Writes a session and settings through one PreferencesHelperImpl and reads them with new
 * instances on the same context, so a value passes only if it reached storage. clear() must drop
 * the user, token, privacy flag and deep-link token, while sdkConfig and the theme survive.
 */
package com.pribelia.lite.local.prefs

import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.entity.ui.theme.NeTheme
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.sdk.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session and settings are read back by a fresh instance under the names they were written; sign-out keeps only the SDK settings. */
@RunWith(RobolectricTestRunner::class)
class PreferencesHelperImplTest {
    @Test
    fun sessionAndSettingsPersistAndClearDropsOnlyTheSession() {
        val context = RuntimeEnvironment.getApplication()
        PreferencesHelperImpl(context).apply {
            user = NeUser(id = 42, fullName = "Ann", token = "tok-1")
            sdkConfig = SdkConfig(serverUrl = "http://127.0.0.1:9")
            neTheme = NeTheme(mainColor = "#112233")
            privacySeenEnabled = false
            setDeepLinkToken("invite-1")
        }
        val read = PreferencesHelperImpl(context)
        assertEquals(42L, read.getUserId)
        assertEquals("tok-1", read.token)
        assertEquals("http://127.0.0.1:9/", EndPoint.URL_API)
        assertEquals("#112233", read.neTheme?.mainColor)
        assertFalse(read.privacySeenEnabled)
        assertEquals("invite-1", read.deepLinkTokenFlow.value)

        read.clear()
        // clear() empties the deep-link flow on the same instance at once. privacySeenEnabled then
        // reads true, its value with nothing stored.
        assertNull(read.deepLinkTokenFlow.value)
        val after = PreferencesHelperImpl(context)
        assertNull(after.user)
        assertEquals(0L, after.getUserId)
        assertNull(after.token)
        assertTrue(after.privacySeenEnabled)
        assertNull(after.deepLinkTokenFlow.value)
        assertEquals("http://127.0.0.1:9", after.sdkConfig?.serverUrl)
        assertEquals("#112233", after.neTheme?.mainColor)
    }
}
