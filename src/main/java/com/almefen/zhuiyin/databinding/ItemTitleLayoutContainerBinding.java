/*
 * Declares the single view of a title-layout container row, a TitledView, which the subclass
 * constructor assigns after locating it.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.profile.user.TitledView;

public abstract class ItemTitleLayoutContainerBinding extends ViewDataBinding {
  @NonNull
  public final TitledView titledView;

  /**
   * The local field count is passed straight to the base class.
   */
  protected ItemTitleLayoutContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitledView titledView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titledView = titledView;
  }
}
