/*
 * Routes this ListActivity's resume and pause through ActivityLifeHook instead of running them
 * directly. Each callback builds a join point from a static part prepared in the class's static
 * block, bundles the activity and that join point into a closure, and hands the closure to the
 * hook's advice. The real work lives in invokeSuperOnResume and invokeSuperOnPause, which call the
 * superclass method first and then report to ActivityStat. The static parts must be set before the
 * first lifecycle callback, which the static initializer guarantees.
 */
package com.tencent.wxop.stat;

import android.app.ListActivity;

import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * An Activity that tracks it's own resume and pause events for usage statistics
 *
 */
public class EasyListActivity extends ListActivity {
    /**
     * Set once by initJoinPoints; every resume passes it to Factory.makeJP, so it must not be null
     * when the activity resumes.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    @Override
    protected void onPause() {
        try {
            // The activity is both the "this" and the target of the join point, and there are no
            // arguments.
            JoinPoint onPauseJointPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            EasyListActivityPauseClosure onPauseLinkCatClosure = new EasyListActivityPauseClosure(new Object[]{this, onPauseJointPoint});
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            // super.onPause is not called here; it runs only through invokeSuperOnPause, so if the
            // advice does not proceed, Android's check that super was called fails.
            aspectOf.onPauseAspect(this, onPauseLinkCatClosure.linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, propagates unchanged rather than
            // being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint onResumeJointPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            EasyListActivityResumeClosure onResumeLinkCatClosure = new EasyListActivityResumeClosure(new Object[]{this, onResumeJointPoint});
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            aspectOf.onResumeAspect(this, onResumeLinkCatClosure.linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Runs the original onResume body; called from the around closure.
    static final void invokeSuperOnResume(EasyListActivity inst,
        JoinPoint joinPoint) {
        // The superclass resume runs before the statistics call, so ActivityStat always sees an
        // already resumed activity.
        inst.callSuperOnResume();
        ActivityStat.onResume(inst);
    }

    // Runs the original onPause body; called from the around closure.
    static final void invokeSuperOnPause(EasyListActivity inst,
        JoinPoint joinPoint) {
        // The pause order matches resume: the framework pause completes first, then ActivityStat
        // records it.
        inst.callSuperOnPause();
        ActivityStat.onPause(inst);
    }

    private static void initJoinPoints() {
        // The Factory takes "<Unknown>" as the source file name; only the signatures built below
        // matter.
        Factory joinPointFactory = new Factory("<Unknown>", EasyListActivity.class);
        String kind = "method-execution";
        // The signature describes a protected, no-argument void method on this class, with 0 given
        // as the source line.
        onResumeJoinPoint = joinPointFactory.makeSJP(kind, joinPointFactory.makeMethodSig("4", "onResume", "com.tencent.wxop.stat.EasyListActivity", "", "", "", "void"), 0);
        onPauseJoinPoint = joinPointFactory.makeSJP(kind, joinPointFactory.makeMethodSig("4", "onPause", "com.tencent.wxop.stat.EasyListActivity", "", "", "", "void"), 0);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown without a checked-exception
        // declaration; callers write "throw rethrowUnchecked(...)" so the statement visibly ends
        // control flow.
        throw (T) thrown;
    }

    private void callSuperOnResume() {
        // A static method cannot use super on another instance, so this instance method gives the
        // static entry point access to ListActivity.onResume.
        super.onResume();
    }

    private void callSuperOnPause() {
        super.onPause();
    }

    static {
        // Runs once when the class loads, before any instance can be resumed or paused.
        initJoinPoints();
    }
}
