/*
 * Dagger factory for the String bound by SelectMediaViewModel's KeyModule. It has no state, so
 * create returns a single shared instance, and each get delegates to provide.
 */
package com.pribelia.full.ui.main.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(SelectMediaViewModel_HiltModules.KeyModule.provide());
  }

  // The holder idiom creates the shared instance lazily, on first use of create.
  private static final class InstanceHolder {
    private static final SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
