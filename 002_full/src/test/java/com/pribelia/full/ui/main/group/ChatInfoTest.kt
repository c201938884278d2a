package com.pribelia.full.ui.main.group

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.ui.main.chat.adapter.MemberChatInfoAdapter
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.swipeTowardsStart
import com.pribelia.full.ui.sdk.touch
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The chat-info screens (JOBS.md 25-28) as the app opens them from a chat: Ann owns the group "Team" with Bob,
 * against the chat-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatInfoTest {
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

    /** The connection closes and what the screens left queued runs before the next test's app starts. */
    @org.junit.After
    fun closeSocket() {
        core.getIOSocket.disConnectSocket()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }
    private var annId = 0L
    private var bobId = 0L
    private var carlId = 0L
    private lateinit var gid: String
    private lateinit var shell: org.robolectric.android.controller.ActivityController<NetAloActivity>
    private val activity get() = shell.get()
    private lateinit var group: NeGroup

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Time passes as on a device (the list waits 100 ms before scrolling to a new top row).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun onServer(uid: Long = bobId, id: String = gid) = synchronized(server.store) { server.store.getGroup(uid, id) }
    private fun ids(group: JsonObject, key: String) = group[key].asJsonArray.map { it.asString }

    /** Ann signs in and her app syncs the group. */
    @Before
    fun signIn() {
        val ann = synchronized(server.store) {
            val names = listOf("ann", "bob", "carl").map { "$it${System.nanoTime()}" }
            val uids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            annId = uids[0]; bobId = uids[1]; carlId = uids[2]
            gid = server.store.createGroup(annId, 2, listOf(bobId), "Team", null)["groupId"].asString
            NeUser(id = annId, username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app)
        shell = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor("conversation list shown") { activity.navController.currentDestination?.id == R.id.groupFragment }
        val groups = ViewModelProvider(activity)[GroupViewModel::class.java]
        core.syncGroup()
        waitFor("group synced") { groups.getGroupFromDB(gid) != null }
        group = groups.getGroupFromDB(gid)!!
    }

    /** Lets the screen finish what a save started (its notice shows once the server answers), so none of it runs into the next test. */
    @After
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** Ann touches the group's row in her list, then the chat header's avatar, which opens the chat info. */
    private fun openChatInfo(): ChatInfoFragment {
        val list = shown<GroupFragment>(R.id.groupFragment)
        var row: android.view.View? = null
        waitFor("group listed") {
            val at = list.groupAdapter.getData.indexOfFirst { it.id == group.id }
            row = list.binding.rcvGroup.takeUnless { it.isAnimating }?.findViewHolderForAdapterPosition(at)?.itemView?.findViewById(R.id.layoutGroup)
            row != null
        }
        touch(row!!)
        val chat = shown<BaseChatFragment>(R.id.chatFragment)
        waitFor("chat header shown") { chat.view?.findViewById<android.view.View>(R.id.imgAvatar)?.isShown == true }
        touch(chat.requireView().findViewById(R.id.imgAvatar))
        return shown(R.id.chatInfoDialog)
    }

    @Test
    fun job25_chatInfoShowsTheGroupAndItsNewNameReachesBob() {
        val info = openChatInfo()
        assertEquals("Team", info.binding.item?.getDisplayName)
        assertEquals(app.getString(R.string.text_member, 2), info.binding.tvMemberCount.text.toString())
        waitFor("members previewed") { info.binding.rcvMember.adapter?.itemCount == 2 }

        var told: Bundle? = null
        info.parentFragmentManager.setFragmentResultListener(ChatInfoFragment.UPDATE_FROM_GROUP_INFO, activity) { _, it -> told = it }
        // Bob's rename, sent by the server while the sheet is open, reaches the chat behind it, so it reloads its
        // messages. (Ann's own rename closes the sheet once its notice is sent, which can be before the server's update.)
        synchronized(server.store) { server.store.updateGroup(bobId, gid, JsonObject().apply { addProperty("name", "Team B") }) }
        waitFor("chat told") { told != null }
        assertTrue(told!!.getBoolean("isChangeGroupName"))
        var renamed: NeGroup? = null
        info.viewModel.updateNameForGroup(info.neGroup, "Team A") { renamed = it }
        waitFor("renamed") { renamed != null }
        assertEquals("Team A", onServer()["name"].asString)
    }

    /**
     * Edit info's avatar opens the image picker; the photo picked from the gallery becomes the group's avatar on the server
     * once save is touched, and the upload's progress is gone then.
     */
    @Test
    fun job25_editInfoSetsTheAvatarPickedFromTheGallery() {
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val toolbarRight = { root: android.view.View -> listOf(R.id.btnRight, R.id.tvRight).map { root.findViewById<android.view.View>(it) }.first { it.isShown } }
        touch(toolbarRight(openChatInfo().binding.toolbar))
        val edit = shown<EditInfoFragment>(R.id.edit_info)
        touch(edit.binding.imgAvatar)
        touch(shown<ChooseImageDialog>(R.id.choose_image).binding.llPhotoLibrary)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val photo = java.io.File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        shadowOf(activity).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        waitFor("avatar picked") { edit.hasChangedAvatar }
        touch(toolbarRight(edit.binding.toolbarInfo))
        waitFor("avatar on the server") { onServer().has("avatar") && !onServer()["avatar"].isJsonNull }
        assertTrue(onServer()["avatar"].asString, onServer()["avatar"].asString.startsWith("${server.url}files/"))
        waitFor("the upload's progress gone") { !edit.binding.prgUploadAva.isShown }
    }

    /** Edit info's save, touched where it is drawn, stays off with the name cleared and renames with a new name. */
    @Test
    fun job25_editInfoSavesOnlyANewName() {
        touch(openChatInfo().binding.toolbar.getTextRight()!!)
        val edit = shown<EditInfoFragment>(R.id.edit_info)
        val save = edit.binding.toolbarInfo.getTextRight()!!
        edit.binding.txtName.setText("")
        touch(save)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("Team", onServer()["name"].asString)
        edit.binding.txtName.setText("Harbour Crew")
        touch(save)
        waitFor("renamed on the server") { onServer()["name"].asString == "Harbour Crew" }
        // The one chat shown after the save has the new name, and Edit info opened from it again starts with it.
        lateinit var chat: BaseChatFragment
        waitFor("the chat's header renamed") {
            chat = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<BaseChatFragment>().singleOrNull() ?: return@waitFor false
            chat.isResumed && chat.view?.findViewById<android.widget.TextView>(R.id.txtTitle)?.text.toString() == "Harbour Crew"
        }
        touch(chat.requireView().findViewById(R.id.imgAvatar))
        touch(shown<ChatInfoFragment>(R.id.chatInfoDialog).binding.toolbar.getTextRight()!!)
        assertEquals("Harbour Crew", shown<EditInfoFragment>(R.id.edit_info).binding.txtName.text.toString())
    }

    /**
     * Ann, owner of the channel "Lighthouse", changes only its description in Edit info and touches save: the notice its
     * members get renames nothing.
     */
    @Test
    fun job25_aChannelsDescriptionSavedAloneSendsNoRename() {
        val channel = synchronized(server.store) { server.store.createGroup(annId, 4, listOf(bobId), "Lighthouse", null)["groupId"].asString }
        val groups = ViewModelProvider(activity)[GroupViewModel::class.java]
        core.syncGroup()
        waitFor("channel synced") { groups.getGroupFromDB(channel) != null }
        group = groups.getGroupFromDB(channel)!!
        touch(openChatInfo().binding.toolbar.getTextRight()!!)
        val edit = shown<EditInfoFragment>(R.id.edit_info)
        edit.binding.edtDescription.setText("Tides and times")
        touch(edit.binding.toolbarInfo.getTextRight()!!)
        val notice = { synchronized(server.store) { server.store.listMessages(bobId, channel, null, 0) }.map { it.asJsonObject }.firstOrNull { it["type"].asInt == 6 } }
        waitFor("the notice at Bob") { notice() != null }
        assertEquals("Tides and times", onServer(id = channel)["description"].asString)
        assertTrue(notice().toString(), "Lighthouse" !in notice()!!["attachments"].asString)
    }

    /** In the chat info of a group of 4, the add-members row touched where it is drawn opens the member picker, and view all lists all 4. */
    @Test
    fun job26_chatInfoRowsOfAGroupOfFourOpenThePickerAndTheFullList() {
        val crew = synchronized(server.store) {
            val dan = server.store.addAccount("dan${System.nanoTime()}", "pw")["id"].asLong
            server.store.createGroup(annId, 2, listOf(bobId, carlId, dan), "Harbour Crew", null)["groupId"].asString
        }
        val groups = ViewModelProvider(activity)[GroupViewModel::class.java]
        core.syncGroup()
        waitFor("crew synced") { groups.getGroupFromDB(crew) != null }
        group = groups.getGroupFromDB(crew)!!
        val info = openChatInfo()
        assertEquals(app.getString(R.string.text_member, 4), info.binding.txtStatusOrMembers.text.toString())
        assertTrue("a group's info shows no add friend or call", listOf(info.binding.tvAddContact, info.binding.imgVoiceCall).none { it.isShown })
        touch(info.binding.flowCreateGroupOrAddMember)
        shown<AddMemberDialog>(R.id.add_member_to_group)
        activity.navController.popBackStack()
        waitFor("back on chat info") { activity.navController.currentDestination?.id == R.id.chatInfoDialog }
        touch(info.binding.tvViewAll)
        val list = shown<MemberListDialog>(R.id.open_member_list)
        waitFor("all 4 listed") { list.binding.rcvMember.adapter?.itemCount == 4 }
    }

    /** The fragment of [destination] once it is shown and resumed. */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(destination: Int): T {
        waitFor("destination shown") { activity.navController.currentDestination?.id == destination }
        var fragment: T? = null
        waitFor("${T::class.simpleName} resumed") {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            fragment?.isResumed == true
        }
        return fragment!!
    }

    @Test
    fun job26_ownerAddsCarlAndMakesHimAdmin() {
        val groups = ViewModelProvider(activity)[GroupViewModel::class.java]
        var added: NeGroup? = null
        groups.addMemberToGroup(group, listOf(NeUser(id = carlId))) { added = it }
        waitFor("Carl added") { added != null }
        assertTrue(carlId.toString() in ids(onServer(), "memberIds"))

        var promoted: NeGroup? = null
        groups.addAdminForGroup(added!!, listOf(NeUser(id = carlId)), { promoted = it }, { throw AssertionError(it) })
        waitFor("Carl made admin") { promoted != null }
        assertTrue(carlId.toString() in ids(onServer(carlId), "adminIds"))

        // "Move members", as MoveMemberDialog asks it (the owner's id, the group, the target): the members move, Ann stays.
        val club = synchronized(server.store) { server.store.createGroup(annId, 2, emptyList(), "Club", null)["groupId"].asString }
        var moved: Boolean? = null
        runBlocking { groups.moveMember(annId, gid.toLong(), club.toLong(), object : CallbackResult<Boolean> { override fun callBackSuccess(result: Boolean) { moved = result } }) }
        assertEquals(true, moved)
        assertEquals(listOf(listOf(annId), listOf(annId, bobId, carlId)).map { l -> l.map { it.toString() } },
            listOf(ids(onServer(annId), "memberIds"), ids(onServer(annId, club), "memberIds")))
    }

    /** The row of [user] in the member sheet [pick], once it is laid out. */
    private fun row(pick: AddMemberDialog, user: Long): android.view.View {
        var row: android.view.View? = null
        waitFor("row of $user shown") {
            val at = pick.contactAdapter.getData.indexOfFirst { it._itemNeContact?._neContact?.id == user }
            row = pick.binding.recyclerView.findViewHolderForAdapterPosition(at)?.itemView
            row != null
        }
        return row!!
    }

    /** Ann, the owner, leaves from chat info by touch and picks Bob: she is out on the server, Bob owns the group, it is gone from her DB and list, and she is on her list. */
    @Test
    fun job26_ownerWhoLeavesFromChatInfoHandsTheGroupToBob() {
        touch(openChatInfo().binding.tvLeaveOrBlock)
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnOK))
        val pick = shown<AddMemberDialog>(R.id.add_member_to_group)
        touch(row(pick, bobId).findViewById(R.id.btn_checkbox))
        touch(pick.binding.tvUpdateMember)
        waitFor("Ann out, Bob the owner") { annId.toString() !in ids(onServer(), "memberIds") && onServer()["ownerId"].asString == bobId.toString() }
        waitFor("gone from her DB") { ViewModelProvider(activity)[GroupViewModel::class.java].getGroupFromDB(gid) == null }
        val list = shown<GroupFragment>(R.id.groupFragment)
        waitFor("gone from her list") { list.groupAdapter.getData.none { it.id == gid } }
    }

    /** Edit info → Administrators → add, by touch on a phone's screen (the rows of edit info reach below 470 dp): Bob, ticked and updated, shows in the admin list the sheet goes back to. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun job26_theAdminListShowsTheAdminJustAdded() {
        touch(openChatInfo().binding.toolbar.getTextRight()!!)
        val edit = shown<EditInfoFragment>(R.id.edit_info)
        waitFor("admin row shown") { edit.binding.tvListGroupAdmin.isShown }
        touch(edit.binding.tvListGroupAdmin)
        touch(shown<MemberListDialog>(R.id.open_member_list).binding.ivAddMember)
        val pick = shown<AddMemberDialog>(R.id.add_member_to_group)
        touch(row(pick, bobId).findViewById(R.id.btn_checkbox))
        touch(pick.binding.tvUpdateMember)
        val admins = shown<MemberListDialog>(R.id.open_member_list).binding.rcvMember.adapter as MemberChatInfoAdapter
        waitFor("Bob listed as admin") { admins.all.any { it.id == bobId } }
    }

    @Test
    fun job27_ownerCopiesTheInviteLinkAndJoinsAnotherGroupByItsLink() {
        val info = openChatInfo()
        info.binding.flowShareContactOrGroup.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor("link copied") { clipboard.primaryClip != null }
        val link = synchronized(server.store) { server.store.getLink(annId, gid) }
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The QR button opens the group's QR code with its link.
        info.binding.flowCreateQrCode.performClick()
        waitFor("QR code shown") { activity.navController.currentDestination?.id == R.id.generateQrCode }
        assertEquals(synchronized(server.store) { server.store.getLink(annId, gid) },
            activity.navController.currentBackStackEntry!!.arguments!!.getString("groupLink"))

        val club = synchronized(server.store) {
            val id = server.store.createGroup(bobId, 2, listOf(carlId), "Club", null)["groupId"].asString
            id to server.store.createLink(bobId, id)
        }
        // Ann leaves the app and comes back before she joins: the club's chat opens once.
        shell.pause().stop().restart().resume()
        ViewModelProvider(activity)[MainSdkViewModel::class.java].joinGroupWithDeepLink(club.second)
        waitFor("Ann joined the club") { annId.toString() in ids(onServer(bobId, club.first), "memberIds") }
        waitFor("the club's chat open") { activity.navController.currentDestination?.id == R.id.chatFragment }
        settle()
        assertTrue(activity.navController.previousBackStackEntry?.arguments?.getParcelable<NeGroup>("neGroup")?.id != club.first)
    }

    @Test
    fun job28_chatInfoGalleryListsThePhotoBobSent() {
        val photo = synchronized(server.store) {
            server.store.createMessage(bobId, JsonObject().apply {
                addProperty("groupId", gid); addProperty("type", 2)
                addProperty("attachments", """{"images":[{"fileUid":"f1"}]}""")
            })["messageId"].asString
        }
        val info = openChatInfo()
        val gallery = info.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()
        waitFor("photo listed") { gallery.imageList.isNotEmpty() }
        assertEquals(listOf(photo), gallery.imageList.map { it.messId })
    }

    /** The file tab of the chat-info gallery shows the file Bob sent by its name and size. */
    @Test
    fun job28_theGalleryFileTabNamesTheFileBobSent() {
        synchronized(server.store) {
            server.store.createMessage(bobId, JsonObject().apply {
                addProperty("groupId", gid); addProperty("type", 12)
                addProperty("attachments", """{"file":{"fileUid":"f2","fileName":"notes","fileExtension":"txt","fileSize":7,"sizeString":"7 B"}}""")
            })
        }
        val gallery = openChatInfo().childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()
        gallery.binding.tabGallery.getTabAt(2)!!.view.performClick()
        val rows = gallery.binding.rcvFileContent
        waitFor("file listed") { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("notes.txt", row.findViewById<android.widget.TextView>(R.id.tvFileName).text.toString())
        assertEquals("7 B", row.findViewById<android.widget.TextView>(R.id.tvFileSize).text.toString())
    }

    /** Bob sends the group a photo [name] (in the file store); gives its message id. */
    private fun bobSendsPhoto(name: String) = synchronized(server.store) {
        val file = server.store.putFile(name, byteArrayOf(1, 2, 3))["id"].asString
        server.store.createMessage(bobId, JsonObject().apply {
            addProperty("groupId", gid); addProperty("type", 2)
            addProperty("attachments", """{"images":[{"fileUid":"$file"}]}""")
        })["messageId"].asString
    }

    /** Bob sent a photo (in the file store); Ann taps it in the chat-info gallery and the viewer opens on it. */
    private fun openBobsPhotoInTheViewer(): Pair<ViewMediaFragment, String> {
        val photo = bobSendsPhoto("sea.png")
        val grid = openChatInfo().childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single().binding.rcvImageContent
        waitFor("photo listed") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("viewer shown") { activity.navController.currentDestination?.id == R.id.viewMediaFragment }
        val viewer = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<ViewMediaFragment>().single()
        waitFor("photo paged") { viewer.binding.viewPagerPhoto.adapter?.count == 1 }
        return viewer to photo
    }

    @Test
    fun job28_aPhotoTappedInTheGalleryShowsInTheViewer() {
        val (viewer, photo) = openBobsPhotoInTheViewer()
        assertTrue(viewer.binding.viewPagerPhoto.isShown)
        assertEquals(photo, viewer.neCurrMedia?.messId)
        assertEquals("1/1", viewer.binding.tbHeader.findViewById<android.widget.TextView>(R.id.tvCenter).text.toString())
    }

    @Test
    fun job28_theViewerForwardsThePhotoItDownloaded() {
        // WorkManager keeps the first instance made in the JVM (an earlier test's app) in a static field: this app makes its own.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        val (viewer, _) = openBobsPhotoInTheViewer()
        viewer.binding.tvAnotherAction.performClick()
        var sheet: ImageActionDialog? = null
        waitFor("action sheet") {
            sheet = viewer.parentFragmentManager.fragments.filterIsInstance<ImageActionDialog>().firstOrNull()
            sheet?.isResumed == true
        }
        sheet!!.binding.llForward.performClick()
        waitFor("forward dialog") { activity.navController.currentDestination?.id == R.id.ForwardMessageDialog }
        val path = activity.navController.currentBackStackEntry!!.arguments!!.getString("forwardMediaPath")!!
        assertEquals(listOf<Byte>(1, 2, 3), java.io.File(path).readBytes().toList())
        assertTrue(path, path.endsWith(".png") && !path.endsWith("..png"))
    }

    /**
     * On the chat list the SDK opens on, Ann touches her team's chat, its header and the older of Bob's two photos in
     * chat info's gallery: the viewer's title reads "2/2", and "1/2" once she swipes to the other photo.
     */
    @Test
    fun job28_theViewersTitleFollowsTheSwipe() {
        for (name in listOf("bay.png", "sea.png")) {
            bobSendsPhoto(name)
            Thread.sleep(2)
        }
        val grid = openChatInfo().childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single().binding.rcvImageContent
        waitFor("both photos listed") { grid.findViewHolderForAdapterPosition(1) != null }
        touch(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        val viewer = shown<ViewMediaFragment>(R.id.viewMediaFragment)
        val title = viewer.binding.tbHeader.findViewById<android.widget.TextView>(R.id.tvCenter)
        waitFor("both photos paged") { viewer.binding.viewPagerPhoto.adapter?.count == 2 }
        assertEquals("2/2", title.text.toString())
        swipeTowardsStart(viewer.binding.viewPagerPhoto)
        waitFor("the title follows the swipe") { title.text.toString() == "1/2" }
    }

    /** The save in the viewer's file popup starts the viewer's download. */
    @Test
    fun job28_theFilePopupsSaveDownloadsInTheViewer() {
        val (viewer, _) = openBobsPhotoInTheViewer()
        viewer.viewModel.showFileActionPopup(false)
        var popup: FileActionDialog? = null
        waitFor("file popup") {
            popup = viewer.parentFragmentManager.fragments.filterIsInstance<FileActionDialog>().firstOrNull()
            popup?.isResumed == true
        }
        popup!!.binding.tvSave.performClick()
        waitFor("download started") { viewer.binding.llDownloadingMedia.isShown }
    }
}
