/*
 * Database thread that owns the helper for the old database and keeps the OverrideCoreImpl that
 * the helper and migration reach through it.
 */
package com.garvato.business.override;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbThread;

class OverrideDbManager extends DbThread {


    final OverrideCoreImpl overrideCore;
    OverrideDbManager(OverrideCoreImpl core, String dbThreadName, String dbName) {
        super(dbThreadName, dbName);
        this.overrideCore = core;
    }

    @Override
    public void createHelper(String dbName) {
        MLog.info("OverrideCoreImpl", "createDbHelper for " + dbName);
        // 创建一个新的dbHelper
        dbHelper = new OverrideDbHelper(this, BasicConfig.getInstance().getAppContext(), dbName, 2);
        try {
            dbHelper.getWritableDatabase();
        } catch (Exception e) {
            MLog.error(this, "getWritableDatabase error! " + e);
        }
    }
}
