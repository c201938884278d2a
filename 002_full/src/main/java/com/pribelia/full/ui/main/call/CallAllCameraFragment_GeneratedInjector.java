/*
 * Hilt entry point, installed in the fragment-scoped component, through which a
 * CallAllCameraFragment receives its injected members.
 */
package com.pribelia.full.ui.main.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CallAllCameraFragment.class
)
public interface CallAllCameraFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, and calling it fills the given fragment's
   * injected fields from that component's bindings.
   */
  void injectCallAllCameraFragment(CallAllCameraFragment callAllCameraFragment);
}
