/*
 * Holds the single RecyclerView of a layout binding, passed in by a subclass constructor and kept
 * final; ViewDataBinding manages the root view and binding component.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGameNickBindingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemGameNickBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
