/*
 * Hosts the sign-in navigation screens, or skips them at creation when a signed-in user is already
 * stored. Navigation requests arrive as events from an injected dispatcher. They are applied to
 * the controller of the `nav_auth` host only while the activity is started. Back presses are
 * routed by the current destination. An SMS receiver can forward the system consent prompt, which
 * is launched for a result under `REQ_USER_CONSENT`, and its failure reasons are shown in a
 * snackbar.
 */
package com.pribelia.full.ui.login

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ActivityAuthBinding
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.SmsBroadcastReceiver
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.ThemeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityAuthBinding, LoginViewModel>(R.layout.activity_auth, LoginViewModel::class.java) {

    @Inject
    lateinit var navigationDispatcher: Dispatcher<(NavController) -> Unit>

    private val mainSdkViewModel: MainSdkViewModel by lazy {
        ViewModelProvider(this).get(MainSdkViewModel::class.java)
    }

    override fun setViewModel(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.enableDisplayMode(2)
        // A signed-in user (one with a session token) stored from an earlier start is handed to the SDK (which connects
        // it) and the main shell opens in full-app mode (with its bottom navigation); with none, the sign-in screens stay.
        mainSdkViewModel.getPreferences.user?.takeIf { it.token != null }?.let { user ->
            NetAloSDK.setNetAloUser(user)
            NetAloActivity.startSDK(this)
            // Finishing after starting the SDK removes this screen from the back stack, so leaving
            // the SDK does not return to sign-in.
            finish()
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        // Observe navigation dispatcher
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted on the next start, so
            // navigation commands are never applied to a stopped activity.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    navigationDispatcher.event.events.collect { result ->
                        result.consume {
                            it(navController)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy so that the lookup of the `nav_auth` host happens on first use, after the layout
     * holding it has been set.
     */
    val navController by lazy {
        (findNavController(R.id.nav_auth))
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    /**
     * On the password, login and profile-update screens, back closes the activity. On the OTP
     * screen, the task goes to the background and keeps its state. Any other destination takes the
     * default back handling.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.loginPasswordFragment -> finish()
            R.id.loginFragment -> finish()
            R.id.profileUpdateFragment -> finish()
            R.id.otpFragment -> moveTaskToBack(true)
            else -> {
                super.onBackPressed()
            }

        }
    }

    /**
     * Starts the SMS user consent flow.
     */
    private fun startSmsUserConsent() {
        // A null sender accepts a message from any number. The success listener only confirms that
        // listening started, not that a message arrived.
        SmsRetriever.getClient(this@LoginActivity).also {
            // No sender filter
            it.startSmsUserConsent(null)
                .addOnSuccessListener {
                    Logger.d("On Success")
                }
                .addOnFailureListener {
                    Logger.d("On OnFailure")
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver?.setSMSListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                // The intent from the receiver is the consent prompt. Its result comes back to
                // onActivityResult tagged with `REQ_USER_CONSENT`.
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure(reason: String) {
                showSnackBar(reason)
            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Each call creates a new receiver and stores it in the field, replacing the previous
        // reference.
        registerReceiver(smsBroadcastReceiver, intentFilter)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val REQ_USER_CONSENT = 200
    }

}
