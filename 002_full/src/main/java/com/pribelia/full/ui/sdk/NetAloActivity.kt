/*
 * Hosts the chat UI in one activity: it reads launch extras, which include an optional user to
 * open straight into chat, SDK flags and group types, and uses them to build the navigation graph.
 * It keeps a bottom navigation bar visible only on top-level destinations. Navigation that comes
 * from calls and shares is sent as NavController actions through an injected dispatcher. On each
 * resume and new intent it checks for an incoming call, taken from the launch intent or from the
 * shared NetAloSDK.mainViewModelCall slot, and then shows an in-layout group-call invite, joins
 * directly, or opens the incoming-call screen. It also turns text or files shared from other apps
 * into forward flows, and the intent's isSdk flag decides how back leaves the activity.
 */
package com.pribelia.full.ui.sdk

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.BarUtils
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.app.isProduction
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.TimeUtils
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.ui.main.chat.ChatViewModel
import com.pribelia.full.databinding.ActivityNetaloBinding
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.hasPermissions
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.main.MainSdkActivity
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.calling.CallingUtils
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AndroidBug5497Workaround
import com.pribelia.full.widget.swipe_layout.SwipeBackGestureFilter
import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.model.response.Popup
import com.pribelia.lite.sdk.SdkClickNotification
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Swipe gestures reach onSwipe through the SwipeBackGestureFilter created in onCreate, which is
 * fed every touch in dispatchTouchEvent.
 */
