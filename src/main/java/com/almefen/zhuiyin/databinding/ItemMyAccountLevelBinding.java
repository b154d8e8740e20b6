/*
 * Declares the binding for an account-level item layout: five final views (a flexbox of level
 * tags, two relative layouts and two image views), each assigned once by a subclass constructor.
 * It also holds a view model in a protected @Bindable field.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.yy.mobile.ui.profile.user.item.AccountLevelViewModel;

public abstract class ItemMyAccountLevelBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout levelTags;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final RelativeLayout container;

  /**
   * The field is protected and not final so a concrete subclass can assign it when the variable is
   * set.
   */
  @Bindable
  protected AccountLevelViewModel viewModel;

  protected ItemMyAccountLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout levelTags, RelativeLayout topLayout, ImageView levelIcon,
      ImageView levelBadge, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelTags = levelTags;
    this.topLayout = topLayout;
    this.levelIcon = levelIcon;
    this.levelBadge = levelBadge;
    this.container = container;
  }
}
