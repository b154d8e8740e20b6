/*
 * Helper for the old core.db. Creating or upgrading the database only logs and leaves the schema
 * untouched. Each time the database opens, an OldAccountInfoMigration is queued on the owning
 * core's helperHolder.
 */
package com.garvato.business.override;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbHelper;

import java.sql.SQLException;

class OverrideDbHelper extends DbHelper {
    final OverrideDbManager dbManager;
    OverrideDbHelper(OverrideDbManager manager, Context context, String dbName, int dbVersion) {
        super(context, dbName, dbVersion);
        this.dbManager = manager;
    }

    @Override
    protected void onDbCreate(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
        MLog.info("OverrideCoreImpl", "onDbCreate database = " + database);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // This runs after the superclass's open handling, on every open. The holder is reached
        // through the manager's reference to OverrideCoreImpl.
        dbManager.overrideCore.helperHolder.execute(new OldAccountInfoMigration(this));
    }

    @Override
    protected void onDbUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        MLog.info("OverrideCoreImpl", "onDbUpgrade database = " + database + ", oldVersion = " + oldVersion + ", newVersion = " + newVersion);
    }
}
