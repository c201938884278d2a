/*
 * Declares typed handles for the new-message popup: a close icon, three action rows (group chat,
 * secret chat, create channel), each as a LinearLayout with an image and a text view, a list, and
 * included search and empty-state layouts. The static inflate overloads end in inflateInternal
 * with R.layout.view_new_message_popup, and the bind overloads end in the superclass bind for that
 * id. The constructor just stores what it receives, so the subclass's mapping from inflated views
 * to parameters decides each field's contents. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_new_message_popup: one final field per view with an id.
 */
public abstract class ViewNewMessagePopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnCreateChannel;
    @NonNull
    public final android.widget.LinearLayout btnGroupChat;
    @NonNull
    public final android.widget.LinearLayout btnSecretChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCreateChannel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGroupChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSecretChat;
    /**
     * layoutEmpty and layoutSearch are bindings of included layouts. Their inner views are reached
     * through their own fields, not as Views here.
     */
    @NonNull
    public final com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty;
    @NonNull
    public final com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreateChannel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGroupChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSecretChat;
    /**
     * Thirteen handles arrive in alphabetical field order, starting with the btn rows. A subclass
     * must keep each argument aligned with its parameter, because several share a type and a swap
     * would still compile.
     */
    protected ViewNewMessagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnCreateChannel
        , android.widget.LinearLayout btnGroupChat
        , android.widget.LinearLayout btnSecretChat
        , androidx.appcompat.widget.AppCompatImageView icClose
        , androidx.appcompat.widget.AppCompatImageView ivCreateChannel
        , androidx.appcompat.widget.AppCompatImageView ivGroupChat
        , androidx.appcompat.widget.AppCompatImageView ivSecretChat
        , com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty
        , com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tvCreateChannel
        , androidx.appcompat.widget.AppCompatTextView tvGroupChat
        , androidx.appcompat.widget.AppCompatTextView tvSecretChat
    ) {
        // The superclass keeps the component, root and observable-field count; subclasses pass 0
        // for the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateChannel = btnCreateChannel;
        this.btnGroupChat = btnGroupChat;
        this.btnSecretChat = btnSecretChat;
        this.icClose = icClose;
        this.ivCreateChannel = ivCreateChannel;
        this.ivGroupChat = ivGroupChat;
        this.ivSecretChat = ivSecretChat;
        this.layoutEmpty = layoutEmpty;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
        this.tvCreateChannel = tvCreateChannel;
        this.tvGroupChat = tvGroupChat;
        this.tvSecretChat = tvSecretChat;
    }
    @NonNull
    public static ViewNewMessagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewMessagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated tree joins root only when root is non-null and attachToRoot is true. The
        // cast depends on the layout id resolving to a subclass of this type.
        return (ViewNewMessagePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_message_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNewMessagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewMessagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML root's layout_ parameters are dropped, so the caller must set
        // params when adding the view.
        return (ViewNewMessagePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_message_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_new_message_popup layout.
     */
    public static ViewNewMessagePopupBinding bind(@NonNull android.view.View view) {
        // Uses the default component. The view must be the root of an inflated
        // view_new_message_popup tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNewMessagePopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the layout id from the view; a root from any other layout would
        // not give this type.
        return (ViewNewMessagePopupBinding)bind(component, view, com.pribelia.full.R.layout.view_new_message_popup);
    }
}
