/*
 * Database task that reads every row of the older Auth_AccountInfo table through a DAO built from
 * OldNewestAccountInfo and stores the rows in the inherited result. onSuccess expects that list.
 * It copies each row into an AccountInfo and saves it through AccountApi. The
 * OVERRIDE_ACCOUNT_LIST_UPDATE_FLAG preference is set true after copying and false on error.
 * OverrideCoreImpl reads this flag to decide whether to open the old database again.
 */
package com.garvato.business.override;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.AccountInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class OldAccountInfoMigration extends DbTask {
    final OverrideDbHelper dbHelper;

    OldAccountInfoMigration(OverrideDbHelper helper) {
        super();
        dbHelper = helper;
    }

    @Override
    public void execute() throws Exception {
        // get old account dao
        DatabaseTableConfig<OldNewestAccountInfo> config = new DatabaseTableConfig<>();
        config.setDataClass(OldNewestAccountInfo.class);
        config.setTableName("Auth_AccountInfo");
        // The table layout comes from an explicit config with the old class and table name, not
        // from AccountInfo's own mapping.
        Dao accountDao = dbHelper.dbManager.overrideCore.createDao(config);
        // set result
        result.data = accountDao.queryForAll();
    }

    @Override
    public void onSuccess(Object result) {
        // This returns without setting the flag, so the next checkAuthAccountInfoUpdate call opens
        // the database and tries again.
        if (result == null) {
            MLog.info("OverrideCoreImpl", "query old account info success. result is empty!");
            return;
        }

        List<AccountInfo> accountInfoList = new ArrayList<>();
         try {
             Dao accountInfoDao = dbHelper.dbManager.overrideCore.self.getDao(AccountInfo.class);
            // Adds the credit column to the current table before rows are saved. If the column
            // already exists, SQLite rejects the statement. The SQLException is logged and the
            // copy still goes ahead.
            accountInfoDao.executeRaw("ALTER TABLE `Auth_AccountInfo` ADD COLUMN credit TEXT DEFAULT '';");
        } catch (SQLException e) {
            MLog.error("OverrideCoreImpl", "checkAuthAccountInfoUpdate SQLException: %s", e);
        }


        List<OldNewestAccountInfo> oldNewestAccountInfoList = (List<OldNewestAccountInfo>) result;
        MLog.info("OverrideCoreImpl", "OldNewestAccountInfo list = " + oldNewestAccountInfoList);
        for (OldNewestAccountInfo accountInfo : oldNewestAccountInfoList) {
            AccountInfo info = new AccountInfo();
            // A failure while copying fields is only logged. The partly filled AccountInfo is
            // still added and saved.
            try {
                info.userId = accountInfo.userId;
                info.name = accountInfo.name;
                info.encryptedPassword = accountInfo.encryptedPassword;
                info.passport = accountInfo.passport;
                info.loginType = accountInfo.loginType;
                info.loginTime = accountInfo.loginTime;
                info.onlineState = accountInfo.onlineState;
                info.iconUrl = accountInfo.iconUrl;
                info.reserve1 = accountInfo.reserve1;
                info.reserve2 = accountInfo.reserve2;
                info.thirdPartyToken = accountInfo.thirdPartyToken;
            } catch (Exception e) {
                MLog.error("OverrideCoreImpl", "update old account info error! " + e);
            }
            accountInfoList.add(info);
            CoreManager.getCore(AccountApi.class).saveAccountInfo(info);
        }
        MLog.info("OverrideCoreImpl", "AccountInfo list = " + accountInfoList);
        // The flag is set true even when zero rows were copied, which stops any later attempt.
        CommonPref.instance().putBoolean("OVERRIDE_ACCOUNT_LIST_UPDATE_FLAG", true);
        MLog.info("OverrideCoreImpl", "save old account info size = " + accountInfoList.size());
    }

    @Override
    public void onError(CoreError e) {
        MLog.error("OverrideCoreImpl", "queryForAll OldAccountInfo failed! code = " + e.code + ", message = " + e.message + ", throwable = " + e.throwable);
        // False keeps the migration pending, so the next check reopens the database.
        CommonPref.instance().putBoolean("OVERRIDE_ACCOUNT_LIST_UPDATE_FLAG", false);
    }
}
