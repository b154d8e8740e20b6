/*
 * Abstract binding for the item_heart_anchor layout. It exposes the nick text and two circular
 * image views as final fields set once in the constructor, and holds the bindable user variable.
 * ItemHeartAnchorBindingImpl implements setUser, which stores the value and requests a rebind.
 */
package com.ixnofen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.image.CircleImageView;
import com.garvato.business.channel.ChannelUserInfo;

public abstract class ItemHeartAnchorBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickText;

  @NonNull
  public final CircleImageView portraitImage;

  @NonNull
  public final CircleImageView selectCircleImage;

  @Bindable
  protected ChannelUserInfo user;

  protected ItemHeartAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickText, CircleImageView portraitImage, CircleImageView selectCircleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickText = nickText;
    this.portraitImage = portraitImage;
    this.selectCircleImage = selectCircleImage;
  }

  public abstract void setUser(@Nullable ChannelUserInfo user);
}
