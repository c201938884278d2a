/*
 * Builds the call-log stack by hand, without Hilt, on one PreferencesHelperImpl that points at a
 * ChatServer made for each test. The order matters: password login, then getCurrentUser, so the
 * prefs hold Ann's id. Only then is the socket connected and the group and call created.
 * CallLogViewModel reads its list through these repositories and emits it on groupCallLogs.events,
 * which the test reads one emission at a time.
 */
package com.pribelia.full.ui.main.call

import androidx.navigation.NavController
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.dispatchers.MainDispatcher
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.CallLogRepository
import com.pribelia.lite.repository.CallingRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.IOSocket
import com.pribelia.stubs.ChatServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 36: a call placed over the stand-in shows in the call log view model's list and goes away when deleted; a call received shows its caller. */
@RunWith(RobolectricTestRunner::class)
class CallLogViewModelTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down after the test.
     */
    private val server = ChatServer {}.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aPlacedCallIsListedWithItsPartnerAndDeletedOnRequest() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The third argument, "Bob", is the name later expected as the call's partner.
        val bobId = synchronized(server.store) { server.store.addAccount("bob", "pw", "Bob") }.get("id").asLong
        synchronized(server.store) { server.store.addAccount("ann", "pw", "Ann") }
        val prefs = PreferencesHelperImpl(context).apply { sdkConfig = SdkConfig(serverUrl = server.url) }
        val api = ChatApi(prefs)
        val socket = IOSocket(prefs)
        val db = DbManager(context)
        val groups = GroupRepository(context, db, prefs, socket, api, Group_DB_UI_Mapper(Attachment_SK_DB_Mapper()), Attachment_SK_DB_Mapper())
        val auth = AuthRepository(api, prefs, socket, groups)
        val login = (auth.loginWithPassword("ann", "pw").first() as ApiResponseSuccess).data!!
        auth.getCurrentUser(login.token).first()
        // Read only after getCurrentUser has completed, which is why that call precedes it.
        val annId = prefs.getUserId
        val connected = CompletableDeferred<Boolean>()
        // The callback's Boolean completes the deferred, and the wait below fails unless it is
        // true.
        socket.connectSocket({ connected.complete(it) })
        assertTrue(withTimeout(10_000) { connected.await() })

        // The cast throws if the server answers with anything but success.
        val group = (socket.createGroup(annId, 3, listOf(annId, bobId), null, null, null, null) as ResultData.Success).data!!
        val placed = CompletableDeferred<Call>()
        // The error callback fails the deferred, so await rethrows instead of hanging until the
        // timeout.
        socket.createCall(annId, group.groupId!!.toLong(), listOf(annId, bobId), 1, { placed.complete(it) }, { placed.completeExceptionally(IllegalStateException(it)) })
        val call = withTimeout(5_000) { placed.await() }

        val sockets = SocketRepository(socket, prefs, db, PostExecutionThread(), groups, UploadRepository(context, api, prefs), Attachment_SK_DB_Mapper(), api)
        val viewModel = CallLogViewModel(sockets, CallLogRepository(api, db, prefs), groups, CallingRepository(groups), MainDispatcher<(NavController) -> Unit>())
        viewModel.getCallLogs()
        // Takes the first list emitted after getCallLogs.
        val logs = withTimeout(5_000) { viewModel.groupCallLogs.events.first() }
        // Only the call just placed is listed.
        assertEquals(listOf(call.callId), logs.map { it.callId })
        assertEquals("Bob", logs.single().getPartnerName)

        viewModel.deletedCallLogs(logs.single(), false)
        // The delete is followed by a new, empty emission.
        assertTrue(withTimeout(5_000) { viewModel.groupCallLogs.events.first() }.isEmpty())
        // After a restart (a new repository on the same store) the deleted call stays deleted.
        assertTrue(CallLogRepository(api, db, prefs).getCallLogs().isEmpty())

        // A call Bob made to Ann is listed with him as the partner too.
        synchronized(server.store) { server.store.createCall(bobId, group.groupId.toString(), listOf(bobId, annId), 1) }
        viewModel.getCallLogs()
        // Only the new call is listed, since Ann's earlier one was deleted, and its partner is
        // still Bob.
        assertEquals("Bob", withTimeout(5_000) { viewModel.groupCallLogs.events.first() }.single().getPartnerName)
    }
}
