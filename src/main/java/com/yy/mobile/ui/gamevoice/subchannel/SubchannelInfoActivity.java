/*
 * Shows and edits one sub-channel's settings: name and lock, speaking wait time, character limit
 * and guest access. onCreate and onResume each hand their body to ActivityLifeHook as a closure.
 * Those bodies read the channel ids from the Intent, resolve the stored MobileChannelInfo, apply
 * role-dependent controls and fill the text rows. For chairs and admins, row listeners set
 * ChoseDialog and call showDialog, which builds one of three dialogs whose OK handlers write
 * currentSubChannelInfo and send ChannelInfoChangeParam requests. updateMobileChannelInfo,
 * registered as an IGameVoiceClient listener, reloads the data, role and text.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.gamevoice.BaseInnerChannelActivity;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.ChannelInfoChangeParam;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 子频道信息管理界面
 */
public class SubchannelInfoActivity extends BaseInnerChannelActivity {
    /**
     * Static join-point descriptions for onCreate and onResume, set once by initJoinPoints at
     * class load and used each time the lifecycle methods build a JoinPoint.
     */
    private static JoinPoint.StaticPart createJoinPoint;
    private static JoinPoint.StaticPart resumeJoinPoint;
    private Context context = this;
    private TextView subchannelNameText;
    private ImageView lockImage;
    private TextView waitingTimeText;
    private TextView sizeLimitText;
    private SimpleTitleBar mTitleBar;
    private View setTimeImageView;
    private View setSizeImageView;
    private View setNameAndPasswordImageView;
    private View setSubchannelNameAndPassword;
    private View setSubchannelSizeLimit;
    private View setSubchannelTimeLimit;
    // 修改子频道信息的弹出对话框
    private Dialog mDialog;

    private Switch allow_switch;
    private View allow_line;
    private View allow_line1;
    private View no_allow_layout;
    private View allow_layout;
    private TextView no_allow_title;
    /**
     * Dialog selector read by showDialog. The three fields below hold 0, 1 and 2, which match its
     * switch cases, and the row listeners copy one of them in before calling showDialog.
     */
    int ChoseDialog;
    int setSubchannelNameAndPasswordDialog = 0;
    int setSubchannelTimeLimitDialog = 1;
    int setSubchannelSizeLimitDialog = 2;
    /**
     * Last text typed into any dialog field, with whitespace and full-width spaces stripped from
     * both ends by textWatcher.
     */
    private String mSearchKey;
    /**
     * Role used until updateChannelRole replaces it; initUiForDifferentRole shows edit controls
     * only for Chair or Admin.
     */
    private MobileChannelRole channelPosition = MobileChannelRole.getRole(100);
    /**
     * Starts as an empty object. initCurrentSubchannelInfo fills the ids, and updateSubChannelInfo
     * may replace the object with the one found by subSid, so listeners read this field through
     * the activity on each click.
     */
    MobileChannelInfo currentSubChannelInfo = new MobileChannelInfo();

    /**
     * Shared by every edit text in the three dialogs, so mSearchKey reflects whichever field
     * changed last.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mSearchKey = editable.toString().trim();
            try {//"　"全角
                while (mSearchKey.startsWith("　")) {
                    mSearchKey = mSearchKey.substring(1, mSearchKey.length()).trim();
                }
                while (mSearchKey.endsWith("　")) {
                    mSearchKey = mSearchKey.substring(0, mSearchKey.length() - 1).trim();
                }
            } catch (Exception e) {
                // Any exception is logged and mSearchKey keeps its last assigned value.
                MLog.error("[dev-alpha]", "数据越界异常: ", e, new Object[0]);
            }
        }
    };

    static {
        initJoinPoints();
    }

    // 生成 onCreate / onResume 切面使用的连接点
    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity.class);
        createJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 101);
        resumeJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity", "", "", "", "void"), 127);
    }

    @Override
    public void dismissDialog() {
        // Dismissal needs a dialog that has a window, so a call before any showDialog does nothing
        // because mDialog is still null. context is this activity, so dismissal is skipped once
        // the activity is finishing.
        if (context != null) {
            if (mDialog != null && mDialog.getWindow() != null) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        mDialog.dismiss();
                    }
                } else {
                    mDialog.dismiss();
                }
            }
        }
    }

    /** 从 Intent 读取顶级频道和子频道 ID，并加载子频道信息 */
    private void initCurrentSubchannelInfo() {
        Intent intent = getIntent();
        currentSubChannelInfo.topSid = intent.getStringExtra("topSid");
        MLog.debug("subChannelInfo", "currentSubChannelInfo.topSid = " + currentSubChannelInfo.topSid);
        currentSubChannelInfo.subSid = intent.getStringExtra("subSid");
        MLog.debug("subChannelInfo", "currentSubChannelInfo.subSid = " + currentSubChannelInfo.subSid);
        // If findChannelBySubSid knows subSid, the whole object, ids included, is replaced.
        // Otherwise the ids from the Intent stay and a toast reports the failure.
        updateSubChannelInfo();
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte("子频道信息");
        // The back button finishes the activity through SubchannelInfoActivity$10.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new SubchannelInfoActivity$10(this));
    }

