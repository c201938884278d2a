/*
 * Runs the full app shell against an in-process ChatServer to cover the profile flows: a new name
 * and avatar, logging out, a theme colour, a referral code and the update check. Each test signs
 * in a fresh account with openShell and drives views by id through tap and performClick. It then
 * polls with waitFor until the server store, the preferences or the navigation shows the outcome.
 * The server starts once per class on a free port. Store access is wrapped in
 * synchronized(server.store) because the app's requests use it from other threads.
 */
package com.pribelia.full.ui.main.profile

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.openShell
import com.pribelia.full.ui.sdk.tap
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** JOBS.md 5, 38, 43: log out from the profile; the profile screen saves a new name and avatar (through the upload worker); the update check, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdateTest {
    companion object {
        private val server = ChatServer { }.start(0)

        /**
         * Runs before any test's application is built, so SDKApplication picks up this address.
         * The trailing let gives the function a Unit result, which JUnit requires, instead of the
         * String that setProperty returns.
         */
        @BeforeClass @JvmStatic
        fun serverAddress() = System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url).let { }
    }

    /**
     * Each round advances the main looper clock by 25 ms and sleeps 25 ms of real time for network
     * threads, for up to 400 rounds, then fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app with a new user [name] signed in: its main shell. */
    private fun openShell(name: String): Pair<NeUser, NetAloActivity> {
        // Creates the account on the server and logs it in there to obtain a token, so the
        // returned user comes already signed in.
        val me = synchronized(server.store) {
            val id = server.store.addAccount(name, "pw")["id"].asLong
            NeUser(id = id, username = name, token = server.store.passwordLogin(name, "pw")["token"].asString)
        }
        // This calls the imported top-level openShell(NeUser), not this method; the argument type
        // picks the overload.
        return me to openShell(me)
    }

    @Test
    fun job38_nameAndAvatarAreSaved() {
        val (me, activity) = openShell("zoe")
        activity.tap(R.id.profileFragment)
        // The name row shows the name the user goes by (the user name, none other being set) and opens the edit page.
        waitFor { activity.findViewById<TextView>(R.id.tvName)?.text?.toString() == "zoe" }
        activity.tap(R.id.tvName)
        waitFor { activity.findViewById<EditText>(R.id.txtName) != null }
        // The confirm-image step hands the chosen photo back as its result.
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Sets the result on the nav host's child fragment manager under CONFIRM_CAPTURED_IMAGE
        // with the file's Uri, as if the confirm step had returned it.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
            .setFragmentResult("CONFIRM_CAPTURED_IMAGE", bundleOf("data" to Uri.fromFile(photo)))
        activity.findViewById<EditText>(R.id.txtName).setText("Zoe Q")
        activity.findViewById<View>(R.id.tvUpdate).performClick()
        // The avatar reaches the server only once the upload worker is done, so the test waits for
        // it before reading the saved name.
        waitFor { synchronized(server.store) { server.store.usersByIds(listOf(me.id!!)) }[0].asJsonObject.get("avatar") != null }
        val saved = synchronized(server.store) { server.store.usersByIds(listOf(me.id!!)) }[0].asJsonObject
        assertEquals("Zoe Q", saved["fullName"].asString)
        // After saving, the edit page must navigate back to the profile screen.
        waitFor { activity.navController.currentDestination?.id == R.id.profileFragment }
    }

    @Test
    fun job5_logOutFromTheProfileClosesTheSession() {
        val (_, activity) = openShell("lou")
        val core = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()
        activity.tap(R.id.profileFragment, R.id.btnLogOutSetting)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        // Logout counts as done only when the socket is disconnected and the stored user is
        // cleared; after that the shell must finish.
        waitFor { !core.getIOSocket.isConnect() && core.getPreferences.user == null }
        waitFor { activity.isFinishing }
    }

    @Test
    fun job40_aColourTappedOnTheThemePageIsKept() {
        val (_, activity) = openShell("xia")
        activity.tap(R.id.profileFragment, R.id.btnThemeSetting)
        val colours = { activity.findViewById<RecyclerView>(R.id.recycler_view_color) }
        waitFor { colours()?.findViewHolderForAdapterPosition(1) != null }
        colours()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A new ThemeHelperImpl reads the colour back from stored preferences, so this proves the
        // tapped colour was written there.
        waitFor { ThemeHelperImpl(PreferencesHelperImpl(app), app).mainColor == Color.parseColor("#912FA2") }
    }

    @Test
    fun job42_confirmOnTheReferralPageAppliesTheCode() {
        // The account "wes" exists so that its name can be typed below as the referral code.
        synchronized(server.store) { server.store.addAccount("wes", "pw") }
        val (me, activity) = openShell("vic")
        activity.tap(R.id.profileFragment, R.id.tvReferral)
        waitFor { activity.findViewById<EditText>(R.id.editCode) != null }
        activity.findViewById<EditText>(R.id.editCode).setText("wes")
        activity.findViewById<View>(R.id.txtConfirm).performClick()
        // The referral flag for vic turns true once the server accepts the code; after that a
        // dialog shows the outcome.
        waitFor { synchronized(server.store) { server.store.referralState(me.id!!) }["referral"].asBoolean }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun job43_aNewerVersionOffersAnUpdateThatCanWait() {
        val (_, activity) = openShell("yan")
        // The check sends the app's own version: offered that one, the app is up to date.
        synchronized(server.store) { server.store.appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionName }
        val core = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()
        // When the server is offered the app's own version, it reports lastVersion as true, so no
        // update is due.
        assertEquals(true, (runBlocking { core.authRepository.checkAppUpdate().first() } as ApiResponseSuccess).data?.lastVersion)
        // A version above the app's own makes the next check offer an update.
        synchronized(server.store) { server.store.appVersion = "2.0" }
        // Production builds make this check when the shell starts.
        activity.viewModel.checkAppUpdate(activity, activity.themeHelper)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCancel)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        // Pressing cancel on the update dialog is stored as the user's choice to skip the optional
        // update.
        assertTrue(EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore().getPreferences.userIgnoreOptionUpdate)
    }
}
