/*
 * Exposes the two views of fragment_stickers_market, a RecyclerView and a plain View, as final
 * fields and offers static factories that inflate that layout or wrap an existing view through the
 * data binding library. The overloads without a component supply DataBindingUtil's default and
 * delegate to the deprecated variants, which carry the fixed layout id.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class FragmentStickersMarketBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvMyStickersList;

  @NonNull
  public final View vStickersMarketDivider;

  /**
   * The concrete subclass calls this with both views already found in the inflated tree; the
   * fields then stay fixed for the binding's lifetime.
   */
  protected FragmentStickersMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvMyStickersList, View vStickersMarketDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvMyStickersList = rcvMyStickersList;
    this.vStickersMarketDivider = vStickersMarketDivider;
  }

  @NonNull
  public static FragmentStickersMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickersMarketBinding>inflateInternal(inflater, R.layout.fragment_stickers_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickersMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters until it is
    // attached.
    return ViewDataBinding.<FragmentStickersMarketBinding>inflateInternal(inflater, R.layout.fragment_stickers_market, null, false, component);
  }

  public static FragmentStickersMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickersMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_stickers_market, the layout id passed
    // to the base bind.
    return (FragmentStickersMarketBinding)bind(component, view, R.layout.fragment_stickers_market);
  }
}