@AndroidEntryPoint
@ObsoleteCoroutinesApi
@Keep
class NetAloActivity : Hilt_NetAloActivity(R.layout.activity_netalo, NetAloViewModel::class.java),
    SwipeBackGestureFilter.SimpleGestureListener {

    /**
     * Actions emitted here take a NavController as their argument; this activity sends its call
     * and share navigation through it rather than calling navController directly.
     */
    @Inject
    lateinit var navigationDispatcher: Dispatcher<(NavController) -> Unit>

    @Inject
    lateinit var themeHelper: ThemeHelperImpl

    @Inject
    lateinit var preferences: PreferencesHelperImpl

    override fun setViewModel(): Int = BR.viewModel

    /**
     * Set from the launch extras in initViews. When it is non-null, the graph starts at the chat
     * screen and back always finishes the activity.
     */
    private var neUser: NeUser? = null
    private var detector: SwipeBackGestureFilter? = null
    /**
     * Read from the intent in onCreate and onNewIntent, and cleared after the incoming-call screen
     * is opened, so the flag is passed on once.
     */
    private var isNotification: Boolean = false
    /**
     * Stops processReceiveCall from opening the incoming-call screen again on later resumes;
     * onNewIntent and onDestroy reset it to false.
     */
    private var isCalling: Boolean = false

    /**
     * Lazy because the nav host only exists once the layout is inflated; its first use is in
     * initViews.
     */
    internal val navController by lazy {
        findNavController(R.id.nav_host)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so every lookup with this
     * activity as owner returns the same instance.
     */
    internal val mainSdkViewModel by lazy {
        ViewModelProvider(this)[MainSdkViewModel::class.java]
    }

    /**
     * Destinations on which the bottom navigation is shown; every other destination hides it,
     * except where showNavBottom keeps it.
     */
    private val showNavFragments = listOf(
        R.id.groupFragment,
        R.id.callLogFragment,
        R.id.contactFragment,
        R.id.profileFragment,
        R.id.homeFragment
    )

    /**
     * The call chosen by processReceiveCall; the accept button falls back to it when the view
     * model holds no group-call data.
     */
    private var callDataFCM: Call? = null
    /**
     * Handle of the ping timer, kept so cancelPingGroupCall can stop it.
     */
    private var timerPingGroupCall: Timer? = null

    /**
     * Everything inside the let runs only when the launching intent has extras; without extras no
     * graph is set here.
     */
    override fun initViews() {
        intent.extras?.let { bundle ->
            neUser = bundle.getParcelable("neUser")
            mainSdkViewModel.initConfigSdk(
                bundle.getBoolean("isHideCreateGroup"),
                bundle.getIntegerArrayList("groupTypes")
            )
            mainSdkViewModel.initSDK { }

            // The click event is sent only when both flags are true. neUser?.id and neGroup may
            // each be null.
            if (
                bundle.getBoolean("isNotification")
                && bundle.getBoolean("isSdk")
            ) {
                mainSdkViewModel.sendEventClickNotification(
                    SdkClickNotification(
                        neUser?.id,
                        bundle.getString("neGroup")
                    )
                )
            }

            val navGraph = navController.navInflater.inflate(R.navigation.nav_main)

            Logger.d("ARGUMENT_NEUSER:: $neUser")
            // With a user, the graph starts at the chat screen and gets the user as its start
            // argument "neUser"; otherwise the graph's own start destination is used.
            if (neUser != null) {
                navGraph.setStartDestination(R.id.chatFragment)
                navController.setGraph(
                    navGraph, bundleOf(
                        "neUser" to neUser
                    )
                )
            } else {
                navController.setGraph(navGraph)
            }
        }

        //----set theme----
        initTheme(themeHelper)

        // Accept prefers the group-call data the view model already holds. If that is null, it
        // uses the stored call, and missing or non-numeric ids become 0; if both are null, nothing
        // is joined.
        binding.groupCallIncome.btnGroupCallAccept.clickDebounce {
            val groupCallCreatedData = mainSdkViewModel.groupCallCreated.value()
            groupCallCreatedData?.let {
                mainSdkViewModel.joinGroupCall(
                    it.groupCallId.toLong(),
                    it.messageId.toLong()
                )
            } ?: run {
                callDataFCM?.let {
                    val groupCallId = it.groupCallId?.toLongOrNull() ?: 0L
                    val messageId = it.messageId?.toLongOrNull() ?: 0L
                    mainSdkViewModel.joinGroupCall(groupCallId, messageId)
                }
            }
            // The stored invite is answered, so a later resume does not show it again.
            NetAloSDK.mainViewModelCall = null
        }

        // Reject only hides the invite and forgets the stored call; nothing is sent to the server
        // here.
        binding.groupCallIncome.btnGroupCallReject.clickDebounce {
            binding.isCallComing = false
            NetAloSDK.mainViewModelCall = null
        }

        //CheckUpdateApp
        if (isProduction()) viewModel.checkAppUpdate(this, themeHelper)
    }

    private fun pingGroupCall() {
        // kotlin.concurrent.timer runs the block on its own background thread: once at once, then
        // every 5000 ms until it is cancelled.
        timerPingGroupCall = timer(initialDelay = 0, period = 5000L) {
            mainSdkViewModel.pingGroupCall()
        }
    }

    private fun cancelPingGroupCall() {
        // A null handle is skipped. The handle is not cleared, and cancelling a Timer twice has no
        // further effect.
        timerPingGroupCall?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The swipe detector needs the activity as both context and listener. The status bar icon
        // colour is set from the theme's dark mode.
        isNotification = intent.getBooleanExtra("isNotification", false)
        detector = SwipeBackGestureFilter(this, this)
        setStatusBarColor()
    }

    override fun onResume() {
        super.onResume()
        // Order on every resume: handle any share first, then restyle the navigation, handle a
        // pending call, stop pinging and clear the group-calling flag.
        receiveShare(intent)
        // The share that launched the activity is handled once: later resumes see the same intent.
        intent.action = null
        setupNavigationTheme()
        processReceiveCall()
        cancelPingGroupCall()
        mainSdkViewModel.isGroupCalling = false
    }

    override fun onNewIntent(intent: Intent?) {
        // super.onNewIntent does not replace the activity's intent, so later reads of intent still
        // see the launching one. The new intent's call therefore reaches processReceiveCall only
        // through NetAloSDK.mainViewModelCall.
        super.onNewIntent(intent)
        receiveShare(intent)
        // Cleared so the call carried by the new intent can open the incoming-call screen on the
        // next resume.
        isCalling = false
        isNotification = intent?.getBooleanExtra("isNotification", false) ?: false
        // Overwrites any stored invite with this intent's call, or with null if the intent has
        // none.
        NetAloSDK.mainViewModelCall = intent?.getParcelableExtra("call")
        //join group call
        val fcmNotification =
            intent?.getParcelableExtra<FcmNotification>("EXTRA_INVITE_GROUP_CALL_OBJECT")
        val groupId = fcmNotification?.groupCallId?.toLongOrNull() ?: 0L
        val messageId = fcmNotification?.messageId?.toLongOrNull() ?: 0L

        // Missing or non-numeric ids count as 0, so a join only happens when both ids parsed from
        // the invite are positive.
        if (groupId > 0L && messageId > 0L) {
            mainSdkViewModel.joinGroupCall(groupId, messageId)
        }
        // Re-attaches the keyboard workaround listener, which onStop removes.
        AndroidBug5497Workaround.getInstance(this)?.setListener()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the listener is attached and the layout reset here, and the listener
        // is removed there.
        AndroidBug5497Workaround.getInstance(this)?.let {
            it.setListener()
            it.forceReset()
        }
    }

    override fun onStop() {
        super.onStop()
        resetLayoutWhenKeyboardShowing()
        AndroidBug5497Workaround.getInstance(this)?.removeListener()
    }

    private fun resetLayoutWhenKeyboardShowing() {
        // Acts only while the soft keyboard is showing: it hides the keyboard and resets the
        // workaround's adjusted layout before the activity stops.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            AndroidBug5497Workaround.getInstance(this)?.forceReset()
        }
    }

    override fun initData() {
        setUpNavigation()
        eventSdk()
        // repeatOnLifecycle runs initDataRepeatOnLifecycle each time the activity reaches STARTED
        // and cancels it when the activity drops below, so the work restarts after every stop and
        // start.
        lifecycleScope.launch {
            this@NetAloActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataRepeatOnLifecycle(this@NetAloActivity)
            }
        }
    }


    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onBroadcastReceived(intent)
        }
    }

    private fun registerForBroadcastMessages() {
    }

    private fun onBroadcastReceived(intent: Intent?) {
    }


    private fun eventSdk() {
        // The view model decides when to run this callback; when it runs, a back event is reported
        // and the activity finishes.
        viewModel.checkEventSdk {
            Logger.e("checkEventSdk:Exit")
            mainSdkViewModel.sendEventBack()
            finish()
        }
    }

    fun showBannerCampaign(popup: Popup) {
        com.pribelia.full.utils.DialogUtil.showImage(
            this,
            popup.banner_url,
            initShowBanner(popup, this),
            BannerCampaignPopupAction(popup, this)
        ) {
            // The dialog's boolean picks the outcome: true stores the current timestamp as
            // offCampaignDate, false resets it to 0.
            if (it) {
                mainSdkViewModel.getPreferences.offCampaignDate =
                    TimeUtils.getTimeStamp()
                Logger.e(
                    "save time ==" + mainSdkViewModel.getPreferences.offCampaignDate
                )
            } else {
                mainSdkViewModel.getPreferences.offCampaignDate =
                    0
            }
        }
    }

    /**
     * Begin SwipeBackGestureFilter
     */

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // The detector only observes each touch; the event is still dispatched normally whatever
        // the detector sees.
        detector?.onTouchEvent(me)
        return super.dispatchTouchEvent(me)
    }

    override fun onSwipe(direction: Int) {
        // Only direction 0 triggers back; any other value is ignored.
        if (direction == 0) {
            onBackPressed()
        }
    }

    /**
     * End SwipeBackGestureFilter
     */

    override fun onBackPressed() {
        // Case order without a user: at the start destination, the standalone app moves its task
        // to the back, and SDK mode reports back and finishes. A user given at launch always
        // reports back and finishes, even deep in the graph. Any other case reports back and lets
        // super pop the stack.
        if (neUser == null) {
            val startDestination = navController.graph.startDestination
            val currentDestination = navController.currentDestination
            if (currentDestination != null && startDestination == currentDestination.id) {
                Logger.e("onBackPressed11111=disConnectSocket:finish")
                if (isNetAlo()) {
                    moveTaskToBack(true)
                    return
                } else {
                    Logger.e("onBackPressed2222=disConnectSocket:finish")
                    mainSdkViewModel.sendEventBack()
                    finish()
                    return
                }
            }
        }
        if (neUser != null) {
            Logger.e("onBackPressed3333=disConnectSocket:finish")
            mainSdkViewModel.sendEventBack()
            finish()
            return
        }
        Logger.e("onBackPressed44444=disConnectSocket:finish")
        mainSdkViewModel.sendEventBack()
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun attachBaseContext(newBase: Context) {
        // LanguageUtils is called after super.attachBaseContext, so the activity already has its
        // base context.
        super.attachBaseContext(newBase)
        LanguageUtils.attachBaseContext(this)
    }

    @SuppressLint("RestrictedApi")
    private fun setUpNavigation() {
        // Only the standalone app wires the bottom navigation to the controller and watches
        // destination changes. In SDK mode the bar is hidden once and never shown.
        if (isNetAlo()) {
            val navView = binding.navView
            navView.setupWithNavController(navController)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                val backStack = navController.backStack
                if (destination.id in showNavFragments) {
                    showNavBottom(isShow = true)
                    // The theme is applied again each time a top-level destination comes into
                    // view.
                    setupNavigationTheme()
                } else {
                    showNavBottom(isShow = false)
                }
            }
        } else {
            showNavBottom(isShow = false)
        }
    }

    private fun setupNavigationTheme() {
        if (isNetAlo()) {
            themeHelper.setThemeColorForViews(binding.navView)
        }
    }

    private fun showNavBottom(isShow: Boolean) {
        val navView = binding.navView
        // Showing touches visibility only when the bar is GONE. Hiding checks the controller's
        // current destination, not the one passed to the listener.
        if (isShow) {
            if (navView.visibility == View.GONE) {
                navView.visibility = View.VISIBLE
            }
        } else {
            val currentDestinationDialog = navController.currentDestination?.navigatorName
            // Dialog destinations keep the bottom navigation as it is
            if (currentDestinationDialog != "dialog") {
                navView.visibility = View.GONE
            }
        }
    }

    private fun isNetAlo(): Boolean {
        // True unless the intent has isSdk set to true, so a missing extra means standalone mode.
        // It reads the launching intent, which onNewIntent does not replace.
        return !intent.getBooleanExtra("isSdk", false)
    }

    internal fun finishApp() {
        // If disConnectSocket throws, finishAffinity is skipped. The exception is printed and sent
        // to Crashlytics instead of being rethrown.
        try {
            mainSdkViewModel.disConnectSocket()
            finishAffinity()
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    var timeConferenceTerminated = 0L

    /**
     * Process receive call from FCM
     */
    private fun processReceiveCall() {
        // The extra is read as a Parcelable and safe-cast, so a value of another type becomes
        // null. The intent's call takes priority over the stored one.
        val callWorker: Call? = intent.getParcelableExtra<Parcelable>("call") as? Call
        val callLocal: Call? = NetAloSDK.mainViewModelCall
        val call = callWorker ?: callLocal
        callDataFCM = call
        Logger.e("processReceiveCall==callWorker==" + callWorker + "isNotification==" + isNotification + "callLocal=" + callLocal)
        // && binds tighter than ||. The check is therefore (callWorker != null && isNotification)
        // || callLocal != null, so an intent call without the notification flag is handled only
        // when a stored call also exists.
        if (callWorker != null && isNotification || callLocal != null) {
            //check nếu màn hình đang k mở đc show lên
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                val keyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                keyguardManager?.requestDismissKeyguard(this, null)
            } else {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
            // A non-empty groupCallId marks a group-call invite; any other call goes to the
            // one-to-one incoming screen.
            if (callDataFCM?.groupCallId.isNullOrEmpty().not()) {
                // With overlay permission, the invite is shown in the layout and waits for accept
                // or reject. Without it, the call is joined at once.
                if (Settings.canDrawOverlays(applicationContext)) {
                    //Check status
                    callDataFCM?.messageId?.let {
                        // The messageId is appended to groupCallJoined without a duplicate check.
                        // The invite is shown only when messageId is non-null.
                        val currentData = preferences.groupCallJoined.toMutableList()
                        currentData.add(it)
                        preferences.groupCallJoined = currentData
                        binding.groupCallIncome.remoteAvatar =
                            mainSdkViewModel.getGroupAvatar(callDataFCM?.groupId ?: "0")
                        binding.groupCallIncome.remoteUsername =
                            mainSdkViewModel.getGroupName(
                                callDataFCM?.groupId ?: "0",
                                applicationContext
                            )
                        binding.groupCallIncome.remoteDesc =
                            mainSdkViewModel.getDescInviteGroupCall(
                                callDataFCM?.senderUin?.toLongOrNull() ?: 0L,
                                applicationContext
                            )
                        binding.isCallComing = true
                    }
                } else {
                    callDataFCM?.let {
                        val groupCallId = it.groupCallId?.toLongOrNull() ?: 0L
                        val messageId = callDataFCM?.messageId?.toLongOrNull() ?: 0L
                        mainSdkViewModel.joinGroupCall(groupCallId, messageId)
                    }
                    // Joined: a later resume must not join the stored invite again.
                    NetAloSDK.mainViewModelCall = null
                }
                // Removing the extra stops the next resume from seeing this call in the intent.
                // With overlay permission, the stored call is kept until accept or reject clears
                // it.
                intent.removeExtra("call")
            } else {
                // The navigation runs when the dispatcher supplies a controller and reads
                // callDataFCM at that moment. isSdk is passed as the inverse of isNetAlo, which
                // restores the original flag.
                if (!isCalling) {
                    navigationDispatcher.emit { navController ->
                        callDataFCM?.let { _call ->
                            NetAloSDK.mainViewModelCall = null
                            navController.navigate(
                                R.id.inComeActivity, bundleOf(
                                    "call" to _call,
                                    "isNotification" to isNotification,
                                    "isSdk" to !isNetAlo()
                                )
                            )
                            isNotification = false
                        }
                    }
                    isCalling = true
                }
            }
        }
    }

    fun onLocationServiceEnabled() {
        viewModel.checkAddressRunCampaign()
    }

    fun showCampaignBubble(isShow: Boolean = true) {
        Logger.e("showCampaignBubble")
    }

    fun handleGoToCampaign(popup: Popup, dialog: Dialog? = null) {
        // A null service counts as location being off.
        val locationManager: LocationManager? =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager?.let {
            LocationManagerCompat.isLocationEnabled(it)
        } ?: false

        // Location must be on and both fine and coarse permissions granted. Otherwise a dialog
        // asks for location, and its OK starts the settings and permission check.
        if (isLocationEnabled && hasPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            LocationTrackerHelper.requestSingleLocation({ loca ->
                Logger.e("isLocationEnabled==$loca")
                // city stays null when there is no location, or when geocoding throws or finds no
                // address. An empty list at addresses!![0] throws, and the catch swallows it; with
                // a null city nothing else happens.
                var city: Int? = null
                try {
                    loca?.let { location ->
                        val geocoder = Geocoder(application, Locale.ENGLISH)
                        val addresses: MutableList<Address>? =
                            geocoder.getFromLocation(
                                location.latitude,
                                location.longitude, 1
                            )
                        val address = addresses!![0].getAddressLine(0)
                        // Matched by substring in this order: the first city name gives 1, the
                        // second gives 0, and any other address gives 2.
                        city = when {
                            address.contains("Thành phố Hồ Chí Minh") -> {
                                1
                            }
                            address.contains("Hà Nội") -> {
                                0
                            }
                            else -> {
                                2
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logger.e(e.toString())
                }
                city?.let { _city ->
                    loca?.let { location ->
                        if (popup.click_url.isNotNull()) {
                            // Parameters are appended with "&": a click_url of "p?a=1" becomes
                            // "p?a=1&lat=10.5&long=106.5&location=1". This happens only when
                            // click_url is non-null.
                            val clickUrl =
                                popup.click_url + "&lat=${location.latitude}&long=${location.longitude}&location=${_city.toString()}"
                            Logger.e("click url ==$clickUrl")
                            dialog?.dismiss()
                            viewModel.gotoReferral(clickUrl)
                        }
                    }
                }
            }, this)
        } else {
            Logger.e("popup==11111")
            com.pribelia.full.utils.DialogUtil.show(this@NetAloActivity,
                messageRes = R.string.galo_campagin_request_location,
                okLabel = R.string.popup_confirm_logout_ok,
                cancelLabel = R.string.str_cancel,
                okFunc = {
                    checkPermissionLocation(LocationSettingsCheck(this), CampaignNoOpAction)
                })
        }
    }

    /**
     * The same code is used to start the overlay settings in checkPermission and to recognise
     * their result here.
     */
    private var ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If overlay permission is still missing after the settings screen, checkPermission opens
        // it again; if granted, callOverlay is set on the stored permission object.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (!android.provider.Settings.canDrawOverlays(this)) {
                checkPermission()
            } else {
                val perGroupCall = preferences.nePermission
                perGroupCall?.callOverlay = true
            }
        }
        // Every result, whatever its request code, goes to the first child of each top-level
        // fragment when that child is a BaseChatFragment.
        supportFragmentManager.fragments.forEach { frg ->
            if (frg.childFragmentManager.fragments.isNotEmpty()) {
                val fragment = frg.childFragmentManager.fragments[0]
                if (fragment is BaseChatFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun receiveShare(intent: Intent?) {
        // Only ACTION_SEND and ACTION_SEND_MULTIPLE are handled. Any other action does nothing,
        // including the null action set after the first resume; any null on the way returns
        // silently.
        if (intent == null) return
        Logger.e("2971 - type = ${intent.type}")

        when (intent.action) {
            Intent.ACTION_SEND -> {

                if (intent.type?.startsWith("text/") == true) {
                    val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
                    // The text is forwarded as a text message (the chosen chat's footer shows and
                    // sends it, as a forwarded message), not handed on as a file path.
                    ViewModelProvider(this)[ChatViewModel::class.java].messageForward = NeMessage(type = 0, content = text)
                    navigationDispatcher.emit { it.navigate(R.id.ForwardMessageDialog, bundleOf("forwardMediaPath" to null)) }
                    Logger.e("2971 - handleSendText=text=" + text)
                } else if (intent.type?.startsWith("image/") == true
                    || intent.type?.startsWith("audio/") == true
                    || intent.type?.startsWith("video/") == true
                ) {
                    val uriStream =
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) ?: return
                    // Media and file streams are accepted only when isExternalShareUri passes. A
                    // stream that is not a Uri becomes null and is rejected.
                    if (!isExternalShareUri(uriStream as? Uri)) return
                    val imageUrl =
                        UriUtils.uri2File(uriStream as? Uri)?.path ?: return
                    Logger.e("2971 - image=url=" + imageUrl)
                    // MainScope is a new main-thread scope; it is not tied to the activity's
                    // lifecycle.
                    MainScope().launch {
                        navigationDispatcher.emit(
                            initNav2(
                                imageUrl,
                                this@NetAloActivity,
                                intent
                            )
                        )
                    }
                } else {
                    val uriStream =
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) ?: return
                    if (!isExternalShareUri(uriStream as? Uri)) return

                    UriUtils.uri2File(uriStream as? Uri)?.path?.let { path ->
                        Logger.e("2971 - file=url=" + path)
                        MainScope().launch {
                            navigationDispatcher.emit(
                                initNav3(path)
                            )
                        }
                    }

                }
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                if (intent.type?.startsWith("image/") == true
                    || intent.type?.startsWith("audio/") == true
                    || intent.type?.startsWith("video/") == true
                ) {
                    // Only the first stream in the list is checked and forwarded; the others are
                    // ignored.
                    val list: ArrayList<Parcelable> =
                        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                            ?: return
                    if (!isExternalShareUri(list[0] as? Uri)) return

                    val imageUrl =
                        UriUtils.uri2File(list[0] as? Uri)?.path
                            ?: return
                    Logger.e("2971 - image=url=$imageUrl")
                    MainScope().launch {
                        navigationDispatcher.emit(
                            initNav4(
                                imageUrl,
                                this@NetAloActivity,
                                intent
                            )
                        )
                    }
                } else {
                    val list: ArrayList<Parcelable> =
                        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                            ?: return
                    if (!isExternalShareUri(list[0] as? Uri)) return

                    UriUtils.uri2File(list[0] as? Uri)?.path?.let { path ->
                        Logger.e("2971 - file=url=$path")
                        MainScope().launch {
                            navigationDispatcher.emit(
                                initNav5(
                                    path
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    private fun isExternalShareUri(uri: Uri?): Boolean {
        if (uri == null) return false
        // Rejects a null URI and URIs that point into this app. File paths are made canonical,
        // resolving ".." and symlinks, and rejected if under the data dir: "<dataDir>/../<same
        // dir>/files/x" resolves inside and is rejected. File.startsWith compares whole path
        // segments, so a sibling directory whose name only begins with the data dir's name is not
        // inside.
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return false
                try {
                    val file = File(path).canonicalFile
                    val dataDir = File(applicationInfo.dataDir).canonicalFile
                    !file.startsWith(dataDir)
                } catch (e: IOException) {
                    false
                }
            }
            ContentResolver.SCHEME_CONTENT -> {
                val authority = uri.authority ?: return false
                // A content URI is rejected when its authority resolves to a provider of this
                // package. An authority that resolves to no provider gives null, which is not
                // equal to packageName, so the URI passes.
                packageManager.resolveContentProvider(authority, 0)?.packageName != packageName
            }
            else -> true
        }
    }

    private fun setStatusBarColor() {

        // Light status bar mode, meaning dark icons, is used only when the theme is not dark.
        if (themeHelper.isDarkMode()) {
            BarUtils.setStatusBarLightMode(this, false)
        } else {
            BarUtils.setStatusBarLightMode(this, true)
        }
    }

    private fun checkPermission() {
        // Opens this package's overlay settings only on API 23 and up, and only while permission
        // is missing. The result returns through onActivityResult with the shared request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!android.provider.Settings.canDrawOverlays(this)) {
                val intent =
                    Intent(
                        android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse(
                            "package:${
                                packageName
                            }"
                        )
                    )
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
            }
        }
    }

    fun getShareFileType(type: String?): Int {
        // Mapping by MIME prefix: null gives -1, "image/" 2, "audio/" 3, "video/" 4, and anything
        // else 12. For example "video/mp4" gives 4 and "application/pdf" gives 12.
        return when {
            type == null -> -1
            type.startsWith("image/") -> 2
            type.startsWith("audio/") -> 3
            type.startsWith("video/") -> 4
            else -> 12
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isCalling = false
        // While a call is running, "END_CALL" is sent through LocalBroadcastManager, so only
        // receivers registered in this process for that action get it.
        if (CallingUtils.isOnCall) {
            val intent = Intent("END_CALL")
            LocalBroadcastManager.getInstance(this@NetAloActivity).sendBroadcast(intent)
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is always added because the context need not be an activity. A
         * launch that carries a call is also kept out of recents.
         */
        fun startSDK(
            context: Context,
            isSdk: Boolean = false,
            isHideCreateGroup: Boolean? = false,
            types: ArrayList<Int>? = null,
            neUserChat: NeUser? = null,
            call: Call? = null,
            isNotification: Boolean = false,
            autoAnswer: Boolean = false
        ) {
            val intent = Intent(context, NetAloActivity::class.java)
            // Every extra is written even when its value is null. initViews and processReceiveCall
            // read them back by these keys.
            intent.putExtra("isSdk", isSdk)
            intent.putExtra("isHideCreateGroup", isHideCreateGroup)
            intent.putIntegerArrayListExtra("groupTypes", types)
            intent.putExtra("neUser", neUserChat)
            intent.putExtra("call", call)
            intent.putExtra("isNotification", isNotification)
            intent.putExtra("autoAnswer", autoAnswer)
            if (call != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun initPermission(activity: FragmentActivity) {
            // Contacts, storage and microphone permissions are asked in one request. The listener
            // is given the request it listens to.
            val request = activity.permissionsBuilder(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
            ).build()
            request.addListener(InitPermissionListener(request))
            request.send()
        }
    }

    fun logOutSdk(callbackSuccess: () -> Unit) {
        // Only exceptions thrown while logout is being called are caught and reported. The view
        // model decides when callbackSuccess runs.
        try {
            mainSdkViewModel.logout(callbackSuccess)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
