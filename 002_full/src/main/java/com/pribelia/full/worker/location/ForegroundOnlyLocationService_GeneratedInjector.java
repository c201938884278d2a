/*
 * Installed in the service component, this interface exposes the single method through which that
 * component fills the injected fields of a ForegroundOnlyLocationService.
 */
package com.pribelia.full.worker.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForegroundOnlyLocationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ForegroundOnlyLocationService_GeneratedInjector {
  void injectForegroundOnlyLocationService(
      ForegroundOnlyLocationService foregroundOnlyLocationService);
}
