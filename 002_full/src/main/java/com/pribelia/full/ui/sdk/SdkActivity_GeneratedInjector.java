/*
 * Declares the entry point that the activity-level Hilt component uses to inject the members of a
 * SdkActivity instance.
 */
package com.pribelia.full.ui.sdk;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SdkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SdkActivity_GeneratedInjector {
  void injectSdkActivity(SdkActivity sdkActivity);
}
