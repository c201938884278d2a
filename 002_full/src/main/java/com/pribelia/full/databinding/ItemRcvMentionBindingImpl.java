/*
 * Implements the mention-row binding. Three of the four setters mark a dirty bit and request a
 * rebind, and executeBindings turns the item, theme colour and mention-all flag into one avatar
 * load. tvMentionName is located by id but is given no value here.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.user.NeUser;

public class ItemRcvMentionBindingImpl extends ItemRcvMentionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the name view needs an id lookup; it lands in slot 2 of the 3-slot bindings array, with
    // the LinearLayoutCompat root in 0 and the avatar in 1.
    sViewsWithIds.put(R.id.tvMentionName, 2);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat boundView0;

  public ItemRcvMentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRcvMentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.ivAvatar.setTag(null);
    this.boundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the rebind-all bit; it lies inside the 0x17 mask, so a full pass reloads the
        // avatar.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.themeColor == variableId) {
        setThemeColor((Integer) variable);
      }
      else if (BR.item == variableId) {
        setItem((NeUser) variable);
      }
      else if (BR.isMentionAll == variableId) {
        setIsMentionAll((Boolean) variable);
      }
      else if (BR.token == variableId) {
        setToken((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setThemeColor(@Nullable Integer ThemeColor) {
    this.mThemeColor = ThemeColor;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.themeColor);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable NeUser Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setIsMentionAll(@Nullable Boolean IsMentionAll) {
    this.mIsMentionAll = IsMentionAll;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isMentionAll);
    super.requestRebind();
  }
  @Override
  public void setToken(@Nullable String Token) {
    // token is only stored: no bit is set, no rebind is requested, and the avatar load never reads
    // it.
    this.mToken = Token;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the mask under the lock means a setter called mid-pass schedules
        // another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Calculate the derived values here and combine it in the executeBindings
    java.lang.Integer themeColor = mThemeColor;
    java.lang.String itemStringGetDisplayAvatar = null;
    java.lang.String itemStringGetDisplayName = null;
    com.pribelia.lite.entity.ui.user.NeUser item = mItem;

    java.lang.Boolean isMentionAll = mIsMentionAll;
    boolean isMentionAll1 = false;

    // read safeUnbox(isMentionAll)
    isMentionAll1 = safeUnbox(isMentionAll);

    // 0x17 joins themeColor, item, isMentionAll and rebind-all, so a change to any of them
    // re-reads the item and reloads the avatar. A null item leaves the avatar and name strings
    // null.
    if ((dirtyFlags & 0x17L) != 0) {
        // read item
        if(item != null) {
            // read item.getGetDisplayAvatar()
            itemStringGetDisplayAvatar = item.getGetDisplayAvatar();
            // read item.getGetDisplayName()
            itemStringGetDisplayName = item.getGetDisplayName();
        }
    }

    if ((dirtyFlags & 0x17L) != 0) {
        // The online indicator is fixed at false; isMentionAll1 and themeColor fill the last two
        // options, and themeColor is passed through even when null.
        ViewExtensionKt.loadImageAvatar(this.ivAvatar, itemStringGetDisplayAvatar, itemStringGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, isMentionAll1, themeColor);
    }
  }
  // dirty bits: 0x1 themeColor, 0x2 item, 0x4 isMentionAll, 0x10 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
