/*
 * Private-message database thread that builds PrivateMsgDbHelper at version 1 for a given file,
 * replacing any helper it holds.
 */
package com.garvato.common.db;

import android.content.Context;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

final class PrivateMsgDbThread extends DbThread {
    final Context context;
    final String dbName3;

    PrivateMsgDbThread(String name, String threadName, Context context, String dbName3) {
        super(name, threadName);
        this.context = context;
        this.dbName3 = dbName3;
    }

    @Override
    public void createHelper(String dbName) {
        // A null name is ignored.
        if (dbName == null) {
            return;
        }
        // Called from another thread, the name goes to postDbName and no helper is built here.
        if (Looper.myLooper().getThread() != this) {
            MLog.info("[DbManager]", "privatemsg createDbHelper called not in db thread: " + dbName);
            postDbName(dbName);
            return;
        }
        // The previous file is closed first, so one private-message file is held at a time. A
        // failed open is only logged.
        if (dbHelper != null) {
            MLog.info("[DbManager]", "close previous privatemsg db: " + dbHelper.getDbName());
            close();
        }
        MLog.info("[DbManager]", "privateMsgDbName createDbHelper for " + dbName);
        dbHelper = new PrivateMsgDbHelper(this, context, dbName, 1);
        // when creating db helper, getWritableDatabase immediately
        try {
            dbHelper.getWritableDatabase();
        } catch (Throwable throwable) {
            MLog.error("[DbManager]", "DBManager privatemsg DbThread can not get writable database");
        }
    }
}
