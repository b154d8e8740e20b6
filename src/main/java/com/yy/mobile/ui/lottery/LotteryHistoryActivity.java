/*
 * Screen that shows past lotteries. launch opens it through NavigationUtils.slideStartActivity.
 * onCreate does not do the setup itself: it hands ActivityLifeHook.onCreateAspect a closure over
 * the activity, bundle and join point. When that closure runs, onCreateBody calls the superclass
 * onCreate, sets the layout and gives the title bar a back button that finishes the activity. It
 * then puts a new HistoryLotteryFragment into the fragment container.
 */
package com.yy.mobile.ui.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LotteryHistoryActivity extends BaseActivity {
    /**
     * Static part of every onCreate join point. It is filled once by preClinit from the static
     * initializer and stays null before that.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;
    private SimpleTitleBar mTitleBar;

    private static void preClinit() {
        Factory factory = new Factory("LotteryHistoryActivity.java", LotteryHistoryActivity.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.lottery.LotteryHistoryActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 31);
    }

    static {
        preClinit();
    }

    public static void launch(BaseActivity mActivity) {
        NavigationUtils.slideStartActivity(mActivity, new Intent(mActivity, LotteryHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook aspect = ActivityLifeHook.aspectOf();
            // The element order must match the casts in
            // LotteryHistoryActivity$OnCreateClosure.run: activity, then bundle, then join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.onCreateAspect(this, new LotteryHistoryActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Any throwable from the advice or the body, checked ones included, escapes as itself
            // through rethrow and is not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it; the advice may throw checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onCreateBody is static and cannot write super.onCreate itself, so it reaches the framework
     * onCreate through this instance method.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static final void onCreateBody(LotteryHistoryActivity lotteryHistoryActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate has to run before setContentView, findViewById and the fragment
        // transaction touch the activity.
        lotteryHistoryActivity.callSuperOnCreate(savedInstanceState);
        lotteryHistoryActivity.setContentView(R.layout.activity_lottery_history);
        lotteryHistoryActivity.mTitleBar = (SimpleTitleBar) lotteryHistoryActivity.findViewById(R.id.lottery_history_title_bar);
        lotteryHistoryActivity.mTitleBar.setTitlte("历史抽奖");
        lotteryHistoryActivity.mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new LotteryHistoryActivity$1(lotteryHistoryActivity));
        // replace swaps out whatever fragment the container already holds, so the container ends
        // with one HistoryLotteryFragment after this commit.
        lotteryHistoryActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, HistoryLotteryFragment.newInstance()).commit();
    }
}
