/*
 * Declares the data-binding view for a web-profile item: an inner FrameLayout exposed as
 * contentView, plus a bindable UserInfoWebViewModel that subclasses store.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.profile.user.item.UserInfoWebViewModel;

public abstract class ItemUserinfoWebBindBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @Bindable
  protected UserInfoWebViewModel mViewModel;

  /**
   * Subclasses pass in the mapped content FrameLayout, which becomes the final contentView field.
   */
  protected ItemUserinfoWebBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
