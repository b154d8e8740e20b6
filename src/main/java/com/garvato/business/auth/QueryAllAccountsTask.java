/*
 * Database task that loads every saved AccountInfo and reports to IAuthDbClient listeners through
 * onQueryAllAccounts. On success it passes the list with a null error; on failure it passes a null
 * list with the error.
 */
package com.garvato.business.auth;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

import java.sql.SQLException;
import java.util.List;

/**
 * 查询全部帐号
 */
class QueryAllAccountsTask extends DbTask {

    final AccountManager client;

    QueryAllAccountsTask(AccountManager client) {
        super();
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        List<AccountInfo> list = (List<AccountInfo>) result;
        MLog.info(client, "queryAllAccounts succeeded number "
                + (list != null ? list.size() : 0));
        client.notifyCoreEvent(IAuthDbClient.class, "onQueryAllAccounts", list, null);
    }

    @Override
    public void onError(CoreError error) {
        MLog.error(client, "queryAllAccounts failed: " + error.code
                + ", error =  " + error.message);
        client.notifyCoreEvent(IAuthDbClient.class, "onQueryAllAccounts", null, error);
    }

    @Override
    public void execute() throws SQLException {
        Dao<AccountInfo, ?> dao = client.getDao(AccountInfo.class);
        MLog.info(client, "queryAllAccounts");
        // ascending=false sorts by loginTime descending, so the most recent login comes first; an
        // empty table yields an empty list.
        result.data = dao.queryBuilder().orderBy(AccountInfo.LOGIN_TIME_FIELD, false).query();
    }
}
