/*
 * Hosts the sign-in screen, showing either a sign-in details page or a rank page in one fragment
 * container. onCreate passes through the ActivityLifeHook aspect, and its closure runs the real
 * body: super.onCreate, the layout, reading the intent extras, then wiring the title bar and help
 * button. setStatus performs each page switch and is called from initView, the title bar's back
 * listener and onBackPressed. It needs fragmentManager, which initView sets, and the details page
 * is built from the top channel id, signed flag and result message taken from the intent.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class SignInMembersActivity extends BaseActivity {

    /**
     * Values stored in mStatus; setStatus swaps the fragment only for these two.
     */
    public static final int FRAGMENT_TYPE_SIGN_DETAILS = 0;
    public static final int FRAGMENT_TYPE_SIGN_RANK = 1;

    public static final String KEY_SIGNED_RIGHT_NOW = "signedRightNow"; //今日是否签到
    public static final String KEY_TOP_SID = "topSid"; // 顶级频道ID
    public static final String KEY_SIGN_RESULT_MSG = "signResultMsg"; // 签到结果信息

    /**
     * Join point static part for onCreate, prepared in the static block so onCreate can build its
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private SimpleRightTextTitleBar mTitleBar;
    private ImageButton btnHelp;

    private FragmentManager fragmentManager;

    private long mTopSid;

    private boolean mSignedRightNow;
    /**
     * If the intent lacks this extra, getStringExtra returns null and replaces this empty default.
     */
    private String mSignResultMsg = "";

    /**
     * Package-private so the back listener SignInMembersActivity$1 can read it.
     */
    int mStatus;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignInMembersActivity.java", SignInMembersActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.channel.SignInMembersActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    private void initParams() {
        if (getIntent() != null) {
            // Missing extras fall back to 0 and false.
            mTopSid = getIntent().getLongExtra(KEY_TOP_SID, 0);
            mSignedRightNow = getIntent().getBooleanExtra(KEY_SIGNED_RIGHT_NOW, false);
            mSignResultMsg = getIntent().getStringExtra(KEY_SIGN_RESULT_MSG);
        }
    }

    private void initView() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.title_bar);
        btnHelp = (ImageButton) findViewById(R.id.btn_help);

        mTitleBar.setTitlte(getString(R.string.sign_list_today));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new SignInMembersActivity$1(this));

        btnHelp.setOnClickListener(new SignInMembersActivity$2(this));

        this.fragmentManager = getSupportFragmentManager();
        // Opens on the details page, which reads the fields initParams has just filled.
        setStatus(FRAGMENT_TYPE_SIGN_DETAILS);
    }

    /**
     * The order matters: the layout must be set before initView looks up views, and initParams
     * must run first because setStatus(0) passes mTopSid, mSignedRightNow and mSignResultMsg to
     * the details fragment.
     */
    static final void onCreate_aroundBody0(SignInMembersActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_sign_in_members);
        activity.initParams();
        activity.initView();
    }

    @Override
    public void onBackPressed() {
        // Matches the title bar back button: from the rank page, back returns to details, and from
        // details it closes the screen.
        if (mStatus == FRAGMENT_TYPE_SIGN_RANK) {
            setStatus(FRAGMENT_TYPE_SIGN_DETAILS);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 经 ActivityLifeHook 切面执行 onCreate 主体
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // ActivityLifeHook gets the activity and a closure; the real onCreate body runs only
            // when the hook calls that closure.
            hook.onCreateAspect(this, new SignInMembersActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Uses rethrow$ so a checked Throwable from the advice can pass on without being
            // declared.
            throw rethrow$(throwable);
        }
    }

    //设置状态
    public void setSignState(boolean signed){
        // Only stores the flag; the details fragment sees it the next time
        // setStatus(FRAGMENT_TYPE_SIGN_DETAILS) builds a new instance.
        mSignedRightNow = signed;
    }

    /**
     * Any other value is still stored in mStatus but leaves the displayed fragment unchanged. Each
     * call commits a replace, so the page is rebuilt even when the status does not change.
     */
    public void setStatus(int status) {
        this.mStatus = status;

        if (mStatus == FRAGMENT_TYPE_SIGN_DETAILS) {
            // 显示签到详情页。
            fragmentManager.beginTransaction()
                    .replace(R.id.sign_fragment_container, SignDetailFragment.newInstance(mTopSid, mSignedRightNow, mSignResultMsg))
                    .commit();
        } else if (mStatus == FRAGMENT_TYPE_SIGN_RANK) {
            // 显示排行榜。
            fragmentManager.beginTransaction().replace(R.id.sign_fragment_container, new SignRankFragment()).commit();
        }
    }

    /**
     * The unchecked cast to the type variable T lets any Throwable, checked ones included, be
     * thrown without a throws clause. The RuntimeException return type exists only so callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach BaseActivity.onCreate, which a static
     * method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
