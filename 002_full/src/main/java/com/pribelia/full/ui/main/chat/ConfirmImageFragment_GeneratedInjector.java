/*
 * Declares a Hilt entry point in the fragment component whose single method lets that component
 * fill the injected fields of a ConfirmImageFragment.
 */
package com.pribelia.full.ui.main.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmImageFragment_GeneratedInjector {
  void injectConfirmImageFragment(ConfirmImageFragment confirmImageFragment);
}
