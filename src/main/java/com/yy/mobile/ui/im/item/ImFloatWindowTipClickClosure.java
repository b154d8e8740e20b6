/*
 * Carries the item, clicked view and join point captured in onClick; when run, it replays
 * ImFloatWindowTipViewItem.onClickAroundBody with them and returns null.
 */
package com.yy.mobile.ui.im.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImFloatWindowTipClickClosure extends AroundClosure {
   public ImFloatWindowTipClickClosure(Object[] state){
       super(state);
   }
    @Override
    public Object run(Object[] args) {
        ImFloatWindowTipViewItem.onClickAroundBody((ImFloatWindowTipViewItem) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
