/*
 * Base activity for the SDK screens. On creation it colours the system bars, asks the view model
 * to load stickers and the profile, stores the connected network type in preferences, and requests
 * audio and storage permissions, followed by contacts when allowed. While the activity is started,
 * one collector turns a stored deep-link token into a group join, and another opens a chat for
 * each group that join emits. Subclasses use the location, camera and call checks with their own
 * callbacks, plus the picture-in-picture helpers. The theme is read only during onCreate, so
 * initTheme must run before it to affect the navigation bar.
 */
package com.pribelia.full.ui.main

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.R.color
import com.pribelia.base.chat.android_utils.AppUtils
import com.pribelia.base.chat.android_utils.BarUtils
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.NetworkUtils.NetworkType
import com.pribelia.base.chat.android_utils.NetworkUtils.OnNetworkStatusChangedListener
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKActivity
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * DB and VM are passed to BaseSDKActivity with the layout id. Every subclass also gets the
 * MainSdkViewModel below, which is separate from the VM type parameter.
 */
@Keep
abstract class MainSdkActivity<DB : ViewDataBinding, VM : BaseViewModel?>(
    layoutID: Int, viewModelClass: Class<VM>
) : BaseSDKActivity<DB, VM>(layoutID, viewModelClass) {
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes and is shared with anything else that asks the same provider.
     */
    internal val sdkViewModel: MainSdkViewModel by lazy {
        ViewModelProvider(this)[MainSdkViewModel::class.java]
    }
    /**
     * Stays null until initTheme is called. While it is null, initColorStatusBar leaves the
     * navigation bar colour unchanged.
     */
    private var themeHelperImpl: ThemeHelperImpl? = null
    /**
     * Kept so that onDestroy can unregister the exact listener instance registered in
     * observeNetworkChange.
     */
    private var networkStatusListener: OnNetworkStatusChangedListener? = null

    @Inject
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope is cancelled when the activity is destroyed, which ends the repeating
        // block for good.
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED, so both calls below run
            // again after every return from the background, in the block's scope, which is
            // cancelled when the activity stops.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both calls launch child coroutines in the repeating scope, so the two collectors
                // run side by side. The chat-opening collector is started before any join can be
                // triggered.
                listenerGroupLink()
                joinGroup()
            }
        }
        // Unlike the collectors above, initView and the permission chain run once per creation,
        // including after a configuration change.
        initView()
        checkPermissionAll()
    }

    private fun initView() {
        initColorStatusBar()
        sdkViewModel.loadStickers()
        sdkViewModel.getProfile()
        observeNetworkChange()
    }

    /**
     * A disconnect leaves the stored value as it was, so preferences keep the last connected
     * network type.
     */
    private fun observeNetworkChange() {
        val listener = object :
            OnNetworkStatusChangedListener {
            override fun onDisconnected() {

            }

            override fun onConnected(networkType: NetworkType?) {
                // A null network type is stored as null.
                sdkViewModel.getPreferences.networkChange = networkType?.name
            }
        }
        networkStatusListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     * The status bar light mode is always switched off. The navigation bar is coloured only when a
     * theme is set: black in dark mode, otherwise the theme's main colour resolved through
     * getThemeColor.
     */
    private fun initColorStatusBar() {
        BarUtils.setStatusBarLightMode(this, false)
        themeHelperImpl?.let { theme ->
            if (theme.isDarkMode) {
                BarUtils.setNavBarColor(this, ContextCompat.getColor(this, color.color_black))
            } else {
                BarUtils.setNavBarColor(
                    this, getThemeColor(theme.mainColor)
                )
            }
        }
    }

    /**
     * An extension on CoroutineScope, so launch attaches to the caller's scope. Here that is the
     * repeatOnLifecycle block, which stops collection when the activity stops. Null events are
     * skipped. Every non-null group is logged and opened as a chat.
     */
    internal fun CoroutineScope.listenerGroupLink() {
        launch {
            sdkViewModel.joinGroupWithDeepLink.events.collect { neGroup ->
                neGroup?.let {
                    Logger.e("joinGroupWithDeepLink==" + neGroup)
                    sdkViewModel.openChat(it)
                }
            }
        }
    }

    /**
     * A non-null token is used only if the socket reports a connection. Otherwise the token stays
     * stored, and it is checked again only when the flow emits or the collector restarts after the
     * activity returns to STARTED.
     */
    internal fun CoroutineScope.joinGroup() {
        launch {
            sdkViewModel.getPreferences.deepLinkTokenFlow.collect { deepLinkToken ->
                deepLinkToken?.let {
                    if (sdkViewModel.getIOSocket.isConnect()) {
                        sdkViewModel.joinGroupWithDeepLink(it)
                        // The token is cleared only after the join request, so a token is never
                        // dropped without a join attempt. The null that follows reaches this
                        // collector and is ignored.
                        sdkViewModel.getPreferences.setDeepLinkToken(null)
                    }
                }
            }
        }

    }


    /**
     * The services are stopped and the network listener is unregistered before super.onDestroy,
     * while the view model and listener are still reachable.
     */
    override fun onDestroy() {
        sdkViewModel.stopCallingService()
        sdkViewModel.stopLocationService()
        networkStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        super.onDestroy()
    }


    fun initTheme(themeHelperImpl: ThemeHelperImpl) {
        try {
            // Only stores the reference. The bars are recoloured from it solely in
            // initColorStatusBar during onCreate.
            this.themeHelperImpl = themeHelperImpl
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()

        }
    }

    /**
     * Built once per activity instance on first use. checkPermissionAll adds its listener to it.
     */
    private val requestAllPermission by lazy {
        permissionsBuilder(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).build()
    }

    /**
     * Reused by each checkPermissionLocation call, which clears earlier listeners before adding
     * its own.
     */
    private val requestLocation by lazy {
        permissionsBuilder(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).build()
    }

    private val requestCamera by lazy {
        permissionsBuilder(Manifest.permission.CAMERA).build()
    }


    /**
     * If every permission is granted, or any is permanently denied, the flow moves on to the
     * contact check. Any other denial stops the chain, so contacts are not requested.
     */
    private fun checkPermissionAll() {
        try {
            requestAllPermission.addListener { status ->
                when {
                    status.allGranted() -> {
                        Logger.e("checkPermissionAll==allGranted:" + status.map { it.permission })
                        checkPermissionContact()
                    }

                    status.anyPermanentlyDenied() -> {
                        Logger.e("checkPermissionAll==anyPermanentlyDenied:" + status.map { it.permission })
                        checkPermissionContact()
                        // Shown after the contact check has been started. Its action opens this
                        // app's details settings so the user can grant storage access manually.
                        showSnackBar(
                            message = R.string.permission_storage_denied,
                            actionText = R.string.permission_open_setting,
                            actionCallback = { AppUtils.launchAppDetailsSettings() })
                    }
                }
            }
            requestAllPermission.send()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Contacts are requested only when both the permission settings and the SDK config are present
     * and both flags are true. With null config or flags, nothing is requested.
     */
    private fun checkPermissionContact() {
        val sdkConfig = sdkViewModel.getPreferences.sdkConfig
        val isSyncContact = sdkConfig?.isSyncContact
        val nePermission = sdkViewModel.getPreferences.nePermission
        if (nePermission?.isCheckContact == true && isSyncContact == true) {
            val requestContact = permissionsBuilder(
                Manifest.permission.READ_CONTACTS
            ).build()
            // A new request and listener are built on each call. The listener removes itself after
            // its first result, so no listeners pile up.
            requestContact.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    when {
                        result.allGranted() -> {
                            Logger.e("checkPermissionAll==allGranted:" + result.map { it.permission })
                            val permission = sdkViewModel.getPreferences.nePermission
                            permission?.let {
                                it.contactPermission = true
                            }
                            // A sync is started only when isNull reports the current contact list
                            // value, which avoids resyncing once contacts are loaded.
                            if (isNull(sdkViewModel.listContact.value())) {
                                sdkViewModel.syncData()
                            }
                        }

                        result.anyPermanentlyDenied() -> {
                            Logger.e("checkPermissionAll==anyPermanentlyDenied:" + result.map { it.permission })
                            val permission = sdkViewModel.getPreferences.nePermission
                            permission?.let {
                                it.contactPermission = false
                                // Counts permanent denials. Two denied checks with a starting
                                // value of 0 leave countContact at 2.
                                it.countContact++
                            }
                        }
                    }
                    requestContact.removeListener(this)
                }

            })
            requestContact.send()
        }
    }


    /**
     * Function check permission Location
     */
    fun checkPermissionLocation(
        callbackSuccess: () -> Unit, callbackDenied: () -> Unit
    ) {
        try {
            val nePermission = sdkViewModel.getPreferences.nePermission
            // When isCheckLocation is not true, no request is sent and neither callback runs.
            if (nePermission?.isCheckLocation == true) {
                // Clears listeners left by earlier calls, so one result runs only the latest
                // callbacks and not every caller's.
                requestLocation.removeAllListeners()
                requestLocation.addListener { result ->
                    when {
                        result.allGranted() -> callbackSuccess()

                        // On a permanent denial, neither callback is called. Only the snackbar
                        // with a settings action appears.
                        result.anyPermanentlyDenied() -> {
                            showSnackBar(
                                message = R.string.permission_location_denied,
                                actionText = R.string.permission_open_setting,
                                actionCallback = {
                                    AppUtils.launchAppDetailsSettings()
                                }
                            )
                        }

                        else -> {
                            showSnackBar(
                                message = R.string.permission_location_denied,
                            )
                            callbackDenied()
                        }
                    }
                }
                requestLocation.send()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Function check permission Camera
     */
    fun checkPermissionCamera(
        callbackSuccess: () -> Unit, callbackDenied: () -> Unit
    ) {
        try {
            // The shared camera request keeps only the newest listener, as in the location check.
            requestCamera.removeAllListeners()
            requestCamera.addListener { result ->
                when {
                    result.allGranted() -> callbackSuccess()

                    result.anyPermanentlyDenied() -> {
                        showSnackBar(
                            message = R.string.permission_camera_denied,
                            actionText = R.string.permission_open_setting,
                            actionCallback = {
                                AppUtils.launchAppDetailsSettings()
                            }
                        )
                    }

                    else -> {
                        showSnackBar(
                            message = R.string.permission_camera_denied,
                        )
                        // A plain denial, which can be asked again, reports back through
                        // callbackDenied after the message.
                        callbackDenied()
                    }
                }
            }
            requestCamera.send()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Function check permission Camera and Audio
     */
    fun checkPermissionCall(
        callbackSuccess: () -> Unit, callbackDenied: () -> Unit
    ) {
        try {
            // A new request is built on each call, so listeners never need removing here.
            val requestCall = permissionsBuilder(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).build()

            requestCall.addListener { result ->
                when {
                    result.allGranted() -> callbackSuccess()

                    // Audio is part of this request, but the camera-denied message is shown
                    // whichever permission failed.
                    result.anyPermanentlyDenied() -> {
                        showSnackBar(
                            message = R.string.permission_camera_denied,
                            actionText = R.string.permission_open_setting,
                            actionCallback = {
                                AppUtils.launchAppDetailsSettings()
                            }
                        )
                    }

                    else -> {
                        showSnackBar(
                            message = R.string.permission_camera_denied,
                        )
                        callbackDenied()
                    }
                }
            }
            requestCall.send()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * support pip
     */
    protected fun hasPipSupport(): Boolean {
        // Picture-in-picture needs API 24 or higher and a device that declares the feature. Both
        // checks must pass.
        return (Build.VERSION.SDK_INT >= 24 && applicationContext.packageManager.hasSystemFeature(
            PackageManager.FEATURE_PICTURE_IN_PICTURE
        ))
    }

    /**
     * Permission pip
     */
    protected fun hasPipPermission(): Boolean {
        // Returns false below API 24 and true on API 24–25 without any check. From API 26, the
        // picture-in-picture app op must be allowed for this uid and package. The unsafe variant
        // is used from API 29. A null AppOpsManager gives false.
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager?
        return if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (Build.VERSION.SDK_INT >= 29) {
                    appOps != null && appOps.unsafeCheckOpNoThrow(
                        "android:picture_in_picture", Process.myUid(), packageName
                    ) == AppOpsManager.MODE_ALLOWED
                } else {
                    appOps != null && appOps.checkOpNoThrow(
                        "android:picture_in_picture", Process.myUid(), packageName
                    ) == AppOpsManager.MODE_ALLOWED
                }
            } else true
        } else false
    }


    /**
     * Open settings pip
     */
    protected fun openPipSetting() {
        // Opens the system picture-in-picture settings for this package.
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of that screen forward
        // instead of stacking a new one.
        val intent = Intent(
            "android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:$packageName")
        )
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }
}
