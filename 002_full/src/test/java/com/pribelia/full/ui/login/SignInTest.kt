/*
 * Drives LoginActivity's sign-in screens under Robolectric against one ChatServer shared by the
 * whole class, and checks which sign-ins open NetAloActivity and which are refused. The server's
 * SMS callback adds every text to one list, and the phone tests read their codes from it. Accounts
 * are seeded once for the class or added inside a test's callback while the code screen is open.
 * Each test gets its own activity when JUnit builds the instance and polls the main looper with
 * waitUntil. It ends in closeSocket, so a socket opened by a successful sign-in does not carry
 * into the next test.
 */
package com.pribelia.full.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CCPCountry
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.touch
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** Sign-in from the launcher activity against the chat-server stand-in: phone + code, user name + password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SDKApplication::class)
class SignInTest {
    companion object {
        /**
         * Server threads add to this list while the test thread reads it, so every access locks on
         * the list. It is never cleared, which is why readers take the last matching entry rather
         * than a fixed index.
         */
        private val sms = mutableListOf<String>()
        private lateinit var server: ChatServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The server is started before its url is published as a system property.
            server = ChatServer { synchronized(sms) { sms += it } }.also { it.start(0) }
            // This is the only account the password tests use.
            server.store.addAccount("ana", "secret")
            System.setProperty("netalo.server.url", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The activity is built as a field initializer, so it is created and set up once per test,
     * when JUnit constructs the instance.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Each of the 400 rounds runs queued main-looper work, checks the condition, then sleeps 25 ms
     * so server threads can answer. That bounds the wait at about 10 s of sleeping before it
     * fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * The core is looked up on every call because each test gets a fresh application and Hilt
     * graph; a cached core would belong to the previous test.
     */
    private fun core() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /** The socket a sign-in connected closes before the next test's app starts. */
    @After
    fun closeSocket() {
        core().getIOSocket.disConnectSocket()
        // Advances the looper's clock by five seconds, so work queued by the disconnect runs
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** The stored session, as the sign-in screens hold it. */
    private fun prefs() = (activity.supportFragmentManager.findFragmentById(R.id.nav_auth)!!
        .childFragmentManager.fragments.first() as BaseSDKDataFragment<*, *>).getPreferencesHelperImpl()

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Asks a code for [number]; [beforeCode] sees the phone the stand-in texted; then types the last code sent (or [code]). */
    private fun signInByPhone(number: String, code: String? = null, beforeCode: (String) -> Unit = {}) {
        type(R.id.editPhoneNumber, number)
        activity.findViewById<TextView>(R.id.btnContinue).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.otpFragment }
        // This is a lambda so that each call rereads the list. Group 1 is the phone the server
        // texted and group 2 is the six-digit code, so a resend inside beforeCode makes the later
        // call pick up the new code.
        val lastSms = { Regex("SMS to (.+): OTP (\\d{6})").find(synchronized(sms) { sms.last { "OTP" in it } })!!.groupValues }
        // Runs before any digit is typed, so a test can create an account for this phone. The
        // digits then fill the six boxes in order; a code longer than six characters would index
        // past the box list.
        beforeCode(lastSms()[1])
        (code ?: lastSms()[2]).forEachIndexed { i, c ->
            type(listOf(R.id.txtOTP01, R.id.txtOTP02, R.id.txtOTP03, R.id.txtOTP04, R.id.txtOTP05, R.id.txtOTP06)[i], "$c")
        }
    }

    private fun password(name: String, secret: String) {
        // The navigation is posted to the UI thread, and the field wait below covers the
        // fragment's inflation.
        activity.runOnUiThread { activity.navController.navigate(R.id.loginPasswordFragment) }
        waitUntil { activity.findViewById<EditText>(R.id.edtName) != null }
        type(R.id.edtName, name)
        type(R.id.edtPassword, secret)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
    }

    /** The code screen shows the number; resend, touched after the timer, sends a new code, which signs in. */
    @Test
    fun phoneAndCodeOpenTheMainShell() {
        signInByPhone("0912000001") { phone ->
            server.store.addAccount("bo", "-").addProperty("phone", phone)
            // The phone is masked over indices 3 to 6. For "0912345678", replaceRange(3, 7,
            // "*****") gives "091*****678": four digits become five stars.
            assertTrue(activity.findViewById<TextView>(R.id.tvStatus).text.endsWith(phone.replaceRange(3, 7, "*****")))
            // Counted before the resend, so the wait below demands exactly one more code.
            val codes = synchronized(sms) { sms.count { "OTP" in it } }
            // 181 s of looper time runs the countdown past its three minutes, so resend is enabled
            // when touched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
            touch(activity.findViewById(R.id.tvResendOtp))
            // A second code is sent and the timer starts again, at 03:00 or, once the clock has moved, 02:59 (a code typed
            // while it shows 00:00 is refused as expired).
            waitUntil { synchronized(sms) { sms.count { "OTP" in it } } == codes + 1 && activity.findViewById<TextView>(R.id.txtTime).text.toString() in setOf("03:00", "02:59") }
        }
        // Peeking leaves the intent in place; nextStartedActivity on the next line consumes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NetAloActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Seeing "bo" shows that the code matched the account added for this phone.
        assertEquals("bo", prefs().user?.username)
        waitUntil { core().getIOSocket.isConnect() }
    }

    @Test
    fun userNameAndPasswordOpenTheMainShell() {
        password("ana", "secret")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NetAloActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("ana", prefs().user?.username)
        waitUntil { core().getIOSocket.isConnect() }
    }

    @Test
    fun aWrongPasswordIsRefused() {
        password("ana", "wrong")
        // The snackbar's text view exists only while a snackbar is in the hierarchy.
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aNewPhoneGoesToTheProfileStepFirst() {
        // No beforeCode adds an account here, so this phone is unknown to the server.
        signInByPhone("0912000002")
        waitUntil { activity.navController.currentDestination?.id == R.id.profileUpdateFragment }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    /** The country picker lists the countries, and the one tapped sets the phone's country code (JOBS.md 8). */
    @Test
    fun aCountryTappedInThePickerSetsTheCode() {
        activity.findViewById<View>(R.id.countryCodePickerLayout).performClick()
        var picker: CountryListFragment? = null
        waitUntil {
            // The fragment is looked up again each round because it is added after the click.
            picker = activity.supportFragmentManager.findFragmentById(R.id.nav_auth)!!.childFragmentManager.fragments
                .filterIsInstance<CountryListFragment>().firstOrNull()
            // A view holder at position 0 means the list is filled and laid out, so its row can be
            // tapped.
            picker?.view?.findViewById<RecyclerView>(R.id.rcvCountry)?.findViewHolderForAdapterPosition(0) != null
        }
        picker!!.requireView().findViewById<RecyclerView>(R.id.rcvCountry).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val first = CCPCountry.getLibraryMasterCountriesEnglish().first()
        // The code is shown with a leading plus: a phoneCode of "93" would read "+93".
        waitUntil { activity.findViewById<TextView>(R.id.tvCountryCode).text.toString() == "+${first.phoneCode}" }
    }

    @Test
    fun aWrongCodeIsRefused() {
        // Account "cy" exists for this phone, so the refusal comes from the code and not from an
        // unknown number.
        signInByPhone("0912000003", code = "000000") { phone -> server.store.addAccount("cy", "-").addProperty("phone", phone) }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = ArrayList<View>().also {
            // Searches the dialog's whole window for a view whose text equals popup_otp_not_match.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, activity.getString(R.string.popup_otp_not_match), View.FIND_VIEWS_WITH_TEXT)
        }
        assertTrue("the code's own message is shown", shown.isNotEmpty())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