    private void initUi() {

        // Must run after setContentView and before initUiForDifferentRole and
        // updateUiAfterUpdateChannelInfo, which dereference these cached views.
        waitingTimeText = (TextView) findViewById(R.id.tx_wait_time);
        sizeLimitText = (TextView) findViewById(R.id.tx_size_limit);

        setTimeImageView = findViewById(R.id.set_time_limit_image);
        setSizeImageView = findViewById(R.id.set_size_limit_image);
        setNameAndPasswordImageView = findViewById(R.id.change_name_and_password_image);
        setSubchannelNameAndPassword = findViewById(R.id.subchannel_name_layout);
        setSubchannelSizeLimit = findViewById(R.id.text_size_layout);
        setSubchannelTimeLimit = findViewById(R.id.waiting_time_layout);
        allow_switch = (Switch) findViewById(R.id.allow_verify);
        no_allow_layout = findViewById(R.id.no_allow_layout);
        allow_layout = findViewById(R.id.allow_layout);
        no_allow_title = (TextView) findViewById(R.id.no_allow_title);
        allow_line = findViewById(R.id.allow_line);
        allow_line1 = findViewById(R.id.allow_line1);

    }

    private void initUiForDifferentRole() {

        // Runs on every resume and every channel update, so each call attaches fresh listener
        // instances that replace the earlier ones.
        if (channelPosition == MobileChannelRole.Chair || channelPosition == MobileChannelRole.Admin) {
            setTimeImageView.setVisibility(View.VISIBLE);
            setSizeImageView.setVisibility(View.VISIBLE);
            setNameAndPasswordImageView.setVisibility(View.VISIBLE);

            setSubchannelNameAndPassword.setOnClickListener(new SubchannelInfoActivity$11(this));

            setSubchannelTimeLimit.setOnClickListener(new SubchannelInfoActivity$12(this));

            setSubchannelSizeLimit.setOnClickListener(new SubchannelInfoActivity$13(this));

            // The click listener is detached while setChecked runs and attached again afterwards,
            // so the programmatic state change happens with no SubchannelInfoActivity$14
            // registered.
            allow_switch.setOnClickListener(null);

            // The switch shows the inverse of guestAccessLimit; SubchannelInfoActivity$14 applies
            // the same inversion when reading it back.
            if (currentSubChannelInfo.guestAccessLimit) {
                allow_switch.setChecked(false);
            } else {
                allow_switch.setChecked(true);
            }
            allow_switch.setOnClickListener(new SubchannelInfoActivity$14(this));
            no_allow_layout.setVisibility(View.GONE);
            allow_layout.setVisibility(View.VISIBLE);
        } else {
            setTimeImageView.setVisibility(View.GONE);
            setSizeImageView.setVisibility(View.GONE);
            setNameAndPasswordImageView.setVisibility(View.GONE);
            allow_layout.setVisibility(View.GONE);
            no_allow_layout.setVisibility(View.VISIBLE);
            // Other roles see read-only text from string resources instead of the switch.
            if (currentSubChannelInfo.guestAccessLimit) {
                no_allow_title.setText(getString(R.string.no_allow_interchannel));
            } else {
                no_allow_title.setText(getString(R.string.allow_interchannel));
            }
        }
        // When subSid equals topSid, the guest-access rows are hidden for every role. topSid may
        // be null here.
        if (currentSubChannelInfo.topSid != null && currentSubChannelInfo.topSid.equals(currentSubChannelInfo.subSid)) {
            allow_layout.setVisibility(View.GONE);
            no_allow_layout.setVisibility(View.GONE);
            allow_line.setVisibility(View.GONE);
            allow_line1.setVisibility(View.GONE);
        }
    }

