/*
 * Abstract base for a game-nick dialog item binding. It exposes an avatar image, a name view and a
 * detail view, and holds two bindable variables: the GameNickItemViewModel and its item click
 * listener.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel;

public abstract class ItemDialogGameNickBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @Bindable
  protected GameNickItemViewModel viewModel;

  /**
   * A separate bindable variable, so the listener can be set apart from the view model it acts on.
   */
  @Bindable
  protected GameNickItemViewModel.OnGameNickItemClickListener clickListener;

  /**
   * Stores the views that an implementation resolves from the layout; _localFieldCount is the
   * number of observable slots that implementation registers.
   */
  protected ItemDialogGameNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView avatarImage, TextView nameView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.detailView = detailView;
  }
}
