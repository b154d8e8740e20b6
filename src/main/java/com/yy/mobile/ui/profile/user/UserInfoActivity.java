/*
 * Shows a user's profile by placing a MeFragment in R.id.container. onCreate does not run its body
 * directly: it packs itself, the bundle and a join point into UserInfoActivity$AjcClosure1 and
 * hands that to ActivityLifeHook.onCreateAspect, and the closure's run method invokes
 * onCreate_aroundBody0. That body fills empty uid, from and isPassed with defaults, sets the
 * layout and calls addFragment, which parses uid and isPassed into numbers for the fragment.
 * onNewIntent stores the new intent and builds the fragment again, and onActivityResult forwards
 * two request codes to the fragment.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.home.me.MeFragment;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/GVJump/Jump/user/user_info")
public class UserInfoActivity extends BaseActivity {


    /**
     * Describes the onCreate execution point for Factory.makeJP. It is set once by ajc$preClinit
     * from the static block, before any instance can call onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired(name = "uid") public String uid;
    @Autowired(name = "passed") public String isPassed;
    @Autowired(name = "from") public String from;

    /**
     * Stored in from when the launch gave no value, then passed unchanged to MeFragment.
     */
    public static final String FROM_NONE = "0";
    public static final String FROM_USER_CARD = "1";

    private MeFragment mFragment;

    static {
        ajc$preClinit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The closure reads its state array by position, so the order activity, bundle, join
            // point must match the casts in UserInfoActivity$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new UserInfoActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the wrapped body threw, checked or not, without onCreate having to
            // declare it.
            throw rethrow$(undeclared$);
        }
    }

    // Body of onCreate, run by ActivityLifeHook through UserInfoActivity$AjcClosure1
    static final void onCreate_aroundBody0(UserInfoActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super.onCreate, so it goes through the instance helper
        // super$onCreate.
        activity.super$onCreate(savedInstanceState);
        if (FP.empty(activity.uid)) {
            // With no uid supplied, the screen shows the signed-in user's own profile, whose
            // numeric id is turned into text, e.g. 12345 becomes "12345".
            activity.uid = "" + CoreManager.getAuthCore().getUserId();
        }

        if (FP.empty(activity.from)) {
            activity.from = FROM_NONE;
        }

        MLog.info(activity, "uid onCreate %s, isPassed:%s", activity.uid, activity.isPassed);
        if (FP.empty(activity.isPassed)) {
            // "2" is the same status that addFragment falls back to when parsing fails, so a
            // missing value and a bad value behave alike.
            activity.isPassed = "2";
        }

        activity.setContentView(com.almefen.zhuiyin.R.layout.activity_user_info2);
        // Must follow the defaulting above, because addFragment reads uid, isPassed and from.
        activity.addFragment();

        ViewUtils.setStatusTextColor(activity, true);
    }

	@Override
	public void initTheme() {
		super.initTheme();
        setTranslucentStatus();
	}

	private void addFragment() {
        long userId;
        int userStatus;
        try {
            // Both parses share one try, so a failure in either resets both: uid "abc" with
            // isPassed "1" still yields userId 0 and userStatus 2, and a null string fails the
            // same way.
            userId = Long.parseLong(uid);
            userStatus = Integer.parseInt(isPassed);
        } catch (Exception e) {
            MLog.info("UserInfoActivity", "format num failed");
            userId = 0;
            userStatus = 2;
        }
        MLog.info(this, "addFragment yyuid %s, isPaased:%s", userId, userStatus);
        mFragment = MeFragment.Companion.newInstance(userId, userStatus, from);
		// replace removes whatever fragment the container holds, so calling this again from
		// onNewIntent leaves a single MeFragment instead of stacking one more.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
	}

	@Override
	protected boolean ignoreStatusBar() {
		return false;
	}

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.profile.user.UserInfoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2012 and 2013 are passed on to the fragment; other results stop at
        // the base class.
        if (requestCode == 2013
                || requestCode == 2012) {
            if (mFragment == null)
                return;
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent first makes later getIntent calls return this intent instead of the
        // one that first launched the activity.
        setIntent(intent);
        addFragment();
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method that declares no checked
     * exceptions; the object is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach the base class onCreate through an
     * instance.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
