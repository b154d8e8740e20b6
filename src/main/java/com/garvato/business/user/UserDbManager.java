/*
 * Database front for user info. Each observer entry point checks its input and queues one DbTask:
 * a detail query for one id, a basic query for a list, or a save on update. The tasks call back
 * into getDao and queryBasicUserInfo and broadcast through notifyCoreEvent.
 */
package com.garvato.business.user;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.garvato.common.db.BaseDbManager;

import java.sql.SQLException;
import java.util.List;

public class UserDbManager extends BaseDbManager implements UserInfoObserver {
    @Override
    public void queryDetailUserInfo(long uid) {
        // Ids of zero or below are dropped with no task and no event.
        if (uid > 0L) {
            executeTask(new QueryDetailUserInfoTask(this, uid));
        }
    }

    @Override
    public void refreshUsers(List<Long> users) {
        // A null or empty list queues nothing, so no onQueryBasicUserInfo event follows.
        if (users != null && users.size() > 0) {
            executeTask(new QueryBasicUserInfoTask(this, users));
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // Updates without a positive userId are not saved.
        if (userInfo != null && userInfo.userId > 0L) {
            executeTask(new SaveDetailUserInfoTask(this, userInfo));
        }
    }

    final List<UserInfo> queryBasicUserInfo(Dao<UserInfo, Long> dao, List<Long> list) throws SQLException {
        QueryBuilder<UserInfo, Long> queryBuilder = dao.queryBuilder();
        // Matches rows whose userId is in the given list; a duplicated id still matches its single
        // row once.
        queryBuilder.where().in("userId", list);
        // Only these columns are read from each row, so other fields of the returned objects are
        // not loaded from the database.
        queryBuilder.selectColumns("nickName", "signature", "gender", "iconIndex", "iconUrl");
        return queryBuilder.query();
    }

}
