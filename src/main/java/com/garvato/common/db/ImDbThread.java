/*
 * Im database thread that builds ImDbHelper at version 6 for a given file, replacing any helper it
 * already holds.
 */
package com.garvato.common.db;

import android.content.Context;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

final class ImDbThread extends DbThread {
    final Context context;
    final String dbName2;

    ImDbThread(String name, String threadName, Context context, String dbName2) {
        super(name, threadName);
        this.context = context;
        this.dbName2 = dbName2;
    }

    @Override
    public void createHelper(String dbName) {
        // A null name is ignored.
        if (dbName == null) {
            return;
        }
        // Only this thread builds the helper: called from another looper thread, the name is
        // handed to postDbName and nothing else happens here.
        if (Looper.myLooper().getThread() != this) {
            MLog.info("[DbManager]", "im createDbHelper called not in db thread: " + dbName);
            postDbName(dbName);
            return;
        }
        // The old helper is closed before a new file is opened, so one im file is held at a time.
        if (dbHelper != null) {
            MLog.info("[DbManager]", "close previous im db: " + dbHelper.getDbName());
            close();
        }
        MLog.info("[DbManager]", "im createDbHelper for " + dbName);
        dbHelper = new ImDbHelper(this, context, dbName, 6);
        // when creating db helper, getWritableDatabase immediately
        try {
            dbHelper.getWritableDatabase();
        } catch (Exception e) {
            MLog.error("[DbManager]", "DBManager ImDbThread can not get writable database");
        }
    }
}
