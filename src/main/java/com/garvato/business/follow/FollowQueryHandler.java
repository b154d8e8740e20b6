package com.garvato.business.follow;

import java.util.List;

/**
 * Query contract that both the Yyp and HTTP handlers implement.
 */
public interface FollowQueryHandler {

    /**
     * <h1>get user avatar and channel id from uids</h1>
     */
    io.reactivex.Maybe<List<UserInFriendListInfo>> queryAvatarAndChannels(List<Long> uids);

    /**
     * 查看用户频道
     * @param uids uids
     */
    io.reactivex.Maybe<List<UserInChannelInfo>> queryUserInChannels(List<Long> uids);

    /**
     * 查询topN的用户信息
     * @param topN topN
     */
    io.reactivex.Maybe<List<UserInChannelInfo>> queryTopNUsers(int topN);
}
