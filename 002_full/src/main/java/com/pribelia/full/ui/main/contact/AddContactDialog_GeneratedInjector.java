/*
 * Hilt entry point installed in the fragment component; its one method lets that component fill
 * the injected fields of an AddContactDialog it is given.
 */
package com.pribelia.full.ui.main.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddContactDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddContactDialog_GeneratedInjector {
  void injectAddContactDialog(AddContactDialog addContactDialog);
}
