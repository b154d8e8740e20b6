/*
 * Holds the outer ImInviteItem, clicked view and join point from a row click; when run, it calls
 * ImInviteItem.onClickAroundBody with them.
 */
package com.yy.mobile.ui.im.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteItemClickClosure extends AroundClosure {
   public InviteItemClickClosure(Object[] state){
       super(state);
   }
    @Override
    public Object run(Object[] args) {
        ImInviteItem.onClickAroundBody((ImInviteItem) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
