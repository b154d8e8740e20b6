/*
 * Implements the recent-channel database calls by wrapping one Consumer action per operation in
 * Maybe.create through runDbTask, so each query or write runs as a DbTask only when subscribed,
 * once per subscription.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.BaseDbManager;
import com.garvato.common.db.DbResult;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 最近浏览数据库交互实现类
 */
public class RecentChannelDbImpl extends BaseDbManager implements RecentChannelDb {

    @Override
    public io.reactivex.Maybe<List<RecentChannelInfo>> queryAllRecentChannels() {
        // 查询所有频道
        return runDbTask(new QueryAllChannelsAction(this));
    }

    @Override
    public io.reactivex.Maybe<List<RecentChannelInfo>> batchInsertOrUpdateRecentList(List<RecentChannelInfo> recentList) {
        // An empty list yields Maybe.empty, so no task runs and a subscriber sees only completion.
        if (!FP.empty(recentList)) {
            MLog.debug("RecentChannelDbImpl", "start batchInsertOrUpdateRecentLists size: %s", recentList.size());
            // 批量插入数据
            return runDbTask(new BatchInsertOrUpdateAction(this, recentList));
        }
        return io.reactivex.Maybe.empty();
    }

    @Override
    public io.reactivex.Maybe<Integer> deleteRecentChannelByTopSid(long topSid) {
        return runDbTask(new DeleteChannelByTopSidAction(this, topSid));
    }

    @Override
    public io.reactivex.Maybe<RecentChannelInfo> insertOrUpdateRecentChannel(RecentChannelInfo recentChannelInfo) {
        // A null info gives an empty Maybe instead of a task that would fail on reading its
        // topSid.
        if (recentChannelInfo != null) {
            // 插入或更新指定条
            return runDbTask(new InsertOrUpdateChannelAction(this, recentChannelInfo));
        }
        return io.reactivex.Maybe.empty();
    }

    /**
     * TResult ties the action's DbResult type to the Maybe's item type, while DbTaskOnSubscribe
     * itself is raw.
     */
    private <TResult> io.reactivex.Maybe<TResult> runDbTask(Consumer<DbResult<TResult>> action) {
        return io.reactivex.Maybe.create(new DbTaskOnSubscribe(this, action));
    }
}
