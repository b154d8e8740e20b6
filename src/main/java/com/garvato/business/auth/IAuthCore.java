/*
 * Contract of the authentication core: it exposes the current user's identity, tokens and login
 * state; the login, third-party login, auto-login and logout operations; saved-account handling;
 * and the real-name verification status. The enums here are shared with AccountInfo, whose
 * loginType column stores a LoginType and whose thirdPartyType field defaults to ThirdType.None.
 */
package com.garvato.business.auth;

import cn.sharesdk.framework.Platform;

import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreService;

public interface IAuthCore extends CoreService {
    /**
     * ThirdType.None marks a non-third-party account; AccountInfo uses it both in its field
     * initializer and in reset.
     */
    enum ThirdType {
        /**
         * 新浪微博
         */
        SINA,

        /**
         * QQ
         */
        QQ,
        /**
         * MI
         */
        MI,

        /**
         * non-third type
         */
        None,

        WECHAT,

        JIGUANG,
        ;

    }

    public enum ThirdSubSysType {

        weibo,

        wechatU,

        jiguang,

        yy;
    }


    public enum ThirdSource {

        newqq,

        sina,

        qq,

        qqU;
    }

    enum LoginState {
        NotLogin,
        Disconnect,
        Connecting,
        Logining,
        Logined,
        Failed
    }

    /**
     * Stored in the AccountInfo loginType column; ORMLite saves enums by constant name by default,
     * so renaming a constant breaks loading rows saved under the old name.
     */
    enum LoginType {
        None,
        YY,
        Passport,
        Email,
        ThirParty,
        Mobile,
    }

    /*实名认证状态*/
    enum RealNameVerifyStatus {
        /**
         * RealNameStatusMapper maps server code 0 to AUTH, 3 to AUTH_ING and any other code to
         * NO_AUTH; RealNameStatusSource reports true only for AUTH.
         */
        AUTH,
        NO_AUTH,
        AUTH_ING
    }

    long getUserId();

    String getUserName();

    String getThirdIcon();

    String getThirdNickName();

    /**
     * 获取当前登录状态
     */
    LoginState getLoginState();

    String getTicket();


    String getPassport();

    String getUdbTicket();


    String getDeviceId();

    String getCookie();

    String getWebToken();


    String getDeviceData();

    boolean isLogined();

    boolean isDisconnectButHaveLogined();

    boolean isMe(long uid);

    void clearLastLoginAccount();

    void thirdPartHadBinding();

    ThirdType getThirdPartyLoginType();

    AccountInfo getLastLogoutAccount();

    void setIsNewUser(boolean isNew);

    io.reactivex.Maybe<Boolean> getRealNameStatus();

    /*真实名字状态*/
    RealNameVerifyStatus getUserRealNameVerifyStatus();

    long getAnoymousUid();

    long getAnonymousUid();

    void setThirdPartyLoginType(ThirdType type);

    void setRealNameVerifyStatus(RealNameVerifyStatus status);





    void login(String name, String password,
               LoginType loginType, UserInfo.OnlineState
                       onlineState, boolean incrSaveUser);

    void cancelLogin();

    void responseKickoff();

    void logout();

    void reLogin(AccountInfo last);

    void autoLogin();

    void checkNotifyKickoff();

    void logout(boolean realLogout);

    void requestAllAccounts();

    boolean isLoginOrAutoLogin();

    void setSaveUser(String loginName, boolean incrSaveUser);

    void saveLastLoginAccount(LastLoginAccountInfo account);

    LastLoginAccountInfo getLastLoginAccount();

    boolean isLastLoginNewUser();

    boolean isStartAutoLogin();

    boolean isThridPartUser();

    void setThirdLoginInfo(boolean isThridPartUser, String nickName, String icon);

    void thirdPartyLogin(String openId, String accessToken, String expires,
                         String nickName, String logoTimestamp, ThirdType thirdType, String icon);

    void thirdPartyLoginByCredit(String credit, String udbId);

    void thirdPartyLogin(Platform platform);

    void deleteAccount(AccountInfo accountInfo);

    void leaveGuild(long gsid);

    int changeAppForeground(boolean foreground);

    io.reactivex.Maybe<Boolean> reqRealNameStatus();

    boolean hadIdentiy(String identity);

}
