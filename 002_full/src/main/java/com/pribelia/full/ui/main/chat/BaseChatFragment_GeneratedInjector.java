/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component fill the injected fields of a BaseChatFragment.
 */
package com.pribelia.full.ui.main.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseChatFragment_GeneratedInjector {
  void injectBaseChatFragment(BaseChatFragment baseChatFragment);
}
