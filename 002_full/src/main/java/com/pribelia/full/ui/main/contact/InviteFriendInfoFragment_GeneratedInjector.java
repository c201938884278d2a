/*
 * Installed in Hilt's FragmentComponent, this interface offers one method through which the
 * component sets the injected fields of an InviteFriendInfoFragment instance.
 */
package com.pribelia.full.ui.main.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteFriendInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteFriendInfoFragment_GeneratedInjector {
  void injectInviteFriendInfoFragment(InviteFriendInfoFragment inviteFriendInfoFragment);
}
