package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import f.a.a.a.a_2;

/**
 * Closure that carries the fragment, view and join point to MiniPlayMusicFragment.handleClick when
 * the click hook proceeds.
 */
public class ClickClosure extends a_2 {
  public ClickClosure(Object[] states) {
    super(states);
  }

  @Override
  public Object run(Object[] states) {
    // Order is fixed by onClick: fragment, view, join point.
    Object[] state = this.state;
    MiniPlayMusicFragment.handleClick((MiniPlayMusicFragment) state[0], (View) state[1], (org.aspectj.lang.a_2) state[2]);
    return null;
  }
}
