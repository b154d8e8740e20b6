/*
 * Runs the login screen. It offers a password form with a dropdown of saved accounts, an agreement
 * checkbox, third-party authorization through ShareSDK, one-touch login through
 * OneTouchLoginHelper, and links to SMS login, registration, password recovery and feedback.
 * Clicks hand work to the auth core (login, reLogin, thirdPartyLogin) and show a loading overlay.
 * The overlay comes with a timeout Runnable that cancels the login if no answer arrives in time.
 * Results come back through the overridden auth callbacks and the CoreClientListener methods,
 * which hide the overlay, update the form and report an outcome through the statistics sink opened
 * in startLogin. On each resume the fragment requests all saved accounts, and the answer,
 * onRequestAllAccounts, rebuilds the dropdown.
 */
package com.yy.mobile.ui.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.yy.android.ShareSDKModel;
import com.yy.android.SharePlatform;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.ui.widget.PopupView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.IAuthCore.LoginType;
import com.garvato.business.auth.IAuthCore.ThirdSubSysType;
import com.garvato.business.auth.IAuthCore.ThirdType;
import com.garvato.business.auth.LastLoginAccountInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.statistic.StatisticService;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.athena.util.toast.ToastUtils;

public class LoginFragment extends BaseFragment {

    /**
     * Full-screen overlay shown and hidden together with mLoadingBar while a login is in flight.
     */
    protected View mZheZhao;
    protected ProgressBar mLoadingBar;

    /**
     * Set only by showLoadingProgressbar. hideLoadingProgressBar returns early when it is false,
     * so a hide without a show neither cancels the timeout nor touches the views.
     */
    private boolean isShowLoadingProgressbar;

    ContentView contentView = null;

    /**
     * Sink fetched in startLogin and fed by endLogin. While it is null, endLogin sends nothing.
     */
    private StatisticService.EventSink loginReport;//统计报告

    public final static String TAG = "LoginFragment";

    private View viewShowAccounts;
    private ImageView mSetting;
    CircleImageView headImg;

    /**
     * Saved accounts from the last successful onRequestAllAccounts. Popup row positions are
     * indexes into this list, and the adapter reads it live.
     */
    List<AccountInfo> accountInfoList;
    /**
     * Account whose details fill the form. It is set when typed text matches a saved name, from
     * the first saved account, from the last logout account, or from the last login account after
     * success. The login click compares input against it to choose reLogin over a fresh login.
     */
    AccountInfo currentAccount = null;

    AccountList accountList;

    /**
     * Codes for the login methods, passed to StatisticReport and kept in loginType.
     */
    public final static String LOGIN_BY_YY = "1";
    public final static String LOGIN_BY_WECHAT = "2";
    public final static String LOGIN_BY_QQ = "3";
    public final static String LOGIN_BY_SMS_CODE = "4";
    public final static String LOGIN_BY_JIGUANG = "5";

    /**
     * Placeholder shown in the password box instead of a stored value longer than 20 characters.
     * On the login click, if the box still holds it and mActualPass is set, the stored value is
     * sent in its place.
     */
    private static final String FAKE_PASSWORD = "00011178";
    public final static int MAX_REMARK_LENGTH = 20;

    /**
     * Holds the last one-shot listener made by sendReqQueryIcon. onDestroy unregisters it.
     */
    private QueryUserInfo queryUserInfo;
    /**
     * True while a fade in switchAnimInOut runs, so a second fade cannot start over it.
     */
    private boolean isShowingHeadAnim = false;

    private TextView mFindPwd;
    private TextView btnFeedBack;

    /**
     * Real stored password behind whatever the password box shows. It is written by showPassword.
     */
    String mActualPass = null;
    /**
     * When true, initAccountList leaves the form alone on an empty account list, so a number
     * prefilled by setYYNumber or setPhoneNumber is not wiped.
     */
    private boolean isSetPhoneNumber = false;//是否是通过输入手机号直接进入登陆页面
    /**
     * Set when sendReqQueryIcon issues a detail request. The first matching
     * onRequestDetailUserInfo clears it, so only one response updates the icon.
     */
    private boolean isGotoReqUserImage = false;

    /*YY uid*/
    protected long mYYNumber;

    public static final String KEY_BACK = "back";
    protected boolean canBack = true;//是否可以回退

    /**
     * Milliseconds the loading overlay may stay up before processProgressTimeoutTask runs.
     * onCreate sets it.
     */
    protected long mTimeOut;
    /**
     * Listener passed to ShareSDK authorize calls. It holds the fragment only weakly.
     */
    private PlatformActionListener mThirdListener;
    private View weChatBtn;
    private View register;
    private String loginType = LOGIN_BY_YY;//登录方式
    /**
     * Posted by showLoadingProgressbar and removed by hideLoadingProgressBar. If it runs, no
     * result arrived within mTimeOut, so it toasts, drops the overlay and asks the auth core to
     * cancel the pending login.
     */
    private Runnable processProgressTimeoutTask = new Runnable() {

        @Override
        public void run() {

            MLog.info(this, "login timeout");
            toast(R.string.str_network_not_capable);
            hideLoadingProgressBar();
            CoreManager.getAuthCore().cancelLogin();

        }

    };

    /**
     * Packs the YY number and back flag into arguments that onCreate reads. Pass -1 as yyNumber
     * for none, because setYYNumber ignores -1.
     */
    public static LoginFragment newInstance(long yyNumber, boolean isBack) {
        LoginFragment loginFragment = new LoginFragment();

        Bundle argument = new Bundle();
        argument.putLong("key_yy_number", yyNumber);
        argument.putBoolean(KEY_BACK, isBack);

        loginFragment.setArguments(argument);

        return loginFragment;
    }

    protected View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults. With arguments, a missing back key
        // reads as false and a missing number as -1.
        Bundle argument = getArguments();
        if (null != argument) {
            mYYNumber = argument.getLong("key_yy_number", -1);
            canBack = argument.getBoolean(KEY_BACK);
        }
        // 30 * 1000 gives 30 000 ms, so the overlay times out after 30 seconds.
        mTimeOut = 30 * 1000;
        // Created once per fragment so every authorize call shares the same weakly held listener.
        mThirdListener = new ThirdPlatformListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept in the field because initAccountList and AccountOnClickListener
        // receive it later.
        view = inflater.inflate(R.layout.fragment_login_new, container, false);
        setupContextView(view);

        mLoadingBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Looked up through the view field, which is the same root assigned two lines above.
        mZheZhao = this.view.findViewById(R.id.login_zhezhao);
        // Setting a listener makes the overlay clickable, so taps that land on it are handled
        // here, where they are only logged.
        mZheZhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.info(this, "zhezhao");
            }
        });

        return view;
    }

    /**
     * Binds the header, then the form, then the register button. initLoginContainer must run
     * before any code touches contentView.
     */
    private void setupContextView(View view) {
        initTitle(view);
        initLoginContainer(view);
        initBottom(view);
    }

    private void initTitle(View view) {

        headImg = (CircleImageView) view.findViewById(R.id.icon_user_head);
        // A null URL makes FaceHelper show the default portrait until an account is known.
        showUserDefaultIcon(null);
        mSetting = (ImageView) view.findViewById(R.id.icon_setting);
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.toSetting(getContext());
            }
        });
    }

    /**
     * 初始化底部注册按钮
     */
    private void initBottom(View view) {
        // Registration: reports the click, stops on no network, and sets the from-register flag.
        // doOnResume reads that flag on return to prefill the registered phone number.
        register = view.findViewById(R.id.btn_register);
        register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CoreManager.getCore(StatisticReport.class).reportRegisterClick();

                if (!checkNetToast()) {
                    return;
                }

                CoreManager.getAccountCenterCore().setFromRegister(true);
                if (getActivity() != null) {
                    NavigationUtils.toSMSCodeRegistration(getActivity());
                }
            }
        });
    }

    @Override
    public IAuthCore.LoginState getLoginState() {
        return super.getLoginState();
    }

    /**
     * Last login method chosen on this screen, one of the LOGIN_BY_ codes.
     */
    public String getLoginType() {
        return loginType;
    }

    /**
     * Binds every form view into a fresh ContentView and wires all form and login-button
     * listeners. Later methods assume these fields are set.
     */
    protected void initLoginContainer(View node) {
        contentView = new ContentView();
        contentView.accountInput = (EditText) node.findViewById(R.id.EdtAccount);
        contentView.passwordInput = (EditText) node.findViewById(R.id.EdtPassword);
        contentView.tvSmsLogin = (TextView) node.findViewById(R.id.tv_sms_faster_login);
        contentView.loginButton = (TextView) node.findViewById(R.id.btn_login);
        contentView.liAgree = (LinearLayout) node.findViewById(R.id.li_agree_check);
        contentView.ivAgree = (ImageView) node.findViewById(R.id.iv_agree_check);
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap opens the SMS login screen once.
        RxView.clicks(contentView.tvSmsLogin).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> {
            loginType = LOGIN_BY_SMS_CODE;
            CoreManager.getCore(StatisticReport.class).reportSmsLoginClick();

            NavigationUtils.toSMSCodeLogin(getActivity());
        });

        // The clear button starts hidden. The account watcher shows it once the account box has
        // text.
        contentView.ivClearText = (ImageView) node.findViewById(R.id.iv_clean);
        contentView.ivClearText.setVisibility(View.GONE);
        // Clears both boxes. Each setText fires its watcher, which also refreshes the button
        // state.
        contentView.ivClearText.setOnClickListener(v -> {
            contentView.accountInput.setText("");
            contentView.passwordInput.setText("");
        });
        // The agreement icon reflects the shared helper state before any tap.
        setDefaultCheckAgreementState();
        // On the first showing, or when the agreement is already checked, the button starts with
        // the enabled background even before any text is typed. Later edits recompute it through
        // changeButtonState.
        setBtnBgSkin(OneTouchLoginHelper.INSTANCE.isFirstShowLogin() || OneTouchLoginHelper.INSTANCE.isCheckedAgreement());
        // Clearing the first-show flag means later creations of this screen start from the
        // agreement state alone.
        OneTouchLoginHelper.INSTANCE.setFirstShowLogin(false);
        contentView.liAgree.setOnClickListener(v ->
                checkedAgreement());
        // Opens the user license page through the ARouter web route. The channel ID is appended
        // after a "#" on the configured URL.
        node.findViewById(R.id.tv_agree_user).setOnClickListener(v ->
                ARouter.getInstance().build("/GVJump/Jump/jsweb")
                        .with(WebViewKeyBuilder.with()
                                .setWebUrl(UrlConfig.userLicenseSyUrl + "#" + AppMetaDataUtil.getChannelID(getContext()))
                                .setWebTitle("用户许可协议")
                                .build())
                        .navigation());
        // Same route for the privacy policy, with the channel ID appended the same way.
        node.findViewById(R.id.tv_agree_secret).setOnClickListener(v ->
                ARouter.getInstance().build("/GVJump/Jump/jsweb")
                        .with(WebViewKeyBuilder.with()
                                .setWebUrl(UrlConfig.privacyPolicyUrl + "#" + AppMetaDataUtil.getChannelID(getContext()))
                                .setWebTitle("用户隐私协议")
                                .build())
                        .navigation());

        contentView.accountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentView.accountInput.setCursorVisible(true);
            }
        });

        contentView.accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the account clears the password and resets the portrait. A match
                // below then puts the stored password back.
                contentView.passwordInput.setText("");//清空密码
                ImageManager.instance().loadImage(getContext(), R.drawable.default_portrait_140_140, headImg);
                // Compares the trimmed text with each saved name. For example, typing " bob"
                // matches a saved "bob", fills its password and shows its icon. Passing false
                // keeps fillAccountInfo from calling setText on this same box, which would fire
                // this watcher again.
                if (accountInfoList != null) {
                    for (AccountInfo info : accountInfoList) {
                        if (editable.toString().trim().equals(info.name)) {
                            currentAccount = info;
                            fillAccountInfo(currentAccount, false);
                            showUserIcon();
                            break;
                        }
                    }
                }

                // Shows the clear button only while the account box has text.
                if (contentView.accountInput.getText().toString().length() > 0) {
                    contentView.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    contentView.ivClearText.setVisibility(View.GONE);
                }

                changeButtonState();
            }

        });

        /*
         * 密码框文本变化监听
         */
        contentView.passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Password edits only recompute the button look.
                changeButtonState();
            }
        });

        /*
         * 登录按钮
         */
        contentView.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays clickable even when it looks disabled, so the agreement and the
                // input are checked again here before anything is sent.
                if (!OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                    LoginFragment.this.toast(R.string.one_touch_login_agree_tp);
                    return;
                }
                if (!contentView.isInputValid()) {
                    String toastMsg = LoginFragment.this.getString(com.ixnofen.R.string.str_uname_or_pwd_error);
                    SingleToastUtil.showToast(getContext(), toastMsg);
                    return;
                }

                // Records LOGIN_BY_YY as the login type before the attempt, so it is counted even
                // when the steps below stop early.
                reportLoginType(LOGIN_BY_YY);

                if (getActivity() != null) {
                    ImeUtil.hideIME(getActivity());
                }

                // Opens the statistics sink first so that each early exit below can report its
                // reason through endLogin.
                startLogin();

                // 1.无网络
                if (!checkNetToast()) {
                    endLogin("no_net");
                    return;
                }

                // 2.已经登录
                IAuthCore authCore = CoreManager.getAuthCore();
                // If a session already exists, this tap only logs out and reports had_login. The
                // user has to tap again to log in.
                if (authCore.isLogined()) {
                    authCore.logout(true);
                    endLogin("had_login");
                    return;
                }

                String userid = contentView.accountInput.getText().toString();
                boolean isMd5 = false;
                String pwd;

                // If the box still shows the placeholder, the hidden stored value is sent with
                // isMd5 true. Anything the user typed is sent as-is with isMd5 false. For example,
                // a stored 32-character value shows as the placeholder, and an untouched box sends
                // those 32 characters flagged as MD5.
                if (!StringUtils.isEmpty(mActualPass) && FAKE_PASSWORD.equals(contentView.passwordInput.getText().toString())) {
                    pwd = mActualPass;
                    isMd5 = true;
                } else {
                    pwd = contentView.passwordInput.getText().toString();
                }

                // Uses reLogin only when both the name and the chosen password equal the current
                // account's stored values. Otherwise it starts a fresh passport login.
                if (currentAccount != null && userid.equals(currentAccount.name) && pwd.equals(currentAccount.encryptedPassword)) { // 使用目前账号
                    currentAccount.onlineState = UserInfo.OnlineState.Online;
                    authCore.reLogin(currentAccount);
                } else {//新账号
                    authCore.login(userid, pwd, LoginType.Passport, UserInfo.OnlineState.Online, isMd5);
                }

                // Starts the overlay and its 30-second timeout after the request is dispatched.
                // The result callbacks hide it.
                showLoadingProgressbar();
            }
        });

        /*
         * 账号响应事件
         */
        viewShowAccounts = node.findViewById(R.id.show_list);

        /*
         * 忘记密码响应事件
         */
        mFindPwd = (TextView) node.findViewById(R.id.tv_findpwd);
        mFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, it offers the network settings dialog. Otherwise it sets the
                // find-password flag that doOnResume reads on return, then opens the safe center.
                if (!NetworkUtils.isNetworkAvailable(GarvaToApp.getContext())) {
                    showNetErrorDialog();
                } else {
                    if (!checkNetToast()) {
                        return;
                    }
                    CoreManager.getAccountCenterCore().setFromFindPassword(true);
                    NavigationUtils.toSafeCenter(getContext());
                }
            }
        });

        /*
         * 反馈
         */
        btnFeedBack = (TextView) node.findViewById(R.id.tv_feedback);
        btnFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.toFeedBack(getContext());
            }
        });

        /*
         * 新浪微博登录
         */
        node.findViewById(R.id.sina_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each third-party button checks the agreement first, resets the portrait to the
                // default, and then starts authorization for its platform.
                if (!OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                    LoginFragment.this.toast(R.string.one_touch_login_agree_tp);
                    return;
                }
                ImageManager.instance().loadImage(getContext(), R.drawable.default_portrait_140_140, headImg);
                thirdPartyAuthorize(ThirdType.SINA);
            }
        });

        /*
         * QQ登录
         */
        node.findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                    LoginFragment.this.toast(R.string.one_touch_login_agree_tp);
                    return;
                }
                // Records QQ as the login type and reports the click before authorization.
                reportLoginType(LOGIN_BY_QQ);

                ImageManager.instance().loadImage(getContext(), R.drawable.default_portrait_140_140, headImg);
                thirdPartyAuthorize(ThirdType.QQ);
            }
        });

        /*
         * 一键登录
         */
        node.findViewById(R.id.sms_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // One-touch login. fastLogin guards against repeated taps with its own flag.
                fastLogin();
            }
        });

        /*
         * 微信
         */
        weChatBtn = node.findViewById(R.id.wechat_login);
        weChatBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                    LoginFragment.this.toast(R.string.one_touch_login_agree_tp);
                    return;
                }
                // Records WeChat as the login type and reports the click before authorization.
                reportLoginType(LOGIN_BY_WECHAT);
                ImageManager.instance().loadImage(getContext(), R.drawable.default_portrait_140_140, headImg);
                thirdPartyAuthorize(ThirdType.WECHAT);
            }
        });
    }

    /**
     * Only the look changes here: white text, with the enabled background when both boxes have
     * text and the agreement is checked. Otherwise it gets the disabled background.
     */
    private void changeButtonState() {
        if (contentView != null) {
            contentView.loginButton.setTextColor(Color.WHITE);
            if (contentView.accountInput.getText().toString().length() > 0
                    && contentView.passwordInput.getText().toString().length() > 0
                    && OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                setBtnBgSkin(true);
            } else {
                setBtnBgSkin(false);
            }
        }
    }

    /**
     * Syncs the checkbox icon with the helper's stored agreement state, for example after
     * returning from another screen that changed it.
     */
    private void setDefaultCheckAgreementState() {
        if (contentView.ivAgree != null) {
            int res = OneTouchLoginHelper.INSTANCE.isCheckedAgreement() ? R.drawable.icon_protocol_checked : R.drawable.icon_protocol_unchecked;
            ViewUtils.setBackground(contentView.ivAgree, res);
        }
    }

    /**
     * Swaps only the background drawable. Click handling is unaffected.
     */
    private void setBtnBgSkin(boolean isEnable) {
        int res = isEnable ? R.drawable.shape_login_btn_selected : R.drawable.btn_login_bg_disable;
        ViewUtils.setBackground(contentView.loginButton, res);
    }

    /**
     * Flips the shared agreement flag, recomputes the button from the new value, then swaps the
     * icon.
     */
    private void checkedAgreement() {
        boolean isCheckedAgreement = !OneTouchLoginHelper.INSTANCE.isCheckedAgreement();
        OneTouchLoginHelper.INSTANCE.setCheckedAgreement(isCheckedAgreement);
        int res = isCheckedAgreement ? R.drawable.icon_protocol_checked : R.drawable.icon_protocol_unchecked;
        changeButtonState();
        ViewUtils.setBackground(contentView.ivAgree, res);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(this, "onDestroy");

        // Dismisses the dropdown so it does not outlive the fragment's window.
        if (accountList != null && accountList.isShow()) {
            accountList.dismiss();
            accountList = null;
        }

        // Unregisters the pending icon query so its callback cannot reach a destroyed fragment.
        if (queryUserInfo != null) {
            CoreManager.unregisterClient(queryUserInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        doOnResume();
    }

    /**
     * Returning from password recovery or registration clears that flag and prefills the phone
     * number. Any other resume fills in the last logout account, but only if the account box is
     * empty. In every case it then requests the saved accounts, whose callback rebuilds the
     * dropdown, applies mYYNumber and refreshes the agreement icon.
     */
    protected void doOnResume() {
        if (CoreManager.getAccountCenterCore().isFromFindPassword()) { //从找回密码页返回
            CoreManager.getAccountCenterCore().setFromFindPassword(false);
            setPhoneNumber();
        } else if (CoreManager.getAccountCenterCore().isFromRegister()) {//从注册页返回
            CoreManager.getAccountCenterCore().setFromRegister(false);
            setPhoneNumber();
        } else {
            isSetPhoneNumber = false;
            if (TextUtils.isEmpty(contentView.accountInput.getText())) {
                setupDefaultAccount();
            }
        }
        CoreManager.getAuthCore().requestAllAccounts();

        // Runs after the prefills above, so a YY number other than -1 replaces whatever they put
        // in the account box.
        setYYNumber(mYYNumber);
        setDefaultCheckAgreementState();
    }

    protected void fastLogin() {
        // fastLoginClick blocks a second start until one of the helper callbacks below clears it.
        if (fastLoginClick) return;
        fastLoginClick = true;
        // The host activity must be an RxFragmentActivity for this cast to succeed.
        OneTouchLoginHelper.INSTANCE.checkOneTouchLogin((RxFragmentActivity) getActivity(), new OneTouchLoginHelper.AuthListener() {
            @Override
            public void btnLoginClick() {
                MLog.info("OneTouchLoginHelper", "btnLoginClick");
                CoreManager.getCore(StatisticReport.class).reportOneTouchLoginClick("1");
            }

            @Override
            public void cancel() {
                fastLoginClick = false;
            }

            @Override
            public void loginViewFinish() {
                MLog.info("OneTouchLoginHelper", "loginViewFinish");
                fastLoginClick = false;
            }

            @Override
            public void showJGLoginViewFailed() {
                MLog.info("OneTouchLoginHelper", "showLoginViewFailed");
                fastSmsLogin();
                fastLoginClick = false;
            }

            @Override
            public void showJGLoginViewSuc() {
                MLog.info("OneTouchLoginHelper", "showLoginViewSuc");
                CoreManager.getCore(StatisticReport.class).reportOneTouchLoginShow();
                fastLoginClick = false;
            }

            // On success, the content string from the helper is handed to the auth core as a
            // JIGUANG third-party login. A progress dialog is shown on the top activity while the
            // core works.
            @Override
            public void authSuc(int code, String content, String operator) {
                MLog.info("OneTouchLoginHelper", "authSuc");
                CoreManager.getCore(StatisticReport.class).reportLoginClick(LOGIN_BY_JIGUANG);
                CoreManager.getAuthCore().thirdPartyLogin("", "yy",
                        ThirdSubSysType.jiguang.name(), content, "", ThirdType.JIGUANG, "YOUR_JIGUANG_APP_KEY");
                TopActivityDialogManager.INSTANCE.showProgressDialog("登录中...", false);
                fastLoginClick = false;
            }

            // Reports the failure code and result "2" for the one-touch type, then falls back to
            // the SMS code screen.
            @Override
            public void authFailed(int code, String content, String operator) {
                CoreManager.getStatisticCore().reportLoginFailCode(LOGIN_BY_JIGUANG, String.valueOf(code));
                CoreManager.getStatisticCore().reportLoginResult(LOGIN_BY_JIGUANG, "2", "");
                MLog.info("OneTouchLoginHelper", "authFailed");
                fastSmsLogin();
                fastLoginClick = false;
            }

            @Override
            public void showOtherLoginView() {
                MLog.info("OneTouchLoginHelper", "showOtherLoginView");
                // Closes the one-touch authorization screen before switching to SMS code login.
                JVerificationInterface.dismissLoginAuthActivity();
                fastSmsLogin();
            }
        }, 1, true);
    }

    /**
     * True from the start of fastLogin until a helper callback clears it.
     */
    private boolean fastLoginClick = false;

    void fastSmsLogin() {
        // Returns without navigating when the fragment has no activity.
        if (getActivity() == null) { //没有activity时不跳转
            MLog.info(TAG, "fastSmsLogin activity is null");
            return;
        }
        // Marks SMS code as the login type before opening that screen.
        loginType = LOGIN_BY_SMS_CODE;
        CoreManager.getCore(StatisticReport.class).reportSmsLoginClick();
        NavigationUtils.toSMSCodeLogin(getActivity());
    }

    /**
     * 开始登陆,埋底层反馈点
     */
    final void startLogin() {
        loginReport = CoreManager.getCore(StatisticService.class)
                .getSinkByName("android:LoginSuccess");
    }

    /**
     * 结束登陆,上报结果
     */
    final void endLogin(String ret) {
        if (loginReport != null) {
            loginReport.send(ret);
        }
    }

    /**
     * Auth core request to show the overlay, delivered through the CoreClientListener mechanism.
     * Each call posts the timeout again, but removeCallbacks in hideLoadingProgressBar removes
     * every pending post of that Runnable.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onShowLoadingProgressbar() {
        showLoadingProgressbar();
    }

    /**
     * Auth core request to hide the overlay and cancel the pending timeout.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onHideLoadingProgressbar() {
        hideLoadingProgressBar();
    }

    @Override
    public void onLoginSucceed(long mySelfUid) {
        super.onLoginSucceed(mySelfUid);
        MLog.debug(TAG, "onLoginSucceed, uid = " + mySelfUid);

        // Switches currentAccount to the account the core just logged in, which may differ from
        // what the form held.
        currentAccount = CoreManager.getAuthCore().getLastLoginAccount();
        boolean isNewUser = CoreManager.getAuthCore().isLastLoginNewUser();

        // Third-party accounts fetch their profile from the platform, passing whether the core
        // marked this login as a new user.
        if (currentAccount.loginType.equals(LoginType.ThirParty)) { // 获取第三方平台的用户信息
            getThirdPartyUserInfo(isNewUser);
        }

        // Starts an icon query when the account has no icon URL yet. sendReqQueryIcon skips
        // third-party accounts.
        if (currentAccount.iconUrl == null) {
            sendReqQueryIcon();
        }

        endLogin("0");
    }

    @Override
    public void onLogout() {
        // Resets the current account and asks the core for a fresh account list.
        // onRequestAllAccounts then rebuilds the dropdown.
        super.onLogout();
        if (currentAccount != null) {
            currentAccount.reset();
        }
        CoreManager.getAuthCore().requestAllAccounts();//重新拉取帐号列表
    }

    @Override
    public void onLoginFail(CoreError error, ThirdType type) {
        super.onLoginFail(error, type);
        MLog.info(TAG, "onLoginFailed " + error.code);
        // Drops the overlay and its timeout first, so any error path leaves the form usable.
        hideLoadingProgressBar();
        String tip;
        // Maps the core's error code to a message. 2001 and 2000 also clear the password box,
        // 1002, 2002 and 1000 keep it, and any other code gets the unknown-error text. For
        // example, code 2001 gives the password-error text, an empty password box and the report
        // "Code_2001".
        switch (error.code) {
            case 2001:
                tip = getString(R.string.str_password_error);
                contentView.passwordInput.setText("");
                break;
            case 2000:
                tip =  getString(com.ixnofen.R.string.str_user_not_exist);
                contentView.passwordInput.setText("");
                break;
            case 1002:
                tip = getString(R.string.str_timeout);
                break;

            case 2002:
                tip = getString(R.string.str_user_banned);
                break;
            case 1000:
                tip = getString(com.lib_zxing.R.string.str_join_net);
                break;
            default:
                tip = getString(R.string.str_unkonw_error);
                break;
        }

        showErrorTip(tip);

        endLogin("Code_" + error.code);
    }

    @Override
    public void onLoginStateChange(IAuthCore.LoginState loginState) {
        super.onLoginStateChange(loginState);
        // Runs the shared login-state handling first, then this screen's checkLoginState.
        checkLoginState();
    }

    private void checkLoginState() {
    }

    /**
     * Remembers the chosen method and sends it to the click statistics.
     */
    protected void reportLoginType(String type) {
        loginType = type;
        CoreManager.getCore(StatisticReport.class).reportLoginClick(type);
    }

    @Override
    public void onKickOff(byte[] mByKickReason, int mKickType) {
        super.onKickOff(mByKickReason, mKickType);
    }

    @Override
    public void onRequestAllAccounts(List<AccountInfo> accountList, CoreError err) {
        super.onRequestAllAccounts(accountList, err);

        // On success it stores the list and rebuilds the dropdown from the root view. On error it
        // only logs, and the try block keeps a failure inside that logging call from propagating.
        if (err == null) {
            accountInfoList = accountList;
            MLog.info(TAG, "initAccountList onRequestAllAccounts thread:%s,size:%s", Thread.currentThread().getName(), FP.size(accountInfoList));
            initAccountList(view);
        } else {
            try {
                MLog.error(this, "onRequestAllAccounts %s", err.message, err.throwable);
            } catch (Exception e) {
                MLog.error(this, "onRequestAllAccounts", e);
            }
        }
    }

    /**
     * Handles detail user-info responses. It acts only while an icon query is pending and the uid
     * matches the current account. An iconIndex of 0 takes the 100x100 URL, and any other index is
     * resolved through FaceHelper. The result is shown and saved as the last login account.
     * QueryUserInfo applies the same logic, and the shared flag lets only the first handler to see
     * a response apply it.
     */
    @CoreClientListener(coreClientClass = IUserClient.class)
    public void onRequestDetailUserInfo(long uid, UserInfo info, boolean refreshUI,
                                        CoreError error) {
        if (error == null) {

            if (info == null) {
                MLog.info(this, "onRequestDetailUserInfo with null!");
                return;
            }

            if (currentAccount != null && uid == currentAccount.userId
                    && isGotoReqUserImage) {
                isGotoReqUserImage = false;
                if (info.iconIndex == 0) {
                    currentAccount.iconUrl = info.iconUrl_100_100;
                } else {
                    currentAccount.iconUrl = FaceHelper.resolveFaceUrl("",
                            info.iconIndex);
                }

                showUserDefaultIcon(currentAccount.iconUrl);

                CoreManager.getAuthCore().saveLastLoginAccount(new LastLoginAccountInfo(currentAccount));
            }
        } else {
            MLog.info(this, "onRequestDetailUserInfo with code:" + error.code);
        }
    }

    /*==================================== 显示或者隐藏已登录账号列表================================*/
    private void initAccountList(final View convertView) {
        if (accountInfoList != null && !accountInfoList.isEmpty() && contentView != null) {
            // Skips the fill when a password is already present, so text the user entered is not
            // overwritten.
            if (contentView != null && contentView.passwordInput != null && TextUtils.isEmpty(contentView.passwordInput.getText())) {
                currentAccount = accountInfoList.get(0);
                fillAccountInfo(currentAccount);
                showUserIcon();
            }

            final EditText inputBox = contentView.accountInput;

            // An open popup is dismissed before the reference is replaced, so the old one does not
            // stay on screen.
            if (accountList != null && accountList.isShow()) {
                accountList.dismiss();
                accountList = null;
            }

            accountList = new LoginFragment.AccountList(getActivity(), inputBox, new SelectAccountListener() {
                @Override
                public void onRemove(int position) {
                    AccountInfo accountToRemove = null;
                    // Positions at or past the list size are ignored, because the list may have
                    // shrunk since the rows were drawn.
                    if (position < accountInfoList.size()) {
                        accountToRemove = accountInfoList.get(position);
                    }

                    if (accountToRemove == null) {
                        return;
                    }

                    final String title = GarvaToApp.getContext().getString(R.string.str_remove_account);
                    String msg = MessageFormat.format(
                            GarvaToApp.getContext().getString(R.string.str_want_to_remove_account),
                            accountToRemove.name);

                    LoginFragment.AccountOnClickListener onClickListener = new LoginFragment.AccountOnClickListener(accountToRemove);
                    DialogManager dialogManager = getDialogManager();

                    // Shows a delete/cancel confirm with the account name formatted into the
                    // message. The title is then set on the dialog itself from the resource
                    // string.
                    dialogManager.showOkCancelWithTitleDialog("清除账号", msg, getResources().getString(R.string.str_delete),
                            getResources().getString(R.string.str_cancel), onClickListener);

                    dialogManager.getDialog().setTitle(title);
                }

                @Override
                public void onSelect(int i) {

                    if (i < accountInfoList.size()) {
                        AccountInfo info = accountInfoList.get(i);

                        if (info != null) {
                            if (getActivity() != null) {
                                ImeUtil.hideIME(getActivity());
                            }

                            // Selecting an account needs the network, because it may start a login
                            // right away. Without it, the settings dialog is shown instead.
                            if (!NetworkUtils.isNetworkAvailable(GarvaToApp.getContext())) {
                                showNetErrorDialog();
                                return;
                            }

                            // The account text goes in before the password, because the account
                            // watcher clears the password box. Calling showPassword afterwards
                            // puts it back.
                            contentView.accountInput.setText(info.name);
                            showPassword(info.encryptedPassword);
                            showUserDefaultIcon(info.iconUrl);

                            MLog.debug(this, "login with username: %s", info.name);

                            // With no stored password the form stays filled and the user types the
                            // password.
                            if (FP.empty(info.encryptedPassword)) {
                                return;
                            }

                            reportLoginType(LOGIN_BY_YY);
                            // Logs in with the stored value flagged as MD5 and the account's saved
                            // online state.
                            CoreManager.getAuthCore().login(info.name,
                                    info.encryptedPassword,
                                    LoginType.Passport, info.onlineState, true);
                            showLoadingProgressbar();
                        }
                    }
                }
            });

            viewShowAccounts.setVisibility(View.VISIBLE);
            viewShowAccounts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup's first offset is 3 dp converted to pixels and negated, and its
                    // second is 10. The anchor is the account box.
                    final int offset = (int) ResolutionUtils.convertDpToPixel(3, inputBox.getContext());
                    if (getActivity() != null) {
                        accountList.show(inputBox, -offset, 10);
                    }
                }
            });

        } else {// 无帐号
            if (!isSetPhoneNumber) {
                showEmptyAccount();
            }
            if (null != viewShowAccounts) {
                viewShowAccounts.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Positions are indexes into accountInfoList, matching the popup rows.
     */
    interface SelectAccountListener {

        void onSelect(int position);

        void onRemove(int position);
    }

    /**
     * Weak reference, so a listener still held by the SDK does not keep a closed fragment in
     * memory. Each callback checks that the fragment and its activity still exist and switches to
     * the UI thread before touching views.
     */
    private static class ThirdPlatformListener implements PlatformActionListener {
        private WeakReference<LoginFragment> loginFragmentRef;

        ThirdPlatformListener(LoginFragment loginFragment) {
            loginFragmentRef = new WeakReference<LoginFragment>(loginFragment);
        }

        private void hideLoadingProgressBar() {
            LoginFragment loginFragment = loginFragmentRef.get();
            if (loginFragment != null) {
                loginFragment.hideLoadingProgressBar();
            }
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            MLog.debug(this, "onCancel platform" + arg0);
            final LoginFragment loginFragment = loginFragmentRef.get();

            if (loginFragment != null && loginFragment.getActivity() != null) {
                loginFragment.getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoadingProgressBar();

                    }
                });
            }
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            // Passes the authorized platform to the auth core, which performs the login. Success
            // or failure then returns through the fragment's auth callbacks.
            CoreManager.getAuthCore().thirdPartyLogin(arg0);
        }

        @Override
        public void onError(Platform arg0, int arg1, final Throwable arg2) {
            MLog.error(this, "onError %s %d %s", arg0, arg1, arg2);

            final LoginFragment loginFragment = loginFragmentRef.get();
            if(loginFragment != null){

                if(loginFragment.getActivity() != null){
                    loginFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing WeChat client gets the not-installed toast. An
                            // ActivityNotFoundException whose message names WXEntryActivity and
                            // the manifest hint means the app is installed without that entry
                            // point: an installed package gets an update prompt, otherwise the
                            // not-installed toast. Every error ends by hiding the overlay.
                            if (arg2 instanceof WechatClientNotExistException) { //微信错误

                                loginFragment.toast(R.string.login_wechat_not_exist);

                            } else if(arg2 instanceof ActivityNotFoundException) { // 应用错误

                                String exceptionString =  arg2.getMessage();

                                if (!TextUtils.isEmpty(exceptionString) && exceptionString.contains("WXEntryActivity")
                                        && exceptionString.contains("have you declared this activity in your AndroidManifest.xm")) {
                                    if (isPackageInstalled("com.tencent.mm",BasicConfig.getInstance().getAppContext().getPackageManager())){
                                        ToastUtils.show2("请更新至新版本微信");
                                    } else {
                                        loginFragment.toast(R.string.login_wechat_not_exist);
                                    }

                                }
                            }

                            hideLoadingProgressBar();
                        }
                    });
                }

            }
        }
    }

    /**
     * getPackageInfo throws when the package is absent, and any exception here is treated as not
     * installed.
     */
    private static boolean isPackageInstalled(
            String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Dropdown of saved accounts. Row clicks and remove taps are passed to the
     * SelectAccountListener with the row position.
     */
    private class AccountList extends PopupView {
        private View view;
        SelectAccountListener listener;
        private ListView listView;

        AccountList(Activity context, View reference, SelectAccountListener listener) {
            super(context);
            this.listener = listener;
            view = reference;
            // Sets the popup content to the account_list layout before createPopup looks up the
            // ListView in it.
            inflater(R.layout.account_list);
        }

        @Override
        protected void createPopup() {
            super.createPopup();

            // The popup width matches account_container in the host activity. That view must exist
            // there, and it reports 0 width before it has been laid out.
            int width = this.getUIAct().findViewById(R.id.account_container).getWidth();
            // 设置popupWindow的大小
            mPopup.setWidth(width);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(GarvaToApp.getContext().getResources()
                    .getDrawable(R.drawable.null_bg));

            listView = (ListView) getView().findViewById(R.id.account_list);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selects the account, then closes the popup.
                    listener.onSelect(position);
                    dismiss();
                }
            });

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // Reads the shared list live, so removals from accountInfoList show up on the
                    // next redraw.
                    return accountInfoList.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    // A new row is inflated on every call. convertView is not reused.
                    View view = ((LayoutInflater) GarvaToApp.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.account_item, parent, false);

                    // Rows past the list end keep the layout's default content.
                    if (position < accountInfoList.size()) {
                        AccountInfo info = accountInfoList.get(position);
                        CircleImageView imageView = (CircleImageView) view.findViewById(R.id.account_item_portrait);
                        final String faceUrl = info.iconUrl;

                        ImageManager.instance().loadImage(AccountList.this.getContext(), faceUrl, imageView,
                                R.drawable.default_portrait_140_140, R.drawable.default_portrait_140_140);
                        ((TextView) view.findViewById(R.id.account_item_username)).setText(info.name);
                    }

                    ImageView removeBtn = (ImageView) view.findViewById(R.id.account_item_remove);

                    removeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The removal uses the position captured when the row was drawn.
                            listener.onRemove(position);
                        }
                    });

                    return view;
                }

            });
        }
    }

    /**
     * Hides the keyboard, stops without network, and tells the auth core which platform is logging
     * in before authorizing. Only QQ, SINA and WECHAT map to ShareSDK platforms. The overlay goes
     * up after the call.
     */
    protected void thirdPartyAuthorize(ThirdType type) {
        if (getActivity() != null) {
            ImeUtil.hideIME(getActivity());
        }

        if (!checkNetToast()) {
            return;
        }

        CoreManager.getAuthCore().setThirdPartyLoginType(type);

        if (type.equals(ThirdType.QQ)) {
            ShareSDKModel.getInstance().authorize(BasicConfig.getInstance().getAppContext(),
                    SharePlatform.QQ, mThirdListener);
        } else if (type.equals(ThirdType.SINA)) {
            ShareSDKModel.getInstance().authorize(BasicConfig.getInstance().getAppContext(),
                    SharePlatform.Sina_Weibo, mThirdListener);
        } else if (type.equals(ThirdType.WECHAT)) {
            ShareSDKModel.getInstance().authorize(BasicConfig.getInstance().getAppContext(),
                    SharePlatform.Wechat, mThirdListener);
        }

        showLoadingProgressbar();
    }

    /**
     * Asks ShareSDK to bind the user on the current account's platform. The listener carries the
     * context, uid, type and new-user flag. Other types are only logged.
     */
    private void getThirdPartyUserInfo(boolean isNewUser) {
        final Context context = getContext();
        ThirdType type = currentAccount.thirdPartyType;

        if (ThirdType.QQ.equals(type)) {
            ShareSDKModel.getInstance().bindUser(context, SharePlatform.QQ,
                    new ThirdPartyUserInfoListener(context, currentAccount.userId, type, isNewUser));
        } else if (ThirdType.WECHAT.equals(type)) {
            ShareSDKModel.getInstance().bindUser(context, SharePlatform.Wechat,
                    new ThirdPartyUserInfoListener(context, currentAccount.userId, type, isNewUser));
        } else if (ThirdType.SINA.equals(type)) {
            ShareSDKModel.getInstance().bindUser(context, SharePlatform.Sina_Weibo,
                    new ThirdPartyUserInfoListener(context, currentAccount.userId, type, isNewUser));
        } else {
            MLog.error(TAG, "getThirdPartyUserInfo, wrong thirdType = " + type.toString());
        }
    }

    /*
     * show/hide loading
     */
    final void showLoadingProgressbar() {
        isShowLoadingProgressbar = true;
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.VISIBLE);
        }
        if (mZheZhao != null) {
            mZheZhao.setVisibility(View.VISIBLE);
        }
        getHandler().postDelayed(processProgressTimeoutTask, mTimeOut);
    }

    /**
     * Cancels the timeout before resetting the flag and hiding the views. The early return makes
     * repeated hides harmless.
     */
    private void hideLoadingProgressBar() {
        if (!isShowLoadingProgressbar) {
            return;
        }
        getHandler().removeCallbacks(processProgressTimeoutTask);
        isShowLoadingProgressbar = false;
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.GONE);
        }
        if (mZheZhao != null) {
            mZheZhao.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an attached activity. OK opens the system network settings, and Cancel does nothing.
     */
    final void showNetErrorDialog() {
        if (getActivity() != null) {
            getDialogManager().showOkCancelDialog(getResources().getString(R.string.str_network_not_available),
                    getResources().getString(R.string.str_network_setting),
                    getResources().getString(R.string.btn_cancel), new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            NetworkUtils.openNetworkConfig(GarvaToApp.getContext());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /*
     * 头像淡入淡出动画
     */
    private void switchAnimInOut(final View view, boolean isIn) {
        if (isShowingHeadAnim) {
            return;
        }
        isShowingHeadAnim = true;
        if (isIn) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isShowingHeadAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.setAnimation(animation);
            animation.start();
        } else {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    isShowingHeadAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * Fills the form from the account the core last logged out, if there is one.
     */
    private void setupDefaultAccount() {
        currentAccount = CoreManager.getAuthCore().getLastLogoutAccount();
        if (currentAccount != null) {
            fillAccountInfo(currentAccount);
            showUserIcon();
        }
    }

    /**
     * Clears the password and shows the default portrait. The account text is left as it is.
     */
    private void showEmptyAccount() {
        if (contentView != null) {
            if (contentView.passwordInput != null) {
                contentView.passwordInput.setText("");
            }
        }

        showUserDefaultIcon(null);
    }

    /*
     * fill the account info to gui
     */
    private void fillAccountInfo(AccountInfo info) {
        fillAccountInfo(info, true);
    }

    /**
     * Null or third-party accounts have no password to show, so currentAccount is cleared.
     * isTextChange false leaves the account box alone when the caller is its own watcher.
     */
    private void fillAccountInfo(AccountInfo info, boolean isTextChange) {
        if (info == null || info.loginType.equals(LoginType.ThirParty)) {
            currentAccount = null;
            return;
        }

        if (isTextChange) {
            contentView.accountInput.setText(info.name);
        }

        showPassword(info.encryptedPassword);
    }

    private void showPassword(String password) {
        // 过长的密码以占位密码显示
        if (password != null && password.length() > 20) {
            contentView.passwordInput.setText(FAKE_PASSWORD);
        } else {
            contentView.passwordInput.setText(password);
        }

        this.mActualPass = password;
    }

    /**
     * Uses the cached icon URL unless it is missing or the user core reports changed user info. In
     * those cases it queries the server.
     */
    private void showUserIcon() {
        if (currentAccount != null && currentAccount.iconUrl != null
                && !CoreManager.getUserCore().isUserInfoChanged()) {
            showUserDefaultIcon(currentAccount.iconUrl);
        } else {
            sendReqQueryIcon();
        }
    }

    private void showUserDefaultIcon(String url) {
        FaceHelper.loadFaceWithPlaceholder(url, -1, FaceHelper.FaceType.FriendFace, headImg, R.drawable.default_portrait_140_140);
    }

    /**
     * Third-party accounts are skipped. A new QueryUserInfo registers itself before the request is
     * sent, and the flag marks the query as pending for whichever handler answers first.
     */
    private void sendReqQueryIcon() {
        if (currentAccount != null && currentAccount.loginType != LoginType.ThirParty) {
            queryUserInfo = new QueryUserInfo();
            CoreManager.getUserCore().requestDetailUserInfo(currentAccount.userId, false);
            isGotoReqUserImage = true;
        }
    }

    /**
     * Confirm handler for removing one saved account. refInfo is the account chosen when the
     * dialog opened.
     */
    private class AccountOnClickListener implements DialogManager.OkCancelDialogListener {
        private AccountInfo refInfo;

        AccountOnClickListener(AccountInfo accountInfo) {
            refInfo = accountInfo;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onOk() {

            // Deletes the account in the core and clears the last-login record if it belonged to
            // that uid.
            CoreManager.getAuthCore().deleteAccount(refInfo);

            AccountInfo info = CoreManager.getAuthCore().getLastLoginAccount();
            if (info != null && refInfo.userId == info.userId) {
                CoreManager.getAuthCore().clearLastLoginAccount();
            }

            String tmpAccount = contentView.accountInput.getText().toString();
            // Clears the password and portrait if the account box shows the removed name.
            if (StringUtils.equal(refInfo.name, tmpAccount, false)) {
                showEmptyAccount();
            }

            if (currentAccount != null) {
                String accountName = currentAccount.name;
                // If the current account matches the removed one by name or passport, the session
                // is logged out and the account is reset.
                if (StringUtils.equal(refInfo.name, accountName, false) || StringUtils.equal(refInfo.passport, accountName, false)) {
                    CoreManager.getAuthCore().logout(true);

                    currentAccount.reset();
                }
            }

            // Closes the popup, removes the account from the local list, and rebuilds the dropdown
            // from the shortened list.
            accountList.dismiss();

            accountInfoList.remove(refInfo);
            MLog.info(TAG, "initAccountList delete thread:%s,size:%s", Thread.currentThread().getName(), FP.size(accountInfoList));
            initAccountList(view);
        }
    }

    /**
     * One-shot listener. It registers in its constructor and unregisters after its first detail
     * response, whether or not that response matched.
     */
    private class QueryUserInfo {
        @CoreClientListener(coreClientClass = IUserClient.class)
        public void onRequestDetailUserInfo(long uid, UserInfo info, boolean refreshUI,
                                            CoreError error) {
            if (error == null) {

                if (info == null) {
                    MLog.info(this, "onRequestDetailUserInfo with null!");
                }

                if (info != null && currentAccount != null && uid == currentAccount.userId
                        && isGotoReqUserImage) {
                    isGotoReqUserImage = false;
                    if (info.iconIndex == 0) {
                        currentAccount.iconUrl = info.iconUrl_100_100;
                    } else {
                        currentAccount.iconUrl = FaceHelper.resolveFaceUrl("",
                                info.iconIndex);
                    }

                    showUserDefaultIcon(currentAccount.iconUrl);

                    final IAuthCore authCore = CoreManager.getAuthCore();
                    authCore.saveLastLoginAccount(new LastLoginAccountInfo(currentAccount));
                }
            } else {
                MLog.info(this, "onRequestDetailUserInfo with code:" + error.code);
            }

            CoreManager.unregisterClient(this);
        }

        QueryUserInfo() {
            CoreManager.registerAnnotatedClient(this);
        }
    }

    /**
     * 在账号输入框中显示YY号
     *
     * @param yyNumber YY号
     */
    public void setYYNumber(long yyNumber) {
        // -1 means no number. Any other value clears the password and portrait, writes the number
        // into the account box and marks it as prefilled.
        mYYNumber = yyNumber;
        if (mYYNumber != -1 && contentView != null) {
            showEmptyAccount();
            final EditText accountText = contentView.accountInput;
            if (accountText != null) {
                accountText.setText(String.valueOf(mYYNumber));
                isSetPhoneNumber = true;
            }
        }
    }

    private void setPhoneNumber() {
        String phoneNumber = CoreManager.getAccountCenterCore().getPhoneNumber();
        // Prefills only an 11-character phone number. Any other value falls back to the last
        // logout account.
        if (phoneNumber != null && phoneNumber.length() == 11) {
            showEmptyAccount();
            contentView.accountInput.setText(phoneNumber);
            isSetPhoneNumber = true;
        } else {
            setupDefaultAccount();
        }
    }

    private void showErrorTip(final String errorTip) {
    }

    /**
     * Holds the form views bound in initLoginContainer.
     */
    private class ContentView {
        public EditText accountInput;
        public EditText passwordInput;
        public TextView loginButton;
        public ImageView ivClearText;
        public TextView tvSmsLogin;
        public LinearLayout liAgree;
        public ImageView ivAgree;

        /**
         * False if either box is unbound or either box is empty. Content and length are not
         * checked.
         */
        public boolean isInputValid() {
            if (accountInput == null || passwordInput == null) {
                return false;
            }
            if (StringUtils.isEmpty(accountInput.getText().toString()) || StringUtils.isEmpty(passwordInput.getText().toString())) {
                return false;
            }
            return true;
        }
    }

}
