/*
 * Sets the theme helper and the preferences helper on a BaseSDKBottomDialog of any binding and
 * view model type. The constructor or create stores two providers. injectMembers then reads one
 * value from each and hands it to a static setter that assigns the dialog's field directly.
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
public final class BaseSDKBottomDialog_MembersInjector<DB extends ViewDataBinding,
    VM extends BaseViewModel> implements MembersInjector<BaseSDKBottomDialog<DB, VM>> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  public BaseSDKBottomDialog_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
  }

  // The static factory does the same as the constructor but lets the compiler infer DB and VM from
  // the call site.
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseSDKBottomDialog<DB, VM>> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    return new BaseSDKBottomDialog_MembersInjector<DB, VM>(themeHelperImplProvider, preferencesHelperImplProvider);
  }

  @Override
  public void injectMembers(BaseSDKBottomDialog<DB, VM> instance) {
    // The theme helper is set before the preferences helper. Neither setter reads the other field,
    // so the order matters only if a provider's get has side effects.
    injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKBottomDialog.themeHelperImpl")
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> void injectThemeHelperImpl(
      BaseSDKBottomDialog<DB, VM> instance, ThemeHelperImpl themeHelperImpl) {
    // The static setters can each be called on their own to fill one field. No check is made on
    // the value before it is written.
    instance.themeHelperImpl = themeHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKBottomDialog.preferencesHelperImpl")
  public static <DB extends ViewDataBinding, VM extends BaseViewModel> void injectPreferencesHelperImpl(
      BaseSDKBottomDialog<DB, VM> instance, PreferencesHelperImpl preferencesHelperImpl) {
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }
}
