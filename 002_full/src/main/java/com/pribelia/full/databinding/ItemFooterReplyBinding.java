/*
 * Keeps typed references to the id-bearing views of the item_footer_reply layout: a card and a
 * list for reply photos, a frame with a sticker image and a Lottie animation view, two image and
 * text views, and a divider. All fields are final and set once by the protected constructor, which
 * a concrete subclass calls with the views it has located. No bindable variable is declared, so
 * callers fill these views directly rather than through setters. The static inflate and bind
 * helpers all resolve the same layout id, and the short forms delegate to the component-taking
 * forms using the default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;

public abstract class ItemFooterReplyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvReplyPhoto;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flReplyFW;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView ivStickerReply;

  @NonNull
  public final LottieAnimationView lavStickerReplyOrFW;

  @NonNull
  public final RecyclerView rcvPhotoReply;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtNameReceiver;

  /**
   * The argument order must match the subclass's call exactly; swapping two views of the same
   * type, such as the two image views or the two text views, would still compile but wire the
   * wrong widgets.
   */
  protected ItemFooterReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvReplyPhoto, View divider, FrameLayout flReplyFW, AppCompatImageView imgClear,
      AppCompatImageView ivStickerReply, LottieAnimationView lavStickerReplyOrFW,
      RecyclerView rcvPhotoReply, AppCompatTextView txtMessage, AppCompatTextView txtNameReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvReplyPhoto = cvReplyPhoto;
    this.divider = divider;
    this.flReplyFW = flReplyFW;
    this.imgClear = imgClear;
    this.ivStickerReply = ivStickerReply;
    this.lavStickerReplyOrFW = lavStickerReplyOrFW;
    this.rcvPhotoReply = rcvPhotoReply;
    this.txtMessage = txtMessage;
    this.txtNameReceiver = txtNameReceiver;
  }

  @NonNull
  public static ItemFooterReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_footer_reply into root when attachToRoot is true, otherwise
    // uses root only for layout params, and returns the binding for the inflated view.
    return ViewDataBinding.<ItemFooterReplyBinding>inflateInternal(inflater, R.layout.item_footer_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the caller must attach the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached root without layout params from a parent.
    return ViewDataBinding.<ItemFooterReplyBinding>inflateInternal(inflater, R.layout.item_footer_reply, null, false, component);
  }

  public static ItemFooterReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view inflated from item_footer_reply and narrows it to this type.
    return (ItemFooterReplyBinding)bind(component, view, R.layout.item_footer_reply);
  }
}
