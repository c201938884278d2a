/*
 * Declares the entry point that the Hilt component for views inside fragments uses to inject a
 * ChatHeaderView's theme and preferences helpers.
 */
package com.pribelia.full.widget.chat_header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatHeaderView.class
)
@GeneratedEntryPoint
@InstallIn(ViewWithFragmentComponent.class)
public interface ChatHeaderView_GeneratedInjector {
  void injectChatHeaderView(ChatHeaderView chatHeaderView);
}
