/*
 * Schema and open hook for the per-user private-message database at version 1. Creation adds the
 * message and extra-data tables, and opening tells IPrivateMsgDbReadClient listeners the file is
 * ready. An upgrade only logs.
 */
package com.garvato.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.privatemsg.IPrivateMsgDbReadClient;
import com.garvato.business.privatemsg.PrivateMsgExtraData;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.common.core.CoreManager;

import java.sql.SQLException;

class PrivateMsgDbHelper extends DbHelper {
    final PrivateMsgDbThread manager;

    PrivateMsgDbHelper(PrivateMsgDbThread manager, Context context, String dbName, int dbVersion) {
        super(context, dbName, dbVersion);
        this.manager = manager;
    }

    @Override
    protected void onDbCreate(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
        MLog.info("[DbManager]", "privatemsg onDbCreate");
        try {
            TableUtils.createTableIfNotExists(connectionSource, PrivateMsgInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, PrivateMsgExtraData.class);
        } catch (Throwable throwable) {
            MLog.error("[DbManager]", throwable);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // The superclass call sits outside the try, so only failures in the notification are
        // caught. Account login wins; otherwise a non-empty dbName3 sends the last-account event,
        // and with neither nothing is sent. The name reported is the thread's dbName3, not this
        // helper's file name.
        super.onOpen(db);
        try {
            if (CoreManager.getAuthCore().isLogined()) {
                MLog.debug("[DbManager]", " privatemsg db helper has opened and notify when onAuthLoginDbReady");
                CoreManager.notifyClients(IPrivateMsgDbReadClient.class, "onAuthLoginPrivateMsgDbReady", manager.dbName3);
            } else if (!FP.empty(manager.dbName3)) {
                MLog.debug("[DbManager]", "privatemsg db helper has opened and notify when onLastAccountDbReady");
                CoreManager.notifyClients(IPrivateMsgDbReadClient.class, "onLastAccountPrivateMsgDbReady", manager.dbName3);
            }

        } catch (Throwable throwable) {
            MLog.error("[DbManager]", "privatemsg onOpen error!", throwable);
        }
    }

    @Override
    protected void onDbUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        MLog.info("[DbManager]", " privatemsg onDbUpgrade");
    }
}
