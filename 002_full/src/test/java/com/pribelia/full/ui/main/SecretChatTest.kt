/*
 * Tests secret chats between Ann, signed into the app under Robolectric, and Bob, whom the test
 * plays by calling the ChatServer's store directly. For chats Ann starts, secretChatWithBob reads
 * her identity key from Bob's stored push and derives the chat key as Bob does: ECDH over 256-bit
 * EC keys, then SHA-256 of the shared secret as an AES key. It then checks the app against that
 * key with AES-GCM messages laid out as a 12-byte IV followed by ciphertext and tag. The server
 * lives in the companion and is shared by every test, so every store access locks on the store and
 * the helper tests make account names unique. annStartsTheApp must run first in a test, because it
 * fills annId and bobId, which later helpers and bobsMessages read.
 */
package com.pribelia.full.ui.main

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.ui.main.chat.SetTimeDeleteDialog
import com.pribelia.full.ui.main.group.CreateSecretGroupDialog
import com.pribelia.full.ui.main.group.GroupFragment
import com.pribelia.full.ui.main.group.NewMessageDialog
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.openShell
import com.pribelia.full.ui.sdk.touch
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** Job 37: Ann's app starts a secret chat with Bob and accepts the one Bob starts, over the chat-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecretChatTest {
    companion object {
        /**
         * The empty lambda ignores any texts the server sends.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            // Set before any test builds its application, so the app reaches this server.
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    /**
     * Resolved on each access because each test has its own application and Hilt graph.
     */
    private val core get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /**
     * Waits against a wall-clock deadline of 10 s and names what it waited for on failure. Between
     * checks it drains the main looper and sleeps, so server threads can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads Bob's side of the store and keeps groups whose type field is 1. A match therefore
     * shows that the server gave Bob the chat Ann started.
     */
    private fun secretChatsOf(uid: Long) =
        synchronized(server.store) { server.store.listGroups(uid, 0, 50, null) }.map { it.asJsonObject }.filter { it["type"].asInt == 1 }

    @Test
    fun job37_aSecretChatIsStartedAndAnIncomingOneAccepted() {
        val (ann, bobId) = synchronized(server.store) {
            val ids = listOf("ann", "bob").map { server.store.addAccount(it, "pw")["id"].asLong }
            // The token comes straight from passwordLogin, so the SDK holds a valid session
            // without going through the sign-in screens.
            NeUser(id = ids[0], username = "ann", token = server.store.passwordLogin("ann", "pw")["token"].asString) to ids[1]
        }
        NetAloSDK.setNetAloUser(ann)
        // The socket must be connected before the shell opens, or the start request has nowhere to
        // go.
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(RuntimeEnvironment.getApplication())
        // Builds the shell from the intent openNetAloSDK queued, as Android would start it.
        val activity = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity)[MainSdkViewModel::class.java]

        viewModel.startSecretChat(NeUser(id = bobId), object : CallbackResult<String?> {
            // Any error reported to the callback is rethrown as an AssertionError.
            override fun callBackError(error: String?) = throw AssertionError(error)
        })
        waitFor("the secret chat opens") { activity.navController.currentDestination?.id == R.id.chatFragment }
        // Exactly one secret chat reaches Bob, and its owner is Ann.
        assertEquals(listOf(ann.id.toString()), secretChatsOf(bobId).map { it["ownerId"].asString })

        // Bob starts a chat toward Ann with an empty payload.
        val started = synchronized(server.store) { server.store.startSecret(bobId, ann.id!!, JsonObject()) }
        val gid = started["groupId"].asString
        // Waits until Bob's copy of the group has status 1, which the wait's label takes as Ann's
        // app accepting.
        waitFor("Ann's app accepts") { synchronized(server.store) { server.store.getGroup(bobId, gid) }["status"]?.asInt == 1 }
        // The accepted group carries exactly one secrets entry, and it names Ann.
        assertEquals(ann.id.toString(), synchronized(server.store) { server.store.getGroup(bobId, gid) }["secrets"].asJsonArray.single().asJsonObject["uin"].asString)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var annId = 0L
    private var bobId = 0L
    private lateinit var gid: String
    /**
     * The AES key Bob derives in secretChatWithBob, used to open Ann's messages and seal his
     * replies.
     */
    private lateinit var bobKey: SecretKeySpec

    /** WorkManager keeps the first instance made in the JVM in a static field: each test's app makes its own. */
    @Before
    fun freshWorkManager() {
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Clears both static fields through reflection, so the new application's WorkManager
            // is created for it. If either field is renamed, getDeclaredField throws and every
            // test fails here.
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Closes Ann's connection, so nothing of one test runs on into the next. */
    @After
    fun closeScreen() {
        core.getIOSocket.disConnectSocket()
    }

    /**
     * The cast is unchecked, so a wrong T fails with a ClassCastException where the caller uses
     * the result.
     */
    private fun <T> shown(activity: NetAloActivity): T =
        @Suppress("UNCHECKED_CAST") (activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last() as T)

    /** Ann (with Bob, whose phone takes pushes, among her contacts) is signed in and the app starts on her chat list. */
    private fun annStartsTheApp(): NetAloActivity {
        // The nanoTime suffix keeps names unique across tests that share the server.
        val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }
        val ann = synchronized(server.store) {
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            annId = ids[0]
            bobId = ids[1]
            // Registering a push target for Bob is what makes his pushes available to takePushes
            // later.
            server.store.registerPush(bobId, "bobs-phone")
            server.store.addContact(annId, null, names[1])
            NeUser(id = annId, username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        val shell = openShell(ann)
        // Fetches the contacts before returning, so Bob is already in lists the dialogs show.
        runBlocking { core.getContactFromServer(app) }
        return shell
    }

    /**
     * Ann's app starts a secret chat with Bob and opens it; Bob accepts with his key and agrees the chat's key with the
     * one Ann's start carried (his push). Gives Ann's chat screen once it has Bob's key.
     */
    private fun secretChatWithBob(): BaseChatFragment {
        val activity = annStartsTheApp()
        ViewModelProvider(activity)[MainSdkViewModel::class.java].startSecretChat(NeUser(id = bobId), object : CallbackResult<String?> {
            override fun callBackError(error: String?) = throw AssertionError(error)
        })
        waitFor("the secret chat opens") { activity.navController.currentDestination?.id == R.id.chatFragment }
        // single also asserts that exactly one secret chat reached Bob.
        gid = secretChatsOf(bobId).single()["groupId"].asString
        // Each push's "Data" field is itself a JSON string and is parsed a second time; exactly
        // one must be the start message.
        val start = synchronized(server.store) { server.store.takePushes(bobId) }.map { JsonParser.parseString(it.asJsonObject["Data"].asString).asJsonObject }
            .single { it["type"].asString == "start_secret_chat" }
        // The payload is a third nested JSON string; its identityKey is Ann's public key,
        // X.509-encoded and in Base64.
        val annKey = JsonParser.parseString(start["payload"].asString).asJsonObject["identityKey"].asString
        val bobPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val agreed = KeyAgreement.getInstance("ECDH").apply {
            init(bobPair.private)
            doPhase(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(annKey))), true)
        }.generateSecret()
        bobKey = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(agreed), "AES")
        val bobPublic = Base64.getEncoder().encodeToString(bobPair.public.encoded)
        synchronized(server.store) {
            // Bob's one public key is sent as identityKey, baseKey and oneTimePreKey alike.
            server.store.acceptSecret(bobId, gid, JsonObject().apply { listOf("identityKey", "baseKey", "oneTimePreKey").forEach { addProperty(it, bobPublic) } })
        }
        val chat = shown<BaseChatFragment>(activity)
        // The chat is ready only once both hold: the partner key has arrived and the waiting
        // banner is hidden.
        waitFor("Ann's chat has Bob's key") { chat.neGroup.partnerPublicKey != null && !chat.binding.viewSecretWaitingAccept.isVisible }
        return chat
    }

    /**
     * Bob's view of the chat's messages.
     */
    private fun bobsMessages() = synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.map { it.asJsonObject }

    @Test
    fun job37_startedFromTheCreateSecretGroupDialog() {
        val activity = annStartsTheApp()
        waitFor("conversation list shown") { activity.navController.currentDestination?.id == R.id.groupFragment }
        shown<GroupFragment>(activity).viewModel.openNewMessageDialog()
        waitFor("new message shown") { activity.navController.currentDestination?.id == R.id.open_new_message_dialog }
        shown<NewMessageDialog>(activity).requireView().findViewById<View>(R.id.btnSecretChat).performClick()
        waitFor("secret chat dialog shown") { activity.navController.currentDestination?.id == R.id.open_create_secret_group }
        val contacts = shown<CreateSecretGroupDialog>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously, so the count is polled.
        waitFor("Bob listed") { contacts.adapter?.itemCount ?: 0 > 0 }
        // Robolectric does not lay out this list on its own. Measuring and laying it out at 480 by
        // 800 creates the row views, without which the checkbox lookup returns null.
        contacts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        contacts.layout(0, 0, 480, 800)
        // Clicks the first checkbox found in the list.
        contacts.findViewById<View>(R.id.btn_checkbox).performClick()
        waitFor("the secret chat opens") { activity.navController.currentDestination?.id == R.id.chatFragment }
        assertEquals(listOf(annId.toString()), secretChatsOf(bobId).map { it["ownerId"].asString })
    }

    @Test
    fun job37_aTimerSetInTheChatMakesSeenMessagesDisappear() {
        val chat = secretChatWithBob()
        chat.requireView().findViewById<View>(R.id.fl_timer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timer = chat.childFragmentManager.fragments.filterIsInstance<SetTimeDeleteDialog>().single()
        timer.binding.numberPicker.value = 1 // 2 seconds
        timer.binding.txtFinish.performClick()
        // The footer timer is set once the chat's timeOut reads the picked two seconds.
        waitFor("timer shown in the footer") { chat.neGroup.timeOut == 2L }
        chat.requireView().findViewById<android.widget.EditText>(R.id.rev_input).setText("gone soon")
        chat.requireView().findViewById<View>(R.id.button_Send).performClick()
        // Waits for a message with type 0 in Bob's view; single below also asserts there is only
        // one.
        waitFor("sent to Bob") { bobsMessages().any { it["type"].asInt == 0 } }
        val id = bobsMessages().single { it["type"].asInt == 0 }["messageId"].asString
        // Ann's local copy keeps the same two-second timeout.
        assertEquals(2L, chat.viewModel.getMessageById(id)?.timeOut)
        // Bob reads it once Ann's row carries the server's id (the receipt names that id).
        waitFor("Ann's row has the server's id") { chat.listChatAdapter.getData.any { it.neMessage?.id == id } }
        // Bob sets the message's status to 5 in the store.
        synchronized(server.store) { server.store.updateStatus(bobId, gid, id, 5) }
        // Waits for the message to leave Bob's side of the store.
        waitFor("the seen message deleted for both") { bobsMessages().none { it["messageId"].asString == id } }
    }

    /** Ann types into the footer's field and touches send (both on screen beside the timer); Bob gets it sealed. */
    @Test
    fun job37_textIsSentEncryptedAndBobsEncryptedReplyReadsPlain() {
        val chat = secretChatWithBob()
        val input = chat.requireView().findViewById<android.widget.EditText>(R.id.rev_input)
        // Touching the field rather than calling requestFocus checks that a real touch can reach
        // it.
        touch(input)
        assertTrue("the field has the focus", input.hasFocus())
        input.append("meet at noon")
        touch(chat.requireView().findViewById(R.id.button_Send))
        waitFor("sent to Bob") { bobsMessages().any { it["type"].asInt == 0 } }
        val atBob = bobsMessages().single { it["type"].asInt == 0 }
        // The server stores the text sealed; the flag alone would not prove that.
        assertTrue(atBob["isEncrypted"].asBoolean)
        val sealed = Base64.getDecoder().decode(atBob["message"].asString)
        // The first 12 bytes are the GCM IV, and the tag is 128 bits. For "meet at noon", 12 bytes
        // of text, the decoded value is 12 + 12 + 16 = 40 bytes.
        val opened = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, bobKey, GCMParameterSpec(128, sealed, 0, 12)) }
        assertEquals("meet at noon", String(opened.doFinal(sealed, 12, sealed.size - 12)))

        val seal = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, bobKey) }
        // Initialising GCM without an IV lets the provider generate one. Prefixing that IV gives
        // the reply the same layout as Ann's message.
        val reply = Base64.getEncoder().encodeToString(seal.iv + seal.doFinal("see you".toByteArray()))
        synchronized(server.store) {
            // Bob posts straight to the store, marked encrypted, so only Ann's app can turn it
            // into plain text.
            server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", reply); addProperty("isEncrypted", true) })
        }
        waitFor("Bob's reply shown as plain text") { chat.listChatAdapter.getData.any { it.neMessage?.content == "see you" } }
    }

    @Test
    fun job37_whenBobDeletesTheSecretChatAnnsGoesToo() {
        val chat = secretChatWithBob()
        // Bob deletes the chat on his side only.
        synchronized(server.store) { server.store.deleteSecret(bobId, gid) }
        waitFor("Ann's chat says Bob left") {
            chat.binding.viewSecretWaitingAccept.isVisible && chat.binding.tvSecretContent.text == chat.getString(R.string.secret_can_not_answer)
        }
        // Ann's local database drops the group after the banner shows.
        waitFor("gone from Ann's device") { chat.viewModel.getGroupDbById(gid) == null }
    }
}
