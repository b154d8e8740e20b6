package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel;

/**
 * Base binding for the empty-seat operation dialog, with its close button and a bindable model.
 */
public abstract class DialogAmuseEmptySeatOperationDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnClose;

  @Bindable
  protected AmuseEmptySeatOPEModel model;

  protected DialogAmuseEmptySeatOperationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

}
