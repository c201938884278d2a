/*
 * Fills the preferencesHelperImpl field of a MainSdkActivity with a value from a provider. The
 * class and its static methods repeat the activity's two type parameters, a data-binding type and
 * a BaseViewModel subtype, so one injector serves any parameterization. Those parameters only
 * carry the types through and do not change what is injected.
 */
package com.pribelia.full.ui.main;

import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.base.BaseViewModel;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainSdkActivity_MembersInjector<DB extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<MainSdkActivity<DB, VM>> {
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  public MainSdkActivity_MembersInjector(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
  }

  public static <DB extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<MainSdkActivity<DB, VM>> create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    return new MainSdkActivity_MembersInjector<DB, VM>(preferencesHelperImplProvider);
  }

  @Override
  public void injectMembers(MainSdkActivity<DB, VM> instance) {
    // One provider lookup per injected activity; the value's lifetime depends on the provider's
    // binding scope.
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.ui.main.MainSdkActivity.preferencesHelperImpl")
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> void injectPreferencesHelperImpl(
      MainSdkActivity<DB, VM> instance, PreferencesHelperImpl preferencesHelperImpl) {
    // A plain field write with no check, so the field must be visible from this package and
    // whatever the provider returned is stored as is.
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }
}
