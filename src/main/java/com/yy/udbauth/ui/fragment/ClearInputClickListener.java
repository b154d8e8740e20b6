/*
 * Empties both of LoginFragment's text inputs when the username clear button is clicked. onClick
 * does not clear anything itself: it packs the listener, the view and a join point into a closure
 * and passes that closure to ClickEventHook.clickFilterHook. The clearing is in the static
 * clearInputs method.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearInputClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final LoginFragment fragment;

    static {
        initJoinPoint();
    }

    ClearInputClickListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    /**
     * Runs once, from the static block, so every click on every instance shares the same static
     * join point part.
     */
    private static void initJoinPoint() {
        Factory af = new Factory("LoginFragment.java", ClearInputClickListener.class);
        clickJoinPoint = af.makeSJP("method-execution", af.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.LoginFragment$1", "android.view.View", "v", "", "void"), 141);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new RegisterClickAction(args).linkClosureAndJoinPoint(69648));
    }

    static final void clearInputs(ClearInputClickListener ajc$this, View v, JoinPoint joinPoint) {
        // The password is emptied too, even though the button belongs to the username field.
        ajc$this.fragment.usernameInput.setText("");
        ajc$this.fragment.passwordInput.setText("");
    }
}
