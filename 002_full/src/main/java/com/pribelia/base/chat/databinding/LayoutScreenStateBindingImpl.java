package com.pribelia.base.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.BR;
import com.pribelia.base.chat.model.ScreenStateObj;
import com.pribelia.base.chat.type.ScreenState;

/**
 * Shows the overlay for LOADING (the progress bar), EMPTY and ERROR (image and text, the text
 * replaced by the error message when there is one) and hides it for every other state. The
 * child views are found by id, so the layout needs a tag on its root only; a layout without the
 * progressBar view shows nothing for LOADING. Dirty bits are 0x1 for stateObj and 0x2 for a full
 * invalidation.
 */
public class LayoutScreenStateBindingImpl extends LayoutScreenStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number here must match the index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pribelia.base.chat.R.id.imageView, 1);
        sViewsWithIds.put(com.pribelia.base.chat.R.id.tvEmpty, 2);
        sViewsWithIds.put(com.pribelia.base.chat.R.id.tvAction, 3);
        sViewsWithIds.put(com.pribelia.base.chat.R.id.progressBar, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.ProgressBar progressBar;

    public LayoutScreenStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root (0), the image (1), the text (2), the action text (3) and the
        // progress bar (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutScreenStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so callers know this layout does not declare it.
        if (BR.stateObj == variableId) {
            setStateObj((com.pribelia.base.chat.model.ScreenStateObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStateObj(@Nullable com.pribelia.base.chat.model.ScreenStateObj StateObj) {
        this.mStateObj = StateObj;
        synchronized (this) {
            mDirtyFlags |=
                    0x1L;
        }
        notifyPropertyChanged(BR.stateObj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read variables
        ScreenStateObj stateObj = mStateObj;
        ScreenState stateObjState = null;
        java.lang.String stateObjMessage = null;
        int rootVisibility = View.GONE;
        int progressVisibility = View.GONE;
        int contentVisibility = View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null stateObj leaves everything hidden.
            if (stateObj != null) {
                // read stateObj.state
                stateObjState = stateObj.getState();
                // read stateObj.message
                stateObjMessage = stateObj.getMessage();
            }
            boolean isLoading = stateObjState == ScreenState.LOADING;
            boolean isEmptyOrError = stateObjState == ScreenState.EMPTY || stateObjState == ScreenState.ERROR;
            rootVisibility = (isLoading || isEmptyOrError) ? View.VISIBLE : View.GONE;
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            contentVisibility = isEmptyOrError ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(progressVisibility);
            }
            this.imageView.setVisibility(contentVisibility);
            this.tvEmpty.setVisibility(contentVisibility);
            // Only an error with a message replaces the text the layout or the screen gave.
            if (stateObjState == ScreenState.ERROR && stateObjMessage != null) {
                if (mEmptyTextBeforeError == null) {
                    mEmptyTextBeforeError = this.tvEmpty.getText();
                }
                this.tvEmpty.setText(stateObjMessage);
            } else if (mEmptyTextBeforeError != null) {
                this.tvEmpty.setText(mEmptyTextBeforeError);
                mEmptyTextBeforeError = null;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // The text tvEmpty held before an error message replaced it.
    @Nullable
    private CharSequence mEmptyTextBeforeError;
    /* flag mapping
        flag 0 (0x1L): stateObj
        flag 1 (0x2L): null
    flag mapping end*/
}
