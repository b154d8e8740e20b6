/*
 * Database task that loads a reduced set of columns for a list of user ids through
 * UserDbManager.queryBasicUserInfo. It reports through onQueryBasicUserInfo on IUserDbClient. On
 * success it passes the requested ids and the rows; on failure it passes the ids, null and the
 * error.
 */
package com.garvato.business.user;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

import java.util.List;

class QueryBasicUserInfoTask extends DbTask {
    final UserDbManager owner;
    final List userIds;

    QueryBasicUserInfoTask(UserDbManager owner, List userIds) {
        this.owner = owner;
        this.userIds = userIds;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = owner.getDao(UserInfo.class);
        MLog.info(this, "queryBasicUserInfo number " + userIds.size());
        result.data = owner.queryBasicUserInfo(dao, userIds);
    }

    @Override
    public void onSuccess(Object value) {
        MLog.info(this, "queryBasicUserInfo number " + userIds.size() + " succeeded");
        // The row list can be shorter than userIds: ids with no stored row simply have no entry,
        // so listeners should match rows to ids rather than by position.
        List list = (List) value;
        owner.notifyCoreEvent(IUserDbClient.class, "onQueryBasicUserInfo", userIds, list, null);
    }

    @Override
    public void onError(CoreError error) {
        MLog.error(this, "queryBasicUserInfo number " + userIds.size() + " failed: " + error.message, error.throwable, new Object[0]);
        // Listeners tell failure from success by a null row list together with a non-null error.
        owner.notifyCoreEvent(IUserDbClient.class, "onQueryBasicUserInfo", userIds, null, error);
    }
}
