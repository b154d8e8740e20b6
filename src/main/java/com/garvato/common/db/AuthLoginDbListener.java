/*
 * Opens the per-user im database in DbManager.imDb on account login and closes it on logout.
 */
package com.garvato.common.db;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.im.IImDbReadyClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

final class AuthLoginDbListener {
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long userId) {
        MLog.info("[DbManager]", "DbManager author login success uid = " + userId);
        if (DbManager.imDb != null) {
            // User 12345 maps to "12345.db". If there is no helper, or a different file is open,
            // createHelper is called.
            String dbOfUseridName = userId + ".db";
            DbHelper helper = DbManager.imDb.getHelper();
            if (helper == null || !helper.getDbName().equals(dbOfUseridName)) {
                MLog.info("[DbManager]", "DbManager im createDbHelper for logined user " + userId);
                DbManager.imDb.createHelper(dbOfUseridName);
            } else if (CoreManager.getAuthCore().isLogined()) {
                MLog.info("[DbManager]", " db helper has opened and notify when account is Logined");
                CoreManager.notifyClients(IImDbReadyClient.class, "onAuthLoginDbReady", dbOfUseridName);
            }
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // This closes the same holder that an im logout closes.
        if (DbManager.imDb != null) {
            MLog.info("[DbManager]", "DbManager close im db due to logout");
            DbManager.imDb.close();
        }
    }
}
