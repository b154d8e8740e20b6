/*
 * Contract for fetching recommended users and amusement rooms for a scene as Maybe lists, plus the
 * recommend-tip close state and a settable recommend-source string.
 */
package com.garvato.business.channel.recommend;

import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

public interface ChannelRecommendCore extends CoreService {

    /**
     * 获取推荐列表
     */
    Maybe<List<YypRecommend.AmuseRecommendUser>> getRecommendUsers(YypRecommend.RecommendScene scene);

    /**
     * 获取推荐列表
     */
    Maybe<List<YypRecommend.RecommendAmuseRoom>> getRecommendAmuseRooms(YypRecommend.RecommendScene scene);


    /**
     * True when the recommend tip may be shown again.
     */
    boolean shouldShowRecommendTip();

    /**
     * 获取推荐来源
     */
    String getRecommendSource();


    /**
     * Records the close time that shouldShowRecommendTip compares against.
     */
    void markRecommendTipClosed();


    void setRecommendSource(String source);

}
