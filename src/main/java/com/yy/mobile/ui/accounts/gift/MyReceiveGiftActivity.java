/*
 * Hosts one of two fragments built for a user id, MyGiftCountFragment or MyGiftTimeFragment, and
 * switches between them through a small drop-down. mUid comes from the route's "uid" extra, or
 * else from the signed-in user's id, and the drop-down bar is shown only when that id is the
 * signed-in user's own. onCreate and onClick are woven: each packs its arguments into a closure
 * handed to an aspect, and the aspect invokes the static aroundBody method that holds the real
 * logic. A tap on tvOrder toggles the tvSelectItem option, and a tap on that option sets mShowType
 * and the labels before showGiftView swaps the fragments in one transaction.
 */
package com.yy.mobile.ui.accounts.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@Route(path = "/GVJump/Jump/user/receive_gift_list")
public class MyReceiveGiftActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MyReceiveGiftActivity";
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Filled by the ARouter syringe and possibly null or empty. It must parse as a long, because
     * both onCreate_aroundBody0 and initTitleBar pass it to Long.parseLong.
     */
    @Autowired(name = "uid")
    String mUid;

    private SimpleTitleBar mTitleBar;
    /**
     * Both fragments are looked up by tag in onCreate so that instances restored by the
     * FragmentManager are reused. Otherwise showGiftView creates them lazily.
     */
    private MyGiftCountFragment myGiftCountFragment;
    private MyGiftTimeFragment myGiftTimeFragment;
    private TextView tvSelectItem;
    private TextView tvOrderDesc;
    private TextView tvOrder;
    private RelativeLayout mSelectBar;

    /**
     * <b>第一节 0<br>
     * 第二节 1<br></b>
     */
    private int mShowType = 0;

    static {
        // Runs once, before any instance exists, so both join point parts are set before onCreate
        // or onClick reads them.
        ajc$preClinit();
    }

    // Static join point parts used by the woven onCreate and onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyReceiveGiftActivity.java", MyReceiveGiftActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.accounts.gift.MyReceiveGiftActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 40);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.gift.MyReceiveGiftActivity", "android.view.View", "v",
                        "", "void"), 86);
    }

    // Runs through ActivityLifeHook, which invokes onCreate_aroundBody0
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The real body, including super.onCreate, runs only if the hook proceeds with the
            // closure.
            hook.onCreateAspect(this, new MyReceiveGiftActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow$ never returns, so the throw only completes the statement while passing
            // checked throwables through unwrapped.
            throw rethrow$(throwable);
        }
    }

    static final void onCreate_aroundBody0(MyReceiveGiftActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Called through super$onCreate because a static method cannot call super directly.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_receive_gift);
        // An empty uid means the signed-in user, turned into a decimal string, so 12345L becomes
        // "12345".
        if (FP.empty(activity.mUid)) {
            activity.mUid = CoreManager.getAuthCore().getUserId() + "";
        }
        activity.mTitleBar = (SimpleTitleBar) activity.findViewById(R.id.title);
        activity.initTitleBar();
        activity.tvOrder = (TextView) activity.findViewById(R.id.tv_order);
        activity.tvOrderDesc = (TextView) activity.findViewById(R.id.tv_order_desc);
        activity.tvSelectItem = (TextView) activity.findViewById(R.id.tv_select_str);
        activity.tvSelectItem.setOnClickListener(activity);
        activity.tvOrder.setOnClickListener(activity);
        activity.mShowType = 0;
        // After recreation these return the restored fragments, which stops show from adding a
        // second copy under the same tag.
        activity.myGiftCountFragment = (MyGiftCountFragment) activity.getSupportFragmentManager().findFragmentByTag("MyGiftCountFragment");
        activity.myGiftTimeFragment = (MyGiftTimeFragment) activity.getSupportFragmentManager().findFragmentByTag("MyGiftTimeFragment");
        // mShowType was just reset to 0, so the count fragment is shown first every time onCreate
        // runs.
        activity.showGiftView();

        activity.mSelectBar = (RelativeLayout) activity.findViewById(R.id.rl_select_bar);
        // For example, uid "12345" with signed-in id 12345 shows the bar. A uid that is not
        // numeric throws NumberFormatException here.
        if (CoreManager.getAuthCore().getUserId() == Long.parseLong(activity.mUid)) {
            activity.mSelectBar.setVisibility(View.VISIBLE);
            // Tapping the bar outside the open option closes it.
            activity.mSelectBar.setOnClickListener(view -> {
                if (activity.tvSelectItem.getVisibility() == View.VISIBLE) {
                    activity.tvSelectItem.setVisibility(View.GONE);
                }
            });
        } else {
            activity.mSelectBar.setVisibility(View.GONE);
        }

    }

    /**
     * Repeats the lookup and uid fallback from onCreate, so it still works if the call order
     * changes. The title uses isMe, whereas the bar check compares ids directly.
     */
    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title);
        if (FP.empty(mUid)) {
            mUid = CoreManager.getAuthCore().getUserId() + "";
        }
        if (CoreManager.getAuthCore().isMe(Long.parseLong(mUid))) {
            mTitleBar.setTitlte("我的详情");
        } else {
            mTitleBar.setTitlte("TA的详情");
        }

        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, view -> finish());
    }

    // Runs through ClickEventHook, which invokes onClick_aroundBody2
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new MyReceiveGiftActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody2(MyReceiveGiftActivity activity, View view, JoinPoint joinPoint) {
        // Compared by identity; any other view is ignored.
        if (view == activity.tvOrder) {
            activity.handlerOrderClick();
        } else if (view == activity.tvSelectItem) {
            activity.handlerSelectClick();
        }
    }

    /**
     * Opens or closes the drop-down. When it opens, it offers the ordering not shown in tvOrder:
     * if tvOrder reads the time label the option reads the count label, otherwise the time label.
     */
    private void handlerOrderClick() {
        if (tvSelectItem.getVisibility() == View.VISIBLE) {
            tvSelectItem.setVisibility(View.GONE);
        } else {
            tvSelectItem.setVisibility(View.VISIBLE);
            if (getResources().getString(R.string.str_receive_gift_order_time).equals(tvOrder.getText().toString())) {
                tvSelectItem.setText(getResources().getString(R.string.str_receive_gift_order_count));
            } else {
                tvSelectItem.setText(getResources().getString(R.string.str_receive_gift_order_time));
            }
        }
    }

    /**
     * The chosen option decides the mode. The time label sets mShowType to 1, and any other text
     * sets it to 0. The header and the description follow the mode before the fragments are
     * swapped.
     */
    private void handlerSelectClick() {
        tvSelectItem.setVisibility(View.GONE);
        if (getResources().getString(R.string.str_receive_gift_order_time).equals(tvSelectItem.getText().toString())) {
            mShowType = 1;
            tvOrder.setText(getResources().getString(R.string.str_receive_gift_order_time));
            tvOrderDesc.setText(getResources().getString(R.string.str_receive_gift_order_time_desc));
        } else {
            mShowType = 0;
            tvOrder.setText(getResources().getString(R.string.str_receive_gift_order_count));
            tvOrderDesc.setText(getResources().getString(R.string.str_receive_gift_order_count_desc));
        }
        showGiftView();
    }

    /**
     * Shows the fragment chosen by mShowType and hides the other within one transaction.
     * commitAllowingStateLoss still commits after the state has been saved, but such a change can
     * be lost if the activity is restored.
     */
    private void showGiftView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (mShowType == 0) {
            if (myGiftCountFragment == null) {
                myGiftCountFragment = MyGiftCountFragment.Companion.newInstance(mUid);
            }
            show(transaction, myGiftCountFragment, "MyGiftCountFragment");
            // The other fragment may not exist yet, so hide accepts null.
            hide(transaction, myGiftTimeFragment);
        } else {
            if (myGiftTimeFragment == null) {
                myGiftTimeFragment = MyGiftTimeFragment.newInstance(mUid);
            }
            show(transaction, myGiftTimeFragment, "MyGiftTimeFragment");
            hide(transaction, myGiftCountFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Three cases: a detached fragment is attached again; one never added goes into
     * container_layout under the tag that onCreate searches for; one already added is only made
     * visible if it is hidden.
     */
    private void show(FragmentTransaction transaction, Fragment fragment, String tag) {
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(R.id.container_layout, fragment, tag);
        } else {
            //only for hide
            if (fragment.isHidden()) {
                transaction.show(fragment);
            }
        }
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // A fragment that was created but never added is left untouched.
        if (fragment.isAdded()) {
            transaction.hide(fragment);
        }
    }

    /**
     * Casting to the type parameter T lets a checked Throwable escape without being declared. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 access to BaseActivity's onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
