/*
 * ORMLite schema for the main app database, made of account, channel, user, download, upload and
 * recent-channel tables. A new file gets all six tables. An older file is brought up to version 5
 * by steps keyed on the old and new version, and some of those steps call LegacyDataUpdater to
 * move data.
 */
package com.garvato.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.download.DownloadInfo;
import com.garvato.business.gamevoice.upload.UploadInfo;
import com.garvato.business.override.LegacyDataUpdater;
import com.garvato.business.recent.RecentChannelInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.sql.SQLException;

class DefaultDbHelper extends DbHelper {
    final DefaultDbThread manager;

    DefaultDbHelper(DefaultDbThread manager, Context context, String dbName, int dbVersion) {
        super(context, dbName, dbVersion);
        this.manager = manager;
    }

    /**
     * Does nothing on open and does not call the superclass onOpen.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {

    }

    @Override
    protected void onDbUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        // Only a file at version 1 has its channel and user tables dropped and recreated empty. A
        // failed account update is logged and the upgrade goes on.
        if (oldVersion == 1) {
            try {
                MLog.info("[DbManager]", "DbManager checkAuthAccountInfoUpdata begin");
                CoreManager.getCore(LegacyDataUpdater.class).checkAuthAccountInfoUpdate();
            } catch (Exception e) {
                MLog.error("[DbManager]", "DbManager checkAuthAccountInfoUpdata fail error = %s", e.getMessage());
            }


            TableUtils.dropTable(connectionSource, ChannelInfo.class, true);
            TableUtils.dropTable(connectionSource, UserInfo.class, true);

            TableUtils.createTable(connectionSource, ChannelInfo.class);

            TableUtils.createTable(connectionSource, UserInfo.class);
        }
        // Trace for 3 to 5: RecentChannelInfo is created if absent and checkVisitChannelUpdate
        // runs. DownloadInfo is skipped because 3 is not below 3, and UploadInfo is created.
        if (newVersion == 5) {
            TableUtils.createTableIfNotExists(connectionSource, RecentChannelInfo.class);
        }
        if (oldVersion <= 4 && newVersion == 5) {
            CoreManager.getCore(LegacyDataUpdater.class).checkVisitChannelUpdate();
        }
        // The download and upload tables are created by any upgrade that crosses version 3 or 4,
        // including one that goes straight to 5.
        if (oldVersion < 3 && newVersion >= 3) {
            TableUtils.createTableIfNotExists(connectionSource, DownloadInfo.class);
        }
        if (oldVersion < 4 && newVersion >= 4) {
            TableUtils.createTableIfNotExists(connectionSource, UploadInfo.class);
        }

    }

    /**
     * A fresh file gets all six tables through plain createTable. AccountInfo is created only
     * here; no upgrade step creates it.
     */
    @Override
    protected void onDbCreate(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTable(connectionSource, AccountInfo.class);
        TableUtils.createTable(connectionSource, ChannelInfo.class);
        TableUtils.createTable(connectionSource, UserInfo.class);
        TableUtils.createTable(connectionSource, DownloadInfo.class);
        TableUtils.createTable(connectionSource, UploadInfo.class);
        TableUtils.createTable(connectionSource, RecentChannelInfo.class);
    }
}
