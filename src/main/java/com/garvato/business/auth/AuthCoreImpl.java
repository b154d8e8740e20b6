package com.garvato.business.auth;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import app.retry.RetryWithDelay;

import cn.sharesdk.framework.Platform;

import com.dw.android.yyextracom.Yyextracom;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.RxBus;
import com.yy.mobile.YYHandler;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.DeviceInfo;
import com.garvato.business.channel.ChannelInfoUtils;
import com.garvato.business.channel.IChannelStatusClient;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.config.ConfigService;
import com.garvato.business.action.LoginSuccessAction;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.download.ImageDownloader;
import com.garvato.business.gamevoice.model.ChannelTagModel;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.log.AutoFetchLog;
import com.garvato.business.override.LegacyDataUpdater;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.RealNameCertificateService;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.UserService;
import com.garvato.business.userswitch.ChannelSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.bratevik.db.DCHelper;
import com.bratevik.db.IDatabase;
import com.bratevik.db.IRow;
import com.bratevik.db.ITable;
import com.bratevik.db.ProtoTable;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.ReportEvent;
import com.bratevik.report.IReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Central login state holder: drives the proto SDK login, tracks the current account and login
 * state, persists the last login account, and fans out results to IAuthClient listeners. Handlers
 * run on the main looper.
 */
public class AuthCoreImpl extends CoreClientBase implements IAuthCore, IAuthDbClient {
    private static final String TAG = "AuthCoreImpl";

    private ILogin sdkLogin = null;
    private IReport report = null;

    String authContext = null;
    private AccountInfo currentAccount = new AccountInfo();
    private LastLoginAccountInfo lastLogoutAccount = new LastLoginAccountInfo();

    private IAuthCore.LoginState loginState = IAuthCore.LoginState.NotLogin;

    private AccountApi accountDb;

    /**
     * True means no unhandled kickoff is waiting; onKickoff clears it so checkNotifyKickoff can
     * replay the kickoff to clients that subscribed late, and responseKickoff or a later login
     * success sets it back.
     */
    private boolean kickoffPending = true;
    private int kickoffCode;
    private byte[] kickoffData;

    /**
     * When false, every successful login persists the account immediately; when true, persisting
     * waits until both loginSucceeded and saveUserPending are set (see saveLastLoginIfNeeded).
     */
    boolean needSaveUser = false;   // 是否需要保存
    boolean saveUserPending = false;    // 保存用户挂起

    boolean loginSucceeded = false;
    boolean autoLoginStarted;
    boolean autoLoginSucceeded;

    private IAuthCore.ThirdType thirdPartyLoginType;

    private String ticket;
    private String cookie;
    private String loginIp;
    private String loginPort;

    String thirdNickName;
    String thirdIcon;

    boolean lastLoginNewUser;

    IAuthCore.RealNameVerifyStatus realNameStatus;

    boolean thirdPartUser;
    /**
     * Set only for credit-based logins; onSdkLoginResult uses it to decide whether the stored
     * credit is passed to next-verify listeners. Cleared when the send call reports failure or
     * too-quick.
     */
    boolean creditLoginPending = false;
    private String credit;

    boolean queryingChannelSwitch = false;

    private YYHandler messageHandler = new YYHandler(Looper.getMainLooper()) {
        @MessageHandler(message = 30003)
        public void onStatus(int status) {
            MLog.info(TAG, "Login status: " + status);

            // Status changes are ignored while no login type is set, so a logged-out or guest
            // session never flips into Disconnect or Connecting.
            if (currentAccount.loginType != LoginType.None) {
                switch (status) {
                    case 0:
                    case 6:
                        setLoginState(IAuthCore.LoginState.Disconnect);
                        break;
                    case 1:
                    case 4:
                        setLoginState(IAuthCore.LoginState.Connecting);
                        break;
                    case 2:
                        setLoginState(IAuthCore.LoginState.Logining);
                        break;
                    case 3:
                    // Statuses 3 and 5 leave loginState unchanged and only tell channel listeners
                    // the link came back.
                    case 5:
                        CoreManager.notifyClients(IChannelStatusClient.class, "onReconnected");
                        break;
                }
            }
        }

        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent et) {
            int result = et.uSrvResCode;
            MLog.info(TAG, "onAuthRes result code :" + result);
            // Code 4 carries wrapped auth data that must be parsed into the real auth event; code
            // 200 only logs, because the user info arrives separately in onMyInfo.
            if (result == 200 || et.uSrvResCode == 4) {
                if (result == 200) {
                    MLog.info(TAG, "onAuthRes result code = %d;onLoginAPSuccess", result);
                } else {
                    AuthEvent.AuthBaseEvent event = AuthSDK.parseEvent(et.strAuthData);
                    if (event instanceof AuthEvent.LoginEvent) {
                        MLog.info(TAG, "onAuthRes result code = %d;转换为登录回调事件", result);
                        AuthEvent.LoginEvent login = (AuthEvent.LoginEvent) event;
                        MLog.info(TAG, "onAuthRes AuthEvent.LoginEvent uiAction :" + login.uiAction);
                        onSdkLoginResult(login);
                    } else if (event instanceof AuthEvent.TimeoutEvent) {
                        AuthEvent.TimeoutEvent loginTimeoutEvent = (AuthEvent.TimeoutEvent) event;
                        // Timeout is reported as 1002, which onLoginError treats as the one code
                        // that does not force a logout.
                        onLoginError(new CoreError(CoreError.Domain.Auth, 1002
                                , new String(loginTimeoutEvent.description)));
                        MLog.debug(TAG, "onAuthRes result code = %d;转换为超时回调事件", result);
                    } else if (event instanceof AuthEvent.SmsModPwdEvent) {
                        logout();
                    } else if (event instanceof AuthEvent.AnonymousEvent) {
                        MLog.info(TAG, "AnonymousEvent login");
                    }
                }
            } else {
                MLog.info(TAG, "onAuthRes result code = %d;onLoginAPFailed", result);
            }
        }

        @MessageHandler(message = 10011)
        public void onMyInfo(LoginEvent.ETMyInfo et) {
            MLog.info(TAG, "onMyInfo", "");
            if (et != null && et.uinfo != null) {
                long uid = ChannelInfoUtils.toUnsignedLong(et.uinfo.getIntVal(1));
                String nick = new String(et.uinfo.getStrVal(100));
                String sign = new String(et.uinfo.getStrVal(101));
                // Flag 2 is passed to the Base64 encoder unchanged; the same flag is used when
                // credit is encoded and decoded, so cookie and credit share one encoding.
                cookie = Base64Utils.encodeToString(et.uinfo.getStrVal(103), 2);


                ticket = new String(et.uinfo.getStrVal(105));
                loginIp = ipToString(et.uinfo.getIntVal(6));
                loginPort = String.valueOf(et.uinfo.getIntVal(7));

                currentAccount.passport = new String(et.uinfo.getStrVal(104));

                // Listeners always get an account-changed event; when the uid is the same as
                // before, the old id is sent as 0 so it still reads as a fresh login.
                if (currentAccount.userId != uid) {
                    onLoginAccountChanged(currentAccount.userId, uid);
                } else {
                    onLoginAccountChanged(0, uid);
                }
                currentAccount.userId = uid;
                MLog.info(TAG, "my info: uid(" + uid
                        + ") passport(" + currentAccount.passport
                        + ") nick(" + nick
                        + ") sign(" + sign
                        + ") cookie length(" + cookie.length()
                        + ") ticket length(" + ticket.length()
                        + ") ip (" + loginIp
                        + ") port (" + loginPort + ")");
            }

            // A uid of 0 here means the server never assigned an account, so it is reported as
            // failure 1003 rather than success.
            if (currentAccount.userId > 0) {
                handleLoginSuccess();
                if (TextUtils.isEmpty(currentAccount.name)) {
                    MLog.info(TAG, "账号为空。。");
                }
            } else {
                MLog.error(TAG, "login failed uid = " + currentAccount.userId);
                onLoginError(new CoreError(CoreError.Domain.Auth, 1003));
            }
        }

