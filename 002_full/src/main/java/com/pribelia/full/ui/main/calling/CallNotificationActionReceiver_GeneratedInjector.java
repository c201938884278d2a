/*
 * Hilt entry point installed in the application-wide SingletonComponent, so a
 * CallNotificationActionReceiver is injected from application-level bindings rather than from a
 * scoped component.
 */
package com.pribelia.full.ui.main.calling;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallNotificationActionReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallNotificationActionReceiver_GeneratedInjector {
  /**
   * The singleton component implements this method, and calling it sets the receiver's injected
   * fields.
   */
  void injectCallNotificationActionReceiver(CallNotificationActionReceiver callNotificationActionReceiver);
}
