package com.garvato.business.recent;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * 最近浏览数据库交互接口
 */

public interface RecentChannelDb extends CoreService {

    /**
     * The RecentChannelDb methods return types from the RxJava io.reactivex package; results are
     * delivered through RecentChannelDbImpl's database task queue.
     */
    io.reactivex.l<List<RecentChannelInfo>> queryAllRecentChannels();

    io.reactivex.l<RecentChannelInfo> insertOrUpdateRecentChannel(RecentChannelInfo recentChannelInfo);

    io.reactivex.l<List<RecentChannelInfo>> batchInsertOrUpdateRecentList(List<RecentChannelInfo> recentList);

    io.reactivex.l<Integer> deleteRecentChannelByTopSid(long topSid);
}
