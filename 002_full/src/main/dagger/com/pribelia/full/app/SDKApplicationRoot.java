package com.pribelia.full.app;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt root that the second compiler pass processes: from it Hilt generates the program's components
 * ({@code DaggerSDKApplicationRoot_HiltComponents_SingletonC}), joining every module and entry point that the
 * {@code hilt_aggregated_deps} records name. The app that runs is {@link SDKApplication}, which builds that component.
 */
@HiltAndroidApp(Application.class)
public class SDKApplicationRoot extends Hilt_SDKApplicationRoot {
}
