/*
 * Creates this activity through a lifecycle aspect and then closes it at once. onCreate builds a
 * join point for its own execution, packs the activity, the bundle and that join point into a
 * closure, and hands the closure to ActivityLifeHook, which reaches onCreateBody through it. The
 * body passes the launching intent to PushIntentHandler and finishes, so the activity shows no
 * screen.
 */
package com.xiaomi.mipush.sdk.help;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.PushIntentHandler;
import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HelpActivity extends Activity {
    /**
     * Filled once by the static initializer, so it is set before any onCreate builds a join point
     * from it.
     */
    private static JoinPoint.StaticPart onCreatePart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", HelpActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.xiaomi.mipush.sdk.help.HelpActivity", "android.os.Bundle", "arg0", "",
                "void"), 0);
    }

    // Original onCreate body, invoked through the lifecycle aspect's closure
    static final void onCreateBody(HelpActivity activity, Bundle bundle, JoinPoint joinPoint) {
        // The superclass onCreate runs before the intent is handled, as the Activity contract
        // requires.
        activity.superOnCreate(bundle);
        PushIntentHandler.handleIntent(activity, activity.getIntent(), null);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The state order (activity, bundle, join point) must match the casts in
            // HelpActivityClosure1.run.
            hook.onCreateAspect(this, new HelpActivityClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow never returns, and the throw keyword only satisfies the compiler's
            // reachability check.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
