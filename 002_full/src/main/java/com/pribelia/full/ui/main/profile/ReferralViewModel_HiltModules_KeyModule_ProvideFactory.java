/*
 * Dagger factory for the String key that ReferralViewModel's KeyModule provides. It holds no
 * state, so create returns one shared instance, and get just calls provide.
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
public final class ReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReferralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, this throws NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ReferralViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM builds the shared instance once, when create first reads this holder.
  private static final class InstanceHolder {
    private static final ReferralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
