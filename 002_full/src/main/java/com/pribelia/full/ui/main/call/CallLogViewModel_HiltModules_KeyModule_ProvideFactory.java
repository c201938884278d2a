/*
 * Exposes the String key from CallLogViewModel_HiltModules.KeyModule as a Dagger binding and
 * rejects a null result. The factory holds no state, so a single shared instance serves every
 * caller.
 */
package com.pribelia.full.ui.main.call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallLogViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM initialises INSTANCE lazily, on the first create() call, and only once
  // per class loader.
  private static final class InstanceHolder {
    private static final CallLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
