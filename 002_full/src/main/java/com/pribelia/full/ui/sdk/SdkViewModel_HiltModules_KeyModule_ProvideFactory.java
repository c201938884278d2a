/*
 * Supplies the String key returned by SdkViewModel_HiltModules.KeyModule.provide, and
 * checkNotNullFromProvides fails if that value is null. The create method always returns the one
 * shared instance from InstanceHolder, and get delegates to provide.
 */
package com.pribelia.full.ui.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SdkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SdkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SdkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SdkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
