package com.garvato.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.yy.mobile.util.log.MLog;

import java.sql.SQLException;

/**
 * Base of the app's database helpers: one database file by name and version; the subclass makes
 * and upgrades its tables. The last ready event announced for the database (notifyDbReady) is
 * kept, so DbManager can announce it again to late listeners.
 */
public abstract class DbHelper extends OrmLiteSqliteOpenHelper {
    private final String dbName;
    private String action;

    public DbHelper(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
        this.dbName = dbName;
    }

    public String getDbName() {
        return dbName;
    }

    public String getAction() {
        return action;
    }

    public String getHelperName() {
        return getClass().getSimpleName() + ":" + dbName;
    }

    protected void notifyDbReady(String action, String dbName) {
        this.action = action;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            onDbCreate(database, connectionSource);
        } catch (SQLException e) {
            MLog.error("[DbManager]", "create db " + dbName + " failed", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            onDbUpgrade(database, connectionSource, oldVersion, newVersion);
        } catch (SQLException e) {
            MLog.error("[DbManager]", "upgrade db " + dbName + " from " + oldVersion + " to " + newVersion + " failed", e);
        }
    }

    protected abstract void onDbCreate(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException;

    protected abstract void onDbUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;
}
