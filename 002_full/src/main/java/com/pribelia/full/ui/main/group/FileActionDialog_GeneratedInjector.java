/*
 * Hilt entry point installed in the fragment component, so that component can inject
 * FileActionDialog's fields.
 */
package com.pribelia.full.ui.main.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileActionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileActionDialog_GeneratedInjector {
  /**
   * The fragment component implements this to fill the dialog's injected fields.
   */
  void injectFileActionDialog(FileActionDialog fileActionDialog);
}
