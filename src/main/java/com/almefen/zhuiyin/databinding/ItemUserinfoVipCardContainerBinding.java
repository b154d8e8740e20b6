/*
 * Declares a container row whose only view is the GridView field vipCardGrid, which a subclass
 * passes in after locating it in the inflated layout.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserinfoVipCardContainerBinding extends ViewDataBinding {
  @NonNull
  public final GridView vipCardGrid;

  protected ItemUserinfoVipCardContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView vipCardGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipCardGrid = vipCardGrid;
  }
}
