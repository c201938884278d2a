/*
 * Exposes four views of the view_display_image_chat_popup layout: a close icon, a zoomable
 * TouchImageView, a close container and a FrameLayout field named rootView. All four are set once
 * in the constructor. The static inflate and bind overloads all resolve through inflateInternal or
 * the base bind with this layout id and cast the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDisplayImageChatPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    @NonNull
    public final com.ortiz.touchview.TouchImageView ivAvatar;
    @NonNull
    public final android.widget.FrameLayout layoutClose;
    /**
     * A plain field filled from the constructor argument. It is separate from the root view the
     * base class receives as _root.
     */
    @NonNull
    public final android.widget.FrameLayout rootView;
    protected ViewDisplayImageChatPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icClose
        , com.ortiz.touchview.TouchImageView ivAvatar
        , android.widget.FrameLayout layoutClose
        , android.widget.FrameLayout rootView
    ) {
        // Passes _localFieldCount to the base class before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.ivAvatar = ivAvatar;
        this.layoutClose = layoutClose;
        this.rootView = rootView;
    }
    @NonNull
    public static ViewDisplayImageChatPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDisplayImageChatPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated popup is added to root; root may be null.
        return (ViewDisplayImageChatPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_display_image_chat_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDisplayImageChatPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDisplayImageChatPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, leaving the caller to place the returned root.
        return (ViewDisplayImageChatPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_display_image_chat_popup, null, false, component);
    }

    public static ViewDisplayImageChatPopupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDisplayImageChatPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The given view should be the root of a view_display_image_chat_popup layout, since the
        // result is cast to this type.
        return (ViewDisplayImageChatPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_display_image_chat_popup);
    }
}
