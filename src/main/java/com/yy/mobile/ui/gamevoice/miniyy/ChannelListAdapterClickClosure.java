/*
 * Holds the adapter, clicked view and join point captured in ChannelListAdapter.onClick so that
 * ClickEventHook can later call ChannelListAdapter.handleClick. run ignores its argument array,
 * uses that stored state and returns null.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelListAdapterClickClosure extends AroundClosure {

    public ChannelListAdapterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order (adapter, view, join point) is fixed by the args array built in
        // ChannelListAdapter.onClick; a different order would fail these casts.
        Object[] state = this.state;
        SubChannelListMiniFragment.ChannelListAdapter.handleClick((SubChannelListMiniFragment.ChannelListAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
