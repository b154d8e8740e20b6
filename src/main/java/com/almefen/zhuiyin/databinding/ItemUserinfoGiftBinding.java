/*
 * Holds the gift grid of a user-info gift row. The Impl subclass locates the grid by its view id
 * and binds no data to it.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.accounts.FixGridView;

public abstract class ItemUserinfoGiftBinding extends ViewDataBinding {
  @NonNull
  public final FixGridView giftGrid;

  protected ItemUserinfoGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixGridView giftGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftGrid = giftGrid;
  }
}
