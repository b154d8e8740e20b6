package com.tencent.wxop.stat;

import android.app.Activity;

import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * An Activity that tracks it's own resume and pause events for usage statistics
 *
 */
public class EasyActivity extends Activity {
    /**
     * Filled once by the static initializer; onResume passes it to Factory.makeJP to build a per-call join
     * point, so it must be set before any instance is resumed.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    @Override
    protected void onPause() {
        try {
            // The join point and this instance travel to the closure in an Object array; the
            // closure is expected to call back into invokeSuperOnPause.
            JoinPoint onPauseJointPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            EasyActivityPauseClosure onPauseLinkCatClosure = new EasyActivityPauseClosure(new Object[]{this, onPauseJointPoint});
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            // The aspect decides when the wrapped body runs, so super.onPause and
            // ActivityStat.onPause happen inside this call, not directly here.
            aspectOf.onPauseAspect(this, onPauseLinkCatClosure.linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect escape unchanged instead of being wrapped, since
            // onPause cannot declare them.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint onResumeJointPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            // Same pattern as onPause: the closure holds this instance and the join point for the
            // aspect to proceed with.
            EasyActivityResumeClosure onResumeLinkCatClosure = new EasyActivityResumeClosure(new Object[]{this, onResumeJointPoint});
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            aspectOf.onResumeAspect(this, onResumeLinkCatClosure.linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Runs the original onResume body; called from the around closure.
    static final void invokeSuperOnResume(EasyActivity inst,
        JoinPoint joinPoint) {
        // Super must run before the stat call; Android requires super.onResume to be called, or it
        // throws.
        inst.callSuperOnResume();
        ActivityStat.onResume(inst);
    }

    // Runs the original onPause body; called from the around closure.
    static final void invokeSuperOnPause(EasyActivity inst,
        JoinPoint joinPoint) {
        // Super.onPause runs first, then the pause is recorded.
        inst.callSuperOnPause();
        ActivityStat.onPause(inst);
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("<Unknown>", EasyActivity.class);
        String kind = "method-execution";
        onResumeJoinPoint = joinPointFactory.makeSJP(kind, joinPointFactory.makeMethodSig("4", "onResume", "com.tencent.wxop.stat.EasyActivity", "", "", "", "void"), 0);
        onPauseJoinPoint = joinPointFactory.makeSJP(kind, joinPointFactory.makeMethodSig("4", "onPause", "com.tencent.wxop.stat.EasyActivity", "", "", "", "void"), 0);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, be thrown without a throws
        // clause; the return type only lets callers write "throw".
        throw (T) thrown;
    }

    private void callSuperOnResume() {
        super.onResume();
    }

    private void callSuperOnPause() {
        super.onPause();
    }

    static {
        // Runs before any instance exists, so both join point statics are non-null by the first
        // lifecycle call.
        initJoinPoints();
    }
}
