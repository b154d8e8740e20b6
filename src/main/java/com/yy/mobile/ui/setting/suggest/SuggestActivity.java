/*
 * Hosts the feedback page: it reads an optional FeedBackInfo from the launch intent, titles the
 * bar from it, and places a SuggestFragment that carries the same item. onCreate and onDestroy
 * wrap their work in closures and pass it to ActivityLifeHook. The static onCreateBody and
 * onDestroyBody then reach the superclass through superOnCreate and superOnDestroy. A first back
 * press is offered to the registered IKeyInterface listeners in list order, and any listener that
 * returns true consumes it. Activity results are forwarded to the fragment.
 */
package com.yy.mobile.ui.setting.suggest;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.setting.bean.FeedBackInfo;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Activity实现
 */
public class SuggestActivity extends BaseActivity {

    public final static String EXTRA_SUGGEST_ITEM = "extra_suggest_item";
    public final static String LAYOUT_SUGGEST_CLASSIFY_FRAGMENT = "layout_suggest_classify_fragment";

    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    public FeedBackInfo mSuggestItem;
    private SuggestFragment suggestClassifyFragment;
    /**
     * Order matters: the first listener in the list sees back first, and setIKeyEvent with an
     * index can put one ahead of the others. onDestroyBody clears the list.
     */
    private List<IKeyInterface> listeners = new ArrayList<>();

    static {
        // Must run before any lifecycle call, or the static parts passed to Factory.makeJP would
        // still be null.
        initJoinPoints();
    }

    // Static join point descriptions handed to the lifecycle hook.
    private static void initJoinPoints() {
        Factory factory = new Factory("SuggestActivity.java", SuggestActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.setting.suggest.SuggestActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 31);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.setting.suggest.SuggestActivity", "", "", "", "void"), 109);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook.aspectOf().onCreateAspect(this, new SuggestActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            // Lets any Throwable from the hook, including checked ones, leave onCreate unwrapped
            // even though onCreate declares none.
            throw rethrow(t);
        }
    }

    // Actual onCreate body, run by the lifecycle hook through its closure.
    static final void onCreateBody(SuggestActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super, so the superclass onCreate runs through a private
        // bridge, before any view work.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_suggest_activity);
        if (activity.getIntent() != null) {
            // mSuggestItem stays null when there is no intent or no such extra.
            activity.mSuggestItem = activity.getIntent().getParcelableExtra(EXTRA_SUGGEST_ITEM);
        }
        SimpleTitleBar titleBar = activity.findViewById(R.id.all_title_bar_layout);

        // Example: a null item or an empty title shows the default feedback title string, while an
        // item titled "Bug" shows "Bug".
        titleBar.setTitlte((activity.mSuggestItem == null || StringUtils.isEmpty(activity.mSuggestItem.getTitle())) ? activity.getString(R.string.str_feedback_page_title) : activity.mSuggestItem.getTitle());
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new SuggestActivity$1(activity));
        activity.initSuggestFragment();
    }

    private void initSuggestFragment() {
        suggestClassifyFragment = SuggestFragment.Companion.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SUGGEST_ITEM, mSuggestItem);
        // The fragment receives the same item, possibly null, under the same key the intent used.
        suggestClassifyFragment.setArguments(bundle);
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.layout_suggest_classify_fragment, suggestClassifyFragment
                        , LAYOUT_SUGGEST_CLASSIFY_FRAGMENT).
                commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new SuggestActivity$OnDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Actual onDestroy body, run by the lifecycle hook through its closure.
    static final void onDestroyBody(SuggestActivity activity, JoinPoint joinPoint) {
        // Listeners are dropped before the superclass teardown, so they are no longer referenced
        // after onDestroy.
        activity.removeIKeyEvent();
        activity.superOnDestroy();
    }

    private void removeIKeyEvent() {
        listeners.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (suggestClassifyFragment != null) {
            suggestClassifyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is offered; repeated events with a repeat count above zero go
        // straight to super. Returning false once a listener consumes back skips super, so the
        // activity does not close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            for (IKeyInterface keyInterface : listeners) {
                if (keyInterface.onBack()) {
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void setIKeyEvent(IKeyInterface keyInterface) {
        if (keyInterface != null) {
            MLog.debug(this, "setIKeyEvent IKeyInterface = " + keyInterface.toString());
            listeners.add(keyInterface);
        }
    }

    public void removeIKeyEvent(IKeyInterface keyInterface) {
        // Matches by equals. Removing a listener that was never added does nothing, and null is
        // never in the list because the add methods reject it.
        if (listeners.contains(keyInterface)) {
            MLog.debug(this, "removeIKeyEvent IKeyInterface = " + keyInterface.toString());
            listeners.remove(keyInterface);
        }
    }

    public void setIKeyEvent(IKeyInterface keyInterface, int index) {
        if (keyInterface != null) {
            MLog.debug(this, "setIKeyEvent IKeyInterface = " + keyInterface.toString() + " index = " + index);
            // index must be between 0 and the list size or ArrayList.add throws
            // IndexOutOfBoundsException; 0 makes this listener the first to see back.
            listeners.add(index, keyInterface);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    public interface IKeyInterface {
        boolean onBack();
    }

    /**
     * These bridges exist for the static bodies, which cannot call super methods themselves.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}
