/*
 * Concrete binding for the chat layout. It resolves 29 view slots, owns three included-layout
 * bindings and keeps their state in step with its own. Invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are all forwarded to the pin-message, change-background
 * and group-call includes. A 64-bit dirty mask records what changed: bits 0x1, 0x2 and 0x4 are set
 * when the matching include reports a whole-object change, and 0x10 is set by invalidateAll. The
 * stored ChatViewModel drives no view expression here.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.ui.main.chat.ChatViewModel;
import com.pribelia.full.widget.chat_footer.ChatFooterView;
import com.pribelia.full.widget.chat_header.ChatHeaderView;

public class FragmentBaseChatBindingImpl extends FragmentBaseChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 29 slots cover indices 0 to 28. Index 0 is the root, 1 and 2 are containers without
        // ids, 3 to 5 are includes, and 6 to 28 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The two layouts included inside the view at slot 1 get slots 3 and 4. mapBindings
        // creates their bindings in those slots instead of plain views.
        sIncludes.setIncludes(1, 
            new String[] {"view_pin_message", "view_change_background"},
            new int[] {3, 4},
            new int[] {R.layout.view_pin_message,
                R.layout.view_change_background});
        // The group call layout is included inside the container at slot 2 and lands in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"group_call_ongoing"},
            new int[] {5},
            new int[] {R.layout.group_call_ongoing});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.dimToolbar, 7);
        sViewsWithIds.put(R.id.tvGroupDeleted, 8);
        sViewsWithIds.put(R.id.rcvChat, 9);
        sViewsWithIds.put(R.id.fab_scroll_mention, 10);
        sViewsWithIds.put(R.id.fab_scroll_down, 11);
        sViewsWithIds.put(R.id.vMention, 12);
        sViewsWithIds.put(R.id.rcv_mention, 13);
        sViewsWithIds.put(R.id.dimChat, 14);
        sViewsWithIds.put(R.id.chatLine, 15);
        sViewsWithIds.put(R.id.view_chat_footer, 16);
        sViewsWithIds.put(R.id.view_secret_waiting_accept, 17);
        sViewsWithIds.put(R.id.tv_secret_content, 18);
        sViewsWithIds.put(R.id.dimInput, 19);
        sViewsWithIds.put(R.id.view_chat_line, 20);
        sViewsWithIds.put(R.id.llDownloadingMedia, 21);
        sViewsWithIds.put(R.id.tvDownloading, 22);
        sViewsWithIds.put(R.id.v_overlay, 23);
        sViewsWithIds.put(R.id.ll_sticker, 24);
        sViewsWithIds.put(R.id.fl_pull_sticker, 25);
        sViewsWithIds.put(R.id.rcv_sticker_category, 26);
        sViewsWithIds.put(R.id.btnStickerMore, 27);
        sViewsWithIds.put(R.id.vp_sticker_list, 28);
    }
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentBaseChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBaseChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, matching cases 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[27]
            , (View) bindings[15]
            , (ViewChangeBackgroundBinding) bindings[4]
            , (ViewPinMessageBinding) bindings[3]
            , (View) bindings[14]
            , (View) bindings[19]
            , (View) bindings[7]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[10]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[0]
            , (GroupCallOngoingBinding) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayoutCompat) bindings[21]
            , (LinearLayout) bindings[24]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[26]
            , (ChatHeaderView) bindings[6]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[18]
            , (View) bindings[12]
            , (View) bindings[23]
            , (ChatFooterView) bindings[16]
            , (View) bindings[20]
            , (FrameLayout) bindings[17]
            , (ViewPager) bindings[28]
            );
        // Links each include to this binding, so a rebind request raised by the include is routed
        // through this parent.
        setContainedBinding(this.containChangeBackground);
        setContainedBinding(this.containPinMessage);
        this.flRoot.setTag(null);
        setContainedBinding(this.includeGroupCallOnGoing);
        this.llBackground.setTag(null);
        // Assigned after super returns, because the superclass constructor only knows the views
        // listed in its signature.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns the value rather than ORing it, so earlier include bits are
                // dropped. The includes are invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        containPinMessage.invalidateAll();
        containChangeBackground.invalidateAll();
        includeGroupCallOnGoing.invalidateAll();
        // Called only after every include is invalidated, so the scheduled pass finds all children
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock. After that, a pending change in any include
        // counts as pending for the whole chat binding.
        if (containPinMessage.hasPendingBindings()) {
            return true;
        }
        if (containChangeBackground.hasPendingBindings()) {
            return true;
        }
        if (includeGroupCallOnGoing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData expressions inside the includes observe the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        containPinMessage.setLifecycleOwner(lifecycleOwner);
        containChangeBackground.setLifecycleOwner(lifecycleOwner);
        includeGroupCallOnGoing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed include's index: 0 is the pin message, 1 the change
        // background and 2 the group call. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainPinMessage((ViewPinMessageBinding) object, fieldId);
            case 1 :
                return onChangeContainChangeBackground((ViewChangeBackgroundBinding) object, fieldId);
            case 2 :
                return onChangeIncludeGroupCallOnGoing((GroupCallOngoingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainPinMessage(ViewPinMessageBinding ContainPinMessage, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. A change to one
        // property of the include returns false and leaves the flags alone. Example: pending 0x10
        // becomes 0x11.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainChangeBackground(ViewChangeBackgroundBinding ContainChangeBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGroupCallOnGoing(GroupCallOngoingBinding IncludeGroupCallOnGoing, int fieldId) {
        // Example: with invalidateAll pending, flags 0x10 become 0x14.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one synchronized block, so a change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in place, in the same order that invalidateAll
        // uses.
        executeBindingsOn(containPinMessage);
        executeBindingsOn(containChangeBackground);
        executeBindingsOn(includeGroupCallOnGoing);
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x10L before any binding pass can read
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
