/*
 * Database task that writes one UserInfo with createOrUpdate, preserving the stored flowerNum. Its
 * callbacks only log.
 */
package com.garvato.business.user;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class SaveDetailUserInfoTask extends DbTask {
    final UserDbManager owner;
    final UserInfo info;

    SaveDetailUserInfoTask(UserDbManager owner, UserInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = owner.getDao(UserInfo.class);
        UserInfo dbInfo = (UserInfo) dao.queryForId(info.userId);
        // Copying flowerNum from the existing row keeps the save from overwriting the stored
        // count; this also changes flowerNum on the caller's info object itself.
        if (dbInfo != null) {
            info.flowerNum = dbInfo.flowerNum;
        }
        // createOrUpdate inserts when no row has this userId and updates the row otherwise.
        dao.createOrUpdate(info);
    }

    @Override
    public void onSuccess(Object o) {
        MLog.verbose(this, "saveDetailUserInfo " + this.info.nickName + " icon=" + this.info.iconUrl + " succeeded");
    }

    @Override
    public void onError(CoreError e) {
        MLog.error(this, "saveDetailUserInfo " + this.info.nickName + " failed: " + e.message, e.throwable, new Object[0]);
    }
}
