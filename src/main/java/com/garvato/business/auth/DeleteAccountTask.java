/*
 * Database task that removes one AccountInfo row: execute deletes it through the AccountManager's
 * DAO, and onSuccess or onError only log the outcome by account name. No listener is notified, so
 * a failure shows up only in the log.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

import java.sql.SQLException;

class DeleteAccountTask extends DbTask {

    final AccountManager client;

    final AccountInfo account;

    DeleteAccountTask(AccountManager client, AccountInfo account) {
        super();
        this.client = client;
        this.account = account;
    }

    @Override
    public void onSuccess(Object result) {
        MLog.info(client, "deleteAccount "
                + account.name + " succeeded");
    }

    @Override
    public void onError(CoreError error) {
        MLog.error(client, "deleteAccount "
                + account.name
                + " failed: " + error.code
                + ", error = " + error.message);
    }

    @Override
    public void execute() throws SQLException {
        MLog.info(client, "deleteAccount " + account.name);
        // ORMLite deletes by the id field, so the row with this userId is removed whatever the
        // other field values are.
        client.getDao(AccountInfo.class).delete(account);
    }
}
