/*
 * AspectJ around-closure for onCreate. When ActivityLifeHook proceeds, it unpacks the activity,
 * the saved bundle and the join point, and calls onCreateBody.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayMusicPermissionActivity$AjcClosure1 extends AroundClosure {
    public PlayMusicPermissionActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is activity, bundle, join point, matching the array built in onCreate.
        Object[] state = this.state;
        PlayMusicPermissionActivity.onCreateBody((PlayMusicPermissionActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
