/*
 * Implements the member-row binding by tracking changed inputs in a bitmask and redrawing only the
 * affected views. Setters store a value, OR in its dirty bit and request a rebind. executeBindings
 * then takes and clears the mask under the object lock and tests combined masks to pick which
 * views to refresh: avatar, status text, divider, role label or name. Each of those masks includes
 * the 0x100 rebind-all bit. The role label comes from isLeader and isAdmin together, while the
 * name field shows myName rather than anything read from the item.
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

public class ItemRcvMemberBindingImpl extends ItemRcvMemberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_remove_member, 6);
    sViewsWithIds.put(R.id.layoutItemCheckOwner, 7);
  }
  @NonNull
  private final View mboundView5;

  public ItemRcvMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills an 8-slot array in the order the private
    // constructor expects: 0 swipe layout root, 1 avatar, 2 name, 3 content, 4 role label, 5 the
    // view toggled by hasDivider, and 6 and 7 found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRcvMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (com.pribelia.full.widget.swipe_layout.SwipeLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.ivMemberAvatar.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    this.swipeLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvMemberLeader.setTag(null);
    this.tvMemberName.setTag(null);
    // Stores this binding on the root so a later bind on the same view returns it; invalidateAll
    // then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the mask, so any pending partial bits collapse into the single
        // rebind-all bit that every mask below includes.
        mDirtyFlags = 0x100L;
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
      // Routes a BR variable id to its typed setter; a value of the wrong type throws
      // ClassCastException at the cast, and an unknown id returns false.
      if (BR.isChannel == variableId) {
        setIsChannel((Boolean) variable);
      }
      else if (BR.isMine == variableId) {
        setIsMine((Boolean) variable);
      }
      else if (BR.item == variableId) {
        setItem((NeUser) variable);
      }
      else if (BR.token == variableId) {
        setToken((String) variable);
      }
      else if (BR.hasDivider == variableId) {
        setHasDivider((Boolean) variable);
      }
      else if (BR.myName == variableId) {
        setMyName((String) variable);
      }
      else if (BR.isLeader == variableId) {
        setIsLeader((Boolean) variable);
      }
      else if (BR.isAdmin == variableId) {
        setIsAdmin((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsChannel(@Nullable Boolean IsChannel) {
    // Like setIsMine and setToken, this only stores the value: no dirty bit, no rebind, and
    // executeBindings never reads it, so setting it alone changes nothing on screen.
    this.mIsChannel = IsChannel;
  }
  @Override
  public void setIsMine(@Nullable Boolean IsMine) {
    this.mIsMine = IsMine;
  }
  @Override
  public void setItem(@Nullable NeUser Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Listeners are notified before the rebind is scheduled; requestRebind coalesces repeated
    // requests, so several setters in a row still give one pass.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setToken(@Nullable String Token) {
    this.mToken = Token;
  }
  @Override
  public void setHasDivider(@Nullable Boolean HasDivider) {
    this.mHasDivider = HasDivider;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.hasDivider);
    super.requestRebind();
  }
  @Override
  public void setMyName(@Nullable String MyName) {
    this.mMyName = MyName;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.myName);
    super.requestRebind();
  }
  @Override
  public void setIsLeader(@Nullable Boolean IsLeader) {
    this.mIsLeader = IsLeader;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isLeader);
    super.requestRebind();
  }
  @Override
  public void setIsAdmin(@Nullable Boolean IsAdmin) {
    this.mIsAdmin = IsAdmin;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.isAdmin);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // a fresh bit and gets its own later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Calculate the derived values here and combine it in the executeBindings
    java.lang.String stringItemDisplayAvatar = null;
    com.pribelia.lite.entity.ui.user.NeUser item = mItem;
    java.lang.Boolean viewUtilsIsOnlineItem = null;
    java.lang.String stringItemDisplayName = null;
    java.lang.Boolean hasDivider = mHasDivider;
    boolean hasDivider1 = false;

    java.lang.Boolean isOwner = mIsLeader;
    java.lang.String tvMemberLeaderAndroidStringOwnerTvMemberLeaderAndroidStringTextAdmin = null;
    boolean isOwner1 = false;
    boolean componentsUtilsIsOwnerOrAdmin = false;

    java.lang.String myName = mMyName;
    java.lang.String itemStringGetDisplayStatusOnlineOrItemGetStatusOnline = null;

    java.lang.Boolean isAdmin = mIsAdmin;
    boolean viewUtilsIsOnlineItem1 = false;

    // 0x104 is item or rebind-all. With a null item every string stays null, and safeUnbox turns
    // the missing online flag into false.
    if ((dirtyFlags & 0x104L) != 0) {
        // read item
        if (item != null) {
            // read item.getGetDisplayAvatar()
            stringItemDisplayAvatar = item.getGetDisplayAvatar();
            // read item.getGetDisplayName()
            stringItemDisplayName = item.getGetDisplayName();
            // read item.getGetStatusOnline()
            itemStringGetDisplayStatusOnlineOrItemGetStatusOnline = item.getGetStatusOnline();
            // read item.isOnline()
            viewUtilsIsOnlineItem = item.isOnline();
        }
        // read safeUnbox(item.isOnline())
        viewUtilsIsOnlineItem1 = safeUnbox(viewUtilsIsOnlineItem);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        // read safeUnbox(hasDivider)
        hasDivider1 = safeUnbox(hasDivider);
    }
    // 0x1c0 joins isLeader, isAdmin and rebind-all because visibility depends on both. Example:
    // isLeader null and isAdmin true unbox to false and true, so the label is shown with the
    // text_admin string. With isLeader true, the owner string is shown whatever isAdmin is.
    if ((dirtyFlags & 0x1c0L) != 0) {
        // read safeUnbox(isLeader)
        isOwner1 = safeUnbox(isOwner);
        if((dirtyFlags & 0x140L) != 0) {
            if(isOwner1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x1c0L) != 0) {
            if(isOwner1) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // The label text depends on isLeader alone, so it is recomputed only under 0x140, and an
        // isAdmin-only change keeps the text already set.
        if ((dirtyFlags & 0x140L) != 0) {
            // read isLeader ? @string/owner : @string/text_admin
            tvMemberLeaderAndroidStringOwnerTvMemberLeaderAndroidStringTextAdmin = isOwner1 ? tvMemberLeader.getResources().getString(R.string.owner) : tvMemberLeader.getResources().getString(R.string.text_admin);
        }
        // read safeUnbox(isAdmin)
        componentsUtilsIsOwnerOrAdmin = safeUnbox(isAdmin);

        // read isLeader ? true : isAdmin
        componentsUtilsIsOwnerOrAdmin = isOwner1 || componentsUtilsIsOwnerOrAdmin;
    }

    if ((dirtyFlags & 0x104L) != 0) {
        // Hands the avatar string, display name and online flag to the avatar loader with its
        // other options null or false; the item's status string fills tvContent.
        ViewExtensionKt.loadImageAvatar(this.ivMemberAvatar, stringItemDisplayAvatar, stringItemDisplayName, (java.lang.Float) null, viewUtilsIsOnlineItem1, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
        BindingAdaptersKt.setTextView(this.tvContent, itemStringGetDisplayStatusOnlineOrItemGetStatusOnline);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView5, hasDivider1);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        BindingAdaptersKt.setTextView(this.tvMemberLeader, tvMemberLeaderAndroidStringOwnerTvMemberLeaderAndroidStringTextAdmin);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvMemberLeader, componentsUtilsIsOwnerOrAdmin);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        // The name text comes from myName, not from the item, so an item change alone never
        // updates it.
        BindingAdaptersKt.setTextView(this.tvMemberName, myName);
    }
  }
  // dirty bits: 0x4 item, 0x10 hasDivider, 0x20 myName, 0x40 isLeader, 0x80 isAdmin, 0x100 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
