/*
 * Declares the entry point that the Hilt component for views inside fragments uses to inject a
 * ChatFooterView's theme and preferences helpers.
 */
package com.pribelia.full.widget.chat_footer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatFooterView.class
)
@GeneratedEntryPoint
@InstallIn(ViewWithFragmentComponent.class)
public interface ChatFooterView_GeneratedInjector {
  void injectChatFooterView(ChatFooterView chatFooterView);
}
