/*
 * Sets the theme helper and the preferences helper on a BaseSDKDialog. Two providers are stored at
 * construction. injectMembers pulls one value from each and writes it through a static setter
 * directly into the dialog's field. Here the type parameters come in the order VM then DB, the
 * reverse of the bottom dialog and fragment injectors.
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
public final class BaseSDKDialog_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding> implements MembersInjector<BaseSDKDialog<VM, DB>> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  public BaseSDKDialog_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<BaseSDKDialog<VM, DB>> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    // This returns a new injector on each call, holding the given providers and not their values.
    return new BaseSDKDialog_MembersInjector<VM, DB>(themeHelperImplProvider, preferencesHelperImplProvider);
  }

  @Override
  public void injectMembers(BaseSDKDialog<VM, DB> instance) {
    // The theme helper is written first, then the preferences helper. If the first provider
    // throws, the second field stays unset.
    injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKDialog.themeHelperImpl")
  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectThemeHelperImpl(
      BaseSDKDialog<VM, DB> instance, ThemeHelperImpl themeHelperImpl) {
    instance.themeHelperImpl = themeHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.basechat.BaseSDKDialog.preferencesHelperImpl")
  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectPreferencesHelperImpl(
      BaseSDKDialog<VM, DB> instance, PreferencesHelperImpl preferencesHelperImpl) {
    // A direct assignment to the field, with no check on the value.
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }
}
