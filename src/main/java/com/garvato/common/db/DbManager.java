/*
 * Owns the app's three database worker threads (a shared core database, an IM database and a
 * private-message database) as static holders that init creates once and starts. init names the IM
 * and private-message files after the last logged-in user. getDb looks up a registered core
 * service and attaches the holder that matches its type, so init has to run first or the attached
 * holder is null. fetchImDbData and the two table helpers act only on the IM holder, and log
 * instead of acting when it or its helper is missing.
 */
package com.garvato.common.db;

import android.content.Context;

import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.im.IImDbReadyClient;
import com.garvato.business.im.ImDbHelper;
import com.garvato.business.message.IMessageListDbCore;
import com.garvato.business.privatemsg.PrivateMsgDbManager;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.CoreService;

import java.sql.SQLException;

public class DbManager {
    private static DbHelperHolder coreDb;
    /**
     * Package-visible, unlike coreDb, so classes in this package can read or replace these two
     * holders.
     */
    static DbHelperHolder imDb;
    static DbHelperHolder privateMsgDb;
    private static final String TAG = "[DbManager]";

    /**
     * Re-announces an already open IM database to IImDbReadyClient listeners with the helper's
     * action and file name. Nothing is sent when the thread or its helper does not exist yet, or
     * when either string is empty.
     */
    public static void fetchImDbData() {
        if (imDb == null || imDb.getHelper() == null) {
            MLog.verbose(TAG, "tryFetchImDbData imDbContext = " + imDb);
            return;
        }
        String dbName = imDb.getHelper().getDbName();
        String action = imDb.getHelper().getAction();
        MLog.verbose(TAG, "tryFetchImDbData dbName = " + dbName + ", action = " + action);
        if (!FP.empty(action) && !FP.empty(dbName)) {
            CoreManager.notifyClients(IImDbReadyClient.class, action, dbName);
        }
    }

    /**
     * Each holder is closed on its own. When a DbThread is closed from another thread, this only
     * queues the close on its worker, so it returns before the helper is actually closed.
     */
    public static void closeAll() {
        DbHelperHolder dbHelperHolder = imDb;
        if (dbHelperHolder != null) {
            dbHelperHolder.close();
        }
        DbHelperHolder dbHelperHolder2 = coreDb;
        if (dbHelperHolder2 != null) {
            dbHelperHolder2.close();
        }
        DbHelperHolder dbHelperHolder3 = privateMsgDb;
        if (dbHelperHolder3 != null) {
            dbHelperHolder3.close();
        }
    }

    /**
     * Each holder is created only while its field is null, so repeated calls keep the existing
     * threads and do not register the listeners again.
     */
    public static void init(Context context) {
        MLog.info(TAG, "DbManager init");
        if (coreDb == null) {
            coreDb = new DefaultDbThread("CoreDbThread", "core.db", context);
            coreDb.open();
        }
        if (imDb == null) {
            CoreManager.registerAnnotatedClient(new ImLoginDbListener());
            CoreManager.registerAnnotatedClient(new AuthLoginDbListener());
            AccountInfo lastLoginAccount = null;
            try {
                lastLoginAccount = CoreManager.getAuthCore().getLastLoginAccount();
            } catch (Exception e) {
                MLog.error(TAG, "getLastLoginAccount error! " + e);
            }
            String databaseName = null;
            // A missing account, or a user id of zero or less, leaves the name null. The thread
            // still starts but creates no helper in run(). Example: userId 12345 gives "12345.db".
            if (lastLoginAccount == null || lastLoginAccount.userId <= 0) {
                MLog.info(TAG, "no last login account, no im db now");
            } else {
                databaseName = lastLoginAccount.userId + ".db";
            }
            imDb = new ImDbThread("ImDbThread", databaseName, context, databaseName);
            imDb.open();
        }
        if (privateMsgDb == null) {
            CoreManager.registerAnnotatedClient(new PrivateMsgLoginListener());
            AccountInfo lastLoginAccount2 = null;
            try {
                lastLoginAccount2 = CoreManager.getAuthCore().getLastLoginAccount();
            } catch (Exception e2) {
                MLog.error(TAG, "privatemsg getLastLoginAccount error! ", e2, new Object[0]);
            }
            String databaseNamePrivate = null;
            if (lastLoginAccount2 == null || lastLoginAccount2.userId <= 0) {
                MLog.info(TAG, "privatemsg no last login account, no privatemsg db now");
            } else {
                // Example: userId 12345 gives "12345_private_msg.db", a separate file from the IM
                // file "12345.db".
                databaseNamePrivate = lastLoginAccount2.userId + "_private_msg.db";
            }
            privateMsgDb = new PrivateMsgDbThread("PrivateMsgDbThread", databaseNamePrivate, context, databaseNamePrivate);
            privateMsgDb.open();
        }
    }

    /**
     * Returns the registered instance itself after pointing it at a holder. IM helper and
     * message-list cores share imDb, PrivateMsgDbManager gets privateMsgDb, and every other
     * BaseDbManager gets coreDb. The holder is set again on every call, so the current value of
     * the static field wins.
     */
    public static <T extends CoreService> T getDb(Class<T> cls) {
        T t = CoreManager.getCore(cls);
        if (t == null) {
            throw new IllegalArgumentException("param cls:" + cls.getName() + " should be registered first!");
        } else if (t instanceof BaseDbManager) {
            BaseDbManager dbManager = (BaseDbManager) t;
            if ((dbManager instanceof ImDbHelper) || (dbManager instanceof IMessageListDbCore)) {
                dbManager.setHelperHolder(imDb);
            } else if (dbManager instanceof PrivateMsgDbManager) {
                dbManager.setHelperHolder(privateMsgDb);
            } else {
                dbManager.setHelperHolder(coreDb);
            }
            return t;
        } else {
            throw new IllegalArgumentException("param cls:" + cls.getName() + " impl should extends AbstractBaseDb");
        }
    }

    /**
     * Creates the table in the IM database only if it is absent. A configId of zero or less, or no
     * IM helper yet, only logs a warning; nothing is created and nothing is thrown.
     */
    public static void createConfigTable(long configId, DatabaseTableConfig<?> config) throws SQLException {
        if (imDb == null || imDb.getHelper() == null || configId <= 0) {
            MLog.warn(TAG, "configId = " + configId + ", dbcontext = " + imDb);
        } else {
            TableUtils.createTableIfNotExists(imDb.getHelper().getConnectionSource(), config);
        }
    }

    /**
     * Same as createConfigTable without the id check; an SQLException from ORMLite still reaches
     * the caller.
     */
    public static void createTable(DatabaseTableConfig<?> config) throws SQLException {
        if (imDb == null || imDb.getHelper() == null) {
            MLog.warn(TAG, " dbcontext = " + imDb);
        } else {
            TableUtils.createTableIfNotExists(imDb.getHelper().getConnectionSource(), config);
        }
    }
}
