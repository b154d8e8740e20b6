/*
 * Switches or closes the shared DbManager.imDb database on im login and logout, in the same way as
 * the account listener but keyed on im login state. State changes are only logged.
 */
package com.garvato.common.db;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImDbReadyClient;
import com.garvato.business.im.IImLoginClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

final class ImLoginDbListener {
    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginSucceed(long userId) {
        MLog.info("[DbManager]", "DbManager im on login success, userid = " + userId);
        if (DbManager.imDb != null) {
            // User 12345 maps to "12345.db", the same file an account login picks. Whichever login
            // arrives second finds the file open and, if im is logged in, sends onImLoginDbReady
            // itself.
            String dbOfUseridName = userId + ".db";
            DbHelper helper = DbManager.imDb.getHelper();
            if (helper == null || !helper.getDbName().equals(dbOfUseridName)) {
                MLog.info("[DbManager]", "DbManager im createDbHelper for logined user " + userId);
                DbManager.imDb.createHelper(dbOfUseridName);
            } else if (CoreManager.getImCore().isLoggedIn()) {
                MLog.info("[DbManager]", " db helper has opened and notify when im is logined");
                CoreManager.notifyClients(IImDbReadyClient.class, "onImLoginDbReady", dbOfUseridName);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        // This closes the same holder that an account logout closes.
        if (DbManager.imDb != null) {
            MLog.info("[DbManager]", "DbManager close im db due to logout");
            DbManager.imDb.close();
        }
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImStateChange(IImLoginClient.ImState imState) {
        MLog.info("[DbManager]", "onImStateChange, imstate = " + imState);
    }
}
