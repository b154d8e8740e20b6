/*
 * Screen for joining a team by invite code; it shows a title bar whose back button closes the
 * screen. onCreate does not run its body directly: it builds a join point and closure and passes
 * them to ActivityLifeHook. When the aspect proceeds, onCreateAround calls the superclass
 * onCreate, sets the layout, and then finds and initializes the views, in that order.
 */
package com.yy.mobile.ui.sociaty;

import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 通过邀请码加入组队界面
 */
public class JoinTeamByCodeActivity extends BaseActivity {

    private SimpleTitleBar mTitleBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The creation body runs through the activity lifecycle aspect
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = savedInstanceState;
            state[2] = joinPoint;
            hook.onCreateAspect(this, new OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw tells the compiler this path ends, while
            // any exception from the aspect or the body reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
      }

    static final void onCreateAround(JoinTeamByCodeActivity self, Bundle savedInstanceState, JoinPoint joinPoint) {
        self.callSuperOnCreate(savedInstanceState);
        
        self.setContentView(R.layout.activity_join_team_by_code);

        self.initParams();

        // findViews must come before initViews, which dereferences mTitleBar.
        self.findViews();

        self.initViews();
    }

    private void initParams() {

    }

    private void findViews() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.simple_title_bar);
    }

    private void initViews() {
        mTitleBar.setTitlte("加入组队");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back,new BackClickListener(this));
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JoinTeamByCodeActivity.java", JoinTeamByCodeActivity.class);
        onCreateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.sociaty.JoinTeamByCodeActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 23);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateAround reach BaseActivity.onCreate, which it cannot call through
     * super itself.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
