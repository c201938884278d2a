/*
 * Supplies the String key returned by MainSdkViewModel_HiltModules.KeyModule.provide; create hands
 * out one shared factory held in a nested holder class.
 */
package com.pribelia.full.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainSdkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainSdkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so neither get nor provide ever
    // hands back a null key.
    return Preconditions.checkNotNullFromProvides(MainSdkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainSdkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainSdkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
