/*
 * Gives typed access to the item_timer_live_location layout and exposes its one id'd view, the
 * time value text, as a final field. The inflate overloads build the layout with the default
 * binding component or a supplied one and return what the library creates. The bind overloads wrap
 * a view tree that was already inflated from the same layout.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_timer_live_location: one final field per view with an id.
 */
public abstract class ItemTimerLiveLocationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTimeValue;
    protected ItemTimerLiveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTimeValue
    ) {
        // Passes the subclass's local field count through; the base class uses it to size the set
        // of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTimeValue = tvTimeValue;
    }
    @NonNull
    public static ItemTimerLiveLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimerLiveLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned view is
        // not added to it.
        return (ItemTimerLiveLocationBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_timer_live_location, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTimerLiveLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimerLiveLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return (ItemTimerLiveLocationBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_timer_live_location, null, false, component);
    }
    /**
     * The view must be the root of a item_timer_live_location layout.
     */
    public static ItemTimerLiveLocationBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component; the cast in the two-argument form needs a view
        // inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTimerLiveLocationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemTimerLiveLocationBinding)bind(component, view, com.pribelia.full.R.layout.item_timer_live_location);
    }
}
