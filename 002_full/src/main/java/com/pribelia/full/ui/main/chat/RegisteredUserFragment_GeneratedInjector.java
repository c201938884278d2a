/*
 * Declares a Hilt entry point in the fragment component whose single method lets that component
 * fill the injected fields of a RegisteredUserFragment.
 */
package com.pribelia.full.ui.main.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisteredUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisteredUserFragment_GeneratedInjector {
  void injectRegisteredUserFragment(RegisteredUserFragment registeredUserFragment);
}
