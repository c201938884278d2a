/*
 * Declares the Hilt entry point through which the fragment component supplies a
 * DrawLocationImageFragment's injected members.
 */
package com.pribelia.full.ui.main.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DrawLocationImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawLocationImageFragment_GeneratedInjector {
    void injectDrawLocationImageFragment(
            DrawLocationImageFragment drawLocationImageFragment);
}
