/*
 * Gives typed access to each view of the chat footer layout: the input row, the send, photo,
 * sticker and voice controls, the record and timer views, the block panel, and a nested binding
 * for the reply or forward strip. Three nullable Boolean variables (typing, reply or forward, show
 * record) are marked @Bindable; their setters are abstract and their getters read the protected
 * fields. Static inflate and bind overloads create or attach an instance for view_chat_footer
 * through the base class, using the default component unless one is given.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.library.mention.DEditText;
import com.pribelia.full.R;

public abstract class ViewChatFooterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnCloseRecord;

    @NonNull
    public final AppCompatTextView btnRecording;

    @NonNull
    public final AppCompatButton btnReport;

    @NonNull
    public final AppCompatButton btnSendRecord;

    @NonNull
    public final AppCompatButton btnUnBlock;

    @NonNull
    public final AppCompatImageView buttonPhoto;

    @NonNull
    public final FrameLayout buttonSend;

    @NonNull
    public final AppCompatImageView buttonSticker;

    @NonNull
    public final AppCompatImageView buttonVoice;

    @NonNull
    public final AppCompatTextView chronometer;

    /**
     * A binding of the included reply/forward layout rather than a plain view, so its own views
     * are reached through it.
     */
    @NonNull
    public final ItemFooterReplyBinding containReplyOrForward;

    @NonNull
    public final FrameLayout flTimer;

    @NonNull
    public final AppCompatImageView ivSentMessage;

    @NonNull
    public final AppCompatImageView ivSentSticker;

    @NonNull
    public final AppCompatImageView ivTimer;

    @NonNull
    public final AppCompatImageView ivTyping;

    @NonNull
    public final LinearLayout layoutBlock;

    /**
     * A ConstraintLayout Group, which switches the visibility of all its referenced views at once.
     */
    @NonNull
    public final Group layoutChat;

    @NonNull
    public final LinearLayout llBtnBlock;

    @NonNull
    public final LinearLayout llInput;

    /**
     * The message input field; it is a DEditText rather than a stock EditText.
     */
    @NonNull
    public final DEditText revInput;

    @NonNull
    public final AppCompatTextView tvDescriptionBlock;

    @NonNull
    public final AppCompatTextView tvTimer;

    @NonNull
    public final AppCompatTextView tvTitleBlock;

    @NonNull
    public final AppCompatTextView tvWasBlocked;

    @NonNull
    public final AppCompatTextView txtRecord;

    /**
     * Boxed Boolean, so it can be null as well as true or false; the same holds for the two
     * variables below.
     */
    @Bindable
    protected Boolean mIsTyping;

    @Bindable
    protected Boolean mIsReplyOrForward;

    @Bindable
    protected Boolean mIsShowRecord;

    /**
     * Fields are assigned in parameter order, and many parameters share a type, so a caller that
     * swaps two text views or two image views still compiles but binds them to the wrong fields.
     */
    protected ViewChatFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnCloseRecord, AppCompatTextView btnRecording,
            AppCompatButton btnReport, AppCompatButton btnSendRecord, AppCompatButton btnUnBlock,
            AppCompatImageView buttonPhoto, FrameLayout buttonSend, AppCompatImageView buttonSticker,
            AppCompatImageView buttonVoice, AppCompatTextView chronometer,
            ItemFooterReplyBinding containReplyOrForward, FrameLayout flTimer,
            AppCompatImageView ivSentMessage, AppCompatImageView ivSentSticker,
            AppCompatImageView ivTimer, AppCompatImageView ivTyping, LinearLayout layoutBlock,
            Group layoutChat, LinearLayout llBtnBlock, LinearLayout llInput, DEditText revInput,
            AppCompatTextView tvDescriptionBlock, AppCompatTextView tvTimer,
            AppCompatTextView tvTitleBlock, AppCompatTextView tvWasBlocked,
            AppCompatTextView txtRecord) {
        // The base class must be set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseRecord = btnCloseRecord;
        this.btnRecording = btnRecording;
        this.btnReport = btnReport;
        this.btnSendRecord = btnSendRecord;
        this.btnUnBlock = btnUnBlock;
        this.buttonPhoto = buttonPhoto;
        this.buttonSend = buttonSend;
        this.buttonSticker = buttonSticker;
        this.buttonVoice = buttonVoice;
        this.chronometer = chronometer;
        this.containReplyOrForward = containReplyOrForward;
        this.flTimer = flTimer;
        this.ivSentMessage = ivSentMessage;
        this.ivSentSticker = ivSentSticker;
        this.ivTimer = ivTimer;
        this.ivTyping = ivTyping;
        this.layoutBlock = layoutBlock;
        this.layoutChat = layoutChat;
        this.llBtnBlock = llBtnBlock;
        this.llInput = llInput;
        this.revInput = revInput;
        this.tvDescriptionBlock = tvDescriptionBlock;
        this.tvTimer = tvTimer;
        this.tvTitleBlock = tvTitleBlock;
        this.tvWasBlocked = tvWasBlocked;
        this.txtRecord = txtRecord;
    }

    /**
     * Abstract; getIsTyping just returns mIsTyping, so it gives null until something assigns the
     * field.
     */
    public abstract void setIsTyping(@Nullable Boolean isTyping);

    @Nullable
    public Boolean getIsTyping() {
        return mIsTyping;
    }

    /**
     * Abstract; getIsReplyOrForward reads mIsReplyOrForward as is.
     */
    public abstract void setIsReplyOrForward(@Nullable Boolean isReplyOrForward);

    @Nullable
    public Boolean getIsReplyOrForward() {
        return mIsReplyOrForward;
    }

    /**
     * Abstract; getIsShowRecord reads mIsShowRecord, which may be null.
     */
    public abstract void setIsShowRecord(@Nullable Boolean isShowRecord);

    @Nullable
    public Boolean getIsShowRecord() {
        return mIsShowRecord;
    }

    @NonNull
    public static ViewChatFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the footer root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChatFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_chat_footer and returns its binding cast to this type.
        return ViewDataBinding.<ViewChatFooterBinding>inflateInternal(inflater, R.layout.view_chat_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChatFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChatFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the footer detached and without parent
        // layout params.
        return ViewDataBinding.<ViewChatFooterBinding>inflateInternal(inflater, R.layout.view_chat_footer, null, false, component);
    }

    public static ViewChatFooterBinding bind(@NonNull View view) {
        // Binds a footer view that already exists instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChatFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_chat_footer layout for the cast to match.
        return (ViewChatFooterBinding)bind(component, view, R.layout.view_chat_footer);
    }
}
