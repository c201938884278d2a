/*
 * Declares five views and two bindable variables, a sticker item and a downloaded flag, for the
 * item_market_sticker layout, along with static inflate and bind factories. The factory overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding's inflateInternal or bind with the layout id. The setters are abstract and
 * left to a concrete subclass, while the getters return the protected fields directly.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemMarketStickerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDownloadSticker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDownloadSticker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDownloaded;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentDownLoad;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDownloadStickerName;
    // variables
    @Bindable
    protected com.pribelia.lite.entity.database.sticker.StickerEntity mItem;
    /**
     * A boxed Boolean, so it holds null until setIsDownloaded stores a value.
     */
    @Bindable
    protected Boolean mIsDownloaded;


    /**
     * The subclass supplies the five views in this parameter order. They are stored in final
     * fields, so they cannot be replaced after construction.
     */
    protected ItemMarketStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnDownloadSticker
        , androidx.appcompat.widget.AppCompatImageView ivDownloadSticker
        , androidx.appcompat.widget.AppCompatImageView ivDownloaded
        , androidx.constraintlayout.widget.ConstraintLayout parentDownLoad
        , androidx.appcompat.widget.AppCompatTextView tvDownloadStickerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownloadSticker = btnDownloadSticker;
        this.ivDownloadSticker = ivDownloadSticker;
        this.ivDownloaded = ivDownloaded;
        this.parentDownLoad = parentDownLoad;
        this.tvDownloadStickerName = tvDownloadStickerName;
    }
    /**
     * getItem reads mItem, so an implementation has to write the new value there for the getter to
     * see it.
     */
    public abstract void setItem(@Nullable com.pribelia.lite.entity.database.sticker.StickerEntity Item);

    @Nullable
    public com.pribelia.lite.entity.database.sticker.StickerEntity getItem() {
        return mItem;
    }
    /**
     * getIsDownloaded returns whatever was last stored in mIsDownloaded, which may be null.
     */
    public abstract void setIsDownloaded(@Nullable Boolean IsDownloaded);

    @Nullable
    public Boolean getIsDownloaded() {
        return mIsDownloaded;
    }

    /**
     * root may be null. attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static ItemMarketStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMarketStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_market_sticker, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMarketStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMarketStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.<ItemMarketStickerBinding>inflateInternal(inflater, R.layout.item_market_sticker, null, false, component);
    }
    public static ItemMarketStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMarketStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to create, and the result is cast
        // to this class.
        return (ItemMarketStickerBinding)bind(component, view, R.layout.item_market_sticker);
    }
}
