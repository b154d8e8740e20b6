/*
 * Database contract for stored recent channels: read all, write one, write a batch and delete by
 * topSid, each returning a Maybe with its result.
 */
package com.garvato.business.recent;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * 最近浏览数据库交互接口
 */

public interface RecentChannelDb extends CoreService {

    io.reactivex.Maybe<List<RecentChannelInfo>> queryAllRecentChannels();

    io.reactivex.Maybe<RecentChannelInfo> insertOrUpdateRecentChannel(RecentChannelInfo recentChannelInfo);

    io.reactivex.Maybe<List<RecentChannelInfo>> batchInsertOrUpdateRecentList(List<RecentChannelInfo> recentList);

    io.reactivex.Maybe<Integer> deleteRecentChannelByTopSid(long topSid);
}
