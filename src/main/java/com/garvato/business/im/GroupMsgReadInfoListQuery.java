/*
 * Database task that fills a DbResult with every ImGroupMsgReadInfo row stored for the logged-in
 * user, filtering on login_uid through an ORMLite query.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgReadInfoListQuery implements Consumer<DbResult<List<ImGroupMsgReadInfo>>> {
    final ImDbHelper manager;

    GroupMsgReadInfoListQuery(ImDbHelper manager) {
        this.manager = manager;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgReadInfo>> result) throws Exception {
        MLog.info("ImDb", "queryAllGroupMsgReadInfo ");
        Dao dao = manager.getDao(ImGroupMsgReadInfo.class);
        Where where = dao.queryBuilder().where();
        where.eq("login_uid", CoreManager.getAuthCore().getUserId());
        // The query's list replaces result.data; no matching rows gives an empty list rather than
        // null.
        result.data = where.query();
    }
}
