/*
 * Hilt entry point in the activity component through which an InComeActivity receives its injected
 * members.
 */
package com.pribelia.full.ui.main.calling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InComeActivity.class
)
public interface InComeActivity_GeneratedInjector {
  /**
   * The activity component implements this method, and calling it fills the activity's injected
   * fields from activity-scope bindings.
   */
  void injectInComeActivity(InComeActivity inComeActivity);
}
