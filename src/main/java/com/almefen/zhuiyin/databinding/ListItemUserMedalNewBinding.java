/*
 * Declares the data-binding view for a medal list item: a TextView and a RatioImageView, plus
 * bindable slots for a UserMedalViewModel and its item-click listener, which subclasses fill.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.image.RatioImageView;
import com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel;

public abstract class ListItemUserMedalNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView medalTextView;

  @NonNull
  public final RatioImageView medalImageView;

  /**
   * The listener type is nested in UserMedalViewModel and is held separately from the model.
   */
  @Bindable
  protected UserMedalViewModel.OnMedalItemClickListener mMedalItemClickListener;

  @Bindable
  protected UserMedalViewModel mViewModel;

  /**
   * Subclasses pass in the mapped text and image views, which are kept as the final public fields.
   */
  protected ListItemUserMedalNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView medalTextView, RatioImageView medalImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medalTextView = medalTextView;
    this.medalImageView = medalImageView;
  }
}
