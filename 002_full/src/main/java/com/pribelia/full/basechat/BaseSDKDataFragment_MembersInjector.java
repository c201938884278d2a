/*
 * Sets the preferences helper and the theme helper on a BaseSDKDataFragment of any binding and
 * view model type. Two providers are stored at construction. Each injectMembers call reads one
 * value from each and writes it through a static setter into the fragment's field. Unlike the
 * dialog injectors, the preferences provider comes first here, both as an argument and in the
 * order of injection.
 */
package com.pribelia.full.basechat;

import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.base.BaseViewModel;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSDKDataFragment_MembersInjector<DB extends ViewDataBinding,
    VM extends BaseViewModel> implements MembersInjector<BaseSDKDataFragment<DB, VM>> {
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  // The provider types differ, so passing them in the wrong order is rejected at compile time
  // rather than silently crossing the fields.
  public BaseSDKDataFragment_MembersInjector(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
  }

  public static <DB extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseSDKDataFragment<DB, VM>> create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    return new BaseSDKDataFragment_MembersInjector<DB, VM>(preferencesHelperImplProvider, themeHelperImplProvider);
  }

  @Override
  public void injectMembers(BaseSDKDataFragment<DB, VM> instance) {
    // The preferences helper is assigned before the theme helper. A provider that fails in get
    // stops injection there, leaving any later field unset.
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectThemeHelperImpl(instance, themeHelperImplProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKDataFragment.preferencesHelperImpl")
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> void injectPreferencesHelperImpl(
      BaseSDKDataFragment<DB, VM> instance, PreferencesHelperImpl preferencesHelperImpl) {
    // The value goes straight into the field, so whatever the provider returned, null included, is
    // what the fragment sees.
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKDataFragment.themeHelperImpl")
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> void injectThemeHelperImpl(
      BaseSDKDataFragment<DB, VM> instance, ThemeHelperImpl themeHelperImpl) {
    // Usable alone to set only the theme helper, with the same generic parameters as the fragment.
    instance.themeHelperImpl = themeHelperImpl;
  }
}
