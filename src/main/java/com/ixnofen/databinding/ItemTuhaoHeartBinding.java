/*
 * Abstract binding for the item_tuhao_heart layout, holding five view references fixed at
 * construction and the bindable tuhaoItem, which getTuhaoItem reads back.
 * ItemTuhaoHeartBindingImpl implements setTuhaoItem. Only the score text is bound there; the heart
 * icon, portrait, rank and nick views are exposed without being written by that binding.
 */
package com.ixnofen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.TuhaoItem;

public abstract class ItemTuhaoHeartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final CircleImageView portraitImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nickText;

  @Bindable
  protected TuhaoItem tuhaoItem;

  protected ItemTuhaoHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heartIcon, TextView scoreText, CircleImageView portraitImage, TextView rankText,
      TextView nickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartIcon = heartIcon;
    this.scoreText = scoreText;
    this.portraitImage = portraitImage;
    this.rankText = rankText;
    this.nickText = nickText;
  }

  public abstract void setTuhaoItem(@Nullable TuhaoItem tuhaoItem);

  /**
   * Returns the last value passed to setTuhaoItem, or null before any call.
   */
  @Nullable
  public TuhaoItem getTuhaoItem() {
    return tuhaoItem;
  }
}
