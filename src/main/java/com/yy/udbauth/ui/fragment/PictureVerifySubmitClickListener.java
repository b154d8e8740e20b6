/*
 * Handles the picture captcha submit click. onClick packs the listener, view and join point into a
 * SubmitPictureVerifyClickClosure and hands it to ClickEventHook. The hook decides whether that
 * closure runs submitPictureCode. submitPictureCode trims the typed code, rejects an empty one
 * with a toast, and otherwise submits it with the fragment's next verify strategy to a
 * TokenSubmitListener parent.
 */
package com.yy.udbauth.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PictureVerifySubmitClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every join point this class creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PictureVerifyFragment fragment;

    static {
        initStaticParts();
    }

    PictureVerifySubmitClickListener(PictureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("PictureVerifyFragment.java", PictureVerifySubmitClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.PictureVerifyFragment$2", "android.view.View", "v", "",
                "void"), 132);
    }

    @Override
    public void onClick(View v) {
        // A new join point is made for each click, with this listener as both the executing object
        // and the target, and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SubmitPictureVerifyClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the closure can call it with the saved listener; v and joinPoint are not read
     * here. A non-empty code is dropped without notice when the parent fragment is not a
     * TokenSubmitListener.
     */
    static final void submitPictureCode(PictureVerifySubmitClickListener listener, View v, JoinPoint joinPoint) {
        String pictureCode = listener.fragment.tokenEdit.getText().toString().trim();
        // Input made only of spaces trims to empty and gets the same toast as no input.
        if (TextUtils.isEmpty(pictureCode)) {
            listener.fragment.showToast(R.string.ua_empty_picture_token);
        } else if (listener.fragment.getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener) listener.fragment.getParentFragment()).submitToken(pictureCode, listener.fragment.nextVerify.strategy);
        }
    }
}
