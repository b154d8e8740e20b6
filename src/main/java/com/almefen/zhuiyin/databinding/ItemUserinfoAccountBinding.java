/*
 * Declares the account row's three views and its bindable UserAccountViewModel, which the Impl
 * subclass fills in and binds.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.profile.user.item.UserAccountViewModel;

public abstract class ItemUserinfoAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  /**
   * This field is written by setViewModel in the subclass and read there on each pass and each
   * click. It is null until set.
   */
  @Bindable
  protected UserAccountViewModel mViewModel;

  @NonNull
  public final TextView itemSectionText;

  @NonNull
  public final TextView diamondsText;

  /**
   * The views arrive already located and cast by the subclass constructor.
   */
  protected ItemUserinfoAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, TextView itemSectionText, TextView diamondsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.itemSectionText = itemSectionText;
    this.diamondsText = diamondsText;
  }
}
