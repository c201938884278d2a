package com.pribelia.full.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.network.model.response.SettingResponse
import com.pribelia.lite.sdk.SdkConfig
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * The standalone app: Hilt injects the theme helper and the worker factory, WorkManager creates the program's workers
 * through that factory, and the SDK starts with the chat server's address from the `server_url` setting (or the
 * `netalo.server.url` system property, which the start command and the tests set to the stand-in server's port).
 */
class SDKApplication : Hilt_SDKApplication(), Configuration.Provider {
    @Inject
    lateinit var themeHelperImpl: ThemeHelperImpl

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        val serverUrl = System.getProperty(SERVER_URL_PROPERTY) ?: getString(R.string.server_url)
        val netAloSdkCore = EntryPointAccessors.fromApplication(this, SDKApplicationEntryPoint::class.java).netAloSdkCore()
        NetAloSDK.initNetAloSDK(this, netAloSdkCore, SdkConfig(serverUrl = serverUrl))
        // As its host, the app gives the SDK its media address: the chat server's file store.
        NetAloSDK.initSetting(SettingResponse(cdnEndpoint = serverUrl.trimEnd('/') + "/files/"))
    }

    /**
     * Work runs in the app's main process, named after the package. It is named here, not read from the app's
     * ApplicationInfo: under Robolectric that has no process name once the manifest's application has meta-data,
     * and WorkManager would then take the app for a secondary process and run no work.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).setDefaultProcessName(packageName).build()

    companion object {
        const val SERVER_URL_PROPERTY = "netalo.server.url"
    }
}
