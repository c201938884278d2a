/*
 * Holds typed references to the views of the fragment_theme layout, plus two layout variables: a
 * dark-mode flag and the owning ThemeFragment. Callers create it through the inflate overloads or
 * wrap an existing root with bind. Overloads without a component argument pass DataBindingUtil's
 * default component to the ones that take one, and those hand the fragment_theme id to the
 * ViewDataBinding helpers. Once the binding exists, a caller supplies the variables through
 * setIsDarkMode and setFragment, which are abstract here and implemented by a concrete subclass.
 * The getters return the protected fields as they stand.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;
import com.pribelia.full.ui.main.theme.ThemeFragment;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Abstract, with a protected constructor, so instances come from the static factories below rather
 * than from new.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLanguage;

  @NonNull
  public final AppCompatImageView imgSendDark;

  @NonNull
  public final AppCompatImageView imgSendLight;

  @NonNull
  public final AppCompatImageView imgTheme;

  @NonNull
  public final AppCompatImageView ivSenderArrow;

  @NonNull
  public final LinearLayout layoutPreviewDark;

  @NonNull
  public final LinearLayout layoutPreviewLight;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RelativeLayout rlAutoChange;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlNotificationSetting;

  @NonNull
  public final NestedScrollView rootThemeLayout;

  @NonNull
  public final SwitchCompat switchAutoColor;

  @NonNull
  public final CoreToolBar toolbar;

  @NonNull
  public final AppCompatTextView txtDarkReceiverMessage;

  @NonNull
  public final AppCompatTextView txtDarkSenderMessage;

  @NonNull
  public final AppCompatTextView txtLightReceiverMessage;

  @NonNull
  public final AppCompatTextView txtLightSenderMessage;

  @NonNull
  public final AppCompatTextView txtTitleTheme;

  /**
   * A boxed Boolean rather than a boolean, so it can hold null. It starts as null.
   */
  @Bindable
  protected Boolean mIsDarkMode;

  /**
   * Starts as null, and getFragment returns it unchanged.
   */
  @Bindable
  protected ThemeFragment mFragment;

  /**
   * The view arguments arrive in the same alphabetical order as the fields. Swapping two arguments
   * of the same type, such as the two preview LinearLayouts, would still compile but store the
   * wrong view.
   */
  protected FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgLanguage, AppCompatImageView imgSendDark, AppCompatImageView imgSendLight,
      AppCompatImageView imgTheme, AppCompatImageView ivSenderArrow, LinearLayout layoutPreviewDark,
      LinearLayout layoutPreviewLight, RecyclerView recyclerViewColor, RelativeLayout rlAutoChange,
      RelativeLayout rlLanguage, RelativeLayout rlNotificationSetting, NestedScrollView rootThemeLayout,
      SwitchCompat switchAutoColor, CoreToolBar toolbar, AppCompatTextView txtDarkReceiverMessage,
      AppCompatTextView txtDarkSenderMessage, AppCompatTextView txtLightReceiverMessage,
      AppCompatTextView txtLightSenderMessage, AppCompatTextView txtTitleTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLanguage = imgLanguage;
    this.imgSendDark = imgSendDark;
    this.imgSendLight = imgSendLight;
    this.imgTheme = imgTheme;
    this.ivSenderArrow = ivSenderArrow;
    this.layoutPreviewDark = layoutPreviewDark;
    this.layoutPreviewLight = layoutPreviewLight;
    this.recyclerViewColor = recyclerViewColor;
    this.rlAutoChange = rlAutoChange;
    this.rlLanguage = rlLanguage;
    this.rlNotificationSetting = rlNotificationSetting;
    this.rootThemeLayout = rootThemeLayout;
    this.switchAutoColor = switchAutoColor;
    this.toolbar = toolbar;
    this.txtDarkReceiverMessage = txtDarkReceiverMessage;
    this.txtDarkSenderMessage = txtDarkSenderMessage;
    this.txtLightReceiverMessage = txtLightReceiverMessage;
    this.txtLightSenderMessage = txtLightSenderMessage;
    this.txtTitleTheme = txtTitleTheme;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and applied to the views. A null
   * argument is allowed.
   */
  public abstract void setIsDarkMode(@Nullable Boolean isDarkMode);

  @Nullable
  public Boolean getIsDarkMode() {
    return mIsDarkMode;
  }

  /**
   * Abstract like setIsDarkMode. A null fragment is allowed.
   */
  public abstract void setFragment(@Nullable ThemeFragment fragment);

  @Nullable
  public ThemeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters for the top view, and a null root supplies none.
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated fragment_theme layout, because
   * the lookup uses that layout id.
   */
  public static FragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper is typed as ViewDataBinding, so the cast narrows its result to this binding type.
    return (FragmentThemeBinding)bind(component, view, R.layout.fragment_theme);
  }
}
