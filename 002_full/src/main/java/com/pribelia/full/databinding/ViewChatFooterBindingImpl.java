/*
 * Binds three nullable Boolean variables of the chat footer layout to the visibility of three
 * views: the included reply-or-forward block, the typing indicator and the recording container.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * views whose bit, or the full-refresh bit 0x10, is set. The included item_footer_reply binding is
 * tracked as local field 0. It is invalidated, checked for pending work and given the lifecycle
 * owner together with this binding, and it is rebound at the end of every pass.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ViewChatFooterBindingImpl extends ViewChatFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the binding array at 28 slots, the same count passed to mapBindings: slot 0 is the
        // root, slots 1 and 2 are views found through tags, slot 3 holds the included layout and
        // slots 4 to 27 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Declares that the layout at slot 0 includes item_footer_reply, whose binding lands in
        // slot 3 and is later cast to ItemFooterReplyBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_footer_reply"},
            new int[] {3},
            new int[] {R.layout.item_footer_reply});
        // Maps each view id to a fixed slot; the constructor reads views back by these slot
        // numbers, so a slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBlock, 4);
        sViewsWithIds.put(R.id.tvWasBlocked, 5);
        sViewsWithIds.put(R.id.tvTitleBlock, 6);
        sViewsWithIds.put(R.id.tvDescriptionBlock, 7);
        sViewsWithIds.put(R.id.ll_btn_block, 8);
        sViewsWithIds.put(R.id.btnReport, 9);
        sViewsWithIds.put(R.id.btnUnBlock, 10);
        sViewsWithIds.put(R.id.layoutChat, 11);
        sViewsWithIds.put(R.id.ll_input, 12);
        sViewsWithIds.put(R.id.button_Photo, 13);
        sViewsWithIds.put(R.id.button_voice, 14);
        sViewsWithIds.put(R.id.fl_timer, 15);
        sViewsWithIds.put(R.id.iv_timer, 16);
        sViewsWithIds.put(R.id.tv_timer, 17);
        sViewsWithIds.put(R.id.rev_input, 18);
        sViewsWithIds.put(R.id.button_sticker, 19);
        sViewsWithIds.put(R.id.button_Send, 20);
        sViewsWithIds.put(R.id.iv_sent_message, 21);
        sViewsWithIds.put(R.id.iv_sent_sticker, 22);
        sViewsWithIds.put(R.id.chronometer, 23);
        sViewsWithIds.put(R.id.txtRecord, 24);
        sViewsWithIds.put(R.id.btnCloseRecord, 25);
        sViewsWithIds.put(R.id.btnSendRecord, 26);
        sViewsWithIds.put(R.id.btnRecording, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ViewChatFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 28-entry array using sIncludes and
        // sViewsWithIds; the private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewChatFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed local fields, here only the included binding as
        // field 0; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.pribelia.full.databinding.ItemFooterReplyBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pribelia.base.chat.library.mention.DEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Registers the included reply binding as a child of this binding.
        setContainedBinding(this.containReplyOrForward);
        // The tags on these views served only to locate them while mapping, so they are cleared
        // once the views are held in fields.
        this.ivTyping.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all three visibilities before any
        // setter is called; variables still null then unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 overlaps every mask in executeBindings (0x12, 0x14, 0x18), so all three
                // views are refreshed; it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        containReplyOrForward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings ends by
        // rebinding it.
        if (containReplyOrForward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; a value that is not a Boolean throws ClassCastException,
        // and an unknown id changes nothing and returns false so the caller can tell it was not
        // handled.
        if (BR.isReplyOrForward == variableId) {
            setIsReplyOrForward((Boolean) variable);
        }
        else if (BR.isTyping == variableId) {
            setIsTyping((Boolean) variable);
        }
        else if (BR.isShowRecord == variableId) {
            setIsShowRecord((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsReplyOrForward(@Nullable Boolean IsReplyOrForward) {
        this.mIsReplyOrForward = IsReplyOrForward;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x12, so only the reply block is refreshed for this
            // change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isReplyOrForward);
        super.requestRebind();
    }
    public void setIsTyping(@Nullable Boolean IsTyping) {
        this.mIsTyping = IsTyping;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so just the typing indicator is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTyping);
        super.requestRebind();
    }
    public void setIsShowRecord(@Nullable Boolean IsShowRecord) {
        this.mIsShowRecord = IsShowRecord;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, so just the recording container is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowRecord);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        containReplyOrForward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included reply binding, the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainReplyOrForward((com.pribelia.full.databinding.ItemFooterReplyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainReplyOrForward(com.pribelia.full.databinding.ItemFooterReplyBinding ContainReplyOrForward, int fieldId) {
        // Only a change reported as BR._all marks this binding dirty; other field ids return
        // false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 is part of no mask in executeBindings; the included binding is rebound
            // through executeBindingsOn either way.
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isReplyOrForward = mIsReplyOrForward;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTyping = false;
        java.lang.Boolean isTyping = mIsTyping;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsReplyOrForward = false;
        java.lang.Boolean isShowRecord = mIsShowRecord;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowRecord = false;

        // safeUnbox turns a null Boolean into false rather than throwing. Example: after
        // setIsTyping(true) alone the flags are 0x4, so 0x4 & 0x14 is nonzero while 0x4 & 0x12 and
        // 0x4 & 0x18 are zero, and only the typing value is read and applied.
        if ((dirtyFlags & 0x12L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxIsReplyOrForward = androidx.databinding.ViewDataBinding.safeUnbox(isReplyOrForward);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxIsTyping = androidx.databinding.ViewDataBinding.safeUnbox(isTyping);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxIsShowRecord = androidx.databinding.ViewDataBinding.safeUnbox(isShowRecord);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.containReplyOrForward.getRoot(), androidxDatabindingViewDataBindingSafeUnboxIsReplyOrForward);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.ivTyping, androidxDatabindingViewDataBindingSafeUnboxIsTyping);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsShowRecord);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own bits were set.
        executeBindingsOn(containReplyOrForward);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContainReplyOrForward
        flag 1 (0x2L): isReplyOrForward
        flag 2 (0x4L): isTyping
        flag 3 (0x8L): isShowRecord
        flag 4 (0x10L): null
    flag mapping end*/
}
