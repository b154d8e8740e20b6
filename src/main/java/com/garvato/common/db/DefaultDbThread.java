/*
 * Database thread for the main app file; it builds a version 5 DefaultDbHelper and opens it at
 * once.
 */
package com.garvato.common.db;

import android.content.Context;

import com.yy.mobile.util.log.MLog;

final class DefaultDbThread extends DbThread {
    final Context context;

    DefaultDbThread(String name, String threadName, Context context) {
        super(name, threadName);
        this.context = context;
    }

    @Override
    public void createHelper(String dbName) {
        MLog.info("[DbManager]", "DbManager createDbHelper for " + dbName);
        // No null-name or thread check is made here, and a failed open, whatever it throws, is
        // only logged.
        dbHelper = new DefaultDbHelper(this, context, dbName, 5);
        // when creating db helper, getWritableDatabase immediately
        try {
            dbHelper.getWritableDatabase();
        } catch (Throwable e) {
            MLog.error("[DbManager]", "DBManager CoreDbThread can not get writable database. " + e);
        }
    }
}
