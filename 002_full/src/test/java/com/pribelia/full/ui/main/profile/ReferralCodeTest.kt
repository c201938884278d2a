/*
 * Builds the auth stack by hand: preferences pointing at a fresh ChatServer, ChatApi, IOSocket,
 * GroupRepository and AuthRepository. It logs in as ann and applies bob's name as a referral code
 * twice through ReferralViewModel. The first try must end in SUCCESS and the second in FAIL, and
 * checkReferralCode must then report the referral. Each test gets its own server, which is stopped
 * afterwards.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.type.Result
import com.pribelia.full.dispatchers.MainDispatcher
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.IOSocket
import com.pribelia.stubs.ChatServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The referral page applies another user's code once through the stand-in; a second try fails. */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeTest {
    private val server = ChatServer().also { it.start(0) }

    @After
    fun stop() = server.stop()

    @Test
    fun aCodeIsAppliedOnceAndTheProfileThenSeesTheReferral() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHelperImpl(context).apply { sdkConfig = SdkConfig(serverUrl = server.url) }
        val api = ChatApi(prefs)
        val socket = IOSocket(prefs)
        val auth = AuthRepository(api, prefs, socket,
            GroupRepository(context, DbManager(context), prefs, socket, api, Group_DB_UI_Mapper(Attachment_SK_DB_Mapper()), Attachment_SK_DB_Mapper()))
        synchronized(server.store) { server.store.addAccount("bob", "secret"); server.store.addAccount("ann", "secret") }
        val login = (auth.loginWithPassword("ann", "secret").first() as ApiResponseSuccess).data!!
        // Fetches the current user with the login token before any referral call is made.
        auth.getCurrentUser(login.token).first()

        val page = ReferralViewModel(auth, PostExecutionThread(), MainDispatcher<(NavController) -> Unit>())
        suspend fun apply(code: String): Result {
            // Starts collecting before applyReferralCode runs, so the outcome event cannot be
            // missed. DOING events are skipped, leaving the first SUCCESS or FAIL.
            val outcome = async(start = CoroutineStart.UNDISPATCHED) {
                page.referralAction.events.first { it.result != Result.DOING }
            }
            page.applyReferralCode(code)
            return withTimeout(5_000) { outcome.await() }.result
        }
        assertEquals(Result.SUCCESS, apply("bob"))
        // The same code a second time: the server accepts it only once, so this attempt fails.
        assertEquals(Result.FAIL, apply("bob"))
        assertEquals(true, (auth.checkReferralCode().first() as ApiResponseSuccess).data?.referral)
    }
}
