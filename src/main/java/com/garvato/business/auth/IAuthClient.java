/*
 * Callback interface that auth-core listeners implement to hear about login state, login success
 * or failure, extra verification steps, account changes, kick-off, logout, account lists and
 * leaving a guild.
 */
package com.garvato.business.auth;

import com.yy.udbauth.AuthEvent;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

import java.util.ArrayList;
import java.util.List;

public interface IAuthClient extends ICoreClient {

    /**
     * 用户登录状态变化通知
     *
     * @param newState 新的登录状态
     * @see IAuthCore#getLoginState
     */
    void onLoginStateChange(IAuthCore.LoginState newState);

    void onLoginFail(CoreError error, IAuthCore.ThirdType type);

    void onLoginSucceed(long userId);

    void onNextVerify(String jumpUrl, String strIcon,
                      String bundle, ArrayList<AuthEvent.NextVerify> arrayList);

    void onNextVerifyByAutoLogin(String jumpUrl, String strIcon,
                                 String bundle, ArrayList<AuthEvent.NextVerify> arrayList);
    void onLoginAccountChanged(long oldOwnerId, long newOwnerId);

    void onKickOff(byte[] encryKey, int ntExpires);

    /**
     * Delivers the account list and a CoreError in one call, in the same list-plus-error shape as
     * IAuthDbClient.onQueryAllAccounts.
     */
    void onRequestAllAccounts(List<AccountInfo> accounts, CoreError error);

    void onLogout();

    void onLeaveGuild(long sid);
}
