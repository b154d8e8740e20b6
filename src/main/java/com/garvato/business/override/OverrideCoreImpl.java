/*
 * Moves data saved by an earlier install into current storage. Each step is guarded by its own
 * CommonPref flag, and once that flag is true the step does nothing. Last login details come from
 * an old SharedPreferences file whose values may be encrypted. Recent channels come from another
 * preferences file holding JSON strings. The account list comes from the old core.db: this class
 * opens it on a dedicated database thread, and the helper then schedules OldAccountInfoMigration.
 * As a BaseDbManager, this class also supplies the DAO that migration writes through.
 */
package com.garvato.business.override;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.CipherHelper;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.LastLoginAccountInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.recent.RecentChannelInfo;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.BaseDbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 覆盖安装的兼容
 */
public class OverrideCoreImpl extends BaseDbManager implements LegacyDataUpdater {

    /**
     * The migration reaches this manager through this field by way of the helper chain, to call
     * getDao for AccountInfo.
     */
    OverrideCoreImpl self = this;

    public OverrideCoreImpl() {
    }

    /**
     * 数据库更新完成后，不在执行
     * 保留之前的账户信息
     */
    @Override
    public void checkLastLoginInfoUpdate() {
        MLog.info(this, "checkLastLoginInfoUpdate");
        if (!CommonPref.instance().getBoolean("OVERRIDE_LAST_LOGIN_INFO_UPDATE_FLAG", false)) {
            SharedPreferences configPref = BasicConfig.getInstance().getAppContext().getSharedPreferences("com.duowan.mobile.configuration", Context.MODE_PRIVATE);
            // This returns without setting the flag, so the check runs again on the next call.
            if (configPref == null) {
                MLog.error(this, "get old last login info sharedPreference null!");
                return;
            }

            // Without a UID there is nothing to carry over. The flag is still set so the check is
            // not repeated.
            if (!configPref.contains("UID")) {
                MLog.info(this, "no UID found, do not update");
                CommonPref.instance().putBoolean("OVERRIDE_LAST_LOGIN_INFO_UPDATE_FLAG", true);
                return;
            }
            MLog.info(this, "checkLastLoginInfoUpdate should update");
            LastLoginAccountInfo lastLoginAccountInfo = new LastLoginAccountInfo();

            // E_FLAG marks the stored values as encrypted, and LOGIN_AS_MOBILE chooses the mobile
            // name and password keys over the plain ones.
            boolean eFlag = configPref.getBoolean("E_FLAG", false);
            boolean isLoginMobile = configPref.getBoolean("LOGIN_AS_MOBILE", false);
            if (eFlag) {
                // use decrypted data
                lastLoginAccountInfo.userId = CipherHelper.getInstance().decryptInt(configPref.getString("UID", ""), 0);
                // A decryption error is only logged. The name or password may then stay unset, in
                // which case the save below is skipped.
                try {
                    if (isLoginMobile) {
                        lastLoginAccountInfo.name = CipherHelper.getInstance().decryptString(configPref.getString("USER_MOBILE", ""));
                        lastLoginAccountInfo.encryptedPassword = CipherHelper.getInstance().decryptString(configPref.getString("PASSWORD_MOBILE", ""));
                    } else {
                        lastLoginAccountInfo.name = CipherHelper.getInstance().decryptString(configPref.getString("USER_NAME", ""));
                        lastLoginAccountInfo.encryptedPassword = CipherHelper.getInstance().decryptString(configPref.getString("PASSWORD", ""));
                    }
                } catch (Exception e) {
                    MLog.error(this, "get old account encrypt info error! " + e);
                }

            } else {
                // Unencrypted installs store UID as an int, with 0 used when it is absent.
                lastLoginAccountInfo.userId = configPref.getInt("UID", 0);
                if (isLoginMobile) {
                    lastLoginAccountInfo.name = configPref.getString("USER_MOBILE", "");
                    lastLoginAccountInfo.encryptedPassword = configPref.getString("PASSWORD_MOBILE", "");
                } else {
                    lastLoginAccountInfo.name = configPref.getString("USER_NAME", "");
                    lastLoginAccountInfo.encryptedPassword = configPref.getString("PASSWORD", "");
                }
            }
            // The record is saved only if both name and password are non-empty, and its login type
            // is then set to Passport. The flag below is set in both cases, so an incomplete
            // record is not retried.
            if (!FP.empty(lastLoginAccountInfo.name) && !FP.empty(lastLoginAccountInfo.encryptedPassword)) {
                lastLoginAccountInfo.loginType = IAuthCore.LoginType.Passport;
                CoreManager.getCore(AccountApi.class).saveLastLoginAccount(lastLoginAccountInfo);
                MLog.info(this, "update old last login info, name = " + lastLoginAccountInfo.name);
            }
            CommonPref.instance().putBoolean("OVERRIDE_LAST_LOGIN_INFO_UPDATE_FLAG", true);
        }
    }