    final void reqChangeSubInfo_allow_limit(boolean guestAccessLimit){

        // Long.valueOf needs both ids to be decimal strings; a non-numeric or null id throws
        // NumberFormatException. The flag travels as a string: true gives "1", false gives "0".
        ChannelInfoChangeParam info=new ChannelInfoChangeParam();
        info.topSid= Long.valueOf(currentSubChannelInfo.topSid);
        info.subSid= Long.valueOf(currentSubChannelInfo.subSid);
        if(guestAccessLimit){
            info.guestAccessLimit="1";
        }else{
            info.guestAccessLimit="0";
        }
        CoreManager.getGameVoiceSupport().reqChangeChannelInfo(null, info);
    }


    final void showDialog() {

        // The dialog comes from the dialog manager and is shown before its content view is set, so
        // the switch below fills an already visible window.
        mDialog = getDialogManager().getDialog();
        mDialog.setCancelable(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        // ChoseDialog values 0, 1 and 2 select the name-and-password, wait-time and
        // character-limit layouts. Any other value leaves the shown dialog with no content set
        // here.
        switch (ChoseDialog) {

            case 0:

                window.setContentView(R.layout.gamevoice_build_subchannel_dialog);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard reach the edit texts in
                // the dialog. SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                final EasyClearEditText nameText = (EasyClearEditText) window.findViewById(R.id.et_subchannel_name_text);
                nameText.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
                nameText.addTextChangedListener(textWatcher);
                // Returning false leaves the IME action unconsumed, so the platform's default
                // handling applies.
                nameText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        return false;
                    }
                });

