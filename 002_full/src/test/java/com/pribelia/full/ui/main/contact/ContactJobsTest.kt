/*
 * Tests contact features through the app's screens under Robolectric against an in-process
 * ChatServer shared by the class. Each test makes fresh accounts with account and opens the main
 * shell signed in as one of them with open. It taps through to the screen under test and waits
 * with waitFor, which advances the paused main looper in 25 ms steps. Some tests register
 * AddressBook as the contacts provider so the app reads a fixed phone list, or change the SDK
 * config in the core's preferences before the shell opens. Outcomes are checked on the screens, in
 * started intents and in the server's store.
 */
package com.pribelia.full.ui.main.contact

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.openShell
import com.pribelia.full.ui.sdk.tap
import com.pribelia.full.ui.sdk.swipeTowardsStart
import com.pribelia.full.ui.sdk.touch
import com.pribelia.full.widget.swipe_layout.SwipeLayout
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Contacts, search, add by phone and blocking (JOBS.md 29-32) on the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {
    companion object {
        /**
         * One server shared by all tests of the class, so account names differ from test to test.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass @JvmStatic
        fun serverAddress() = System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url).let { }
    }

    /**
     * Creates the account and, when phone is given, adds it to the JSON addAccount returned; it
     * then signs in with the same password to get the token.
     */
    private fun account(name: String, phone: String? = null): NeUser = synchronized(server.store) {
        val user = server.store.addAccount(name, "pw").apply { phone?.let { addProperty("phone", it) } }
        NeUser(id = user["id"].asLong, username = name, token = server.store.passwordLogin(name, "pw")["token"].asString)
    }

    /**
     * Up to 400 rounds, each idling 25 ms of fake time, checking, then sleeping 25 ms, so at least
     * about 10 seconds of wall time before AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Looked up on every call, since each test gets a new application.
     */
    private fun core() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /** The socket closes and what the screens still have queued (snackbars) runs before the next test's app starts. */
    @After
    fun closeSocket() {
        // phones lives in a companion object, so it is reset here or it would carry into later
        // tests.
        AddressBook.phones = listOf()
        core().getIOSocket.disConnectSocket()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** Starts the app with [me] signed in, and taps [taps] in turn in its main shell (a tab, then a row of its screen). */
    private fun open(me: NeUser, vararg taps: Int): NetAloActivity = openShell(me).also { it.tap(*taps) }

    /**
     * findViewById gives null until a screen with that id is shown, which is why the waits use ?.
     * on the result.
     */
    private fun NetAloActivity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun job29_contactsOfTheServerAreListed() {
        val carl = account("carl", "+84912000029")
        val dina = account("dina")
        // dina's contact list on the server gets carl's phone number, so carl should appear among
        // her contacts.
        synchronized(server.store) { server.store.addContact(dina.id!!, "+84912000029", null) }
        // A host that syncs contacts configures the SDK so; the user grants what the shell asks.
        core().getPreferences.apply { sdkConfig = sdkConfig!!.copy(isSyncContact = true) }
        // Granted up front, so the permission checks the shell makes report granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val activity = open(dina, R.id.contactFragment)
        // A lambda because the fragment may not exist yet; firstOrNull keeps the wait going
        // instead of failing.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<ContactFragment>().firstOrNull() }
        waitFor { screen()?.contactAdapter?.getData.orEmpty().any { it._itemNeContact?._neContact?.id == carl.id } }
    }

    /** A contact of the address book, its row swiped open as a finger does; its remove action takes it off the server and the list. */
    @Test
    fun job29_aSwipedContactIsRemoved() {
        val gus = account("gus", "+84912000129")
        val hal = account("hal")
        AddressBook.phones = listOf("+84912000129")
        // The address book lists gus's phone; setupContentProvider registers AddressBook under the
        // contacts authority so the app's queries reach it.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        core().getPreferences.apply { sdkConfig = sdkConfig!!.copy(isSyncContact = true) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val activity = open(hal, R.id.contactFragment)
        // ivRemoveContact exists once a contact row is bound in the list.
        waitFor { activity.list(R.id.recyclerView)?.findViewById<View>(R.id.ivRemoveContact) != null }
        // A person looks at the list before swiping: the start's syncs, whose answers list Gus again, have come back by then.
        repeat(4) { Thread.sleep(250); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        // The remove icon's parent is the row's SwipeLayout.
        val row = activity.list(R.id.recyclerView).findViewById<View>(R.id.ivRemoveContact).parent as SwipeLayout
        swipeTowardsStart(row)
        // The row counts as open once the menu is flagged open and the layout's second child has
        // moved left by at least the icon's width.
        waitFor { row.isMenuOpen && row.getChildAt(1).translationX <= -row.findViewById<View>(R.id.ivRemoveContact).width }
        touch(row.findViewById(R.id.ivRemoveContact))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<ContactFragment>().single()
        // Done when the server lists no contacts for hal and the adapter no longer holds gus.
        val listed = { screen.contactAdapter.getData.any { it._itemNeContact?._neContact?.id == gus.id } }
        waitFor { synchronized(server.store) { server.store.contacts(hal.id!!, 0, 10) }.size() == 0 && !listed() }
        // The list's resync after the remove sends the address book again; the contact stays removed.
        repeat(8) { Thread.sleep(250); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        // After the resync window, both the server and the list must still be without gus.
        assertEquals(0, synchronized(server.store) { server.store.contacts(hal.id!!, 0, 10) }.size())
        assertEquals(false, listed())
    }

    @Test
    fun job36_aContactRowsVideoCallStartsAVideoCall() {
        val eli = account("eli", "+84912000036")
        val fay = account("fay")
        // fay has eli's number as a contact and a group with eli.
        synchronized(server.store) { server.store.addContact(fay.id!!, "+84912000036", null); server.store.createGroup(fay.id!!, 3, listOf(eli.id!!), null, null) }
        core().getPreferences.apply { sdkConfig = sdkConfig!!.copy(isSyncContact = true) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = open(fay, R.id.contactFragment)
        // isShown needs the icon and all its parents visible, so the wait ends once the row is on
        // screen.
        waitFor { activity.list(R.id.recyclerView)?.findViewById<View>(R.id.imgVideoCall)?.isShown == true }
        activity.list(R.id.recyclerView).findViewById<View>(R.id.imgVideoCall).performClick()
        var call: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // call.
        waitFor { (call ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { call = it }) != null }
        // The started call must have the isVideoEnable extra set to true.
        assertEquals(true, call!!.getBooleanExtra("isVideoEnable", false))
    }

    @Test
    fun job30_aUserFoundOnTheServerOpensAChat() {
        val bobby = account("bobby", "+84912000030")
        val sue = account("sue")
        // Taps the contacts tab and then btnLeft; the test then waits for the search screen's
        // editText.
        val activity = open(sue, R.id.contactFragment, R.id.btnLeft)
        waitFor { activity.findViewById<EditText>(R.id.editText) != null }
        activity.findViewById<EditText>(R.id.editText).setText("bobby")
        // llMain belongs to a result row, and tapping it must lead to the chat screen.
        waitFor { activity.list(R.id.rcvRecentlySearch).findViewById<View>(R.id.llMain) != null }
        activity.list(R.id.rcvRecentlySearch).findViewById<View>(R.id.llMain).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.chatFragment }
    }

    /** Types a name and [phone] (a user name when appId is 17) in the add-contact dialog and taps Done. */
    private fun addContact(me: NeUser, phone: String, opened: NetAloActivity? = null) {
        (opened ?: open(me)).navController.navigate(R.id.add_contact_phone, bundleOf("neUser" to null, "className" to null))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.tv_phone) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tv_phone).setText(phone)
        dialog.findViewById<EditText>(R.id.txtName).setText("Bob")
        dialog.findViewById<View>(R.id.tv_done).performClick()
    }

    @Test
    fun job31_aRegisteredNumberIsAddedAsContact() {
        val bob = account("bob", "+84912000031")
        val ann = account("ann")
        addContact(ann, "+84912000031")
        // Waits until the server lists bob among ann's contacts.
        waitFor { synchronized(server.store) { server.store.contacts(ann.id!!, 0, 10) }.any { it.asJsonObject["id"].asLong == bob.id } }
    }

    /** The device's address book: takes the rows the dialog writes, and lists [phones]. */
    class AddressBook : ContentProvider() {
        /**
         * Read by the provider instance Robolectric creates and set by the tests; closeSocket
         * resets it.
         */
        companion object { var phones = listOf<String>() }
        override fun onCreate() = true
        /**
         * Accepts any insert and answers with id 1 appended to the uri; nothing is stored.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
        /**
         * Ignores the projection, selection and sort order; each query returns one row per entry
         * in phones, with the number also used as the display name.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                .apply { phones.forEach { addRow(arrayOf(it, it)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * delete and update change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** An unregistered number is offered an invite; confirmed from the contact list, it is saved and an SMS invites it. */
    @Test
    fun job31_anUnregisteredNumberIsInvitedBySms() {
        val ann = account("ann2")
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+84912000099"))
        // Registers an activity for the smsto intent so the invite's SENDTO intent resolves.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(sms, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "sms"; name = "Sms" }
        })
        val activity = open(ann, R.id.contactFragment)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.any { it is ContactFragment } }
        addContact(ann, "+84912000099", opened = activity)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOK)?.isShown == true }
        // The invite dialog's btnOK is showing while the server still holds no contacts for ann2.
        assertEquals(0, synchronized(server.store) { server.store.contacts(ann.id!!, 0, 10) }.size())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        // The started intent must be SENDTO with the same smsto data.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { it.action == Intent.ACTION_SENDTO && it.data == sms.data } == true }
    }

    @Test
    fun job31_appId17AddsByUserName() {
        val olivia = account("olivia7")
        val pat = account("pat")
        // The config is changed before addContact opens the shell, so the dialog treats the entry
        // as a user name.
        core().getPreferences.apply { sdkConfig = sdkConfig!!.copy(appId = 17) }
        addContact(pat, "olivia7")
        waitFor { synchronized(server.store) { server.store.contacts(pat.id!!, 0, 10) }.any { it.asJsonObject["id"].asLong == olivia.id } }
    }

    @Test
    fun job32_aBlockedUserIsListedAndUnblocked() {
        val bob = account("blockbob")
        val amy = account("amy")
        val activity = open(amy)
        var sent = false
        // Sends bob a message through the SDK and waits for success before blocking him.
        NetAloSDK.sendMessage("hi", bob.id!!, { _, _, _ -> sent = true }, { error, _ -> throw AssertionError(error) })
        waitFor { sent }
        var blocked = false
        // blocked becomes true only when callBackSuccess reports true.
        NetAloSDK.blockUser(bob.id, true, object : CallbackResult<Boolean> {
            override fun callBackSuccess(result: Boolean) { blocked = result }
        })
        waitFor { blocked }
        // Opens the profile tab and then its block list.
        activity.tap(R.id.profileFragment, R.id.tvBlockList)
        waitFor { activity.findViewById<View>(R.id.btn_unlock) != null }
        val unblock = activity.findViewById<TextView>(R.id.btn_unlock)
        // The row's button carries the unblock label.
        assertEquals(activity.getString(R.string.unblock_alert_button), unblock.text.toString())
        touch(unblock)
        // Tapping unblock shows a confirm dialog, and its btnOK confirms.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnOK))
        // The empty view shows once the list has no rows, and the server's block list for amy must
        // be empty too.
        waitFor { activity.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(0, synchronized(server.store) { server.store.blockList(amy.id!!) }.size())
    }
}
