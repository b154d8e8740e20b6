/*
 * Hosts the lottery creation screen. onCreate sends itself through ActivityLifeHook with an
 * OnCreateClosure, whose run calls onCreate_aroundBody0 to do the real setup. That setup reads the
 * member-switch flag from the intent, reuses or creates the CommonLotteryFragment, shows it in the
 * container and then wires the title bar's history and back listeners. onScheduleResultFinish, an
 * ILotteryClient callback, closes the activity.
 */
package com.yy.mobile.ui.lottery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.common.core.CoreClientListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LotteryActivity extends BaseActivity {
    /**
     * Read from the SHOW_MEMBER_SWITCH intent extra, defaulting to false, and passed to
     * CommonLotteryFragment.newInstance.
     */
    public boolean showMembersSwitch = false;
    private FragmentManager mFragmentManager;
    private CommonLotteryFragment mCommonLotteryFragment;
    private SimpleRightTextTitleBar mTitleBar;
    public static final String SHOW_MEMBER_SWITCH = "show_member_switch";
    public static final String SHOW_TYPE_KEY = "show_type_tip";

    /**
     * The same tag is used for the lookup and for the add, so a recreated activity finds the
     * restored fragment instead of adding a second one.
     */
    private static final String CommonTag = "CommonLotteryFragment";

    private void initView() {
        mTitleBar = findViewById(R.id.lottery_title_bar);
        // Both title-bar listeners keep this activity so their click bodies can launch the history
        // screen or finish.
        mTitleBar.setRightText("历史抽奖", new HistoryClickListener(this));
        mTitleBar.setTitlte("发起抽奖");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back,new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, savedInstanceState);
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            // The order of this array (activity, bundle, join point) must match the casts in
            // OnCreateClosure.run.
            Object[] state = new Object[] { this, savedInstanceState, joinPoint };
            // The real setup in onCreate_aroundBody0 runs only if the aspect proceeds through this
            // closure.
            aspectOf.onCreateAspect(this, new OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Lets any throwable from the aspect, checked or not, pass out unchanged without
            // declaring it on onCreate.
            throw rethrow(throwable);
        }
    }

    static final void onCreate_aroundBody0(LotteryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through superOnCreate because a static method cannot call super, and the superclass
        // onCreate must run before the content view is set.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_lottery);
        if (activity.getIntent() != null) {
            activity.showMembersSwitch = activity.getIntent().getBooleanExtra(SHOW_MEMBER_SWITCH, false);
        }
        activity.mFragmentManager = activity.getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment under CommonTag. A
        // new instance is created only when none is found.
        activity.mCommonLotteryFragment = (CommonLotteryFragment) activity.mFragmentManager.findFragmentByTag(CommonTag);
        if(activity.mCommonLotteryFragment == null){
            activity.mCommonLotteryFragment = CommonLotteryFragment.newInstance(activity.showMembersSwitch);
        }
        FragmentTransaction fragmentTransaction = activity.mFragmentManager.beginTransaction();
        activity.show(fragmentTransaction, activity.mCommonLotteryFragment, CommonTag);
        // Without addToBackStack, the commit returns a negative number, so the pending transaction
        // is executed right away and the fragment is in place before initView.
        if(fragmentTransaction.commitAllowingStateLoss() < 0) {
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        activity.initView();
    }

    /**
     * Does one thing per fragment state: a detached fragment is attached, one that was never added
     * is added to the container with the tag, and an added but hidden one is shown. An already
     * visible fragment or null is left alone.
     */
    private void show(FragmentTransaction ft, Fragment f, String tag) {
        if (f == null) return ;
        if (f.isDetached()) {
            ft.attach(f);
        } else if (!f.isAdded()) {
            ft.add(R.id.lottery_fragment_container, f, tag);
        } else if (f.isHidden()) {
            ft.show(f);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onScheduleResultFinish() {
        MLog.info(this,"onScheduleResultFinish");
        finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 access to the superclass onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Built once in the static initializer below and reused by every onCreate call.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    // Static join point for onCreate, passed to ActivityLifeHook
    static {
        Factory factory = new Factory("LotteryActivity.java", LotteryActivity.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.lottery.LotteryActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    }

}
