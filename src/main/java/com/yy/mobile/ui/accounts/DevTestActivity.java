/*
 * Hosts DevTestFragment for developer testing. Like AddSkillActivity, onCreate passes a closure to
 * ActivityLifeHook, and onCreateBody does the real work: it calls super.onCreate, sets the
 * container layout and puts a fresh DevTestFragment into it.
 */
package com.yy.mobile.ui.accounts;

import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class DevTestActivity extends BaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DevTestActivity.java", DevTestActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.accounts.DevTestActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 15);
    }

    // onCreate is routed through ActivityLifeHook; the actual work is done in onCreateBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The state order must match the casts in DevTestActivityOnCreateClosure.run:
            // activity, Bundle, join point.
            hook.onCreateAspect(this, new DevTestActivityOnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Rethrows the original Throwable without wrapping it.
            throw rethrow$(throwable);
        }
    }

    static final void onCreateBody(DevTestActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The static body reaches super.onCreate through this private bridge.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_fragment);
        // A new fragment replaces the container contents on every create, including recreation.
        // commitAllowingStateLoss does not throw if state is already saved, but then the change
        // can be lost.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_layout, new DevTestFragment())
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