        @MessageHandler(message = 10019)
        public void onKickoff(LoginEvent.ETLoginKickoff et) {
            // Recorded before onKickOff runs so a client that subscribes later can still get the
            // kickoff through checkNotifyKickoff.
            kickoffPending = false;
            onKickOff(et.strReason, et.uReason);

        }

        @MessageHandler(message = 30007)
        public void onAnonymous(ReportEvent.ETReportUserActiveStats et) {
            if (et != null && et.eventType() == 7) {
                logAnonymousLogin(et.mAnonymous);
            }
        }

        @MessageHandler(message = 10023)
        public void onLeaveGuildRes(LoginEvent.ETLeaveGuildRes et) {
            notifyLeaveGuild(et.sid);
        }

        @MessageHandler(message = 10020)
        public void onTransmitData(LoginEvent.ETLoginTransmitData et) {
            MLog.info(TAG, "onTransmitData e=" + et);
            if (et == null) return;

            switch (et.uri) {
                case 256522:    // MP request from the server
                    handleMPRequest(et.payload);
                    break;
            }
        }
    };

    /**
     * Holds every subscription started after login; disposeAll empties it on logout so nothing
     * from the previous account keeps running.
     */
    private List<Disposable> disposables = new ArrayList<>(1);

    public AuthCoreImpl() {
        MLog.info(TAG, "AuthCoreImpl sdk init ");
        this.currentAccount.loginType = LoginType.None;
        // The constructor registers for SDK events before reading the last login record, so an
        // auto-login started here cannot miss its own replies.
        this.accountDb = DbManager.getDb(AccountApi.class);

        CoreManager.addCoreClient(IAuthDbClient.class, this);

        sdkLogin = IProtoMgr.instance().getLogin();
        report = IProtoMgr.instance().getReport();
        sdkLogin.watch(handlerMgr);
        report.watch(handlerMgr);
        handlerMgr.add(messageHandler);

        MLog.debug(TAG, "AuthCoreImpl constructor");

        final LegacyDataUpdater updater = CoreManager.getCore(LegacyDataUpdater.class);
        // Older stored login data is migrated first so that getLastLoginAccount below reads the
        // current format.
        updater.checkLastLoginInfoUpdate();

        LastLoginAccountInfo lastLogin;
        if (null != (lastLogin = accountDb.getLastLoginAccount())) {
            // Auto-login only starts when the stored record asked for it and holds a real uid;
            // otherwise the app starts in NotLogin.
            if (lastLogin.autoLogin && lastLogin.userId > 0) {
                currentAccount = lastLogin;
                setLoginState(LoginState.Connecting);
                autoLogin();
            }
            MLog.info(TAG, "init LastLoginAccountInfo is autoLogin = %s ;userId = %d ,lastLoginType %s,last.thirdPartyType %s", lastLogin.autoLogin,
                    lastLogin.userId, lastLogin.loginType, lastLogin.thirdPartyType);
        } else {
            MLog.info(TAG, "init LastLoginAccountInfo is  null");
        }
        realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;
        AppHelperUtils.printCurrentProcessName(BasicConfig.getInstance().getAppContext(), TAG);
    }

    // 配置中列出的渠道不需要绑定手机号,其他渠道需要
    private boolean shouldBindMobile() {
        final List<String> keyChannels = ChannelTagModel.INSTANCE.getChannelTags();
        MLog.info(TAG, "bindMobileByConfig:" + keyChannels);
        if (!FP.empty(keyChannels)) {
            final String channel = AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext());
            MLog.info(TAG, "current channel=%s", channel);
            for (String keychannel : keyChannels) {
                if (TextUtils.equals(channel, keychannel)) {
                    MLog.info(TAG, "bindMobileByConfig current channel=%s ,keychannel=%s", channel, keychannel);
                    return false;
                }
            }
        }

        return true;
    }

    private void subscribeCallState() {
        // 订阅通话状态
        Disposable disposable = CoreManager.getCore(CallClientApi.class)
                .getMyCallCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallCardConsumer(this), new CallCardErrorConsumer(this));
        disposables.add(disposable);

    }

    private void startAutoFetch() {
        //1.先拉取配置
        ConfigService configService = CoreManager.getCore(ConfigService.class);
        configService.reloadConfigs();

        //2.开始自动逻辑
        AutoFetchLog autoFetchLog = AutoFetchLog.INSTANCE;
        autoFetchLog.fetchAutoUploadLog();
    }

    /**
     * Runs once the server has confirmed a uid. The order matters: state becomes Logined and the
     * record is saved before clients are told onLoginSucceed, and the per-user subscriptions start
     * only after that.
     */
    @SuppressLint("CheckResult")
    private void handleLoginSuccess() {
        MLog.info(TAG, "account " + currentAccount.name
                + " login succeeded, isAutoLoginSuccess=" + autoLoginSucceeded);
        //统计添加数据
        HiidoSDK.instance().reportLogin(currentAccount.userId);
        setLoginState(LoginState.Logined);
        UserInfo userInfo = new UserInfo();
        userInfo.userId = currentAccount.userId;
        userInfo.nickName = currentAccount.name;
        // Only a new user's avatar and nickname are pushed to the user store; the portrait is
        // fetched only for http or https URLs.
        if (lastLoginNewUser) {
            if (!TextUtils.isEmpty(currentAccount.iconUrl) && (currentAccount.iconUrl.startsWith("http:") || currentAccount.iconUrl.startsWith("https:"))) {
                ImageDownloader.downloadPortrait(currentAccount.iconUrl, userInfo);
            }
            //设置用户头像，nick到登录后的数据库里
            CoreManager.getUserCore().updateUserInfo(userInfo);
        }
        currentAccount.loginTime = new Date().getTime();
        CoreManager.getUserCore().requestDetailUserInfo(currentAccount.userId, true);
        MLog.info(TAG, "currentAccount save " + currentAccount);

        loginSucceeded = true;
        saveLastLoginIfNeeded();
        notifyCoreClients(IAuthClient.class, "onLoginSucceed", currentAccount.userId);

        // The login-type statistic is reported only once for each auto-login, so the flag is
        // cleared at once.
        if (autoLoginSucceeded) {
            autoLoginSucceeded = false;
            reportLoginType();
        }
        CoreManager.getImCore().setUid(currentAccount.userId);

        sendLoginReport(currentAccount.userId);
        //保存这次登录的用户ID
        CommonPref.instance().putLong("LAST_LOGIN_USER_ID", currentAccount.userId);
        Vector<Uint32> users = new Vector<>();
        users.add(Uint32.toUInt(currentAccount.userId));
        CoreManager.getCore(GameStrategyApi.class).loginMgvoiceUser(currentAccount.userId);
        checkRealNameStatus();
        queryChannelSwitch();
        subscribeChannel();
        subscribeCallConfig();
        subscribeCallState();
        subscribeUserState();
        reportNotificationSwitch();
        // A completed login makes any earlier kickoff no longer pending.
        kickoffPending = true;
        startAutoFetch();

        final UserService userService = CoreManager.getCore(UserService.class);

        // Identity lookup retries up to 3 times with a 500 ms delay; until it finishes,
        // userIdentities stays null and hadIdentiy returns false.
        userService.fetchUserIdentities(getUserId())
                .retryWhen(new RetryWithDelay(3, 500))
                .subscribe(userIdentities -> AuthCoreImpl.this.userIdentities = userIdentities);

        CoreManager.getCore(Im1v1Core.class).observeChanges().subscribe();

        RxBus.getDefault().post(new LoginSuccessAction(currentAccount.userId));
        CommonPref.instance().putBoolean("has_been_kickoff", false);
    }

    final void subscribeUserInfo() {
        //刷新用户勋章.
        UserMedalService userMedalService = CoreManager.getCore(UserMedalService.class);
        userMedalService.refreshUserMedal(getUserId(), null);
        UserSwitchManager switchManager = CoreManager.getCore(UserSwitchManager.class);
        Disposable disposable = switchManager.getLoginSwitch()
                .subscribe(new LoginSwitchInfoConsumer(this),
                        new LoginSwitchErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * Without a pending save request the account is always written. With one, it is written only
     * after both the login and the save request have arrived, in either order, and then both flags
     * are reset so it happens once.
     */
    private void saveLastLoginIfNeeded() {
        if (!needSaveUser) {
            persistLastLogin();
        } else if (loginSucceeded && saveUserPending) {
            persistLastLogin();
            loginSucceeded = false;
            saveUserPending = false;
        }
    }

    private void disposeAll() {
        // Walks backward so that removing entries does not shift indexes that have not been
        // visited yet.
        for (int i = disposables.size() - 1; i >= 0; i--) {
            Disposable disposable = disposables.get(i);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposables.remove(disposable);
        }
    }

    private String ipToString(long ip) {
        int v0 = (int) ((ip) & 0xff);
        int v1 = (int) ((ip >> 8) & 0xff);
        int v2 = (int) ((ip >> 16) & 0xff);
        int v3 = (int) ((ip >> 24) & 0xff);
        return v0 + "." + v1 + "." + v2 + "." + v3;
    }

    //1==+yy ，2==wechat ，3==QQ，4==mobile，5==jiguang
    private void reportLoginType() {
        String loginType = "";
        final IAuthCore authCore = CoreManager.getAuthCore();
        final AccountInfo lastLoginAccount = authCore.getLastLoginAccount();
        if (lastLoginAccount != null) {
            MLog.info(this, "LastLoginAccountInfo:" + JsonParser.toJson(lastLoginAccount));
            switch (lastLoginAccount.loginType) {
                case YY:
                case Passport:
                    loginType = "1";
                    break;
                case Mobile:
                    loginType = "4";
                    break;
                case ThirParty:
                    if (IAuthCore.ThirdType.WECHAT.equals(lastLoginAccount.thirdPartyType)) {
                        loginType = "2";
                    } else if (IAuthCore.ThirdType.QQ.equals(lastLoginAccount.thirdPartyType)) {
                        loginType = "3";
                    } else if (IAuthCore.ThirdType.JIGUANG.equals(lastLoginAccount.thirdPartyType)) {
                        loginType = "5";
                    }
                    break;
            }


            final StatisticReport reporter = CoreManager.getCore(StatisticReport.class);
            reporter.reportLogin(authCore.getUserId(), loginType, "1");
        }
    }

    private void notifyLeaveGuild(long sid) {
        MLog.info(TAG, "onLeaveGuild sid=>" + sid);
        notifyCoreClients(IAuthClient.class, "onLeaveGuild", sid);
    }

    private void reportNotificationSwitch() {
        final boolean enabled = NotificationManagerCompat.from(BasicConfig.getInstance().getAppContext()).areNotificationsEnabled();
        MLog.debug(TAG, "reportNotificationSwitch isOpen: %s", enabled);
        // The statistic is inverted: 0 means notifications are enabled and 1 means they are
        // disabled.
        CoreManager.getCore(StatisticReport.class).reportNotificationSwitchState(enabled ? 0 : 1);
    }

    private void deleteLoginRecord(boolean deleteCache) {
        LastLoginAccountInfo lastLdogin = accountDb.getLastLoginAccount();
        // Only touches the stored record when it belongs to the current account name; the name
        // comparison assumes the stored name is not null.
        if (null == lastLdogin || !lastLdogin.name.equals(currentAccount.name)) {
            return;
        }
        MLog.info(TAG, "deleteLoginRecord to deleteAccount");
        if (deleteCache) {
            deleteAccount(lastLdogin);
        }
        lastLdogin.autoLogin = false;
        accountDb.saveLoginPrefs(lastLdogin);
    }

    /**
     * The field order is version, IMEI, uid, IP, timestamp; the receiver unpacks in this same
     * order.
     */
    private void sendLoginReport(long id) {
        Uint32 version = new Uint32(1);
        String imei = TelephonyUtils.getImei();
        Uint64 uid = new Uint64(id);
        String ip = NetworkUtils.getLocalIpAddress();
        Uint64 timestamp = new Uint64(System.currentTimeMillis());
        Pack pack = new Pack();
        pack.push(version);
        pack.push(imei);
        pack.push(uid);
        pack.push(ip);
        pack.push(timestamp);

        MLog.debug(TAG, "sendMPLoginReport yyuid=" + uid.longValue() + ", clientIP=" + ip);
        transmitDataViaSignalTunel("udbsafe.report", 256010, pack.toBytes());
    }

    private void subscribeChannel() {
        //订阅开播状态
        Disposable disposable = CoreManager.getCore(LiveCore.class)
                .queryLivingInfoAsync()
                .subscribe(new LivingInfoConsumer(this), new LivingInfoErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * Each login attempt gets a new request ID, and onSdkLoginResult ignores failure and
     * next-verify events whose context does not match it. This also clears the kickoff flag and
     * any pending save.
     */
    private void resetLoginContext(boolean credit) {
        CommonPref.instance().putBoolean("has_been_kickoff", false);
        CommonPref.instance().putLong("userId", -1);
        setSaveUser(null, false);
        creditLoginPending = credit;
        authContext = AuthSDK.nextRequestId();
    }

    private void checkRealNameStatus() {
        // Gives up after 10 seconds, and the error consumer handles the timeout.
        final io.reactivex.Maybe<Boolean> observable = reqRealNameStatus();
        observable
                .timeout(10L, TimeUnit.SECONDS)
                .subscribe(new RealNameStatusConsumer(this),
                        new RealNameStatusErrorConsumer(this));
    }

    private void logAnonymousLogin(boolean anonymous) {
        MLog.info(TAG, "onAnonymousLogin=" + anonymous + ",currentAccount.userId=" + currentAccount.userId);
    }

    private void queryChannelSwitch() {
        // Also starts the medal and login-switch subscriptions. The channel-switch result is
        // ignored here; only errors are logged.
        queryingChannelSwitch = false;
        subscribeUserInfo();

        UserSwitchManager switchManager = CoreManager.getCore(UserSwitchManager.class);
        Disposable disposable = switchManager.getChannelSwitch().subscribe(new Consumer<ChannelSwitchInfo>() {
            @Override
            public void accept(ChannelSwitchInfo channelSwitchInfo) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                MLog.info(TAG, "queryChannelSwitch error: %s", e);
            }
        });
        disposables.add(disposable);
    }

    private void persistLastLogin() {
        // Saving the account also clears the remembered logged-out account, so
        // getLastLogoutAccount falls back to the database.
        final LastLoginAccountInfo info = new LastLoginAccountInfo(currentAccount);
        accountDb.saveLastLoginAccount(info);
        lastLogoutAccount.reset();
    }

    @Override
    public void thirdPartyLoginByCredit(@NonNull String credit, String udbId) {
        MLog.info(TAG, "uid:" + udbId + "，reLoginByCredit");
        // A udbId that is not a number leaves the previous userId in place.
        if (!TextUtils.isEmpty(udbId))
            try {
                currentAccount.userId = Long.valueOf(udbId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        MLog.info(TAG, "reLoginByCredit uid：%s,loginType:%s ,thirdPartyType:%s,thirdType:%s", currentAccount.userId, currentAccount.loginType,
                currentAccount.thirdPartyType, thirdPartyLoginType);
        currentAccount.loginType = IAuthCore.LoginType.ThirParty;
        currentAccount.thirdPartyType = this.thirdPartyLoginType;
        loginByCredit(credit, udbId, false);
    }

    public void login(String user, String pswd, LoginType loginType, UserInfo.OnlineState onlineState) {
        login(user, pswd, loginType, onlineState, false);
    }

    @Override
    public void login(String user, String pswd, LoginType loginType, UserInfo.OnlineState onlineState, boolean encrypted) {
        login(user, pswd, loginType, onlineState, encrypted, null, IAuthCore.ThirdType.None);
    }

    public void login(final String user, final String pswd, LoginType loginType,
                      UserInfo.OnlineState onlineState, boolean encrypted, String tokenId, IAuthCore.ThirdType thirdPartyType) {
        MLog.info(TAG, "login account: " + user);
        // Returns without a login and without any state change when either value is empty.
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(pswd)) {
            return;
        }

        this.currentAccount.reset();
        setThirdPartyLoginType(thirdPartyType);
        this.currentAccount.name = user;
        this.currentAccount.thirdPartyToken = tokenId;
        this.currentAccount.thirdPartyType = thirdPartyType;
        if (encrypted) {
            this.currentAccount.encryptedPassword = pswd;
        } else {
            // Plain passwords are digested here, so currentAccount always holds the encrypted
            // form.
            this.currentAccount.encryptedPassword = new String(AuthSDK.digest(pswd));
        }
        this.currentAccount.onlineState = onlineState;
        sendLoginRequestByType(loginType);
    }

    @Override
    public void reLogin(AccountInfo account) {
        // account is dereferenced here before the null check below, so a null argument throws
        // before reaching Failed.
        if (account.thirdPartyType == IAuthCore.ThirdType.None) {
            if (account == null || StringUtils.isEmpty(account.name) || StringUtils.isEmpty(account.encryptedPassword)) {
                setLoginState(IAuthCore.LoginState.Failed);
                return;
            }
            MLog.info(TAG, "reLogin account " + account.name + " type " + account.loginType.name());
            setThirdPartyLoginType(account.thirdPartyType);
            currentAccount = new AccountInfo(account);
            sendLoginRequestByType(account.loginType);
        } else {
            MLog.info(TAG, "reLogin info.thirdPartyType != ThirdType.None");
            // Credit takes priority over the third-party token; when neither is present the login
            // is set to Failed.
            if (!FP.empty(account.credit)) {
                currentAccount.thirdPartyType = account.thirdPartyType;
                currentAccount.credit = account.credit;
                currentAccount.loginType = account.loginType;
                currentAccount.userId = account.userId;
                reLoginByCredit(account.credit);
            } else if (!FP.empty(account.thirdPartyToken)) {
                MLog.info(TAG, "reLogin thirdPartyToken thirdType = " + thirdPartyLoginType);
                String source;
                String third_sub_sys;
                String thirdAppkey;
                if (IAuthCore.ThirdType.WECHAT.equals(account.thirdPartyType)) {
                    source = IAuthCore.ThirdSource.qq.name();
                    third_sub_sys = IAuthCore.ThirdSubSysType.wechatU.name();
                    thirdAppkey = "YOUR_WECHAT_APP_ID";
                } else if (IAuthCore.ThirdType.QQ.equals(account.thirdPartyType)) {
                    source = IAuthCore.ThirdSource.qqU.name();
                    third_sub_sys = IAuthCore.ThirdSubSysType.yy.name();
                    thirdAppkey = "YOUR_QQ_APP_ID";

                } else if (IAuthCore.ThirdType.SINA.equals(account.thirdPartyType)) {
                    source = IAuthCore.ThirdSource.sina.name();
                    third_sub_sys = IAuthCore.ThirdSubSysType.yy.name();
                    thirdAppkey = null;
                } else {
                    // Unknown types give an empty source, so thirdPartyLogin returns without
                    // sending anything.
                    source = "";
                    third_sub_sys = "";
                    thirdAppkey = "";
                }
                thirdPartyLogin(account.name, source, third_sub_sys, account.thirdPartyToken, account.encryptedPassword, account.thirdPartyType, thirdAppkey);
            } else {
                setLoginState(IAuthCore.LoginState.Failed);
            }
        }
    }

    @Override
    public void thirdPartyLogin(String name, String source, String third_sub_sys,
                                String tokenId, String partnerUid, IAuthCore.ThirdType thirdType, String thirdAppkey) {
        // Returns before any state is reset when source or third_sub_sys is empty.
        if (FP.empty(source) || FP.empty(third_sub_sys)) {
            MLog.info(TAG, "thirdPartyLogin source == null or third_sub_sys == null");
            return;
        }
        this.currentAccount.reset();
        setThirdPartyLoginType(thirdType);
        this.currentAccount.name = name;
        this.currentAccount.thirdPartyToken = tokenId;
        this.currentAccount.thirdPartyType = thirdType;
        this.currentAccount.onlineState = UserInfo.OnlineState.Online;
        loginByThirdParty(source, third_sub_sys, tokenId, partnerUid, thirdAppkey);
    }

    @Override
    public void logout() {
        logout(false);
    }

    /**
     * When manually is true it is saved as a preference, and autoLogin then refuses to run until a
     * later login succeeds and clears it.
     */
    @Override
    public void logout(boolean manually) {
        MLog.info(TAG, "logout bySelf: %s", manually);
        CommonPref.instance().putBoolean("LAST_LOGOUT_BY_SELF", manually);
        MLog.info(TAG, "logout account: " + currentAccount.name);
        // The account is copied before it is reset so getLastLogoutAccount can still return it.
        lastLogoutAccount = new LastLoginAccountInfo(currentAccount);
        onLoginAccountChanged(currentAccount.userId, 0);
        currentAccount.reset();
        ticket = null;
        LastLoginAccountInfo last = accountDb.getLastLoginAccount();
        if (null != last) {
            last.autoLogin = false;
            // The stored record is kept but no longer auto-logs in.
            accountDb.saveLoginPrefs(last);
        }
        setLoginState(IAuthCore.LoginState.NotLogin);
        realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;
        notifyCoreClients(IAuthClient.class, "onLogout");

        CoreManager.getImCore().logout();

        LoginRequest.LoginReqLogout logout = new LoginRequest.LoginReqLogout();
        sdkLogin.sendRequest(logout);
        disposeAll();
        clearWebCookie(getContext());

        CommonPref.instance().putBoolean("last_state_logout", true);

        CoreManager.getCore(SecurityCore.class).setBindPhoneChecked(false);
        CoreManager.getCore(SecurityCore.class).setNeedBindPhone(true);
    }

    @Override
    public void cancelLogin() {
        // NOT SUPPORT
        MLog.info(TAG, "cancelLogin");
    }

    @Override
    public void leaveGuild(long sid) {
        LoginRequest.LeaveGuildReq leaveGuildReq = new LoginRequest.LeaveGuildReq(sid);
        sdkLogin.sendRequest(leaveGuildReq);
    }

    @Override
    public String getUserName() {
        return currentAccount.name;
    }

    @Override
    public String getPassport() {
        return currentAccount.passport;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo.getVirtualDeviceId(CoreManager.getContext());
    }

    @Override
    public String getDeviceData() {
        return AuthSDK.getDeviceData();
    }

    @Override
    public io.reactivex.Maybe<Boolean> getRealNameStatus() {
        // The server is queried again until the status is AUTH; after that the cached value is
        // used.
        if (realNameStatus == null || realNameStatus != IAuthCore.RealNameVerifyStatus.AUTH) {
            return reqRealNameStatus();
        } else {
            return io.reactivex.Maybe.create(new RealNameStatusSource(this));
        }
    }

    @Override
    public io.reactivex.Maybe<Boolean> reqRealNameStatus() {
        return CoreManager.getCore(RealNameCertificateService.class).getCertificateStatus(getUserId())
                .map(new RealNameStatusMapper(this));
    }

    @Override
    public IAuthCore.RealNameVerifyStatus getUserRealNameVerifyStatus() {
        return realNameStatus;
    }

    @Override
    public boolean isLogined() {

        //对于游客账号，为了保证登录状态能被准确的设置为未登录，loginType和loginState都要检查
        return ((loginState == LoginState.Logined) && (currentAccount.loginType != LoginType.None));
    }

    @Override
    public boolean isStartAutoLogin() {
        return autoLoginStarted;
    }

    @Override
    public boolean isDisconnectButHaveLogined() {
        // 断网时登录状态会变化，但只要登录过仍认为是登录状态
        MLog.info(TAG, "currentAccount.userId:%s loginType:%s，thirdPartyType %s", currentAccount.userId, currentAccount.loginType, currentAccount.thirdPartyType);
        return ((currentAccount.userId > 0) && (currentAccount.loginType != LoginType.None));
    }

    @Override
    public IAuthCore.LoginState getLoginState() {
        return loginState;
    }

    @Override
    public long getUserId() {
        if (null == currentAccount) {
            return 0;
        }
        return currentAccount.userId;
    }

    @Override
    public IAuthCore.ThirdType getThirdPartyLoginType() {
        return this.thirdPartyLoginType;
    }

    @Override
    public void setThirdPartyLoginType(IAuthCore.ThirdType thirdType) {
        this.thirdPartyLoginType = thirdType;
    }

    @Override
    public boolean isMe(long uid) {
        // uid 0 never matches, even while the current userId is 0 after logout.
        return uid != 0 && currentAccount.userId == uid;
    }

    @Override
    public void autoLogin() {
        boolean isKicked = CommonPref.instance().getBoolean("has_been_kickoff", false);
        boolean logoutBySelf = CommonPref.instance().getBoolean("LAST_LOGOUT_BY_SELF", false);
        MLog.info(TAG, "autoLogin hasbeenkickoff %s logOutBySelf %s", isKicked, logoutBySelf);
        // Both flags block auto-login until a successful login clears them in resetLoginContext or
        // handleSdkLoginSuccess.
        if (isKicked || logoutBySelf) { // 被踢了或主动登出不再自动登录
            MLog.info(TAG, "user " + currentAccount.name
                    + " uid " + currentAccount.userId
                    + " has been kickoff, do not autologin, currentAccount going to reset");
            currentAccount.reset();
            setLoginState(IAuthCore.LoginState.Failed);
            return;
        }
        MLog.info(TAG, "autoLogin " + currentAccount.name + " uid " + currentAccount.userId);
        if (!FP.empty(currentAccount.credit)) {
            MLog.info(TAG, "autoLoginByCredit credit is not null ", "");
            // Only the credit path marks auto-login as started, so only it can set
            // autoLoginSucceeded and report the login type.
            autoLoginStarted = true;
            reLoginByCredit(currentAccount.credit);
        } else {
            MLog.info(TAG, "autoLoginByCredit credit is null ", "");
            if (currentAccount != null && currentAccount.userId > 0) {
                reLogin(currentAccount);
            } else {
                LastLoginAccountInfo info = accountDb.getLastLoginAccount();
                if (null != info) {
                    currentAccount = info;
                    reLogin(currentAccount);
                } else {
                    setLoginState(IAuthCore.LoginState.Failed);
                }
            }
        }
    }

    private void subscribeCallConfig() {
        //订阅语音视频通话配置
        Disposable disposable = CoreManager
                .getCore(CallClientApi.class)
                .queryInviteNum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallInviteNumConsumer(this), new CallInviteNumErrorConsumer(this));
        disposables.add(disposable);
    }

    private void onKickOff(byte[] data, int code) {
        kickoffCode = code;
        kickoffData = data;
        MLog.warn(TAG, "account " + currentAccount.name + " is kicked off");
        // Code 12 deletes the stored login. Any other code keeps the record and sets the kickoff
        // flag, which blocks the next auto-login.
        if (code == 12) {   // 被踢下线，则清除登录信息
            deleteLoginRecord(true);
        } else {
            CommonPref.instance().putBoolean("has_been_kickoff", true);
            CommonPref.instance().putLong("userId", CoreManager.getAuthCore().getUserId());
        }
        currentAccount.reset();
        setLoginState(IAuthCore.LoginState.NotLogin);
        this.realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;

        notifyCoreClients(IAuthClient.class, "onKickOff", data, code);
    }

    private void onLoginAccountChanged(long oldUserId, long newUserId) {
        MLog.info(TAG, "onLoginAccountChanged. oldUid:%d, newUid:%d", oldUserId, newUserId);

        notifyCoreClients(IAuthClient.class, "onLoginAccountChanged", oldUserId, newUserId);
    }

    @Override
    public String getTicket() {
        return ticket;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public void saveLastLoginAccount(LastLoginAccountInfo info) {
        // 存储LastLoginAccountInfo进入数据库
        if (null != currentAccount && currentAccount.userId > 0) {
            currentAccount.iconUrl = info.iconUrl;
            accountDb.saveLastLoginAccount(info);
        }
    }

    @Override
    public LastLoginAccountInfo getLastLoginAccount() {
        // 返回LastLoginAccountInfo
        if (currentAccount != null && currentAccount.userId > 0) {
            LastLoginAccountInfo last;
            last = new LastLoginAccountInfo(currentAccount);
            return last;
        }
        return accountDb.getLastLoginAccount();
    }

    @Override
    public AccountInfo getLastLogoutAccount() {
        // 返回最后登出帐号
        if (null != lastLogoutAccount && lastLogoutAccount.userId > 0) {
            return new AccountInfo(lastLogoutAccount);
        }
        return accountDb.getLastLoginAccount();
    }

    @Override
    public void requestAllAccounts() {
        accountDb.queryAllAccounts();
    }

    @Override
    public void responseKickoff() {
        MLog.warn(TAG, "responseKickoff");
        kickoffPending = true;
    }

    @Override
    public void deleteAccount(AccountInfo account) {
        AccountInfo info = account;
        if (null != currentAccount && null != account) {
            // Deleting the account that is currently active logs out first. A copy is taken
            // because logout resets currentAccount.
            if (loginState != IAuthCore.LoginState.NotLogin
                    && !StringUtils.isEmpty(account.name)
                    && !StringUtils.isEmpty(currentAccount.name)
                    && account.name.equals(currentAccount.name)) {
                info = new AccountInfo(account);
                logout();
            }
        }
        if (null != currentAccount) {
            // userId is zeroed even when the deleted account is not the current one.
            currentAccount.userId = 0;
        }
        accountDb.deleteAccount(info);
    }

    @Override
    public void clearLastLoginAccount() {
        accountDb.clearLastLoginAccount();
    }

    @Override
    public void onQueryAllAccounts(List<AccountInfo> accounts, CoreError error) {
        if (error == null)
            notifyCoreClients(IAuthClient.class, "onRequestAllAccounts", accounts, null);
        else {
            error.domain = CoreError.Domain.Auth;
            notifyCoreClients(IAuthClient.class, "onRequestAllAccounts", null, error);
        }
    }

    @Override
    public void checkNotifyKickoff() {
        // Replays a recorded kickoff while it is still unacknowledged.
        if (!kickoffPending) {
            MLog.warn(TAG, "checkNotifyKickoff account " + currentAccount.name + " is kicked off");
            setLoginState(IAuthCore.LoginState.NotLogin);
            this.realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;

            notifyCoreClients(IAuthClient.class, "onKickOff", kickoffData, kickoffCode);
        }
    }

    @Override
    public void setSaveUser(String user, boolean need2Save) {
        this.needSaveUser = need2Save;
        MLog.debug(TAG, "setSaveUser need2SaveUser = " + needSaveUser + ";isNeed2Save = " + need2Save);
        if (need2Save && !FP.empty(user)) {
            saveUserPending = true;
            currentAccount.name = user;
            currentAccount.loginType = LoginType.Mobile;
            saveLastLoginIfNeeded();
            MLog.debug(TAG, "setSaveUser user = %s", user);
        }
    }

    @Override
    public void setIsNewUser(boolean isNewUser) {
        lastLoginNewUser = isNewUser;
        MLog.info(TAG, "setIsNewUser isNewUser:%s", isNewUser);
    }

    @Override
    public String getWebToken() {
        String webToken = AuthSDK.getWebToken();
        MLog.info(TAG, "AuthSDK getWebToken empty = %s", TextUtils.isEmpty(webToken));
        return (webToken == null ? "" : webToken);
    }

    @Override
    public String getUdbTicket() {
        String udbticket = AuthSDK.getTicket();
        MLog.info(TAG, "AuthSDK getUdbTicket empty = %s", TextUtils.isEmpty(udbticket));
        return (udbticket == null ? "" : udbticket);
    }

    @Override
    public int changeAppForeground(boolean b) {
        try {
            MLog.info(TAG, "changeAppForeground:%s", b);
            LoginRequest.AppStatusReq req = new LoginRequest.AppStatusReq(b);
            // Returns the send result from the SDK, or -1 if sending throws.
            return IProtoMgr.instance().getLogin().sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean isLastLoginNewUser() {
        return lastLoginNewUser;
    }

    @Override
    public void thirdPartHadBinding() {
        YypNoble.PbYypSetThirdPartBindingReq req = YypNoble.PbYypSetThirdPartBindingReq.newBuilder()
                .setUid(this.getUserId()).build();
        PbRequest pbRequest = new PbRequest(req);
        CoreManager.getCore(PbService.class).sendRequest3(pbRequest);
    }

    @Override
    public void setRealNameVerifyStatus(IAuthCore.RealNameVerifyStatus status) {
        this.realNameStatus = status;
    }

    @Override
    public void setThirdLoginInfo(final boolean isNewUser, final String thirdNickName, final String thirdIcon) {
        setIsNewUser(isNewUser);
        this.thirdNickName = thirdNickName;
        this.thirdIcon = thirdIcon;
        MLog.info(TAG, "setThirdLoginInfo isNewUser:%s,thirdNickName:%s,thirdIcon:%s", isNewUser, thirdNickName, thirdIcon);
    }

    @Override
    public String getThirdNickName() {
        return thirdNickName;
    }

    @Override
    public String getThirdIcon() {
        return thirdIcon;
    }

    @Override
    public boolean isThridPartUser() {
        return thirdPartUser;
    }

    @Override
    public boolean isLoginOrAutoLogin() {
        // The kickoff preference wins over a non-zero uid, so a kicked-off session does not count.
        return currentAccount != null && currentAccount.userId != 0 && !CommonPref.instance().getBoolean("has_been_kickoff", false);
    }

    public String getCredit() {
        return credit;
    }

    public void reLoginByCredit(@NonNull String credit) {
        MLog.info(TAG, "default uid:" + currentAccount.userId + "，reLoginByCredit");
        setThirdPartyLoginType(currentAccount.thirdPartyType);
        // A stored credit is Base64 with flag 2; reLogin=true makes loginByCredit decode it back
        // before sending.
        loginByCredit(credit, String.valueOf(currentAccount.userId), true);
    }

    private void loginByCredit(String credit, String uid, boolean reLogin) {
        if (credit != null) {
            resetLoginContext(true);
            LoginRequest.LoginWithAuthReq req;

            AuthRequest.CreditLoginReq creditLoginReq = new AuthRequest.CreditLoginReq(String.valueOf(uid)
                    , reLogin ? new String(Base64Utils.decode(credit, 2)) : credit, 0, null, authContext);
            req = new LoginRequest.LoginWithAuthReq();
            req.mAuthData = creditLoginReq.marshall();
            sendLoginRequest(req, true);
            setLoginState(IAuthCore.LoginState.Connecting);
        } else {
            MLog.info(TAG, "credit is null..");
            // A null credit falls back to reLogin with whatever account is current.
            reLogin(currentAccount);
            return;
        }
    }

    public void setCurrentAccountState(UserInfo.OnlineState state) {
        if (currentAccount != null) {
            currentAccount.onlineState = state;
        }
    }

    private void loginByThirdParty(String source, String third_sub_sys, String tokenId, String partnerUid, String thirdAppkey) {
        resetLoginContext(false);

        final AuthRequest.ThirdPartyLoginReq req = new AuthRequest.ThirdPartyLoginReq(source, third_sub_sys, "Oauth", tokenId, authContext);
        req.thirdAppkey = thirdAppkey;
        req.partnerUid = partnerUid;
        final LoginRequest.LoginWithAuthReq loginWithAuthReq = new LoginRequest.LoginWithAuthReq();
        // The bind-mobile flag must be set before marshall, because the marshalled data is what
        // gets sent.
        req.bindMobile = shouldBindMobile();

        loginWithAuthReq.mAuthData = req.marshall();
        MLog.debug(TAG, "loginInternalByThirdParty auth data length :%s", loginWithAuthReq.mAuthData.length);
        MLog.info(TAG, "loginInternalByThirdParty source = %s;third_sub_sys =  %s;partnerUid = %s;" +
                        "mRequestContext = %s;Oauth = %s;thirdAppkey = %s",
                source, third_sub_sys, partnerUid, System.currentTimeMillis(), "Oauth", req.thirdAppkey);
        sendLoginRequest(loginWithAuthReq, false);
        currentAccount.loginType = LoginType.ThirParty;
        setLoginState(LoginState.Connecting);
    }

    /**
     * 0 means sent, -1 means failed, and 1 means too quick. Only failures clear
     * creditLoginPending; loginState is left for the caller to set.
     */
    private void sendLoginRequest(LoginRequest.LoginWithAuthReq loginWithAuthReq, boolean useCredit) {
        final int sdkRequestResult = getSdkLogin().sendRequest(loginWithAuthReq);
        if (sdkRequestResult == 0) {
            MLog.info(TAG, "sdkLogin.sendRequest success");
            if (currentAccount.thirdPartyType != IAuthCore.ThirdType.None) {
                MLog.info(TAG, "loginInternalByThirdParty sdkLogin.sendRequest success mRequestContext = %s", System.currentTimeMillis());
            }
        } else if (sdkRequestResult == -1) {
            MLog.info(TAG, "sdkLogin.sendRequest failed");
            if (useCredit) {
                creditLoginPending = false;
            }
            if (currentAccount.thirdPartyType != IAuthCore.ThirdType.None) {
                MLog.info(TAG, "loginInternalByThirdParty sdkLogin.sendRequest failed mRequestContext = %s", System.currentTimeMillis());
            }
        } else if (sdkRequestResult == 1) {
            MLog.info(TAG, "sdkLogin.sendRequest too quick");
            if (useCredit) {
                creditLoginPending = false;
            }
        } else {
            MLog.info(TAG, "sdkLogin.sendRequest result:%s", sdkRequestResult);
        }
    }

    public ILogin getSdkLogin() {
        return sdkLogin;
    }

    /**
     * 登录成功
     *
     * @param loginEvent 登录回调实体类
     */
    @SuppressLint("CheckResult")
    private void handleSdkLoginSuccess(AuthEvent.LoginEvent loginEvent) {
        credit = loginEvent.credit;
        if (!FP.empty(credit)) {
            // The credit is kept Base64 encoded with flag 2, matching the decode in loginByCredit.
            currentAccount.credit = Base64Utils.encodeToString(credit.getBytes(), 2);
            MLog.debug(TAG, "currentAccount.credit length %s", credit.length());
        }

        //第三方登录的首次头像和昵称会从回调返回过来
        if (currentAccount.thirdPartyType != IAuthCore.ThirdType.None) {
            thirdPartUser = true;
            AuthEvent.ThirdPartyInfo thirdPartyInfo = loginEvent.thirdPartyInfo;
            // Prefers the nickname and image from the SDK, then falls back to values from
            // setThirdLoginInfo, and finally to "".
            currentAccount.name = thirdPartyInfo != null && !TextUtils.isEmpty(thirdPartyInfo.nickname) ? thirdPartyInfo.nickname : (TextUtils.isEmpty(thirdNickName) ? "" : thirdNickName);
            currentAccount.iconUrl = thirdPartyInfo != null && !TextUtils.isEmpty(thirdPartyInfo.imageUrl) ? thirdPartyInfo.imageUrl : (TextUtils.isEmpty(thirdIcon) ? "" : thirdIcon);
            // Throws NumberFormatException if the SDK uid is not numeric.
            currentAccount.userId = Long.parseLong(loginEvent.uid);

            MLog.info(TAG, "onSdkLoginSuccess iconUrl:%s,name:%s,et.isNewUser:%s,isNewUser:%s",
                    currentAccount.iconUrl, currentAccount.name, loginEvent.isNewUser, lastLoginNewUser);

            notifyCoreClients(IThirdAuthClient.class,
                    "onReceiveThirdLoginInfo",
                    currentAccount.userId,
                    currentAccount.name,
                    currentAccount.iconUrl,
                    lastLoginNewUser);
            MLog.info("UserCoreImpl", "------currentAccount---- notifyClient ON_RECEIVE_THIRD_LOGIN_INFO icon:%s,nickname:%s",
                    currentAccount.iconUrl, currentAccount.name);
        } else {
            thirdPartUser = false;
        }
        CommonPref.instance().putBoolean("last_state_logout", false);
        MLog.info(TAG, "isStartAutoLogin=" + autoLoginStarted);
        if (autoLoginStarted) {
            autoLoginSucceeded = true;
        }
        autoLoginStarted = false;
        CommonPref.instance().putBoolean("LAST_LOGOUT_BY_SELF", false);
    }

    private void sendLoginRequestByType(LoginType type) {
        resetLoginContext(false);
        AuthRequest.LoginReq loginReq = new AuthRequest.LoginReq(currentAccount.name, currentAccount.encryptedPassword, 0, null, authContext);
        LoginRequest.LoginWithAuthReq loginWithAuthReq = new LoginRequest.LoginWithAuthReq();
        loginWithAuthReq.mAuthData = loginReq.marshall();
        sendLoginRequest(loginWithAuthReq, false);

        currentAccount.loginType = type;
        setLoginState(LoginState.Connecting);
    }

    @Override
    public void thirdPartyLogin(Platform platform) {
        String relatedId = platform.getDb().getUserId();
        String token = platform.getDb().getToken();
        String nickName = platform.getDb().getUserName();
        MLog.info(this, "onComplete platform=%s userId=%s thirdType=%s", platform, relatedId, thirdPartyLoginType);
        String source;
        String third_sub_sys;
        String thirdAppkey;
        if (IAuthCore.ThirdType.WECHAT.equals(thirdPartyLoginType)) {
            source = IAuthCore.ThirdSource.qq.name();
            third_sub_sys = IAuthCore.ThirdSubSysType.wechatU.name();
            thirdAppkey = "YOUR_WECHAT_APP_ID";
        } else if (IAuthCore.ThirdType.QQ.equals(thirdPartyLoginType)) {
            source = IAuthCore.ThirdSource.qqU.name();
            third_sub_sys = IAuthCore.ThirdSubSysType.yy.name();
            thirdAppkey = "YOUR_QQ_APP_ID";
        } else if (IAuthCore.ThirdType.SINA.equals(thirdPartyLoginType)) {
            source = IAuthCore.ThirdSource.sina.name();
            third_sub_sys = IAuthCore.ThirdSubSysType.yy.name();
            thirdAppkey = null;
        } else {
            source = "";
            third_sub_sys = "";
            thirdAppkey = "";

        }
        thirdPartyLogin(nickName, source, third_sub_sys, token, relatedId, thirdPartyLoginType, thirdAppkey);
    }

    private void onSdkLoginResult(AuthEvent.LoginEvent loginEvent) {
        // Only an event whose context matches the latest request ID counts as ours; stale replies
        // from earlier attempts are dropped for failure and next-verify.
        boolean isLoginReqResult = (authContext != null && authContext.equals(loginEvent.context));
        int uiAction = loginEvent.uiAction;
        MLog.info(TAG, "onSdkLoginResult uiAction:%d", uiAction);
        switch (uiAction) {
            case 0: // success
                MLog.info(TAG, "onSdkLoginResult SUCCESS", "");
                handleSdkLoginSuccess(loginEvent);
                break;
            case 1: // failed
                if (currentAccount.thirdPartyType != IAuthCore.ThirdType.None) {
                    MLog.info(TAG, "loginInternalByThirdParty onSdkLoginResult FAILED mRequestContext = %s;error code = %d;error desc =%s", System.currentTimeMillis(), loginEvent.errCode, loginEvent.description);
                }
                if (!isLoginReqResult) {
                    MLog.info(TAG, "onSdkLoginResult is not MyRequest ", "");
                    break;
                }
                MLog.info(TAG, "onSdkLoginResult FAILED,error code = %d;error desc =%s", loginEvent.errCode, loginEvent.description);
                onLoginError(new CoreError(CoreError.Domain.Auth, 1005, new String(loginEvent.description), loginEvent.errCode));
                break;
            // Credit-invalid is handled even when the context does not match.
            case 3: // credit invalid
                MLog.info(TAG, "onSdkLoginReuslt CREDIT_INVALID,error code = %d;error desc =%s", loginEvent.errCode, loginEvent.description);
                onLoginError(new CoreError(CoreError.Domain.Auth, 1005, new String(loginEvent.description)));
                break;
            case 2: // next verify
                if (!isLoginReqResult) {
                    MLog.info(TAG, "onSdkLoginResult is not MyRequest ", "");
                } else {
                    MLog.info(TAG, "onSdkLoginResult NEXT_VERIFY", "");
                    String credit = null;
                    if (this.creditLoginPending) {
                        credit = currentAccount.credit;
                    }

                    CoreManager.notifyClients(IAuthClient.class, "onNextVerify", currentAccount.name,
                            currentAccount.encryptedPassword,
                            credit,
                            loginEvent.nextVerifies);


                    CoreManager.notifyClients(IAuthClient.class, "onNextVerifyByAutoLogin", currentAccount.name,
                            currentAccount.encryptedPassword,
                            credit,
                            loginEvent.nextVerifies);

                    ActivityManager am = (ActivityManager) getContext()
                            .getSystemService(Context.ACTIVITY_SERVICE);
                    // Reading the top task is used for logging only.
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                    if (taskInfo.size() > 0) {
                        ComponentName componentInfo = taskInfo.get(0).topActivity;
                        MLog.info(TAG, "onSdkLoginResult NEXT_VERIFY + " + componentInfo.getClassName());
                    }
                }
                break;
        }
    }

    private void onLoginError(CoreError coreError) {
        MLog.info(TAG, "userId:%d type:%s code:%d", currentAccount.userId, currentAccount.thirdPartyType, coreError.code);
        setLoginState(IAuthCore.LoginState.Failed);
        this.realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;

        notifyCoreClients(IAuthClient.class, "onLoginFail", coreError, currentAccount.thirdPartyType);

        autoLoginStarted = false;

        // Every failure except timeout (1002) logs out, which clears the account and disables
        // auto-login on the stored record.
        if (1002 != coreError.code) {
            CoreManager.getAuthCore().logout();
        }
    }

    private void handleMPRequest(byte[] bytes) {
        if (bytes != null) {
            Unpack up = new Unpack(bytes);
            MLog.debug(TAG, "bytes:" + up.toString());
            // Server layout: length, command type, then request string. The reply echoes the
            // command type with the result.
            Uint32 length = up.popUint32();
            Uint32 commandType = up.popUint32();
            String requestPrimitive = up.popString();
            MLog.debug(TAG, "dealMPRequest commandType=" + commandType + ", request=" + requestPrimitive + ", length=" + length);
            String requestResultPrimitive = new String(Yyextracom.exec(BasicConfig.getInstance().getAppContext(), requestPrimitive.getBytes()));
            MLog.debug(TAG, "dealMPRequest result = " + requestResultPrimitive);

            String result = requestResultPrimitive;
            Pack pack = new Pack();
            pack.push(commandType);
            pack.push(result);
            transmitDataViaSignalTunel("udbsafe.result", 256778, pack.toBytes());
        }
    }

    private void setLoginState(IAuthCore.LoginState state) {
        // Listeners are notified only on a real change, so setting the same state again is a
        // no-op.
        if (loginState != state) {
            MLog.info(TAG, "login state change from " + loginState + " to " + state);
            loginState = state;
            notifyCoreClients(IAuthClient.class, "onLoginStateChange", state);
        }
    }

    public void transmitDataViaSignalTunel(String dstSrvName, int uri, byte[] body) {
        MLog.info(TAG, "onTransmitData transmitDataViaSignalTunel, dstSrvName=" + dstSrvName + ", uri=" + uri);
        LoginRequest.TransmitDataViaSignalTunel transmitData = new LoginRequest.TransmitDataViaSignalTunel(dstSrvName, true, uri, body);
        sdkLogin.sendRequest(transmitData);
    }

    @Override
    public long getAnonymousUid() {
        long anoymousUid = -1;
        try {
            IDatabase db = DCHelper.openOrCreateDatabase(0);
            if (db != null) {
                ITable loginUinfoTable = db.getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal());
                if (loginUinfoTable != null) {
                    IRow row = loginUinfoTable.getRow(1);
                    if (row != null) {
                        // The value is signed 32-bit and not widened to unsigned, unlike
                        // getAnoymousUid. Returns -1 when the DB, table or row is missing.
                        anoymousUid = row.getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal());
                    }
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, "may not init sdk", e);
        }
        MLog.info(TAG, "getAnonymousUid uid=" + anoymousUid);
        return anoymousUid;
    }

    @Override
    public long getAnoymousUid() {
        long uid = -1;
        try {
            IDatabase database = DCHelper.openOrCreateDatabase(0);
            if (null != database) {
                // 获取数据表
                ITable loginInfoTable = database.getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal());
                if (null != loginInfoTable) {
                    // 获取键值行对象
                    IRow row = loginInfoTable.getRow(1);
                    if (null != row) {
                        // 读取登录帐号
                        uid = new Uint32(row.getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal())).longValue();
                    }
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.info(TAG, "getAnoymousUid uid=%d", uid);
        return uid;
    }

    public static void clearWebCookie(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // API 22 and later use the async remove followed by flush; older versions need the
        // CookieSyncManager start, remove, stop and sync sequence.
        if (sdk >= 22) {
            MLog.info(TAG, "Using clearCookies code for API >=" + String.valueOf(22));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            MLog.info(TAG, "Using clearCookies code for API <" + String.valueOf(22));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager manager = CookieManager.getInstance();
            manager.removeAllCookie();
            manager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

    }

    private void subscribeUserState() {
        Disposable disposable = CoreManager.getCore(UserMedalService.class)
                .fetchFamilyMedal(CoreManager.getAuthCore().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFamilyMedalConsumer(this), new FamilyMedalErrorConsumer(this));

        disposables.add(disposable);
    }

    private List<YypNoble.UserIdentity> userIdentities;

    public List<YypNoble.UserIdentity> getUserIdentity() {
        return userIdentities;
    }

    public boolean isAnonymousUser(long uid) {
        // Uids of 2000000000 or more, and 0, are treated as anonymous.
        if (uid >= 2000000000l || uid == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hadIdentiy(String identiy) {
        if (FP.empty(identiy) || FP.empty(userIdentities)) {
            return false;
        }

        for (YypNoble.UserIdentity userIdentity : userIdentities) {
            if (identiy.equals(userIdentity.getName())) {
                return true;
            }
        }
        return false;
    }
}
