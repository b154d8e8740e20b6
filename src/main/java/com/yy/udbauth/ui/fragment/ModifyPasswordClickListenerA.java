/*
 * Sends a click to the fragment's onPrimaryButtonClick through a closure instead of a direct call.
 * onClick packs itself, the view and a fresh join point into ModifyPasswordClickClosureA and hands
 * it to ClickEventHook, and the closure's run then calls handleClick to reach the fragment.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyPasswordClickListenerA implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final ModifyPasswordFragment fragment;

    static {
        // Sets joinPoint once at class load, so it is in place before any onClick passes it to
        // Factory.makeJP.
        createJoinPoints();
    }
    ModifyPasswordClickListenerA(ModifyPasswordFragment modifyPasswordFragment) {
        this.fragment = modifyPasswordFragment;
    }

    // Builds the static join point describing the woven onClick.
    private static void createJoinPoints() {
        Factory factory = new Factory("ModifyPasswordFragment.java", ModifyPasswordClickListenerA.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.ModifyPasswordFragment$2", "android.view.View", "v", "", "void"), 132);
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order must match the closure's casts (listener, view, join point); reordering makes
        // run throw ClassCastException.
        Object[] closureState = {this, v, clickJoinPoint};
        hook.clickFilterHook(v, new ModifyPasswordClickClosureA(closureState).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ModifyPasswordClickListenerA modifyPasswordClickListenerA, View view, JoinPoint clickJoinPoint) {
        modifyPasswordClickListenerA.fragment.onPrimaryButtonClick(view);
    }
}
