/*
 * Runs the screen that chooses who may play songs in a voice room. Three checkboxes stand for
 * roles 0, 1 and 2, and one is checked at a time. onCreate sends its work through
 * ActivityLifeHook, which calls onCreateBody via a closure. onCreateBody reads the role and sids
 * from the intent, then builds the title bar and then the checkboxes. The confirm text is enabled
 * only while the checked role differs from the role given in the intent. Confirming sends mRole
 * through the media core's setBatSongRole and closes the screen when the call reports success.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.RxUtils;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description 语音房--战歌播放权限设置
 */
public class PlayMusicPermissionActivity extends BaseActivity {

    private static final String TAG = "PlayMusicPermissionActivity";
    /**
     * Built once in the static block and used to make each onCreate join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private CheckBox subManagerUpChk;
    private CheckBox membersUpChk;
    private CheckBox allManChk;

    private TextView mRightTv;
    /**
     * mRole is the selection that confirm sends. mOriginRole is the role from the intent and stays
     * fixed, so it decides whether confirm is enabled.
     */
    private int mRole;
    private int mOriginRole;
    /**
     * Read from the intent extras; 0 when absent.
     */
    private long topSid;
    private long subSid;

    /**
     * Extra keys that callers use to pass the sids and the starting role.
     */
    public static final String KEY_TOP_SID = "topSid";
    public static final String KEY_SUB_SID = "subSid";
    public static final String KEY_ROLE = "role";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlayMusicPermissionActivity.java", PlayMusicPermissionActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.PlayMusicPermissionActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    /**
     * 权限改变
     */
    @SuppressLint("CheckResult")
    /* package */ final void changePermissionRole() {
        // If checkNetToast returns false, no request is made.
        if (!this.checkNetToast()) {
            return;
        }

        // A true result shows a toast and closes the screen. A false result shows a toast and
        // keeps the screen open so the user can retry. Errors go to RxUtils.errorConsumer under
        // this method's tag.
        CoreManager.getMediaCore()
                .setBatSongRole(mRole)
                .subscribe(b -> {
                            if (b) {
                                toast("修改成功");
                                this.finish();
                            } else {
                                toast("修改失败");
                            }
                        }
                        , RxUtils.errorConsumer("changePermissionRole")
                );
    }

    /**
     * 获取当前权限的设置，从UI界面
     */
    private int getRolePermissionByUi() {
        // The first checked box wins, in the order 0, 1, 2. If none is checked, the result is 0.
        if (subManagerUpChk.isChecked()) {
            return 0;
        } else if (membersUpChk.isChecked()) {
            return 1;
        } else if (allManChk.isChecked()) {
            return 2;
        }
        return 0;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        SimpleRightTextTitleBar mBigTitle = findViewById(R.id.title_bar);
        mBigTitle.setTitlte("战歌播放权限设置");
        mBigTitle.setLeftBtn(R.drawable.icon_nav_back, new PlayMusicPermissionActivity$1(this));
        mBigTitle.setRightText("确定", new PlayMusicPermissionActivity$2(this));
        // Kept so updateRoleUi can enable or disable it. It starts disabled because the selection
        // starts equal to the intent role.
        mRightTv = mBigTitle.getRightText();
        mRightTv.setEnabled(false);
    }

    private void initView() {
        subManagerUpChk = findViewById(R.id.bigger_than_sub_manager_check);
        membersUpChk = findViewById(R.id.bigger_than_member_check);
        allManChk = findViewById(R.id.all_check);

        // Must run after initTitleBar, because updateRoleUi uses mRightTv.
        updateRoleUi(mRole);
    }

    /**
     * onCreate 经由 ActivityLifeHook 的环绕通知执行
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The hook decides when to proceed with the closure, and the closure then runs
            // onCreateBody.
            hook.onCreateAspect(this, new PlayMusicPermissionActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, including checked ones, without declaring it on
            // onCreate.
            throw rethrow(throwable);
        }
    }

    static final void onCreateBody(PlayMusicPermissionActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate must come first, before setContentView and the view lookups.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_play_music_permission_setting);
        // With no intent, the sids and both roles keep their default of 0.
        if (null != activity.getIntent()) {
            activity.topSid = activity.getIntent().getLongExtra(KEY_TOP_SID, 0);
            activity.subSid = activity.getIntent().getLongExtra(KEY_SUB_SID, 0);
            activity.mRole = activity.getIntent().getIntExtra(KEY_ROLE, 0);
            activity.mOriginRole = activity.mRole;
        }
        // The title bar must be built before initView, which uses mRightTv.
        activity.initTitleBar();
        activity.initView();
    }

    /**
     * onCreateBody is static and cannot call super directly, so it goes through this instance
     * method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 以非受检方式重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Each of the three click handlers selects one fixed role: 0, 1 or 2.
     */
    public void onManagerClick(View v) {
        updateRoleUi(0);
    }

    public void onMemberClick(View v) {
        updateRoleUi(1);
    }

    public void onAllClick(View v) {
        updateRoleUi(2);
    }

    /**
     * 更新UI上的条目
     */
    private void updateRoleUi(int role) {
        // All boxes are cleared first so at most one ends up checked.
        subManagerUpChk.setChecked(false);
        membersUpChk.setChecked(false);
        allManChk.setChecked(false);

        switch (role) {
            case 0:
                subManagerUpChk.setChecked(true);
                break;

            case 1:
                membersUpChk.setChecked(true);
                break;

            case 2:
                allManChk.setChecked(true);

                break;
            // An unknown role leaves every box unchecked, so getRolePermissionByUi returns 0 while
            // mRole still takes the unknown value.
            default:
                break;
        }

        // The button is enabled when the box now checked differs from the role passed in the
        // intent. mRole is then set to the clicked role.
        mRightTv.setEnabled(this.mOriginRole != this.getRolePermissionByUi());
        // For example, if the intent role is 1 and role 2 is clicked, the read-back is 2, which
        // differs from 1, so confirm is enabled and mRole becomes 2. Clicking role 1 again
        // disables confirm.
        this.mRole = role;
    }

}
