package com.pribelia.full.app

import com.pribelia.full.ui.sdk.NetAloSdkCore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hands the application the SDK core that NetAloSDK.initNetAloSDK takes. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SDKApplicationEntryPoint {
    fun netAloSdkCore(): NetAloSdkCore
}
