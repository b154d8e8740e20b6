package com.garvato.business.recent;

import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.common.core.CoreService;

import io.reactivex.Observable;

import java.util.List;

/**
 * 最近浏览频道信息
 */
public interface RecentVisitCore extends CoreService {

    /**
     * 获取最近浏览频道列表
     */
    io.reactivex.Maybe<List<MobileGameInfo>> getVisitChannelList();

    /**
     * 增加某个频道进最近浏览列表
     */
    void addVisitChannel(MobileGameInfo info);

    /**
     * 存储最近浏览频道列表
     */
    void saveVisitChannels(List<RecentChannelInfo> recentList);

    /**
     * 观察最近浏览频道列表的变化
     */
    Observable<List<MobileGameInfo>> observeVisitChannelList();

    /**
     * 删除某个频道
     */
    public void removeVisitChannel(long topSid);
}
