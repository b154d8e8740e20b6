/*
 * Keeps the last logged-in account as keys in the private SharedPreferences file "AccountInfo".
 * Saved-account writes, deletes and the full-list query are handed to database tasks through
 * executeTask. Both save methods write the keys that getLastLoginAccount reads back, and a stored
 * userId above zero marks that a login is saved. saveLastLoginAccount writes the preferences
 * first, then also adds a non-third-party login to the account table.
 */
package com.garvato.business.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;
import com.garvato.common.db.BaseDbManager;

public class AccountManager extends BaseDbManager implements AccountApi {
    @Override
    public void saveLoginPrefs(final LastLoginAccountInfo info) {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE);

        // commit() writes synchronously on the calling thread, so the values are on disk when the
        // method returns.
        prefs.edit()
                .putLong("userId", info.userId)
                .putString("name", info.name)
                .putString("encryptedPassword", info.encryptedPassword)
                .putString("passport", info.passport)
                .putString("loginType", info.loginType.name())
                .putLong("loginTime", info.loginTime)
                .putString("iconUrl", info.iconUrl)
                .putString("onlineState", info.onlineState.name())
                .putString("third_party_type", info.thirdPartyType.toString())
                .putString("third_party_token", info.thirdPartyToken)
                .putBoolean("auto_login", info.autoLogin)
                .putString("credit",info.credit)
                .commit();
    }

    @Override
    public void clearLastLoginAccount() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE);
        // Clearing removes every key, userId included, so getLastLoginAccount then sees the
        // default 0 and returns null.
        prefs.edit().clear().commit();
    }

    @Override
    public void saveLastLoginAccount(final LastLoginAccountInfo info) {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE);
        // A null login type is stored as "None", the same name the reader uses as its default.
        final String typeName = info.loginType == null ? "None" : info.loginType.toString();
        prefs.edit()
                .putLong("userId", info.userId)
                .putString("name", info.name)
                .putString("encryptedPassword", info.encryptedPassword)
                .putString("passport", info.passport)
                .putString("loginType", typeName)
                .putLong("loginTime", info.loginTime)
                .putString("iconUrl", info.iconUrl)
                .putString("onlineState", info.onlineState.name())
                .putString("third_party_type", info.thirdPartyType.toString())
                .putString("third_party_token", info.thirdPartyToken)
                .putBoolean("auto_login", info.autoLogin)
                .putString("credit", info.credit)
                .commit();
        // Third-party logins stay only in the preferences file; any other type, a null one
        // included, also goes to saveAccountInfo, which drops it when the name is empty.
        if (!IAuthCore.LoginType.ThirParty.equals(info.loginType)) {
            saveAccountInfo(info);
        }
    }

    @Override
    public LastLoginAccountInfo getLastLoginAccount() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE);
        // userId is the presence flag: 0 (the default for a missing key) or a negative value means
        // no saved login, and the method returns null.
        long userId = prefs.getLong("userId", 0);
        if (userId > 0) {
            LastLoginAccountInfo info = new LastLoginAccountInfo();
            info.userId = userId;
            info.name = prefs.getString("name", null);
            info.encryptedPassword = prefs.getString("encryptedPassword", null);
            info.passport = prefs.getString("passport", null);
            // Enum names are read back with Enum.valueOf, so a stored string that matches no
            // constant throws IllegalArgumentException instead of using the default.
            info.loginType = Enum.valueOf(IAuthCore.LoginType.class, prefs.getString("loginType", "None"));
            info.loginTime = prefs.getLong("loginTime", 0);
            info.iconUrl = prefs.getString("iconUrl", null);
            info.onlineState = Enum.valueOf(UserInfo.OnlineState.class, prefs.getString("onlineState", "Online"));
            info.thirdPartyToken = prefs.getString("third_party_token", null);
            info.thirdPartyType = Enum.valueOf(IAuthCore.ThirdType.class, prefs.getString("third_party_type", "None"));
            info.autoLogin = prefs.getBoolean("auto_login", true);
            info.credit = prefs.getString("credit", null);
            return info;
        } else {
            return null;
        }
    }

    @Override
    public void queryAllAccounts() {
        // The query runs as a database task; listeners get the list through onQueryAllAccounts.
        executeTask(new QueryAllAccountsTask(this));
    }

    @Override
    public void deleteAccount(final AccountInfo accountInfo) {
        // A null account or an empty name is ignored and no task is queued.
        if (accountInfo == null || StringUtils.isEmpty(accountInfo.name)) {
            return;
        }

        // The task gets a new AccountInfo built from the argument, not the caller's object.
        AccountInfo info = new AccountInfo(accountInfo);
        executeTask(new DeleteAccountTask(this, info));
    }

    @Override
    public void saveAccountInfo(final AccountInfo accountInfo) {
        // Same guard as deleteAccount: the name must be non-empty before a save task is queued.
        if (accountInfo == null || StringUtils.isEmpty(accountInfo.name)) {
            return;
        }

        AccountInfo info = new AccountInfo(accountInfo);
        executeTask(new SaveAccountTask(this, info));
    }

    @Override
    public long getLastLoginUserId() {
        LastLoginAccountInfo info = getLastLoginAccount();
        // Example: after clearLastLoginAccount, getLastLoginAccount returns null, so this returns
        // and logs 0.
        final long userId = (info == null) ? 0 : info.userId;
        MLog.info(this, "getLastLoginUserId: %s", userId);
        return userId;
    }
}