                final EasyClearEditText passwordText = (EasyClearEditText) window.findViewById(R.id.et_subchannel_password_text);
                // Prefilled with the current name; the password field is not prefilled here.
                nameText.setText(currentSubChannelInfo.subChannelName);
                passwordText.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
                passwordText.addTextChangedListener(textWatcher);
                passwordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        return false;
                    }
                });

                // OK gets a SubchannelInfoActivity$Anon4 built with both fields, and Cancel gets a
                // SubchannelInfoActivity$Anon5.
                window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new SubchannelInfoActivity$Anon4(this, nameText, passwordText));

                window.findViewById(com.lib_zxing.R.id.btn_cancel).setOnClickListener(new SubchannelInfoActivity$Anon5(this));
                break;
            // 设置发言等待时间
            case 1:
                window.setContentView(R.layout.gamevoice_subchannel_info_time_dialog);
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // The time layout reuses the name field's id for its edit text.
                final EasyClearEditText timeText = (EasyClearEditText) window.findViewById(R.id.et_subchannel_name_text);
                timeText.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
                timeText.addTextChangedListener(textWatcher);
                timeText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        return false;
                    }
                });

                timeText.setText(String.valueOf(currentSubChannelInfo.typingWaitfor));

                // SubchannelInfoActivity$7 keeps timeText and reads it when OK is clicked.
                window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new SubchannelInfoActivity$7(this, timeText));
                break;
            // 设置发言字数
            case 2:
                window.setContentView(R.layout.gamevoice_subchannel_info_size_dialog);
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                final EasyClearEditText sizeText = (EasyClearEditText) window.findViewById(R.id.et_subchannel_name_text);
                sizeText.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
                sizeText.addTextChangedListener(textWatcher);
                sizeText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        return false;
                    }
                });

                // Prefilled with the current typingSize; SubchannelInfoActivity$9 checks this
                // field on OK.
                sizeText.setText(String.valueOf(currentSubChannelInfo.typingSize));

                window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new SubchannelInfoActivity$9(this, sizeText));
        }
    }

    private void updateChannelRole() {
        // When not logged in, nothing changes. When logged in but the user info is null, the old
        // role stays, yet the role UI is still redrawn with it.
        if (isLogined()) {
            if (CoreManager.getCore(UserService.class).getCurrentUserInfo() != null) {
                channelPosition = CoreManager.getGameVoiceSupport().getCurrentUserRole();
            }
            initUiForDifferentRole();
        }
    }

    private void updateSubChannelInfo() {
        // Both ids are required; on failure the toast shows, the method returns early and
        // currentSubChannelInfo stays as it is.
        if (StringUtils.isNullOrEmpty(currentSubChannelInfo.topSid) || StringUtils.isNullOrEmpty(currentSubChannelInfo.subSid)) {
            toast("获取子频道信息失败");
            return;
        }
        // A non-null lookup replaces currentSubChannelInfo with the stored object. A null lookup
        // leaves it unchanged and shows the failure toast.
        if (CoreManager.getGameVoiceSupport().findChannelBySubSid(currentSubChannelInfo.subSid) != null) {
            currentSubChannelInfo = CoreManager.getGameVoiceSupport().findChannelBySubSid(currentSubChannelInfo.subSid);
        } else {
            toast("获取子频道信息失败");
        }
    }

    private void updateUiAfterUpdateChannelInfo() {
        // The name and lock views are looked up on every call, unlike the views initUi caches.
        // INVISIBLE keeps the lock icon's space in the layout.
        subchannelNameText = (TextView) findViewById(R.id.subchannel_name_text);
        subchannelNameText.setText(currentSubChannelInfo.subChannelName);
        lockImage = (ImageView) findViewById(R.id.subchannel_lock_image);
        if (currentSubChannelInfo.locked) {
            lockImage.setVisibility(View.VISIBLE);
        } else {
            lockImage.setVisibility(View.INVISIBLE);
        }

        // Numbers are shown as plain decimal text; for example, a typingWaitfor of 30 becomes
        // "30".
        waitingTimeText.setText(String.valueOf(currentSubChannelInfo.typingWaitfor));
        sizeLimitText.setText(String.valueOf(currentSubChannelInfo.typingSize));
    }

    static final void onCreateBody(SubchannelInfoActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Order matters. super.onCreate runs first, and setContentView must come before any
        // findViewById. initUi caches the views that updateChannelRole and
        // updateUiAfterUpdateChannelInfo use, and the channel info must be loaded before the role
        // UI reads guestAccessLimit and compares topSid with subSid.
        activity.callSuperOnCreate(savedInstanceState);
        activity.setContentView(R.layout.gamevoice_subchannel_info);
        activity.initUi();
        activity.initTitleBar();
        activity.initCurrentSubchannelInfo();
        // The result is ignored here; setup continues either way.
        activity.checkNetToast();
        activity.updateChannelRole();
        activity.updateUiAfterUpdateChannelInfo();
    }

    static final void onResumeBody(SubchannelInfoActivity activity, JoinPoint joinPoint) {
        // Role controls are reapplied on each resume, and then the sub-channel info is requested
        // again with the current ids.
        activity.callSuperOnResume();
        activity.initUiForDifferentRole();
        // 主动更新子频道的模板信息
        CoreManager.getGameVoiceSupport().requestSubChannelInfo(activity.currentSubChannelInfo.topSid,
                activity.currentSubChannelInfo.subSid);
    }

    // 生命周期主体交给 ActivityLifeHook 切面执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The body is handed to ActivityLifeHook.onCreateAspect as a closure whose run calls
            // onCreateBody. The array order must match the closure's casts.
            JoinPoint joinpoint = Factory.makeJP(createJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook.aspectOf().onCreateAspect(this, new SubchannelInfoActivity$OnCreateClosure(
                    new Object[]{this, savedInstanceState, joinpoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onCreate unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onResume() {
        try {
            // Same pattern as onCreate, with only the activity and the JoinPoint in the closure
            // state.
            JoinPoint joinpoint = Factory.makeJP(resumeJoinPoint, this, this);
            ActivityLifeHook.aspectOf().onResumeAspect(this, new SubchannelInfoActivity$OnResumeClosure(
                    new Object[]{this, joinpoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo channelInfo) {
        // The channelInfo argument is not read. Data is reloaded by subSid first, so the role UI
        // and the text rows draw from the new object.
        updateSubChannelInfo();
        updateChannelRole();
        updateUiAfterUpdateChannelInfo();
    }

    // 原样抛出切面中的异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable leaves as
        // is, even when checked. The method never returns; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        // Lets the static onCreateBody reach super.onCreate, which it cannot call directly.
        super.onCreate(savedInstanceState);
    }

    private void callSuperOnResume() {
        // Same bridge for super.onResume, used by onResumeBody.
        super.onResume();
    }

}
