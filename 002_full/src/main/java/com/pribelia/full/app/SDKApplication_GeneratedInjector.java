/*
 * Hilt_SDKApplication.hiltInternalInject casts the singleton component to this interface. It then
 * calls injectSDKApplication once to fill SDKApplication's injected fields before onCreate
 * continues.
 */
package com.pribelia.full.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SDKApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SDKApplication_GeneratedInjector {
  void injectSDKApplication(SDKApplication sDKApplication);
}
