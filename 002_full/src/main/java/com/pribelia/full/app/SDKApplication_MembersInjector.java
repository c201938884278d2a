/*
 * Fills the two injectable fields of an SDKApplication. injectMembers takes one object from each
 * stored provider and passes it to a static setter, which writes it straight into the matching
 * field: theme helper first, then worker factory. The providers themselves are kept rather than
 * their values, so each injection asks them again.
 */
package com.pribelia.full.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.pribelia.full.ui.main.theme.ThemeHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SDKApplication_MembersInjector implements MembersInjector<SDKApplication> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public SDKApplication_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<SDKApplication> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new SDKApplication_MembersInjector(themeHelperImplProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(SDKApplication instance) {
    // Providers are queried only here, at injection time. Whether a later call returns the same
    // object depends on how each provider is bound, not on this class.
    injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.app.SDKApplication.themeHelperImpl")
  public static void injectThemeHelperImpl(SDKApplication instance,
      ThemeHelperImpl themeHelperImpl) {
    // A direct field assignment, so the target field must be reachable from this package, and
    // whatever the provider gave, null included, is stored as is.
    instance.themeHelperImpl = themeHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.app.SDKApplication.workerFactory")
  public static void injectWorkerFactory(SDKApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
