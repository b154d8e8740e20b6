/*
 * Abstract binding base for the channel notice editing layout. It holds the root, a commit button,
 * title and content edit fields with their count views, and the bindable ChannelNoticeViewModel
 * that the implementation reads. All view fields are final and set once in the constructor.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel;

public abstract class ActivityWelcomeNoticeBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentCountView;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleCountView;

  @Bindable
  protected ChannelNoticeViewModel viewModel;

  /**
   * Views arrive in the order the implementation casts them from its bindings array; swapping two
   * arguments of the same type would still compile but bind the wrong view.
   */
  protected ActivityWelcomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView commitButton, EditText contentEdit,
      TextView contentCountView, EditText titleEdit, TextView titleCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.commitButton = commitButton;
    this.contentEdit = contentEdit;
    this.contentCountView = contentCountView;
    this.titleEdit = titleEdit;
    this.titleCountView = titleCountView;
  }

}
