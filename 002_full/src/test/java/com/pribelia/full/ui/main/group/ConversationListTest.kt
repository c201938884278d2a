package com.pribelia.full.ui.main.group

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.swipeTowardsStart
import com.pribelia.full.ui.sdk.touch
import com.pribelia.full.widget.swipe_layout.SwipeLayout
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The conversation list (JOBS.md 3, 10-13, 24) as the SDK opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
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

    private lateinit var activity: NetAloActivity

    private fun account(name: String): NeUser = synchronized(server.store) {
        val id = server.store.addAccount(name, "pw")["id"].asLong
        NeUser(id = id, username = name, token = server.store.passwordLogin(name, "pw")["token"].asString)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Time passes as on a device (the list waits 100 ms before scrolling to a new top row).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Signs [user] in and opens the SDK's screens as a host app does; gives the conversation list. */
    private fun openSdk(user: NeUser): GroupFragment {
        NetAloSDK.setNetAloUser(user)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NetAloActivity::class.java.name, intent.component?.className)
        activity = Robolectric.buildActivity(NetAloActivity::class.java, intent).setup().get()
        waitFor("conversation list shown") { activity.navController.currentDestination?.id == R.id.groupFragment }
        return shown()
    }

    private inline fun <reified T> shown(): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last() as T

    /** A group [owner] made with [members], named [name], with [unread] messages from [owner]; gives its id. */
    private fun serverGroup(owner: NeUser, members: List<NeUser>, name: String, unread: Int = 0): String = synchronized(server.store) {
        val gid = server.store.createGroup(owner.id!!, 2, members.map { it.id!! }, name, null)["groupId"].asString
        repeat(unread) { server.store.createMessage(owner.id!!, JsonObject().apply { addProperty("groupId", gid); addProperty("message", "hi $it") }) }
        gid
    }

    /** Drags [gid]'s row towards the start, as a finger does, until its swipe actions show; gives the row. */
    private fun swipeOpen(list: GroupFragment, gid: String): SwipeLayout {
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvGroup)
        val at = list.groupAdapter.getData.indexOfFirst { it.id == gid }
        waitFor("row laid out") { rows.findViewHolderForAdapterPosition(at) != null }
        val row = rows.findViewHolderForAdapterPosition(at)!!.itemView as SwipeLayout
        swipeTowardsStart(row)
        waitFor("swipe actions shown") { row.findViewById<View>(R.id.actionRemove).isShown && row.isMenuOpen && row.getChildAt(row.childCount - 1).translationX <= -row.findViewById<View>(R.id.actionRemove).width }
        return row
    }

    private fun serverView(user: NeUser, gid: String) = synchronized(server.store) { server.store.getGroup(user.id!!, gid) }

    @Test
    fun job3_openSdkShowsTheConversationList() {
        val list = openSdk(account("erin"))
        assertTrue(list.isResumed)
        assertEquals("GROUP_FRAGMENT", NetAloSDK.fragmentDisplay)
    }

    @Test
    fun job10_listShowsServerGroupsWithUnreadCounts() {
        val frank = account("frank")
        serverGroup(account("gina"), listOf(frank), "Team", unread = 2)
        val list = openSdk(frank)
        waitFor("group listed") { list.groupAdapter.getData.any { it.name == "Team" } }
        assertEquals(2, list.groupAdapter.getData.single { it.name == "Team" }.unReadCount)
    }

    @Test
    fun job11_quickActionsMutePinAndMarkRead() {
        val hank = account("hank")
        val gid = serverGroup(account("ivy"), listOf(hank), "Club", unread = 3)
        val list = openSdk(hank)
        fun more(action: Int) {
            waitFor("group listed") { list.groupAdapter.getData.any { it.id == gid } }
            swipeOpen(list, gid).findViewById<View>(R.id.actionMore).performClick()
            // The row slides shut as the sheet opens.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            waitFor("more actions shown") { activity.navController.currentDestination?.id == R.id.action_groupFragment_to_GroupMoreFunction }
            shown<GroupMoreFunctionFragment>().requireView().findViewById<View>(action).performClick()
            waitFor("more actions closed") { activity.navController.currentDestination?.id == R.id.groupFragment }
        }
        more(R.id.action_noti)
        waitFor("muted on the server") { serverView(hank, gid)["isMute"].asBoolean }
        more(R.id.action_pin)
        waitFor("pinned on the server") { serverView(hank, gid)["isPin"].asBoolean }
        more(R.id.action_read)
        waitFor("read on the server") { serverView(hank, gid)["unreadCount"].asInt == 0 }
        waitFor("list updated") { list.groupAdapter.getData.single { it.id == gid }.run { isMute && isPin && unReadCount == 0 } }
    }

    @Test
    fun job12_deletingAOneToOneChatClearsItAndKimsNextMessageBringsItBack() {
        val jack = account("jack")
        val kim = account("kim")
        val gid = synchronized(server.store) { server.store.createGroup(kim.id!!, 3, listOf(jack.id!!), null, null)["groupId"].asString }
        val list = openSdk(jack)
        waitFor("chat listed") { list.groupAdapter.getData.any { it.id == gid } }
        swipeOpen(list, gid).findViewById<View>(R.id.actionRemove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        waitFor("cleared on the server") { synchronized(server.store) { server.store.listGroups(jack.id!!, 0, 0, null) }.none { it.asJsonObject["groupId"].asString == gid } }
        waitFor("gone from the list") { list.groupAdapter.getData.none { it.id == gid } }
        // Jack is still in the chat: Kim's next message reaches him and lists it again.
        synchronized(server.store) { server.store.createMessage(kim.id!!, JsonObject().apply { addProperty("groupId", gid); addProperty("message", "still there?") }) }
        waitFor("listed again") { list.groupAdapter.getData.any { it.id == gid } }
    }

    /** [user]'s chat list, with [contacts] among the contacts the host syncs; New message opened by its button. Gives the first contact. */
    private fun openNewMessage(user: String, vararg contacts: String): NeUser {
        val others = contacts.map { account(it) }
        val me = account(user)
        // The stand-in answers a check only for a chat it holds, as the one it makes when a contact registers.
        synchronized(server.store) {
            others.forEach { other ->
                server.store.createGroup(other.id!!, 3, listOf(me.id!!), null, null, silent = true)
                server.store.addContact(me.id!!, null, other.username)
            }
        }
        // A host that syncs contacts configures the SDK so; the user grants what the shell asks.
        core.getPreferences.apply { sdkConfig = sdkConfig!!.copy(isSyncContact = true) }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
        openSdk(me)
        // The list's new-message action shows its icon and is touched where it is drawn.
        val newMessage = activity.findViewById<android.widget.ImageView>(R.id.btnRight)
        assertTrue(newMessage.drawable != null)
        touch(newMessage)
        waitFor("new message shown") { activity.navController.currentDestination?.id == R.id.open_new_message_dialog }
        return others.first()
    }

    /** The row of [screen]'s contact list that shows [name], if one is laid out. */
    private fun row(screen: View, name: String): View? = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        .let { rows -> (0 until rows.childCount).map(rows::getChildAt) }
        .firstOrNull { ArrayList<View>().also { found -> it.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

    @Test
    fun job13_newMessageOpensTheOneToOneChat() {
        val nora = openNewMessage("mia", "nora")
        // Mia taps Nora in the dialog's contact list.
        var noraRow: View? = null
        waitFor("Nora listed") { noraRow = shown<NewMessageDialog>().view?.let { row(it, "nora") }; noraRow != null }
        noraRow!!.performClick()
        waitFor("chat open") { activity.navController.currentDestination?.id == R.id.chatFragment }
        val chat = synchronized(server.store) { server.store.listGroups(nora.id!!, 0, 0, 3) }.single().asJsonObject
        assertEquals(chat["groupId"].asString, activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<com.pribelia.lite.entity.ui.group.NeGroup>("neGroup")!!.id)
    }

    @Test
    fun clearingASearchThatFoundNobodyListsTheContactsAgain() {
        openNewMessage("sara", "tina")
        fun searchNobodyThenClear(screen: View, field: android.widget.EditText, empty: View) {
            waitFor("Tina listed") { row(screen, "tina") != null }
            field.setText("zzqx")
            waitFor("nobody found") { empty.isShown && row(screen, "tina") == null }
            field.setText("")
            // Past the search's 500 ms wait, Tina stays listed.
            val end = System.currentTimeMillis() + 2_000
            waitFor("the search's result") { System.currentTimeMillis() > end }
            assertTrue(row(screen, "tina") != null && !empty.isShown)
        }
        shown<NewMessageDialog>().apply { searchNobodyThenClear(requireView(), binding.layoutSearch.editSearch, binding.layoutEmpty.ctlEmptyContainer) }
        shown<NewMessageDialog>().binding.btnGroupChat.performClick()
        waitFor("create group shown") { activity.navController.currentDestination?.id == R.id.open_create_group }
        shown<CreateGroupDialog>().apply { searchNobodyThenClear(requireView(), binding.layoutSearch.editSearch, binding.layoutEmpty.ctlEmptyContainer) }
    }

    /** A search in either contact list shows the contact it finds, not the row that stood in its place (no contact here has a phone). */
    @Test
    fun aSearchShowsTheContactItFinds() {
        openNewMessage("vera", "abe", "amy")
        fun search(screen: View, field: android.widget.EditText) {
            waitFor("Abe listed first") { row(screen, "abe") != null }
            field.setText("amy")
            waitFor("Amy found alone") { row(screen, "amy") != null && row(screen, "abe") == null }
        }
        shown<NewMessageDialog>().apply { search(requireView(), binding.layoutSearch.editSearch) }
        shown<NewMessageDialog>().binding.btnGroupChat.performClick()
        waitFor("create group shown") { activity.navController.currentDestination?.id == R.id.open_create_group }
        shown<CreateGroupDialog>().apply { search(requireView(), binding.layoutSearch.editSearch) }
    }

    @Test
    fun job24_createGroupFromTheNewMessageDialog() {
        val members = listOf(account("olga"), account("pete"), account("quin"))
        openSdk(account("rosa"))
        activity.findViewById<View>(R.id.btnRight).performClick()
        waitFor("new message shown") { activity.navController.currentDestination?.id == R.id.open_new_message_dialog }
        shown<NewMessageDialog>().requireView().findViewById<View>(R.id.btnGroupChat).performClick()
        waitFor("create group shown") { activity.navController.currentDestination?.id == R.id.open_create_group }
        // The avatar is uploaded first; the group is created with it.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Rosa taps the avatar and picks a photo in the media sheet, which hands the pick back as its result.
        val avatar = java.io.File(app.cacheDir, "crew.png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val dialog = shown<CreateGroupDialog>()
        dialog.binding.imgChooseAvatar.performClick()
        waitFor("media sheet shown") { activity.navController.currentDestination?.id == R.id.choose_media }
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.setFragmentResult("SELECT_PHOTO_VIDEO",
            androidx.core.os.bundleOf("data" to arrayListOf(com.pribelia.lite.entity.ui.local.LocalFileModel(avatar.path))))
        // The dialog keeps the pick (copied into the app's cache) as the avatar it creates the group with.
        waitFor("avatar picked") { dialog.avatarFile != null }
        dialog.viewModel.startGroupChat(members.map { it.id!! }, "Crew", dialog.avatarFile!!, callbackResult = object : com.pribelia.lite.util.CallbackResult<Boolean> {})
        waitFor("chat open") { activity.navController.currentDestination?.id == R.id.chatFragment }
        val group = synchronized(server.store) { server.store.listGroups(members[0].id!!, 0, 0, 2) }.single().asJsonObject
        assertEquals("Crew", group["name"].asString)
        assertEquals(4, group["memberIds"].asJsonArray.size())
        assertTrue(group["avatar"].asString, group["avatar"].asString.startsWith("${server.url}files/"))
    }
}
