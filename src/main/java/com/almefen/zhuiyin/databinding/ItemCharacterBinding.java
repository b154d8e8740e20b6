/*
 * Abstract base for the character list item binding. It exposes the two text views and the divider
 * that the layout binds, and holds the bindable CharacterItemViewModel that the implementation
 * reads.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.profile.user.item.CharacterItemViewModel;

public abstract class ItemCharacterBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View dividerView;

  /**
   * Written by the implementation's setViewModel, which also marks the binding dirty and notifies
   * observers.
   */
  @Bindable
  protected CharacterItemViewModel viewModel;

  protected ItemCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondTextView, TextView textView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.dividerView = dividerView;
  }
}
