/*
 * Opens a per-user private-message database in DbManager.privateMsgDb on account login and closes
 * it on logout.
 */
package com.garvato.common.db;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.privatemsg.IPrivateMsgDbReadClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

final class PrivateMsgLoginListener {
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long userId) {
        if (DbManager.privateMsgDb != null) {
            // User 12345 maps to "12345_private_msg.db". If there is no helper, or a different
            // file is open, createHelper is called.
            String dbOfUseridName = userId + "_private_msg.db";
            DbHelper helper = DbManager.privateMsgDb.getHelper();
            if (helper == null || !helper.getDbName().equals(dbOfUseridName)) {
                MLog.info("[DbManager]", "DbManager privatemsg createDbHelper for logined user " + userId);
                DbManager.privateMsgDb.createHelper(dbOfUseridName);
            } else if (CoreManager.getAuthCore().isLogined()) {
                MLog.info("[DbManager]", " privatemsg db helper has opened and notify when account is Logined");
                CoreManager.notifyClients(IPrivateMsgDbReadClient.class, "onAuthLoginPrivateMsgDbReady", dbOfUseridName);
            }
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Without a holder there is nothing to close.
        if (DbManager.privateMsgDb != null) {
            MLog.info("[DbManager]", "DbManager close privatemsg db due to logout");
            DbManager.privateMsgDb.close();
        }
    }
}
