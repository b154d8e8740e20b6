/*
 * Adapts the dialog's click for the around-advice runtime. run unpacks the captured state array in
 * dialog, view, join point order and calls ChannelBroadCastInputDialog.onClickBody, ignoring the
 * args passed to it.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelBroadCastInputDialogClickClosure extends AroundClosure {
  public ChannelBroadCastInputDialogClickClosure(Object[] stateArgs) {
    super(stateArgs);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ChannelBroadCastInputDialog.onClickBody((ChannelBroadCastInputDialog) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
