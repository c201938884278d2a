/*
 * Holds the view references and the two bindable view models for the fragment_contact layout. It
 * also offers static factories that inflate that layout or attach to an existing view. The
 * concrete subclass supplies the setters for the view models. Callers normally use the inflate or
 * bind overloads without a component, which pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribelia.full.R;
import com.pribelia.full.ui.main.MainSdkViewModel;
import com.pribelia.full.ui.main.contact.ContactViewModel;
import com.pribelia.full.widget.EmptyView;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FrameLayout flContactContainer;

    @NonNull
    public final AppCompatImageView imgChooseAvatar;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final ConstraintLayout llInvite;

    @NonNull
    public final ConstraintLayout llSort;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final CardView sortCardView;

    @NonNull
    public final Spinner sortContactSpinner;

    @NonNull
    public final AppCompatImageView sortContactSpinnerArrow;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final CoreToolBar toolbar;

    @NonNull
    public final AppCompatTextView tvInviteFiend;

    /**
     * Read through getViewModel and written only by the subclass's setViewModel.
     */
    @Bindable
    protected ContactViewModel mViewModel;

    /**
     * Read through getMainViewModel and written only by the subclass's setMainViewModel.
     */
    @Bindable
    protected MainSdkViewModel mMainViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the views arrive in this exact
     * parameter order, so a subclass must cast and pass them in the same order.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyView emptyView, FrameLayout flContactContainer, AppCompatImageView imgChooseAvatar,
        Guideline leftGuideline, ConstraintLayout llInvite, ConstraintLayout llSort,
        RecyclerView recyclerView, Guideline rightGuideline, CardView sortCardView,
        Spinner sortContactSpinner, AppCompatImageView sortContactSpinnerArrow,
        SwipeRefreshLayout swipeLayout, CoreToolBar toolbar, AppCompatTextView tvInviteFiend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.flContactContainer = flContactContainer;
        this.imgChooseAvatar = imgChooseAvatar;
        this.leftGuideline = leftGuideline;
        this.llInvite = llInvite;
        this.llSort = llSort;
        this.recyclerView = recyclerView;
        this.rightGuideline = rightGuideline;
        this.sortCardView = sortCardView;
        this.sortContactSpinner = sortContactSpinner;
        this.sortContactSpinnerArrow = sortContactSpinnerArrow;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.tvInviteFiend = tvInviteFiend;
    }

    /**
     * Implemented by the subclass, which is expected to store the value in mViewModel so
     * getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setMainViewModel(@Nullable MainSdkViewModel mainViewModel);

    @Nullable
    public MainSdkViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * root may be null, in which case attachToRoot has nothing to attach to.
     */
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_contact and returns the binding for it, cast to this type.
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated view is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
    }

    /**
     * Takes a view already inflated from fragment_contact instead of inflating a new one.
     */
    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is not a
        // FragmentContactBinding.
        return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
    }
}
