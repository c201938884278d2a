package com.pribelia.full.ui.main.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.group.GroupFragment
import com.pribelia.full.ui.main.profile.CameraDialogBottomFragment
import com.pribelia.full.databinding.ViewChatHeaderBinding
import com.pribelia.full.ui.main.profile.SelectMediaFragment
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.launchApp
import com.pribelia.full.ui.sdk.openShell
import com.pribelia.full.ui.sdk.touch
import com.pribelia.full.ui.main.chat.adapter.ForwardMessageAdapter
import com.pribelia.lite.util.AppUtils
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import com.google.android.material.R as MaterialR
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The chat screen as the SDK opens it on a user (JOBS.md 3, 14, 16, 17, 19): Ann's chat with Bob on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()
    private var bobId = 0L
    private var carlId = 0L
    private lateinit var gid: String

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun bobSays(text: String) = synchronized(server.store) {
        server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", text) })
    }

    /** Bob's view of the chat, oldest first. */
    private fun bobsMessages() = synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.map { it.asJsonObject }.reversed()

    /** The uploaded file an attachment of Bob's last message of [type] names, from the stand-in's file store. */
    private fun fileOfLast(type: Int, key: String): String {
        val attachment = JsonParser.parseString(bobsMessages().last { it["type"].asInt == type }["attachments"].asString).asJsonObject
        return String(synchronized(server.store) { server.store.file(attachment[key].asJsonObject["fileUid"].asString) }!!.second)
    }

    /** Ann, Bob and Carl on the server and Bob's chat with Ann ([withCarl], his group with her and Carl), in which he wrote [earlier] numbered messages and then "hi ann"; gives Ann. */
    private fun annAndBob(earlier: Int, withCarl: Boolean): NeUser {
        val names = listOf("ann", "bob", "carl").map { "$it${System.nanoTime()}" }
        val ann = synchronized(server.store) {
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            bobId = ids[1]
            carlId = ids[2]
            gid = if (withCarl) server.store.createGroup(ids[1], 2, listOf(ids[0], ids[2]), "Team", null)["groupId"].asString
            else server.store.createGroup(ids[1], 3, listOf(ids[0]), null, null)["groupId"].asString
            NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        repeat(earlier) { bobSays("old $it"); Thread.sleep(2) }
        bobSays("hi ann")
        return ann
    }

    /**
     * Bob wrote [earlier] numbered messages and then "hi ann"; Ann signs in and the SDK opens her chat with Bob, as a host
     * app does, or, [withCarl], opens the SDK and Ann taps Bob's group with her and Carl in her conversation list.
     */
    private fun openChatWithBob(earlier: Int = 0, withCarl: Boolean = false): BaseChatFragment {
        val host = sdkOpens(annAndBob(earlier, withCarl), if (withCarl) null else NeUser(id = bobId))
        if (withCarl) {
            val list = host.childFragmentManager.fragments.first() as com.pribelia.full.ui.main.group.GroupFragment
            waitFor("group listed") { list.groupAdapter.getData.any { it.id == gid } }
            list.viewModel.openChat(list.groupAdapter.getData.single { it.id == gid })
            waitFor("chat open") { host.childFragmentManager.fragments.any { it is BaseChatFragment } }
        }
        val chat = host.childFragmentManager.fragments.first() as BaseChatFragment
        // The list's adapter is made once the chat's view is set up, which may come after its group is known.
        waitFor("Bob's earlier message shown") { chat.neGroup.id == gid && "hi ann" in runCatching { chat.rows() }.getOrDefault(emptyList()) }
        return chat
    }

    /** [ann] signs in and the SDK opens as a host app opens it, on her chat with [user] (without one, on her list); gives the screens' host. */
    private fun sdkOpens(ann: NeUser, user: NeUser?): androidx.fragment.app.Fragment {
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app, neUserChat = user)
        screen = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!
    }

    private var screen: org.robolectric.android.controller.ActivityController<NetAloActivity>? = null

    /** WorkManager keeps the first instance made in the JVM (an earlier test's app, database and workers) in a static field: this test's app makes its own. */
    @org.junit.Before
    fun freshWorkManager() {
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Closes the screen and Ann's connection, so nothing of this test runs on into the next one. */
    @org.junit.After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
        core.getIOSocket.disConnectSocket()
    }

    private fun BaseChatFragment.rows() = listChatAdapter.getData.mapNotNull { it.neMessage?.content }

    @Test
    fun job14_openedChatShowsBobsMessages() {
        val chat = openChatWithBob()
        waitFor("Bob's message read on the server") { synchronized(server.store) { server.store.getGroup(core.getPreferences.getUserId, gid) }["unreadCount"].asInt == 0 }
        bobSays("still there?")
        waitFor("Bob's new message shown") { "still there?" in chat.rows() }
    }

    /** The texts of the notifications the app has posted. */
    private fun notified() = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() }

    /**
     * The host opens Ann's chat with Bob, who shares only his team with her: her first message makes the chat, and Bob's
     * answer while it is on screen shows there, is seen (status 5), leaves nothing unread and pops no notification, while
     * Carl's message in the team does.
     */
    @Test
    fun job14_answerInAChatMadeByTheFirstMessageIsSeenWithoutANotification() {
        val ann = annAndBob(0, withCarl = true)
        val team = gid
        val host = sdkOpens(ann, NeUser(id = bobId))
        val chat = host.childFragmentManager.fragments.first() as BaseChatFragment
        val input = shown("the chat with Bob") { chat.takeIf { c -> c.neGroup.members?.any { it.id == bobId } == true }?.view?.findViewById(R.id.rev_input) }
        (input as android.widget.EditText).setText("tere Bob, kas sa tuled?")
        touch(shown("send") { chat.view?.findViewById(R.id.button_Send) })
        waitFor("the chat made by Ann's message") { chat.neGroup.id != null }
        gid = chat.neGroup.id!!
        waitFor("Ann's message at Bob") { bobsMessages().isNotEmpty() }
        bobSays("jah, tulen kell kuus")
        waitFor("Bob's answer shown") { "jah, tulen kell kuus" in chat.rows() }
        waitFor("Bob's answer seen on the server") { bobsMessages().single { it["message"].asString == "jah, tulen kell kuus" }["status"].asInt == 5 }
        assertEquals(0, synchronized(server.store) { server.store.getGroup(ann.id!!, gid) }["unreadCount"].asInt)
        assertEquals(0, core.groupRepository.getGroupDbById(gid)?.unreadMessageCount)
        synchronized(server.store) { server.store.createMessage(carlId, JsonObject().apply { addProperty("groupId", team); addProperty("message", "team talk") }) }
        waitFor("Carl's message notified") { notified().any { "team talk" in it } }
        assertTrue(notified().toString(), notified().none { "kell kuus" in it })
    }

    @Test
    fun job14_bobTypingShowsInTheOpenChatsFooter() {
        val chat = openChatWithBob()
        val typing = chat.requireView().findViewById<android.view.View>(R.id.ivTyping)
        for (type in listOf(1, 2)) {
            synchronized(server.store) { server.store.relayEvent(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("type", type) }) }
            waitFor("typing ${if (type == 1) "shown" else "hidden"}") {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                typing.isShown == (type == 1)
            }
        }
    }

    @Test
    fun job14_scrollingUpLoadsOlderPagesInOrder() {
        val chat = openChatWithBob(earlier = 40)
        assertTrue("old 0" !in chat.rows())
        chat.binding.rcvChat.scrollBy(0, -100_000)
        waitFor("older page shown") { "old 0" in chat.rows() }
        assertEquals((0 until 40).map { "old $it" } + "hi ann", chat.rows())
    }

    @Test
    fun job23_backgroundPickedOnTheScreenIsSetForBob() {
        val chat = openChatWithBob()
        val url = "${server.url}files/sea${System.nanoTime()}.jpg"
        synchronized(server.store) { server.store.addBackground(url) }
        // What chat info's "change background" hands back.
        chat.parentFragmentManager.setFragmentResult(com.pribelia.full.ui.main.group.ChatInfoFragment.UPDATE_FROM_GROUP_INFO, bundleOf("isChangeBackground" to true))
        val picker = chat.binding.containChangeBackground.rcvChangeBackground
        waitFor("backgrounds offered") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            picker.childCount > 1
        }
        val row = chat.backgroundChangeAdapter!!.getAll().indexOfFirst { it.backgroundUrl == url }
        picker.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        chat.binding.containChangeBackground.ivCheckForAll.performClick()
        chat.requireView().findViewById<android.view.View>(R.id.btnChangeBg).performClick()
        waitFor("background set for Bob") { url in synchronized(server.store) { server.store.getGroup(bobId, gid) }.toString() }
    }

    @Test
    fun job16_pickedFileAndPhotoReachBob_aFileOverTheLimitIsRefused() {
        val chat = openChatWithBob()
        val tooBig = File(app.cacheDir, "big.zip").apply { RandomAccessFile(this, "rw").use { it.setLength(250L shl 20) } }
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("minutes") }
        for (file in listOf(tooBig, notes)) {
            chat.parentFragmentManager.setFragmentResult("SELECT_FILE", bundleOf("data" to LocalFileModel(file.absolutePath, file.name, file.extension)))
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor("file message at Bob") { bobsMessages().any { it["type"].asInt == 12 } }
        assertEquals(1, bobsMessages().count { it["type"].asInt == 12 })
        assertEquals("minutes", fileOfLast(12, "file"))
        // Ann's own list shows the file she sent (the server does not echo it back to her).
        waitFor("file row in Ann's chat") { chat.listChatAdapter.getData.any { it.neMessage?.type == 12 } }
        val photo = File(app.cacheDir, "sea.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        chat.parentFragmentManager.setFragmentResult("SELECT_PHOTO_VIDEO", bundleOf("data" to arrayListOf(LocalFileModel(photo.absolutePath, photo.name, photo.extension))))
        waitFor("photo message at Bob") { bobsMessages().any { it["type"].asInt == 2 } }
    }

    @Test
    fun job17_recordedVoiceReachesBob_oneUnderASecondIsNot() {
        val chat = openChatWithBob()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun record(millis: Long) {
            for (button in listOf(R.id.button_voice, R.id.btnRecording, R.id.btnSendRecord)) {
                chat.requireView().findViewById<android.view.View>(button).performClick()
                if (button == R.id.button_voice) Thread.sleep(millis)
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        record(0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        record(1_100)
        waitFor("voice message at Bob") { bobsMessages().any { it["type"].asInt == 3 } }
        assertEquals(1, bobsMessages().count { it["type"].asInt == 3 })
    }

    /** Ann lets the app see her location and media; the device's GPS gives [lat], 105.85. */
    private fun annIsAt(lat: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 105.85; time = System.currentTimeMillis() })
    }

    private fun BaseChatFragment.mapSheet() = parentFragmentManager.fragments.filterIsInstance<SelectMediaFragment>().firstOrNull()

    @Test
    fun job19_locationTabSendsTheMapSnapshotToBob() {
        val chat = openChatWithBob()
        annIsAt(21.03)
        chat.requireView().findViewById<View>(R.id.button_Photo).performClick()
        waitFor("media sheet") { chat.mapSheet()?.view != null }
        val sheet = chat.mapSheet()!!
        sheet.binding.tvLocation.performClick()
        waitFor("map ready with Ann's position") { sheet.myMarker != null }
        sheet.binding.layoutSendCurrentLocation.performClick()
        waitFor("map message at Bob") { bobsMessages().any { it["type"].asInt == 14 } }
        assertTrue("21.03" in bobsMessages().last()["attachments"].asString)
        // The snapshot's size goes with it.
        val location = JsonParser.parseString(bobsMessages().last()["attachments"].asString).asJsonObject["location"].asJsonObject
        assertTrue(location["width"].asInt > 0 && location["height"].asInt > 0)
    }

    /** The location tab's live share lists its times; the one Ann taps starts the share at Bob for that long. */
    @Test
    fun job19_liveLocationFromTheLocationTabLastsTheTimePicked() {
        touch(firstLiveLocationTime(openChatWithBob()))
        waitFor("live location at Bob") { bobsMessages().any { it["type"].asInt == 15 } }
        val live = bobsLiveLocation()
        assertEquals(900L, live["endTimeLocation"].asLong - live["startTimeLocation"].asLong)
    }

    /** Ann, at 21.03, touches the media button of [chat], the sheet's location tab and its live share; gives the first time it offers. */
    private fun firstLiveLocationTime(chat: BaseChatFragment): View {
        annIsAt(21.03)
        touch(chat.requireView().findViewById(R.id.button_Photo))
        val sheet = shown("media sheet") { chat.mapSheet()?.view }.let { chat.mapSheet()!! }
        touch(sheet.binding.tvLocation)
        waitFor("map ready with Ann's position") { sheet.myMarker != null }
        touch(sheet.binding.layoutLiveTrip)
        return shown("times listed") {
            sheet.childFragmentManager.fragments.filterIsInstance<TimerLocationDialog>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rcvTime)?.findViewHolderForAdapterPosition(0)?.itemView
        }
    }

    /**
     * From the app's start Ann touches her chat with Bob and shares her live location from the location tab as Bob
     * blocks her: the server refuses it, and its row shows as failed.
     */
    @Test
    fun job19_liveLocationTheServerRefusesShowsAsFailed() {
        val host = touchBobsChat(annAndBob(0, false))
        val chat = shown("Bob's message shown") { chatOn(host, gid)?.takeIf { "hi ann" in it.rows() }?.view }.let { chatOn(host, gid)!! }
        val time = firstLiveLocationTime(chat)
        synchronized(server.store) { server.store.block(bobId, gid, core.getPreferences.getUserId, true) }
        touch(time)
        waitFor("the live location shown as failed") { chat.listChatAdapter.getData.any { it.neMessage?.type == 15 && it.neMessage?.status == -1L } }
    }

    /** The attachment of Bob's live-location message. */
    private fun bobsLiveLocation() = JsonParser.parseString(bobsMessages().last { it["type"].asInt == 15 }["attachments"].asString).asJsonObject

    @Test
    fun job19_sosFromTheHeaderSharesLiveLocation_fixesMoveIt_stopEndsIt() {
        val chat = openChatWithBob()
        annIsAt(21.03)
        val header = DataBindingUtil.getBinding<ViewChatHeaderBinding>(chat.binding.toolbar.getChildAt(0))!!.handlers!!
        header.onSosCallClicked()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        waitFor("SOS live location at Bob") { bobsMessages().any { it["type"].asInt == 15 } }
        assertTrue(bobsMessages().any { it["message"]?.asString == app.getString(R.string.sos_message) })
        val live = bobsLiveLocation()
        assertEquals(true, live["beforeLocated"].asBoolean)
        assertEquals(3600L, live["endTimeLocation"].asLong - live["startTimeLocation"].asLong)
        // The app starts the location service; Robolectric leaves creating it to the test.
        waitFor("location service started") { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == ForegroundOnlyLocationService::class.java.name } }
        val service = Robolectric.buildService(ForegroundOnlyLocationService::class.java).create()
        annIsAt(21.05)
        waitFor("Ann's new fix at Bob") { bobsLiveLocation()["latitude"].asString == "21.05" }
        header.onSosStopClicked()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        waitFor("live location stopped") { bobsLiveLocation()["statusLiveLocation"].asInt == 2 }
        service.destroy()
    }

    /** The camera tile of the chat's media sheet, the camera choice, then the system camera: it writes [shot] into the file the app hands it and reports success. */
    private fun cameraTakes(chat: BaseChatFragment, option: Int, shot: ByteArray) {
        chat.requireView().findViewById<View>(R.id.button_Photo).performClick()
        waitFor("media sheet") { chat.mapSheet()?.view != null }
        val tiles = chat.mapSheet()!!.binding.rcvSelectPhotos
        waitFor("camera tile laid out") { tiles.findViewHolderForAdapterPosition(0) != null }
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("camera choice shown") { chat.parentFragmentManager.fragments.any { it is CameraDialogBottomFragment } }
        chat.parentFragmentManager.fragments.first { it is CameraDialogBottomFragment }.requireView().findViewById<android.view.View>(option).performClick()
        val activity = screen!!.get()
        var camera: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("system camera started") {
            camera = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra(MediaStore.EXTRA_OUTPUT) }
            camera != null
        }
        app.contentResolver.openOutputStream(camera!!.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(shot) }
        shadowOf(activity).receiveResult(camera!!.intent, Activity.RESULT_OK, null)
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> BaseChatFragment.shown() = parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Native graphics: the confirm screen shows the camera's file through ImageView.setImageURI (ImageDecoder). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun job16_cameraPhotoIsConfirmedAndSent_recordedVideoIsPreviewedAndSent() {
        val chat = openChatWithBob()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val photo = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        cameraTakes(chat, R.id.tvPicture, photo)
        waitFor("confirm screen shown") { chat.shown<ConfirmImageFragment>()?.view != null }
        for (button in listOf(R.id.tvUseImage, R.id.btnSendImage)) chat.shown<ConfirmImageFragment>()!!.requireView().findViewById<android.view.View>(button).performClick()
        waitFor("camera photo at Bob") { bobsMessages().any { it["type"].asInt == 2 } }

        val video = "recorded video".toByteArray()
        cameraTakes(chat, R.id.tvVideo, video)
        waitFor("video preview shown") { chat.shown<PreviewVideoRecordFragment>()?.view != null }
        chat.shown<PreviewVideoRecordFragment>()!!.requireView().findViewById<android.view.View>(R.id.tvUseVideo).performClick()
        waitFor("recorded video at Bob") { bobsMessages().any { it["type"].asInt == 4 } }
    }

    /**
     * Ann long-presses Bob's message: reply quotes it in what she sends Bob, copy puts its text on the clipboard, and
     * forward opens the forward dialog with it; a tap on her failed row's send icon sends it once (JOBS.md 15, 20, 21).
     */
    @Test
    fun job20_replyCopyAndForwardFromTheMessagesActions() {
        val chat = openChatWithBob()
        fun action(id: Int, type: Int = 0, pressed: Int = R.id.txtTitle) {
            // Looked up until laid out: the list may still be taking in its rows (status updates, the reply just sent).
            var at = -1
            val row = { chat.binding.rcvChat.findViewHolderForAdapterPosition(at) }
            waitFor("Bob's row laid out") {
                at = chat.listChatAdapter.getData.indexOfFirst { it.neMessage?.type == type && (type != 0 || it.neMessage?.content == "hi ann") }
                if (at >= 0) chat.binding.rcvChat.scrollToPosition(at)
                at >= 0 && row() != null
            }
            row()!!.itemView.findViewById<android.view.View>(pressed).performLongClick()
            var dialog: MessageFunctionDialog? = null
            waitFor("message actions shown") {
                dialog = chat.parentFragmentManager.fragments.filterIsInstance<MessageFunctionDialog>().firstOrNull()
                dialog?.isResumed == true
            }
            dialog!!.requireView().findViewById<android.view.View>(id).performClick()
        }
        action(R.id.action_reply)
        val input = chat.requireView().findViewById<android.widget.EditText>(R.id.rev_input)
        waitFor("reply shown in the footer") { chat.requireView().findViewById<android.view.View>(R.id.containReplyOrForward).isShown }
        input.setText("yes")
        chat.requireView().findViewById<android.view.View>(R.id.button_Send).performClick()
        waitFor("reply at Bob") { bobsMessages().any { it["type"].asInt == 8 } }
        val reply = bobsMessages().last { it["type"].asInt == 8 }
        assertTrue(reply.toString(), "hi ann" in reply["attachments"]?.asString.orEmpty())
        action(R.id.actionCopy)
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        waitFor("text copied") { clipboard.primaryClip?.getItemAt(0)?.text == "hi ann" }
        action(R.id.actionForward)
        waitFor("forward dialog shown") { screen!!.get().navController.currentDestination?.id == R.id.ForwardMessageDialog }
        assertEquals("hi ann", chat.viewModel.messageForward?.content)
        screen!!.get().navController.popBackStack()
        // Bob's file, downloaded from its actions, is saved under its own extension.
        synchronized(server.store) {
            val file = server.store.putFile("minutes.txt", "minutes".toByteArray())["id"].asString
            server.store.createMessage(bobId, JsonObject().apply {
                addProperty("groupId", gid); addProperty("type", 12)
                addProperty("attachments", """{"file":{"fileUid":"$file","fileName":"minutes","fileExtension":"txt"}}""")
            })
        }
        waitFor("Bob's file shown") { chat.listChatAdapter.getData.any { it.neMessage?.type == 12 } }
        action(R.id.action_download, 12, R.id.rl_document_container)
        val saved = { app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)!!.listFiles().orEmpty().filter { it.name.startsWith("downloaded_file_") } }
        waitFor("file saved") { saved().isNotEmpty() }
        assertTrue(saved().single().name, Regex("downloaded_file_.+_\\d+\\.txt").matches(saved().single().name))
        assertEquals("minutes", saved().single().readText())
        // Bob blocks Ann as she sends a message: the server refuses it, and it is stored as failed.
        val annId = core.getPreferences.getUserId
        val mine = { chat.listChatAdapter.getData.firstOrNull { it.neMessage?.content == "are we still on?" }?.neMessage }
        synchronized(server.store) { server.store.block(bobId, gid, annId, true) }
        input.setText("are we still on?")
        chat.requireView().findViewById<android.view.View>(R.id.button_Send).performClick()
        waitFor("Ann's message refused") { chat.viewModel.getMessageById(mine()?.id)?.messageStatus == -1L }
        // Bob unblocks her. She taps her row's send icon and, while the server is slow to answer, leaves the app and comes
        // back, which sends failed rows again: Bob gets the message once, and the row shows it sent under the server's id.
        val before = mine()
        synchronized(server.store) { server.store.block(bobId, gid, annId, false) }
        var at = -1
        waitFor("Ann's row reloaded as failed and laid out") {
            at = chat.listChatAdapter.getData.indexOfFirst { it.neMessage?.content == "are we still on?" }
            chat.binding.rcvChat.scrollToPosition(at)
            mine() !== before && mine()?.status == -1L && !chat.viewModel.isLoading && chat.binding.rcvChat.findViewHolderForAdapterPosition(at) != null
        }
        synchronized(server.store) {
            chat.binding.rcvChat.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<android.view.View>(R.id.imgSend).performClick()
            screen!!.pause().stop().start().resume()
            val end = System.currentTimeMillis() + 1500
            waitFor("the resends on coming back") { System.currentTimeMillis() > end }
        }
        waitFor("Ann's row sent") { mine()?.status == 1L }
        val atBob = bobsMessages().filter { it["message"]?.takeIf { m -> m.isJsonPrimitive }?.asString == "are we still on?" }
        assertEquals(1, atBob.size)
        assertEquals(atBob.single()["messageId"].asString, mine()!!.id)
    }

    /** Waits until [view] gives a view that is shown, and gives it. */
    private fun shown(what: String, view: () -> View?): View {
        var found: View? = null
        waitFor(what) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            found = view()
            found?.isShown == true
        }
        return found!!
    }

    /** The chat open on group [id] in the screens' [host]. */
    private fun chatOn(host: androidx.fragment.app.Fragment, id: String) =
        host.childFragmentManager.fragments.filterIsInstance<BaseChatFragment>().firstOrNull { it.neGroup.id == id && it.isResumed }

    /** From the app's start, Ann touches her chat with Bob in her list, where the chats [listed] are too; gives the screens' host. */
    private fun touchBobsChat(ann: NeUser, vararg listed: String): androidx.fragment.app.Fragment {
        val shell = openShell(ann)
        val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        val list = host.childFragmentManager.fragments.first() as GroupFragment
        // All chats are listed and the rows have stopped moving before the touch, so the finger lands on Bob's row.
        waitFor("chats listed") { list.groupAdapter.getData.count { it.id == gid || it.id in listed } == 1 + listed.size }
        touch(shown("Bob's chat listed") {
            list.requireView().findViewById<RecyclerView>(R.id.rcvGroup).takeUnless { it.isAnimating }?.findViewHolderForAdapterPosition(list.groupAdapter.getData.indexOfFirst { it.id == gid })?.itemView?.findViewById(R.id.layoutGroup)
        })
        return host
    }

    /** The view [viewId] in the row of the first message that is [which] in the chat open on Bob's group in [host], once shown. */
    private fun messageView(host: androidx.fragment.app.Fragment, what: String, viewId: Int, which: (NeMessage?) -> Boolean) = shown(what) {
        chatOn(host, gid)?.let { c -> c.binding.rcvChat.findViewHolderForAdapterPosition(c.listChatAdapter.getData.indexOfFirst { which(it.neMessage) }) }?.itemView?.findViewById(viewId)
    }

    /** Touches forward on the row of group [id] in the list the forward dialog shows on opening. */
    private fun touchForwardTo(host: androidx.fragment.app.Fragment, id: String) = touch(shown("chat $id listed as the forward dialog opens") {
        val rows = host.childFragmentManager.fragments.filterIsInstance<ForwardMessageDialog>().firstOrNull()?.binding?.recyclerView
        val at = (rows?.adapter as ForwardMessageAdapter?)?.getData?.indexOfFirst { it.neGroup?.id == id } ?: -1
        rows?.findViewHolderForAdapterPosition(at)?.itemView?.findViewById(R.id.btnSend)
    })

    /** Touches send in the footer of the chat open on [group] once it shows a pending forward; gives the type 9 message that reaches [group]. */
    private fun sendPendingForward(host: androidx.fragment.app.Fragment, group: String): JsonObject {
        shown("the pending forward in the footer") { chatOn(host, group)?.view?.findViewById(R.id.containReplyOrForward) }
        touch(shown("send") { chatOn(host, group)?.view?.findViewById(R.id.button_Send) })
        val forwarded = { synchronized(server.store) { server.store.listMessages(bobId, group, null, 0) }.map { it.asJsonObject }.firstOrNull { it["type"].asInt == 9 } }
        waitFor("the forward in the chat") { forwarded() != null }
        return forwarded()!!
    }

    /**
     * From the app's start Ann touches Bob's chat, long-presses his message and touches forward in its actions; the
     * forward dialog lists her chats on opening and she touches her team's row: the team's chat opens with the forward
     * pending, and send delivers it there with the original (JOBS.md 20, 21).
     */
    @Test
    fun job21_messageForwardedByTouchToAChatListedOnOpening() {
        val ann = annAndBob(0, false)
        val team = synchronized(server.store) { server.store.createGroup(bobId, 2, listOf(ann.id!!, carlId), "Team", null)["groupId"].asString }
        // The chat shows a pending forward once its history is shown: Bob has written there.
        synchronized(server.store) { server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", team); addProperty("message", "hi team") }) }
        val host = touchBobsChat(ann, team)
        touch(messageView(host, "Bob's message shown", R.id.txtTitle) { it?.content == "hi ann" }, holdMs = 1000)
        touch(shown("message actions") { chatOn(host, gid)!!.parentFragmentManager.fragments.filterIsInstance<MessageFunctionDialog>().firstOrNull()?.view?.findViewById(R.id.actionForward) })
        touchForwardTo(host, team)
        assertTrue("hi ann" in sendPendingForward(host, team)["attachments"].asString)
    }

    /**
     * With her chat with Bob open, Ann shares text in from another app and touches that one-to-one chat in the list the
     * forward dialog shows on opening: the chat she is left on takes the text as its pending forward and send delivers it
     * to Bob (JOBS.md 21).
     */
    @Test
    fun job21_textSharedInIsForwardedToTheOpenChatPickedInTheList() {
        val host = touchBobsChat(annAndBob(0, false))
        shown("Bob's message shown") { chatOn(host, gid)?.takeIf { "hi ann" in it.rows() }?.view }
        val shareIn = { text: String ->
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(host.requireActivity(), Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))
            touchForwardTo(host, gid)
        }
        // A pending forward cleared with the footer's X is dropped: send with nothing typed then sends nothing.
        shareIn("never mind")
        touch(shown("the pending forward's clear") { chatOn(host, gid)?.view?.findViewById(R.id.imgClear) })
        touch(shown("send") { chatOn(host, gid)?.view?.findViewById(R.id.button_Send) })
        shareIn("look at this")
        assertTrue("look at this" in sendPendingForward(host, gid)["attachments"].asString)
        val texts = synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.map { it.asJsonObject }.filter { it["type"].asInt == 0 }
        assertEquals(listOf("hi ann"), texts.map { it["message"].asString })
    }

    /** A text shared to the app that is not open opens it on the forward dialog once: a later resume does not offer it again. */
    @Test
    fun job21_aShareThatOpensTheAppIsOfferedOnce() {
        val ann = annAndBob(0, false)
        val core = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()
        core.getIOSocket.disConnectSocket()
        core.getPreferences.user = ann
        // Ann opened the app before (its start signed her in); its chat screen has since closed.
        launchApp()
        val share = Intent(app, NetAloActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
        val shell = Robolectric.buildActivity(NetAloActivity::class.java, share).setup()
        val host = shell.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!
        waitFor("Ann's chats on the device") { core.groupRepository.getListGroupDb().any { it.id == gid } }
        // The dialog opened before the chats came; switching tabs lists them.
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<ForwardMessageDialog>().firstOrNull()?.view }
        touch(shown("the forward dialog's All tab") { dialog()?.findViewById(R.id.pfm_tv_all) })
        touch(shown("the forward dialog's Recent tab") { dialog()?.findViewById(R.id.pfm_tv_recently) })
        touchForwardTo(host, gid)
        assertTrue("look at this" in sendPendingForward(host, gid)["attachments"].asString)
        shell.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog() == null)
    }

    /**
     * From the app's start Ann touches her chat with Bob and the place he shared: the map opens on it, with its address
     * and "location of" Bob.
     */
    @Test
    fun job19_touchedSharedLocationOpensTheMapOnItsPlace() {
        val ann = annAndBob(0, false)
        synchronized(server.store) {
            server.store.createMessage(bobId, JsonObject().apply {
                addProperty("groupId", gid); addProperty("type", 14)
                addProperty("attachments", """{"location":{"latitude":59.9127,"longitude":10.7461,"label":"Pier 9, Oslo"}}""")
            })
        }
        annIsAt(21.03)
        val host = touchBobsChat(ann)
        touch(messageView(host, "Bob's place shown", R.id.ivPhoto) { it?.type == 14 })
        val address = shown("the map with the address") { chatOn(host, gid)?.mapSheet()?.binding?.tvCurrentLocation?.takeIf { (it as TextView).text.isNotEmpty() } } as TextView
        val sheet = chatOn(host, gid)!!.mapSheet()!!
        assertEquals("Pier 9, Oslo", address.text.toString())
        assertTrue(sheet.binding.tvCurrentLocationTitle.text.startsWith(app.getString(R.string.str_current_location_title_of, "bob")))
        assertEquals(59.9127 to 10.7461, sheet.currentLocation!!.latitude to sheet.currentLocation!!.longitude)
    }

    /** From the app's start Ann touches Bob's chat in her list, then the chat's back arrow: she is back on her list, with the app still open (JOBS.md 14). */
    @Test
    fun job14_backArrowOfAChatOpenedFromTheListLeavesTheListShown() {
        val host = touchBobsChat(annAndBob(0, false))
        touch(shown("the chat's back arrow") { chatOn(host, gid)?.view?.findViewById(R.id.imgBack) })
        val shell = host.requireActivity() as NetAloActivity
        waitFor("the list shown") { shell.navController.currentDestination?.id == R.id.groupFragment && chatOn(host, gid) == null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue("the app left", !shell.isFinishing && !shadowOf(shell).isTaskMovedToBack)
    }

    /**
     * Ann touches share in the actions of Bob's file and then of his photo, neither of them on her phone yet: each is
     * downloaded and the system share sheet opens with the downloaded file (JOBS.md 20).
     */
    @Test
    fun job20_fileAndPhotoNotOnThePhoneAreSharedByTouch() {
        val ann = annAndBob(0, false)
        val photo = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val shared = listOf(Triple(12, R.id.rl_document_container, "minutes".toByteArray()), Triple(2, R.id.ivPhoto, photo))
        synchronized(server.store) {
            for ((type, _, bytes) in shared) {
                val file = server.store.putFile(if (type == 2) "sea.png" else "minutes.txt", bytes)["id"].asString
                server.store.createMessage(bobId, JsonObject().apply {
                    addProperty("groupId", gid); addProperty("type", type)
                    addProperty("attachments", if (type == 2) """{"images":[{"index":0,"fileUid":"$file"}]}"""
                    else """{"file":{"fileUid":"$file","fileName":"minutes","fileExtension":"txt"}}""")
                })
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val host = touchBobsChat(ann)
        for ((type, pressed, bytes) in shared) {
            touch(messageView(host, "Bob's message of type $type", pressed) { it?.type == type }, holdMs = 1000)
            touch(shown("message actions") { chatOn(host, gid)!!.parentFragmentManager.fragments.filterIsInstance<MessageFunctionDialog>().firstOrNull()?.view?.findViewById(R.id.actionShare) })
            var sheet: Intent? = null
            waitFor("share sheet") {
                sheet = generateSequence { shadowOf(host.requireActivity()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                sheet != null
            }
            val stream = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
            org.junit.Assert.assertArrayEquals(bytes, app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        }
    }

    /**
     * From the app's start Ann opens Bob's chat and picks a document while the server's file store can't be reached: the
     * row shows as failed, and once the server is back her touch on its status icon delivers it to Bob once (JOBS.md 16).
     */
    @Test
    fun job16_documentWhoseUploadFailedIsDeliveredByTouchingItsStatusIcon() {
        val host = touchBobsChat(annAndBob(0, false))
        shown("Bob's message shown") { chatOn(host, gid)?.takeIf { "hi ann" in it.rows() }?.view }
        val chat = chatOn(host, gid)!!
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("minutes") }
        val address = com.pribelia.lite.config.EndPoint.URL_API
        // Nothing listens on port 1 of the loopback.
        com.pribelia.lite.config.EndPoint.URL_API = "http://127.0.0.1:1/"
        chat.parentFragmentManager.setFragmentResult("SELECT_FILE", bundleOf("data" to LocalFileModel(notes.absolutePath, notes.name, notes.extension)))
        val row = { chat.listChatAdapter.getData.indexOfFirst { it.neMessage?.type == 12 } }
        waitFor("the document shown as failed") { row() >= 0 && chat.listChatAdapter.getData[row()].neMessage?.status == -1L }
        com.pribelia.lite.config.EndPoint.URL_API = address
        touch(shown("its status icon") { chat.binding.rcvChat.findViewHolderForAdapterPosition(row())?.itemView?.findViewById(R.id.imgSend) })
        waitFor("the document at Bob") { bobsMessages().any { it["type"].asInt == 12 } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, bobsMessages().count { it["type"].asInt == 12 })
        assertEquals("minutes", fileOfLast(12, "file"))
    }

    /** The first tap on the footer's sticker button opens the panel, with its category strip (JOBS.md 18). */
    @Test
    fun job18_firstStickerTapOpensThePanelWithItsCategories() {
        synchronized(server.store) { server.store.addStickerPack("smiles${System.nanoTime()}", true, 0, listOf("smile.png" to byteArrayOf(1, 2, 3))) }
        val chat = openChatWithBob()
        chat.requireView().findViewById<View>(R.id.button_sticker).performClick()
        waitFor("sticker panel open with its categories") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            chat.binding.llSticker.height > 0 && chat.binding.rcvStickerCategory.findViewHolderForAdapterPosition(0) != null
        }
    }

    /**
     * On Robolectric's default screen (320x470 dp) the shell's tabs show their titles, and the chat Ann taps in her list,
     * with Bob, who is not in her contacts (block / add-friend bar shown), gives the messages most of the screen's
     * height under its one-row header, and some with the sticker panel open.
     */
    @Test
    fun job14_tappedChatWithAStrangerGivesTheMessagesMostOfTheScreen() {
        val shell = openShell(annAndBob(0, false))
        val tabs = shell.findViewById<BottomNavigationView>(R.id.navView)
        for (tab in tabs.menu.children) {
            val labels = listOf(MaterialR.id.navigation_bar_item_small_label_view, MaterialR.id.navigation_bar_item_large_label_view).map { tabs.findViewById<View>(tab.itemId).findViewById<TextView>(it) }
            assertTrue("${tab.title} shows its title", labels.any { it.isShown && it.text == tab.title })
        }
        val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        val list = host.childFragmentManager.fragments.first() as GroupFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rcvGroup)
        var row: View? = null
        waitFor("Bob's chat listed") {
            row = rows.findViewHolderForAdapterPosition(list.groupAdapter.getData.indexOfFirst { it.id == gid })?.itemView
            row != null
        }
        row!!.findViewById<View>(R.id.layoutGroup).performClick()
        var chat: BaseChatFragment? = null
        waitFor("chat open with the block / add-friend bar") {
            chat = host.childFragmentManager.fragments.filterIsInstance<BaseChatFragment>().firstOrNull()
            chat?.view?.findViewById<View>(R.id.layoutNewContact)?.isShown == true && "hi ann" in chat!!.rows()
        }
        val height = shell.window.decorView.height
        val messages = chat!!.binding.rcvChat
        assertTrue("list ${messages.height} of $height", messages.height > height / 2)
        chat!!.requireView().findViewById<View>(R.id.button_sticker).performClick()
        waitFor("sticker panel open") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            chat!!.binding.llSticker.height == AppUtils.dpToPx(app, 250F)
        }
        assertTrue("list ${messages.height} with the sticker panel open", messages.height > 0)
    }

    /** In a group chat "@" lists the members; the one Ann picks is mentioned, by id, in what Bob gets. */
    @Test
    fun job15_mentionPickedInAGroupChatIsSent() {
        val chat = openChatWithBob(withCarl = true)
        val input = chat.requireView().findViewById<android.widget.EditText>(R.id.rev_input)
        input.setText("hi ")
        input.setSelection(3)
        input.text.insert(3, "@")
        val members = chat.binding.rcvMention
        waitFor("members listed") { members.isShown && chat.chatMentionAdapter.getData.any { it.id == carlId } }
        val row = chat.chatMentionAdapter.getData.indexOfFirst { it.id == carlId }
        waitFor("member row laid out") { members.findViewHolderForAdapterPosition(row) != null }
        members.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        chat.requireView().findViewById<android.view.View>(R.id.button_Send).performClick()
        waitFor("mention at Bob") { bobsMessages().any { "@$carlId" in it["message"].asString } }
    }
}
