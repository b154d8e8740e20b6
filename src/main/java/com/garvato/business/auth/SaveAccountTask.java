/*
 * Database task that inserts or updates one AccountInfo row through the AccountManager's DAO. It
 * logs the account name before the write and again on success or failure; no listener is notified.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

import java.sql.SQLException;

class SaveAccountTask extends DbTask {

    final AccountManager client;

    final AccountInfo account;

    SaveAccountTask(AccountManager client, AccountInfo account) {
        super();
        this.client = client;
        this.account = account;
    }

    @Override
    public void onSuccess(Object result) {
        MLog.info(client, "saveAccount "
                + account.name + " succeeded");
    }

    @Override
    public void onError(CoreError error) {
        MLog.error(client, "saveAccount "
                + account.name
                + " failed: " + error.code
                + ", error = " + error.message);
    }

    @Override
    public void execute() throws SQLException {
        MLog.info(client, "saveAccount " + account.name);
        // createOrUpdate matches on the userId id column: an existing row is overwritten with
        // every field, otherwise a new row is inserted.
        client.getDao(AccountInfo.class).createOrUpdate(account);
    }
}
