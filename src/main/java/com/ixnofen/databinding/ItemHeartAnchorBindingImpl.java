/*
 * Binds a ChannelUserInfo to the item_heart_anchor row: its name becomes the nick text, and its
 * logo is loaded into the portrait through HeartAnchorAdapter.loadImage3. setUser raises dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * pushes the values to the views. invalidateAll sets bit 0x2 instead, which forces the same
 * refresh, and the select circle view is only located by id and never written here.
 */
package com.ixnofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvato.business.channel.ChannelUserInfo;
import com.ixnofen.BR;
import com.ixnofen.R;

public class ItemHeartAnchorBindingImpl extends ItemHeartAnchorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only select_circle is found by id, into slot 3. Slots 0 to 2 hold the root, the portrait and
    // the nick views, which carry bound expressions.
    sViewsWithIds.put(R.id.select_circle, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemHeartAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array from the root's view tree, and the private constructor
    // below casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemHeartAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.yy.mobile.image.CircleImageView) bindings[1]
        , (com.yy.mobile.image.CircleImageView) bindings[3]
        );
    // Clears the tags used to locate the bound views. setRootTag then records this binding on the
    // root, and invalidateAll queues the first bind.
    this.nickText.setTag(null);
    this.portraitImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning here, rather than OR-ing, drops any pending 0x1. Bit 0x2 on its own still
        // passes the 0x3 mask in executeBindings, so every bound view is rewritten.
        mDirtyFlags = 0x2L;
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
    // Only BR.user is accepted; any other id returns false so the caller can try elsewhere.
    if (BR.user == variableId) {
      setUser((ChannelUserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable ChannelUserInfo User) {
    this.user = User;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to swap the flags out. A set that
      // races a bind is therefore either included in that bind or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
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
      // The snapshot and the reset happen together, so any later setUser raises fresh bits and
      // requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userName = null;
    java.lang.String userLogo = null;
    com.garvato.business.channel.ChannelUserInfo user = this.user;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both locals stay null, so the nick text is set to null and
                // loadImage3 receives a null logo.
                if (user != null) {
                    // read user.name
                    userName = user.name;
                    // read user.logo
                    userLogo = user.logo;
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, userName);
      com.garvato.business.heartguard.view.adapter.HeartAnchorAdapter.loadImage3(this.portraitImage, userLogo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
