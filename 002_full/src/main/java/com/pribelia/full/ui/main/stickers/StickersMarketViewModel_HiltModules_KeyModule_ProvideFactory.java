/*
 * Supplies the string key that KeyModule declares for StickersMarketViewModel, and throws if that
 * provide method returns null. create returns one shared factory held in a lazily loaded holder
 * class, and get delegates to the static provide.
 */
package com.pribelia.full.ui.main.stickers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class StickersMarketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StickersMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StickersMarketViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StickersMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickersMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
