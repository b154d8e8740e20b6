/*
 * Handles the title bar's back button on the sign-in screen. Each tap goes through the
 * ClickEventHook aspect with a closure around onClick_aroundBody0, and the closure is the only
 * path to that body. The body reads the activity's mStatus: on the rank page it switches back to
 * the details page, otherwise it closes the activity.
 */
package com.yy.mobile.ui.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SignInMembersActivity$1 implements View.OnClickListener {
    /**
     * Created once during class initialisation by ajc$preClinit, and onClick needs it when
     * building each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SignInMembersActivity activity;

    static {
        ajc$preClinit();
    }

    SignInMembersActivity$1(SignInMembersActivity signInMembersActivity) {
        this.activity = signInMembersActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignInMembersActivity.java", SignInMembersActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.channel.SignInMembersActivity$1", "android.view.View", "v", "", "void"), 56);
    }

    /**
     * Status 1 is SignInMembersActivity.FRAGMENT_TYPE_SIGN_RANK, so the first back tap from the
     * rank page returns to details instead of finishing, the same as onBackPressed.
     */
    static final void onClick_aroundBody0(SignInMembersActivity$1 listener, View view, JoinPoint joinPoint) {
        if (listener.activity.mStatus == 1) {
            listener.activity.setStatus(0);
        } else {
            listener.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // 经 ClickEventHook 过滤后执行点击逻辑
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The click logic runs only if clickFilterHook invokes this closure, so the hook can drop
        // a tap.
        clickEventHook.clickFilterHook(view, new SignInMembersActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
