/*
 * Abstract binding base for the say-hello setting layout. It exposes a radio group and two radio
 * buttons as final view fields and holds the bindable SayHelloViewModel that the generated
 * subclass reads.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.setting.viewmodel.SayHelloViewModel;

public abstract class ActivitySayHelloSettingBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup limitGroup;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton payRadio;

  @Bindable
  protected SayHelloViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
   * implementation passes 1.
   */
  protected ActivitySayHelloSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup limitGroup, RadioButton allRadio, RadioButton payRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitGroup = limitGroup;
    this.allRadio = allRadio;
    this.payRadio = payRadio;
  }

}
