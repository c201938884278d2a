/*
 * Hilt entry point in the fragment component; its single method lets the component inject
 * dependencies into an InviteFriendFragment passed to it.
 */
package com.pribelia.full.ui.main.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteFriendFragment_GeneratedInjector {
  void injectInviteFriendFragment(InviteFriendFragment inviteFriendFragment);
}
