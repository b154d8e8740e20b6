/*
 * Carries the menu, the clicked view and the join point in its state array. When the click hook
 * runs it, it casts them back in that order, passes them to ChannelSettingMenu.onClickAroundBody
 * and returns null.
 */
package com.yy.mobile.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelSettingMenu$AjcClosure1 extends AroundClosure {
    public ChannelSettingMenu$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChannelSettingMenu.onClickAroundBody(
                (ChannelSettingMenu) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
