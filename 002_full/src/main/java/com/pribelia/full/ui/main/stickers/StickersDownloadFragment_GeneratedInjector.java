/*
 * Declares the Hilt entry point through which the fragment component injects a
 * StickersDownloadFragment; it has one method and holds no state.
 */
package com.pribelia.full.ui.main.stickers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickersDownloadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickersDownloadFragment_GeneratedInjector {
  void injectStickersDownloadFragment(StickersDownloadFragment stickersDownloadFragment);
}
