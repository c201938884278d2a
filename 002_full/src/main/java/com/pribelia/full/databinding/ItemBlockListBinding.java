/*
 * Wraps the item_block_list layout as a data-binding object exposing a name text view, an unlock
 * button, an avatar view and three guidelines, with one bindable BlockedItem. Instances come from
 * the inflate overloads, which inflate the layout, or from bind on a view already inflated from
 * it; overloads without a component use DataBindingUtil's default component. The item is set
 * through the abstract setItem, which the subclass implements to mark the views for rebinding.
 * getItem returns the last item set, or null.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.BlockedItem;

public abstract class ItemBlockListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatButton btnUnlock;

  @NonNull
  public final AvatarView imgAvatar;

  /**
   * The guidelines are held only as references; the subclass binding code writes nothing to them.
   */
  @NonNull
  public final Guideline leftAvatarGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Source of the user whose name and avatar the subclass binds; it may be null, in which case
   * both views receive null.
   */
  @Bindable
  protected BlockedItem mItem;

  /**
   * The views arrive already cast by the subclass from its bindings array, and each is assigned
   * once.
   */
  protected ItemBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView2, AppCompatButton btnUnlock, AvatarView imgAvatar,
      Guideline leftAvatarGuideline, Guideline leftGuideline, Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.btnUnlock = btnUnlock;
    this.imgAvatar = imgAvatar;
    this.leftAvatarGuideline = leftAvatarGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  public abstract void setItem(@Nullable BlockedItem Item);

  @Nullable
  public BlockedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, null, false, component);
  }

  public static ItemBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockListBinding)bind(component, view, R.layout.item_block_list);
  }
}
