/*
 * Base for managers that reach the database through a DbHelperHolder set by a subclass. It hands
 * out ORMLite DAOs from the holder's current helper and passes DbTask work on to the holder. Every
 * method except getWritableDatabase2 checks the holder and helper first, and returns null or does
 * nothing when either is missing.
 */
package com.garvato.common.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreClientBase;

import java.sql.SQLException;

public abstract class BaseDbManager extends CoreClientBase {

    public DbHelperHolder helperHolder;

    protected BaseDbManager() {
    }


    /**
     * Unlike the other methods, this one makes no null check, so it needs a holder with an open
     * helper.
     */
    public SQLiteDatabase getWritableDatabase2() {
        return helperHolder.getHelper().getWritableDatabase();
    }

    protected void setHelperHolder(DbHelperHolder helperHolder) {
        this.helperHolder = helperHolder;
    }

    /**
     * Returns null when the holder, the class or the helper is missing, or when ORMLite throws;
     * the exception is only logged.
     */
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        D dao = null;

        if (helperHolder != null) {
            OrmLiteSqliteOpenHelper helper = helperHolder.getHelper();
            if (clazz != null && helper != null) {
                try {
                    dao = helper.getDao(clazz);
                } catch (SQLException e) {
                    MLog.error(this, "cannot getDao for class " + clazz.getName(), e);
                }
            }
        }
        return dao;
    }

    /**
     * Without a holder the task is dropped with no log or error.
     */
    public void executeTask(DbTask task) {
        if (helperHolder != null) {
            helperHolder.execute(task);
        }
    }

    public <D extends Dao<T, ?>, T> D recreateDao(DatabaseTableConfig<T> databaseTableConfig) {
        D dao = createDao(databaseTableConfig);
        // drop the new dao from DaoManager's cache so later lookups do not reuse it
        if (helperHolder != null && helperHolder.getHelper() != null) {
            DaoManager.unregisterDao(helperHolder.getHelper().getConnectionSource(), dao);
        }
        return dao;
    }

    /**
     * Builds a DAO from an explicit table config through DaoManager. A failure is logged without
     * the exception object and yields null.
     */
    public <D extends Dao<T, ?>, T> D createDao(DatabaseTableConfig<T> databaseTableConfig) {
        D dao = null;
        if (helperHolder != null) {
            OrmLiteSqliteOpenHelper helper = helperHolder.getHelper();
            if (databaseTableConfig != null && helper != null) {
                try {
                    dao = DaoManager.createDao(helper.getConnectionSource(), databaseTableConfig);
                } catch (SQLException e) {
                    MLog.error(this, "cannot getDao for class with config" + databaseTableConfig);
                }
            }
        }
        return dao;
    }
}
