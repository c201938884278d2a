/*
 * Declares the Hilt entry point through which the fragment component injects a
 * StickersMarketFragment; it has one method and holds no state.
 */
package com.pribelia.full.ui.main.stickers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickersMarketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickersMarketFragment_GeneratedInjector {
  void injectStickersMarketFragment(StickersMarketFragment stickersMarketFragment);
}
