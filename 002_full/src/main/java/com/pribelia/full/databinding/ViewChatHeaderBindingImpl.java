/*
 * Binds a chat header layout to a NeChatInfo item and a ViewChatHeaderCallBack handler. The
 * constructor collects the inflated views into a 17-slot array, hands them to the base class,
 * creates nine click callbacks that each carry a numeric id, and ends with invalidateAll. setItem,
 * setHandlers and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, attaches the click listeners and feeds the avatar and title
 * from the item. Clicks come back through _internalCallbackOnClick, which reads mHandlers at click
 * time and dispatches on the callback id.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

/**
 * Implements OnClickListener.Listener so each of the nine callback objects can route a click back
 * here together with its own source id.
 */
public class ViewChatHeaderBindingImpl extends ViewChatHeaderBinding implements com.pribelia.full.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11–16 of the bindings array. These views have ids but no
        // expressions. The slot numbers must match the indices the constructor casts: flowToolBar
        // goes to slot 11, which is read as a Flow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flowToolBar, 11);
        sViewsWithIds.put(R.id.txtChangeBackground, 12);
        sViewsWithIds.put(R.id.txtTotalMemberOrStatus, 13);
        sViewsWithIds.put(R.id.checkConnection, 14);
        sViewsWithIds.put(R.id.lineDevide, 15);
        sViewsWithIds.put(R.id.layoutNewContact, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Holds bindings[10], the button that the constructor's listener setup ties to
     * mGoneNewContactCallback (id 9).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mVoiceCallCallback;
    @Nullable
    private final android.view.View.OnClickListener mAvatarCallback;
    @Nullable
    private final android.view.View.OnClickListener mMakeFriendCallback;
    @Nullable
    private final android.view.View.OnClickListener mChangeBgCallback;
    @Nullable
    private final android.view.View.OnClickListener mBlockCallback;
    @Nullable
    private final android.view.View.OnClickListener mTitleCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoneNewContactCallback;
    @Nullable
    private final android.view.View.OnClickListener mVideoCallCallback;

    public ViewChatHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 17-slot array with its views,
        // with the root layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewChatHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked, which is why
        // onFieldChange always returns false. Views are passed in the order of the base
        // constructor's parameters, so their indices are not sequential.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the layout tags that located these views during mapping.
        this.btnChangeBg.setTag(null);
        this.flowTitle.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgBack.setTag(null);
        this.imgVideoCall.setTag(null);
        this.imgVoiceCall.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.mboundView1.setTag(null);
        this.tvAddFriend.setTag(null);
        this.tvBlock.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so that later lookups on that view find the same
        // binding.
        setRootTag(root);
        // listeners
        mVoiceCallCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 4);
        mAvatarCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 2);
        mMakeFriendCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 8);
        mChangeBgCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 6);
        mBlockCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 7);
        mTitleCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 3);
        mBackCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 1);
        mGoneNewContactCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 9);
        mVideoCallCallback = new com.pribelia.full.generated.callback.OnClickListener(this, 5);
        // Runs last so the first executeBindings sees bit 0x4 and attaches every listener. It also
        // replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4. The item is
                // still reloaded, because executeBindings tests it with mask 0x5 and 0x4 & 0x5 is
                // nonzero.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handlers-only 0x2 that gives
            // executeBindings no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the item and handlers ids, so a caller learns when an id does not
        // belong to this layout. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.NeChatInfo) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.NeChatInfo Item) {
        // A null item is allowed; the avatar and title are then fed null values on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack Handlers) {
        // Bit 0x2 triggers no view update in executeBindings, because the handler is read only
        // when a click arrives. A new handler therefore takes effect on the next click without any
        // rebind work.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them inside the lock. A setter that runs during
        // this pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getDisplayAvatarItem = null;
        // Copies mItem and mHandlers into locals so the whole pass works from one value of each.
        com.pribelia.lite.entity.ui.NeChatInfo item = mItem;
        java.lang.String itemGetDisplayName = null;
        com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the item is
        // read. After setHandlers alone the flags are 0x2, and 0x2 & 0x5 = 0, so nothing is read
        // here.
        if ((dirtyFlags & 0x5L) != 0) {



                // When item is null, both strings stay null and are passed on as null below.
                if (item != null) {
                    // read item.getDisplayAvatar
                    getDisplayAvatarItem = item.getGetDisplayAvatar();
                    // read item.getDisplayName
                    itemGetDisplayName = item.getGetDisplayName();
                }
        }
        // Only bit 0x4, set by invalidateAll, attaches the listeners. With flags 0x1, 0x1 & 0x4 =
        // 0, so the listeners already attached are left in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnChangeBg.setOnClickListener(mChangeBgCallback);
            this.flowTitle.setOnClickListener(mTitleCallback);
            this.imgAvatar.setOnClickListener(mAvatarCallback);
            this.imgBack.setOnClickListener(mBackCallback);
            this.imgVideoCall.setOnClickListener(mVideoCallCallback);
            this.imgVoiceCall.setOnClickListener(mVoiceCallCallback);
            this.mboundView1.setOnClickListener(mGoneNewContactCallback);
            this.tvAddFriend.setOnClickListener(mMakeFriendCallback);
            this.tvBlock.setOnClickListener(mBlockCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the item's avatar value and display name to loadImageAvatar, with every other
            // argument null or false, then sets the title text. Both steps run when bit 0x1 or 0x4
            // is set.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, getDisplayAvatarItem, itemGetDisplayName, (java.lang.Float) null, false, (Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (Integer) null);
            BindingAdaptersKt.setTextView(this.txtTitle, itemGetDisplayName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandlers once into a local and does nothing when it is null, so clicks
        // that arrive before setHandlers are ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onVoiceCallClicked()
                    handlers.onVoiceCallClicked();
                }
                break;
            }
            // The avatar (id 2) and the title (id 3) both end in onMoreClicked.
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onMoreClicked()
                    handlers.onMoreClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onMakeFriendClicked()
                    handlers.onMakeFriendClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onChangeBackgroundClicked()
                    handlers.onChangeBackgroundClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onBlockUserClicked()
                    handlers.onBlockUserClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onMoreClicked()
                    handlers.onMoreClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onBack()
                    handlers.onBack();
                }
                break;
            }
            // Id 9 comes from mboundView1, the button held at bindings[10].
            case 9: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onGoneNewContact()
                    handlers.onGoneNewContact();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onVideoCallClicked()
                    handlers.onVideoCallClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
