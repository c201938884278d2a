/*
 * Declares the Hilt entry point through which the fragment component injects a
 * StickersStoreFragment; it has one method and no state.
 */
package com.pribelia.full.ui.main.stickers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickersStoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickersStoreFragment_GeneratedInjector {
  void injectStickersStoreFragment(StickersStoreFragment stickersStoreFragment);
}
