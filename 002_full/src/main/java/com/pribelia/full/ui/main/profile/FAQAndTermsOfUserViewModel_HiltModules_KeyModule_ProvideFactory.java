/*
 * Dagger factory for the String bound by FAQAndTermsOfUserViewModel's KeyModule. It has no state,
 * so create hands out one shared instance, and each get call goes through provide.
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
public final class FAQAndTermsOfUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FAQAndTermsOfUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so this binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(FAQAndTermsOfUserViewModel_HiltModules.KeyModule.provide());
  }

  // The shared instance is built the first time create reads this holder class.
  private static final class InstanceHolder {
    private static final FAQAndTermsOfUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FAQAndTermsOfUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
