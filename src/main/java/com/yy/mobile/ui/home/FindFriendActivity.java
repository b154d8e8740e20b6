/*
 * Shows a find-friend screen with a back-button title bar above a FindFriendFragment. onCreate
 * builds a join point from the static part made in the class initializer. It passes
 * ActivityLifeHook a closure whose run calls onCreateBody: superclass onCreate, layout, title bar,
 * then fragment. The title bar is set up after setContentView because findViewById searches that
 * layout.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ARouter resolves this path to the activity, so callers must navigate with exactly this string.
 */
@Route(path = "/GVJump/Jump/findFriend")
public class FindFriendActivity extends BaseActivity {
    private SimpleTitleBar mTitleBar;

    /**
     * Filled by the static initializer before any instance can reach onCreate; every join point
     * built in onCreate shares it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The real body runs inside ActivityLifeHook's onCreate advice
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            // The array order must match the casts in the closure's run: activity, bundle, join
            // point.
            ActivityLifeHook.aspectOf().onCreateAspect(this, new FindFriendActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it; if the advice never proceeds, the layout, title bar and
     * fragment are never set up.
     */
    static final void onCreateBody(FindFriendActivity findFriendActivity, Bundle savedInstanceState, JoinPoint joinPoint){
        findFriendActivity.superOnCreate(savedInstanceState);
        findFriendActivity.setContentView(com.almefen.zhuiyin.R.layout.activity_find_friend);
        findFriendActivity.initTitleBar();
        findFriendActivity.addFragmentToActivity();
    }

    private void addFragmentToActivity() {
        // Adds a new fragment unless one was already restored into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        // Runs only on a fresh start, so a restored fragment keeps its state instead of being
        // duplicated.
        Utils.addFragmentToActivity(getSupportFragmentManager(), new FindFriendFragment(), R.id.container);
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitlte("声控寻友");
        // The back button only finishes this activity.
        mTitleBar.setLeftBtn(com.almefen.zhuiyin.R.drawable.icon_nav_back, v -> FindFriendActivity.this.finish());
    }


    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindFriendActivity.java", FindFriendActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.home.FindFriendActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 19);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Gives the static body a way to reach super.onCreate, which only an instance method can call.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
