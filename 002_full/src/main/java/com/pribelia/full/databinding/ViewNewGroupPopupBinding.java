/*
 * Declares typed handles for the new-group popup: a name text field, close and avatar images, two
 * text views, a list, and three included layouts exposed as nested bindings. The inflate overloads
 * reach inflateInternal with R.layout.view_new_group_popup, and the bind overloads reach the
 * superclass bind for the same id. The constructor only stores the views it is given, so a
 * subclass decides which inflated view goes into which field. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_new_group_popup: one final field per view with an id.
 */
public abstract class ViewNewGroupPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText groupName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgChooseAvatar;
    /**
     * layoutAddMember, layoutEmpty and layoutSearch are bindings of included layouts. Their views
     * are reached through each binding's own fields, and each needs its own rebind.
     */
    @NonNull
    public final com.pribelia.full.databinding.LayoutItemBottomUserBinding layoutAddMember;
    @NonNull
    public final com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty;
    @NonNull
    public final com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewGroupCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewGroupTitle;
    /**
     * Parameters come in alphabetical field order, which differs from the order of the views in
     * the layout. Subclasses must match each argument to the right field.
     */
    protected ViewNewGroupPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText groupName
        , androidx.appcompat.widget.AppCompatImageView icClose
        , androidx.appcompat.widget.AppCompatImageView imgChooseAvatar
        , com.pribelia.full.databinding.LayoutItemBottomUserBinding layoutAddMember
        , com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty
        , com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tvNewGroupCount
        , androidx.appcompat.widget.AppCompatTextView tvNewGroupTitle
    ) {
        // The superclass records the component, root and local field count before the fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.icClose = icClose;
        this.imgChooseAvatar = imgChooseAvatar;
        this.layoutAddMember = layoutAddMember;
        this.layoutEmpty = layoutEmpty;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
        this.tvNewGroupCount = tvNewGroupCount;
        this.tvNewGroupTitle = tvNewGroupTitle;
    }
    @NonNull
    public static ViewNewGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root. The
        // cast relies on the layout id resolving to a subclass of this type.
        return (ViewNewGroupPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_group_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNewGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach mean the result is detached, and LayoutInflater drops the
        // XML root's layout_ parameters.
        return (ViewNewGroupPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_group_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_new_group_popup layout.
     */
    public static ViewNewGroupPopupBinding bind(@NonNull android.view.View view) {
        // Uses the default component. The view must be the root of an already inflated
        // view_new_group_popup tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNewGroupPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the layout id from the view. A root from another layout would
        // not produce this type.
        return (ViewNewGroupPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_new_group_popup);
    }
}
