/*
 * Shows a group's or folder's detail screen and routes its buttons to GroupDetailInfoPresenter;
 * the presenter receives this activity as its IGroupDetailInfoView. onCreate and onDestroy wrap
 * their bodies in closures for ActivityLifeHook, so setup in onCreateBody and teardown in
 * onDestroyBody run only when that aspect proceeds. Setup follows a fixed order: the presenter is
 * built from the intent extras, then views are bound, and listeners and queries start only if the
 * network check passes. setDetailGroupOrFolderInfo fills the labels, chooses which of quit, accept
 * or add is visible, and shows the receive mode. onSetGroupMsgRcvMode updates the shown mode after
 * a change.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupDetailInfoActivity extends BaseActivity implements IGroupDetailInfoView {

    public static final String LOG_TAG = "GroupDetailInfoActivity";

    /**
     * Static join-point descriptions, built once by initJoinPoints in the static initializer and
     * reused by every makeJP call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    private CircleImageView mIcon;
    private TextView mGroupname;
    private TextView mGroupNumberLabel;
    private TextView mGroupNumber;
    private TextView mCreator;
    private TextView mSetting;
    private TextView mSettingLabel;
    private Button mQuit;
    private Button mAccept;
    private Button mAdd;
    private TextView mGroupIntro;
    private TextView mGroupIntroLabel;
    private TextView mGroupIntroDetail;
    private RelativeLayout mSettingContainer;
    private SimpleTitleBar mTitle;

    /**
     * Package-private so the listener classes $2 to $5 can reach it. onCreateBody assigns it
     * before any listener is registered.
     */
    GroupDetailInfoPresenter mPresenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("GroupDetailInfoActivity.java", GroupDetailInfoActivity.class);
        onCreateJoinPoint = jpf.makeSJP("method-execution",
                jpf.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.GroupDetailInfoActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 49);
        onDestroyJoinPoint = jpf.makeSJP("method-execution",
                jpf.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.im.GroupDetailInfoActivity", "", "", "", "void"), 219);
    }

    /**
     * Each call creates a fresh join point carrying this activity and the bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint jp = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, jp};
            // The body runs only if ActivityLifeHook proceeds with this closure. The array order
            // this, bundle, join point must match OnCreateClosure's casts.
            hook.onCreateAspect(this, new GroupDetailInfoActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            // Passes on the original throwable unchanged, checked ones included, even though
            // onCreate cannot declare them.
            throw rethrow(t);
        }
    }

    // Body of onCreate, run by the lifecycle aspect through OnCreateClosure.
    static final void onCreateBody(GroupDetailInfoActivity activity, Bundle savedInstanceState, JoinPoint jp) {
        // A static body cannot use super, so this private bridge calls the superclass onCreate.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_group_info);
        // The presenter is created before initView and initListener, because the listeners reach
        // it through mPresenter.
        activity.mPresenter = new GroupDetailInfoPresenter(activity, activity.getIntent().getExtras());
        activity.initView();
        // Without a network, the screen stays as initView left it: quit, accept and add are
        // hidden, only the title bar button is live, and no query runs.
        if (!activity.checkNetToast()) {
            return;
        }

        // Add is visible only while the presenter has a group list. A later
        // setDetailGroupOrFolderInfo call overrides this.
        activity.mAdd.setVisibility(activity.mPresenter.getGroupImListinfos() != null ? View.VISIBLE : View.GONE);

        activity.initListener();
        activity.mPresenter.queryGroupOrFolderInfoFromCache();
        activity.mPresenter.queryGroupOrFolderInfo();
        // initItem runs in exactly the case where add was just hidden, a null group list.
        if (null == activity.mPresenter.getGroupImListinfos()) {
            activity.mPresenter.initItem();
        }
    }

    /**
     * Teardown runs only if ActivityLifeHook proceeds. The state holds this and the join point,
     * matching OnDestroyClosure's casts.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint jp = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, jp};
            hook.onDestroyAspect(this, new GroupDetailInfoActivity$OnDestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Body of onDestroy, run by the lifecycle aspect through OnDestroyClosure.
    static final void onDestroyBody(GroupDetailInfoActivity activity, JoinPoint jp) {
        // The presenter is torn down first, then the superclass onDestroy is called through the
        // superOnDestroy bridge.
        activity.mPresenter.onDestroy();
        activity.superOnDestroy();
    }


    /**
     * Binds every view and hides quit, accept and add until details arrive. Only the title bar's
     * left button gets a listener here.
     */
    private void initView() {

        mTitle = (SimpleTitleBar) findViewById(R.id.title_bar);
        mIcon = (CircleImageView) findViewById(R.id.group_icon);
        mGroupname = (TextView) findViewById(R.id.groupname);
        mGroupNumberLabel = (TextView) findViewById(R.id.group_number_label);
        mGroupNumber = (TextView) findViewById(R.id.group_number);
        mCreator = (TextView) findViewById(R.id.creator);
        mSetting = (TextView) findViewById(R.id.setting);
        mSettingLabel = (TextView) findViewById(R.id.setting_label);
        mQuit = (Button) findViewById(R.id.quit_group);
        mAccept = (Button) findViewById(R.id.accept_ask);
        mAdd = (Button) findViewById(R.id.add_group);
        mGroupIntro = (TextView) findViewById(R.id.group_intro);
        mGroupIntroLabel = (TextView) findViewById(R.id.group_intro_label);
        mGroupIntroDetail = (TextView) findViewById(R.id.group_intro_detail);
        mSettingContainer = (RelativeLayout) findViewById(R.id.setting_container);

        mQuit.setVisibility(View.GONE);
        mAccept.setVisibility(View.GONE);
        mAdd.setVisibility(View.GONE);

        mTitle.setTitlte(getString(R.string.str_group_detail));
        mTitle.setLeftBtn(R.drawable.icon_nav_back, new GroupDetailInfoActivity$1(this));

    }

    /**
     * Attaches one listener to each of the settings row, quit, accept and add. Each listener calls
     * a single presenter method through the click aspect.
     */
    private void initListener() {
        mSettingContainer.setOnClickListener(new GroupDetailInfoActivity$2(this));

        mQuit.setOnClickListener(new GroupDetailInfoActivity$3(this));

        mAccept.setOnClickListener(new GroupDetailInfoActivity$4(this));

        mAdd.setOnClickListener(new GroupDetailInfoActivity$5(this));
    }


    /**
     * A null coreError means success: the mode is stored in the presenter's global info and shown
     * in mSetting. Otherwise the error code is logged, a toast is shown, and the stored mode stays
     * unchanged.
     */
    @Override
    public void onSetGroupMsgRcvMode(long lGroupId, long lFolderId, ImGroupInfo.GroupMsgRcvMode mode, CoreError coreError) {
        if (coreError == null) {
            MLog.info(LOG_TAG, "消息模式设置成功！");
            mPresenter.getGlobalInfo().msgRcvMode = mode;

            //succeed to set mode, refreshUI after then.
            switch (mode) {
                // Default and beat share the beat label here. Msg_Rcv_Pop has no case, so on
                // success with that mode it is stored but the text keeps its previous value.
                case Msg_Rcv_Default:
                    mSetting.setText(getString(R.string.str_group_rcv_beat));
                    break;
                case Msg_Rcv_Beat:
                    mSetting.setText(getString(R.string.str_group_rcv_beat));
                    break;
                case Msg_Rcv_Sum:
                    mSetting.setText(getString(R.string.str_group_rcv_sum));
                    break;
                case Msg_Rcv_Forbidden:
                    mSetting.setText(getString(R.string.str_group_rcv_forbidden));
                    break;
            }
        } else {
            MLog.error(LOG_TAG, "消息模式设置失败，resCode:" + coreError.code);
            toast("消息模式设置失败");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * type 1 relabels the number and intro for a folder and shows folderName; type 0 shows
     * getFilterMGroupName. Any other type keeps the layout's name and number text.
     */
    @Override
    public void setDetailGroupOrFolderInfo(int type, ImGroupInfo info, boolean isOwer, long inviteId, int noMember) {
        FaceHelper.loadFaceWithPlaceholder(info.logoUrl, info.logoIndex, FaceHelper.FaceType.GroupFace, mIcon,
                R.drawable.quntouxiang);
        if (type == 1) {
            //Team info
            mGroupNumberLabel.setText("所属群号");
            mGroupIntroLabel.setText("组简介");

            mGroupname.setText(info.folderName);
            mQuit.setText(getString(R.string.str_group_quit_zu));
            mSettingLabel.setText(getString(R.string.str_group_rcvmode_zu));
            mGroupNumber.setText(String.valueOf(info.aliasId));
        } else if (type == 0) {
            //Group Info
            mGroupname.setText(info.getFilterMGroupName());
            mGroupNumber.setText(String.valueOf(info.aliasId));
        }

        // A non-empty groupDesc replaces the intro placeholder with the detail text. A null or
        // empty one leaves both views as they are.
        if (!StringUtils.isNullOrEmpty(info.groupDesc)) {
            mGroupIntroDetail.setText(info.groupDesc);
            mGroupIntroDetail.setVisibility(View.VISIBLE);
            mGroupIntro.setVisibility(View.GONE);
        }

        // Exactly one action button ends up visible. The owner sees quit; a non-owner with
        // inviteId above 0 and noMember 2 sees accept; anyone else sees add. For example, isOwer
        // false, inviteId 5 and noMember 1 give add.
        if (isOwer) {
            mQuit.setVisibility(View.VISIBLE);
            mAccept.setVisibility(View.GONE);
            mAdd.setVisibility(View.GONE);

        } else if (inviteId > 0 && noMember == 2) {
            mAccept.setVisibility(View.VISIBLE);
            mQuit.setVisibility(View.GONE);
            mAdd.setVisibility(View.GONE);
        } else {
            mQuit.setVisibility(View.GONE);
            mAccept.setVisibility(View.GONE);

            mAdd.setVisibility(View.VISIBLE);
        }

        // When the mode is missing, everything above has already been filled; only mSetting is
        // left unchanged before the toast.
        if (info.msgRcvMode == null) {
            toast("消息模式获取失败");
            return;
        }

        // Beat, default and pop all map to the beat label.
        switch (info.msgRcvMode) {
            case Msg_Rcv_Beat:
            case Msg_Rcv_Default:
            case Msg_Rcv_Pop:
                mSetting.setText(getString(R.string.str_group_rcv_beat));
                break;
            case Msg_Rcv_Sum:
                mSetting.setText(getString(R.string.str_group_rcv_sum));
                break;
            case Msg_Rcv_Forbidden:
                mSetting.setText(getString(R.string.str_group_rcv_forbidden));
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so no throws clause is needed
        // there. The cast has no runtime effect because of erasure, and the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody access to the superclass onCreate. superOnDestroy does the
     * same for onDestroy.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}
