/*
 * Binds a TuhaoItem to the item_tuhao_heart row by writing its score into scoreText as a decimal
 * string. setTuhaoItem stores the item, raises dirty bit 0x1 and asks for a rebind.
 * executeBindings takes the bits atomically and recomputes the text if either 0x1 or the
 * invalidate bit 0x2 is set. No observable fields are registered, so changes inside an item show
 * only after another setTuhaoItem or invalidateAll.
 */
package com.ixnofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.TuhaoItem;
import com.ixnofen.BR;
import com.ixnofen.R;

/**
 * Shows the item's score as text. The variable is set through the BR.item id, not an id named
 * after tuhaoItem.
 */
public class ItemTuhaoHeartBindingImpl extends ItemTuhaoHeartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 2 to 5. Slot 0 is the root layout, and slot 1 is the score
    // text, the only view with a bound expression.
    sViewsWithIds.put(R.id.rank, 2);
    sViewsWithIds.put(R.id.portrait, 3);
    sViewsWithIds.put(R.id.heart_ico, 4);
    sViewsWithIds.put(R.id.tuhao_nick, 5);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ItemTuhaoHeartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in all: the root, the score text and the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTuhaoHeartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.yy.mobile.image.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Only scoreText and the root have their binding tags cleared; the views mapped by id are left
    // untouched.
    this.scoreText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the invalidate flag. It satisfies the 0x3 mask, so the score is rewritten
        // even when the item itself did not change.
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
    // The variable is registered under BR.item, so setVariable with any other id, including a
    // tuhaoItem id, returns false.
    if (BR.item == variableId) {
      setTuhaoItem((TuhaoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTuhaoItem(@Nullable TuhaoItem Item) {
    this.tuhaoItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending invalidate bit. Observers of this binding are then notified under
      // BR.item, the same id that setVariable accepts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long itemScore = 0L;
    com.yy.mobilevoice.common.proto.xdsh.YypXdsh.TuhaoItem item = this.tuhaoItem;
    java.lang.String stringItemScoreItemGetScore0 = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves itemScore at 0, so the text becomes "0". A score of 42 becomes "42"
        // through concatenation of the long with an empty string.
        if (item != null) {
            // read item.getScore()
            itemScore = item.getScore();
        }


        // read (item.getScore()) + ("")
        stringItemScoreItemGetScore0 = (itemScore) + ("");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, stringItemScoreItemGetScore0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
