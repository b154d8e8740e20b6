/*
 * Database task that loads the full UserInfo row for one id by primary key. It broadcasts
 * onQueryDetailUserInfo on IUserDbClient with the id, the row or null, and the error or null.
 */
package com.garvato.business.user;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class QueryDetailUserInfoTask extends DbTask {
    final UserDbManager owner;
    final long userId;

    QueryDetailUserInfoTask(UserDbManager owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = owner.getDao(UserInfo.class);
        MLog.info(this, "queryDetailUserInfo userId " + this.userId);
        // queryForId returns null when no row has this id, so a missing user reaches onSuccess as
        // a null result rather than as an error.
        UserInfo userInfo = (UserInfo) dao.queryForId(this.userId);
        result.data = userInfo;
    }

    @Override
    public void onSuccess(Object o) {
        UserInfo result = (UserInfo) o;
        // The null check keeps logging from throwing when no row was found.
        MLog.info(this, "queryDetailUserInfo userId " + this.userId + " succeeded: nickName = " + (result != null ? result.nickName : null));
        // On success the error argument is null; when the user was absent the result is null as
        // well, so listeners must handle both being null.
        this.owner.notifyCoreEvent(IUserDbClient.class, "onQueryDetailUserInfo", this.userId, result, null);
    }

    @Override
    public void onError(CoreError e) {
        MLog.error(this, "queryDetailUserInfo userId " + this.userId + " failed: " + e.message, e.throwable, new Object[0]);
        this.owner.notifyCoreEvent(IUserDbClient.class, "onQueryDetailUserInfo", this.userId, null, e);
    }
}
