/*
 * Declares the entry point that the Hilt component for views inside fragments uses to inject an
 * EmptyView's members.
 */
package com.pribelia.full.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmptyView.class
)
@GeneratedEntryPoint
@InstallIn(ViewWithFragmentComponent.class)
public interface EmptyView_GeneratedInjector {
  void injectEmptyView(EmptyView emptyView);
}
