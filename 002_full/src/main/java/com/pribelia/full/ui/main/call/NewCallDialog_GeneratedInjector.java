/*
 * Hilt entry point in the fragment component through which a NewCallDialog gets its injected
 * members.
 */
package com.pribelia.full.ui.main.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewCallDialog.class
)
public interface NewCallDialog_GeneratedInjector {
  /**
   * The fragment component implements this method, and calling it fills the dialog's injected
   * fields from that component's bindings.
   */
  void injectNewCallDialog(NewCallDialog newCallDialog);
}
