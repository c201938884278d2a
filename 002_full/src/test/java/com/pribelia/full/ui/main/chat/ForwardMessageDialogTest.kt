/*
 * Tests forwarding end to end under Robolectric against an in-process ChatServer shared by the
 * class. Setup makes two fresh accounts and a named group on the server's store, signs the first
 * account in and waits for the socket. Each test then starts the main activity with launch, which
 * syncs groups and waits until the group is in the local database. The forward dialog is reached
 * either by navigating to it or by starting the activity with a share intent; the test finds the
 * dialog among the nav host's child fragments, filters its list by the group name and taps the
 * first row's send button. Results are checked in the store as the other account sees them.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.databinding.ItemForwardRecentlyContactBinding
import com.pribelia.full.ui.main.group.ViewMediaFragmentDirections
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Forwarding (JOBS.md 21) as the app joins it: Ann's main activity opens the forward dialog the way the media
 * viewer does, she picks her group with Bob, and the file is posted there on the chat-server stand-in; a forwarded
 * message carries its original; text or a file shared in from another app opens the same dialog, and picking the group opens
 * that chat, which sends the file, or the text as a forwarded message.
 */
@RunWith(RobolectricTestRunner::class)
class ForwardMessageDialogTest {
    companion object {
        /**
         * One server for the class; its URL is put in the system property before any test's
         * application starts.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    /**
     * Looked up on each access, since each test gets a new application and SDK core.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /** The connection closes and what the screens left queued runs before the next test's app starts. */
    @org.junit.After
    fun closeSocket() {
        core.getIOSocket.disConnectSocket()
        // Advancing the fake clock by five seconds makes delayed posts run now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }
    private var annId = 0L
    private var bobId = 0L
    private lateinit var gid: String
    private lateinit var groupName: String
    private lateinit var controller: ActivityController<NetAloActivity>

    /**
     * Polls the condition, running the paused main looper's queue between checks and sleeping 20
     * ms; after 10 seconds of wall time the assert fails with the label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ann signs in; Bob has made a group with her. */
    @Before
    fun signIn() {
        // A unique name lets the dialog's search bring this test's group to the first row.
        groupName = "team${System.nanoTime()}"
        val ann = synchronized(server.store) {
            val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            annId = ids[0]
            bobId = ids[1]
            // The group is created by bobId with the signed-in account as its member, under
            // groupName.
            gid = server.store.createGroup(bobId, 2, listOf(ids[0]), groupName, null)["groupId"].asString
            NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
    }

    /** Starts the main activity from [intent] and lets the app sync the group. */
    private fun launch(intent: Intent) {
        // setup() takes the activity through create, start and resume with the given intent; the
        // controller is kept so later steps can reach the activity or send it a new intent.
        controller = Robolectric.buildActivity(NetAloActivity::class.java, intent).setup()
        core.syncGroup()
        // Used only to check the local database, where the group appears once syncGroup has stored
        // it.
        val chat = ViewModelProvider(controller.get())[ChatViewModel::class.java]
        waitFor("group synced") { chat.checkGroupExitsInDb(NeGroup(id = gid)) }
    }

    /**
     * Polls until the nav host holds a resumed ForwardMessageDialog, so its binding exists before
     * the test types into it.
     */
    private fun forwardDialog(): ForwardMessageDialog {
        var dialog: ForwardMessageDialog? = null
        waitFor("forward dialog") {
            dialog = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<ForwardMessageDialog>().firstOrNull()
            dialog?.isResumed == true
        }
        return dialog!!
    }

    @Test
    fun job21_forwardedFileIsPostedToTheChosenGroup() {
        NetAloSDK.openNetAloSDK(app)
        // openNetAloSDK starts the main activity through the application; Robolectric only records
        // that intent, so the test takes it from nextStartedActivity and launches it here.
        launch(shadowOf(app).nextStartedActivity)
        val file = File(app.cacheDir, "notes.txt").apply { writeText("forward me") }
        // Writes a small file to the cache and navigates with its path the way the media viewer's
        // action does, passing its other arguments as given.
        controller.get().navController.navigate(ViewMediaFragmentDirections.actionMediaFunctionToForwardMessageDialog(file.path, false, 12))
        val dialog = forwardDialog()
        // Typing the group name filters the list, so the row at position 0 is this group and its
        // send button forwards the file.
        dialog.binding.layoutSearch.editSearch.setText(groupName)
        waitFor("group listed") { dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewHolder<*>
        (row.binding as ItemForwardRecentlyContactBinding).btnSend.performClick()
        // A lambda, so each call reads the store afresh.
        val stored = { synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.map { it.asJsonObject } }
        waitFor("forward posted") { stored().isNotEmpty() }
        // The stored attachments value is a string, and the check only needs the file's name to
        // appear in it.
        assertTrue(stored().single()["attachments"].asString, "notes" in stored().single()["attachments"].asString)
    }

    /** Ann's message in her group with Bob is forwarded (type 9) into another chat and arrives there with its original. */
    @Test
    fun job21_forwardedMessageArrivesWithItsOriginal() {
        // A second group with the same two members, used as the forward's target.
        val other = synchronized(server.store) { server.store.createGroup(bobId, 2, listOf(annId), "other", null)["groupId"].asString }
        NetAloSDK.openNetAloSDK(app)
        launch(shadowOf(app).nextStartedActivity)
        val chat = ViewModelProvider(controller.get())[ChatViewModel::class.java]
        waitFor("other synced") { chat.checkGroupExitsInDb(NeGroup(id = other)) }
        // getListGroup suspends, hence runBlocking; it gives the groups from which gid and other
        // are picked.
        val groups = runBlocking { chat.getListGroup() }!!
        // Wraps createMessage with the text, the message being forwarded (or null) and the type;
        // it waits for a success call carrying an id and returns that message.
        val send = { text: String, forward: NeMessage?, type: Int ->
            var sent: NeMessage? = null
            chat.createMessage(text, forward, type, false, { _, id, message -> if (id != null) sent = message }, { error, _ -> throw AssertionError(error) })
            waitFor("message sent") { sent != null }
            sent!!
        }
        // The view model sends into whichever group initNeGroup set last, so switching between
        // sends puts the original in gid and the forward in other.
        chat.initNeGroup(groups.single { it.id == gid })
        val original = send("see you at 5", null, 0)
        chat.initNeGroup(groups.single { it.id == other })
        send("from the team", original, 9)
        // single() requires the target group to hold only the forward, and the original's text
        // must appear in its attachments.
        val arrived = synchronized(server.store) { server.store.listMessages(bobId, other, null, 0) }.single().asJsonObject
        assertEquals(9, arrived["type"].asInt)
        assertTrue(arrived["attachments"].asString, "see you at 5" in arrived["attachments"].asString)
    }

    @Test
    fun job21_textSharedFromAnotherAppIsSentByTheChosenChat() {
        // The chat shows a pending forward once its history is shown: Bob has written there.
        synchronized(server.store) { server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", "hi") }) }
        // A text share with EXTRA_TEXT; the activity answers it by opening the forward dialog.
        launch(Intent(app, NetAloActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this"))
        val dialog = forwardDialog()
        // A text share gives the dialog no forwardMediaPath argument.
        assertEquals(null, dialog.arguments?.getString("forwardMediaPath"))
        dialog.binding.layoutSearch.editSearch.setText(groupName)
        waitFor("group listed") { dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewHolder<*>
        (row.binding as ItemForwardRecentlyContactBinding).btnSend.performClick()
        // Picking the group navigates to the chat screen, with the group passed as its neGroup
        // argument.
        waitFor("target chat open") { controller.get().navController.currentDestination?.id == R.id.chatFragment }
        assertEquals(gid, controller.get().navController.currentBackStackEntry?.arguments?.getParcelable<NeGroup>("neGroup")?.id)
        // single() requires exactly one chat fragment in the nav host.
        val chat = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<BaseChatFragment>().single()
        // containReplyOrForward is shown once the shared text is pending as a forward.
        waitFor("text shown as the forward") { chat.requireView().findViewById<android.view.View>(R.id.containReplyOrForward).isShown }
        chat.requireView().findViewById<android.widget.EditText>(R.id.rev_input).setText("from a friend")
        // The typed text goes out through the screen's own send button; the wait then looks for a
        // type 9 message in the store, whose attachments must carry the shared text.
        chat.requireView().findViewById<android.view.View>(R.id.button_Send).performClick()
        val stored = { synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.map { it.asJsonObject } }
        waitFor("text at Bob") { stored().any { it["type"].asInt == 9 } }
        assertTrue(stored().first { it["type"].asInt == 9 }["attachments"].asString.contains("look at this"))
    }

    /**
     * A stream pointing into the app's own files is refused; one from elsewhere opens the dialog with its path and type,
     * and the chat that picking the group opens sends it.
     */
    @Test
    fun job21_sharedStreamIsSentByTheChatItOpensButOwnFilesAreRefused() {
        // Builds a share of a file URI typed image/png.
        val share = { file: File -> Intent(app, NetAloActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)) }
        // The chat sends a pending forward once its history is shown: Bob has written there.
        synchronized(server.store) { server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", "hi") }) }
        // A real 4×4 PNG in the JVM's temp directory, outside the app's own directories.
        val outside = File.createTempFile("pic", ".png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The first launch shares a file from filesDir, which is refused; newIntent then hands the
        // outside file to the same running activity, so the dialog that appears comes from the
        // second share.
        launch(share(File(app.filesDir, "own.png").apply { writeText("mine") }))
        controller.newIntent(share(outside))
        val dialog = forwardDialog()
        // The dialog carries the shared path and a fileType of 2 for this image/png stream.
        assertEquals(outside.path, dialog.arguments?.getString("forwardMediaPath"))
        assertEquals(2, dialog.arguments?.getInt("fileType"))
        dialog.binding.layoutSearch.editSearch.setText(groupName)
        waitFor("group listed") { dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewHolder<*>
        (row.binding as ItemForwardRecentlyContactBinding).btnSend.performClick()
        val stored = { synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) } }
        // More than one stored message means something beyond the earlier "hi" arrived, sent by
        // the chat that opened.
        waitFor("sent by the opened chat") { stored().size() > 1 }
    }
}
