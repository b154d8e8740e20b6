/*
 * Schema and open hook for the per-user im database, built at version 6 by ImDbThread. When SQLite
 * opens the file, the helper announces readiness through IImDbReadyClient and its own
 * notifyDbReady, choosing the event from the login state. Creation builds the MaxSeqInfo, message,
 * friend, ImGroupMsgReadInfo and MessageListInfo tables. Upgrades adjust the ImGroupMsgReadInfo
 * and Sociaty tables.
 */
package com.garvato.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImDbReadyClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgReadInfo;
import com.garvato.business.im.MaxSeqInfo;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.message.MessageListInfo;
import com.garvato.business.sociaty.JoinSociatyReqInfo;
import com.garvato.business.sociaty.SociatyMsgInfo;
import com.garvato.common.core.CoreManager;

import java.sql.SQLException;

class ImDbHelper extends DbHelper {
    final ImDbThread manager;

    ImDbHelper(ImDbThread manager, Context context, String dbName, int dbVersion) {
        super(context, dbName, dbVersion);
        this.manager = manager;
    }

    /**
     * Events are chosen in priority order: im login beats account login, which beats a non-empty
     * dbName2; with none of these, no event is sent. The name sent is the thread's dbName2, not
     * the file name this helper was built with.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        try {
            super.onOpen(db);
            MLog.debug("[DbManager]", "db helper has opened, db = " + db + ", dbname = " + manager.dbName2);
            if (CoreManager.getImCore().isLoggedIn()) {
                MLog.info("[DbManager]", "db helper has opened and notify when onImLoginDbReady");
                CoreManager.notifyClients(IImDbReadyClient.class, "onImLoginDbReady", manager.dbName2);
                this.notifyDbReady("onImLoginDbReady", manager.dbName2);
            } else if (CoreManager.getAuthCore().isLogined()) {
                MLog.info("[DbManager]", "db helper has opened and notify when onAuthLoginDbReady");
                CoreManager.notifyClients(IImDbReadyClient.class, "onAuthLoginDbReady", manager.dbName2);
                this.notifyDbReady("onAuthLoginDbReady", manager.dbName2);
            } else if (!FP.empty(manager.dbName2)) {
                MLog.debug("[DbManager]", "db helper has opened and notify when onLastAccountDbReady");
                CoreManager.notifyClients(IImDbReadyClient.class, "onLastAccountDbReady", manager.dbName2);
                this.notifyDbReady("onLastAccountDbReady", manager.dbName2);
            }

        } catch (Exception e) {
            MLog.error("[DbManager]", "onOpen error!", e);
        }
    }

    @Override
    protected void onDbUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        MLog.debug("[DbManager]", "hpalmer, db onDbUpgrade");
        TableUtils.createTableIfNotExists(connectionSource, MessageListInfo.class);

        if (oldVersion == 4) {
            //删除社群消息表和加入社群请求表
            TableUtils.dropTable(connectionSource, SociatyMsgInfo.class, true);

            TableUtils.dropTable(connectionSource, JoinSociatyReqInfo.class, true);

            TableUtils.dropTable(connectionSource, ImGroupMsgReadInfo.class, true);

        } else if (oldVersion > 4) {
            TableUtils.createTable(connectionSource, ImGroupMsgReadInfo.class);
        }
    }

    @Override
    protected void onDbCreate(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
        MLog.debug("[DbManager]", "db onDbCreate");
        try {
            TableUtils.createTable(connectionSource, MaxSeqInfo.class);
            MLog.debug("[DbManager]", "start create table im_mineMessage_list");
            TableUtils.createTableIfNotExists(connectionSource, MyMessageInfo.class);
            MLog.debug("[DbManager]", "end create table im_mineMessage_list");
            MLog.debug("[DbManager]", "start create table im_sysMessage_list");
            TableUtils.createTableIfNotExists(connectionSource, SysMessageInfo.class);
            MLog.debug("[DbManager]", "end create table im_sysMessage_list");

            TableUtils.createTableIfNotExists(connectionSource, ImFriendInfo.class);

            TableUtils.createTableIfNotExists(connectionSource, ImGroupMsgReadInfo.class);

            TableUtils.createTableIfNotExists(connectionSource, MessageListInfo.class);
        } catch (Exception e) {

            MLog.error("[DbManager]", "onDbCreate error!" + e.toString());
        }
    }
}
