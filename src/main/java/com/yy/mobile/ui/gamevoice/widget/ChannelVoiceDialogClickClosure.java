/*
 * Holds one click's dialog, view and join point so that, when ClickEventHook lets the click
 * through, run can call ChannelVoiceDialog.onClickBody with them.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelVoiceDialogClickClosure extends AroundClosure {
  public ChannelVoiceDialogClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ChannelVoiceDialog.onClickBody((ChannelVoiceDialog) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
