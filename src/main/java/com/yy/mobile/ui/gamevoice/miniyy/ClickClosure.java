/*
 * Carries the fragment, the clicked view and the join point so ClickEventHook can run
 * MiniPlayMusicFragment.handleClick; run ignores its argument and uses the stored state.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
  public ClickClosure(Object[] states) {
    super(states);
  }

  @Override
  public Object run(Object[] states) {
    Object[] state = this.state;
    MiniPlayMusicFragment.handleClick((MiniPlayMusicFragment) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