    @Override
    public void checkVisitChannelUpdate() {
        if (!CommonPref.instance().getBoolean("OVERRIDE_RECENT_CHANNEL_UPDATE_FLAG", false)) {
            // The flag is set before reading, so a parse failure or an empty file still counts as
            // done.
            CommonPref.instance().putBoolean("OVERRIDE_RECENT_CHANNEL_UPDATE_FLAG", true);
            List<MobileGameInfo> mobileGameRecentVisitChannelList = new ArrayList<MobileGameInfo>();

            SharedPreferences sp = BasicConfig.getInstance().getAppContext().getSharedPreferences("recentVisitChannelInfo", Context.MODE_PRIVATE);
            Map<String, ?> records = sp.getAll();
            // The try covers the whole loop. A value that is not a String, or JSON that fails to
            // parse, ends the loop early and keeps only the entries read before it.
            try {
                for (Map.Entry<String, ?> entry : records.entrySet()) {
                    String oldSavedVisitJson = (String) entry.getValue();
                    MobileGameInfo oldVisit = JsonParser.parseJsonObject(oldSavedVisitJson, MobileGameInfo.class);
                    mobileGameRecentVisitChannelList.add(oldVisit);
                }
            } catch (Exception e) {
                MLog.error("OverrideCoreImpl", "JsonParser.parseJsonObject error");
            }
            MLog.debug("OverrideCoreImpl", "checkVisitChannelUpdate get Visit List: %s", mobileGameRecentVisitChannelList);
            if (FP.empty(mobileGameRecentVisitChannelList)) {
                return;
            }

            List<RecentChannelInfo> recentChannelInfos = new ArrayList<>(mobileGameRecentVisitChannelList.size());
            for (int i = 0; i < mobileGameRecentVisitChannelList.size(); i++) {
                MobileGameInfo mobileGameInfo = mobileGameRecentVisitChannelList.get(i);
                // Null results from parsing are dropped, so the saved list can be shorter than the
                // number of stored entries.
                if (mobileGameInfo != null) {
                    recentChannelInfos.add(new RecentChannelInfo(mobileGameInfo));
                }
            }
            CoreManager.getCore(RecentVisitCore.class).saveVisitChannels(recentChannelInfos);
        }
    }

    @Override
    public void checkAuthAccountInfoUpdate() {
        MLog.info(this, "checkAuthAccountInfoUpdate");
        // The database is opened only while the account flag is unset. OldAccountInfoMigration
        // sets the flag once it has run.
        if (!CommonPref.instance().getBoolean("OVERRIDE_ACCOUNT_LIST_UPDATE_FLAG", false)) {
            // helperHolder is created once and reused. open() leads to OverrideDbHelper.onOpen,
            // which queues the migration.
            if (helperHolder == null) {
                helperHolder = new OverrideDbManager(this, "OldAccountDbThread", "core.db");
            }
            helperHolder.open();
        }
    }
}
