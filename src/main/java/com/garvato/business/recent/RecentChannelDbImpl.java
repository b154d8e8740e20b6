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
    public io.reactivex.l<List<RecentChannelInfo>> queryAllRecentChannels() {
        // 查询所有频道
        return runDbTask(new QueryAllChannelsAction(this));
    }

    @Override
    public io.reactivex.l<List<RecentChannelInfo>> batchInsertOrUpdateRecentList(List<RecentChannelInfo> recentList) {
        if (!FP.empty(recentList)) {
            MLog.debug("RecentChannelDbImpl", "start batchInsertOrUpdateRecentLists size: %s", recentList.size());
            // 批量插入数据
            return runDbTask(new BatchInsertOrUpdateAction(this, recentList));
        }
        // An empty list performs no database work and yields an empty result.
        return io.reactivex.l.c();
    }

    @Override
    public io.reactivex.l<Integer> deleteRecentChannelByTopSid(long topSid) {
        return runDbTask(new DeleteChannelByTopSidAction(this, topSid));
    }

    @Override
    public io.reactivex.l<RecentChannelInfo> insertOrUpdateRecentChannel(RecentChannelInfo recentChannelInfo) {
        if (recentChannelInfo != null) {
            // 插入或更新指定条
            return runDbTask(new InsertOrUpdateChannelAction(this, recentChannelInfo));
        }
        // A null record performs no database work and yields an empty result.
        return io.reactivex.l.c();
    }

    /**
     * Deferred: nothing runs until the returned value is subscribed to.
     */
    private <TResult> io.reactivex.l<TResult> runDbTask(Consumer<DbResult<TResult>> action) {
        return io.reactivex.l.a(new DbTaskOnSubscribe(this, action));
    }
}
