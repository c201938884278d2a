/*
 * Declares the views and bindable variables of an outgoing call-message row, leaving each setter
 * abstract for a subclass and keeping getters that return the stored fields. The static inflate
 * and bind methods create or attach an instance for layout row_message_call_outcome, using the
 * default component unless one is passed. Callers reach the views through public final fields and
 * supply row state through the setters, whose implementation decides when the views are redrawn.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * The ten view fields are assigned once, in the constructor; the seven protected m-fields hold the
 * variable values that subclass setters write and the getters read back.
 */
public abstract class RowMessageCallOutcomeBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlContainer;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCallAction;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCallOut;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSend;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSortPinMessage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDuration;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeen;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSenderTime;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;
  @NonNull
  public final android.view.View vSeparator;
  /**
   * Each of these fields stays null until its setter stores a value; the getter returns it
   * unchanged.
   */
  @Bindable
  protected java.lang.Boolean mIsVoice;
  @Bindable
  protected java.lang.Boolean mIsGroupCall;
  @Bindable
  protected java.lang.Boolean mIsCallSuccess;
  @Bindable
  protected com.pribelia.lite.entity.ui.message.NeMessage mItem;
  @Bindable
  protected com.pribelia.full.define.MessagePosition mMessagePosition;
  @Bindable
  protected java.lang.Boolean mIsPinMessage;
  @Bindable
  protected java.lang.Boolean mPrivacySeenEnabled;

  /**
   * Views are stored in parameter order. Several parameters share a type (four image views, four
   * text views), so a subclass that passes them in the wrong order still compiles but binds the
   * wrong views.
   */
  protected RowMessageCallOutcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout ctlContainer
      , androidx.appcompat.widget.AppCompatImageView imgCallAction
      , androidx.appcompat.widget.AppCompatImageView imgCallOut
      , androidx.appcompat.widget.AppCompatImageView imgSend
      , androidx.appcompat.widget.AppCompatImageView imgSortPinMessage
      , androidx.appcompat.widget.AppCompatTextView tvDuration
      , androidx.appcompat.widget.AppCompatTextView tvSeen
      , androidx.appcompat.widget.AppCompatTextView tvSenderTime
      , androidx.appcompat.widget.AppCompatTextView txtTitle
      , android.view.View vSeparator
  ) {
    // _localFieldCount tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContainer = ctlContainer;
    this.imgCallAction = imgCallAction;
    this.imgCallOut = imgCallOut;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.tvDuration = tvDuration;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.txtTitle = txtTitle;
    this.vSeparator = vSeparator;
  }
  /**
   * Each abstract setter is paired with a getter that returns only the last stored value, null
   * before any set.
   */
  public abstract void setIsVoice(@Nullable java.lang.Boolean IsVoice);
  @Nullable
  public java.lang.Boolean getIsVoice() {
    return mIsVoice;
  }
  public abstract void setIsGroupCall(@Nullable java.lang.Boolean IsGroupCall);
  @Nullable
  public java.lang.Boolean getIsGroupCall() {
    return mIsGroupCall;
  }
  public abstract void setIsCallSuccess(@Nullable java.lang.Boolean IsCallSuccess);
  @Nullable
  public java.lang.Boolean getIsCallSuccess() {
    return mIsCallSuccess;
  }
  public abstract void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item);
  @Nullable
  public com.pribelia.lite.entity.ui.message.NeMessage getItem() {
    return mItem;
  }
  public abstract void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition);
  @Nullable
  public com.pribelia.full.define.MessagePosition getMessagePosition() {
    return mMessagePosition;
  }
  public abstract void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage);
  @Nullable
  public java.lang.Boolean getIsPinMessage() {
    return mIsPinMessage;
  }
  public abstract void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled);
  @Nullable
  public java.lang.Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  /**
   * Uses the default component; attachToRoot has the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static RowMessageCallOutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RowMessageCallOutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_message_call_outcome and returns the binding the library creates for that
    // layout, typed as this class.
    return ViewDataBinding.<RowMessageCallOutcomeBinding>inflateInternal(inflater, R.layout.row_message_call_outcome, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and attaches nothing, so the row is not added to any view group.
   */
  @NonNull
  public static RowMessageCallOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RowMessageCallOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageCallOutcomeBinding>inflateInternal(inflater, R.layout.row_message_call_outcome, null, false, component);
  }
  /**
   * For a view already inflated from row_message_call_outcome; the default component is used.
   */
  public static RowMessageCallOutcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RowMessageCallOutcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view and layout id to this class.
    return (RowMessageCallOutcomeBinding)bind(component, view, R.layout.row_message_call_outcome);
  }
}
