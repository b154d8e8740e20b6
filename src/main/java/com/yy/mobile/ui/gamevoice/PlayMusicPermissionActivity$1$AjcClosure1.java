/*
 * AspectJ around-closure for the back-button click. When run, it unpacks its state and calls
 * PlayMusicPermissionActivity$1.onClickBody.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayMusicPermissionActivity$1$AjcClosure1 extends AroundClosure {
    public PlayMusicPermissionActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is listener, view, join point, matching the array built in onClick.
        Object[] state = this.state;
        PlayMusicPermissionActivity$1.onClickBody((PlayMusicPermissionActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
