/*
 * Supplies the String from the key module's provide() through Dagger's Factory interface. One
 * stateless factory instance is shared, and a null result is rejected.
 */
package com.pribelia.full.ui.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NetAloViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same shared instance on every call. The factory holds no state, so one copy can
   * serve every caller.
   */
  public static NetAloViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so consumers of this binding
    // never receive null.
    return Preconditions.checkNotNullFromProvides(NetAloViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is first initialized when create() reads INSTANCE, so the JVM builds the
   * factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final NetAloViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetAloViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
