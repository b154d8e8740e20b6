package com.garvato.business.follow;

import com.garvato.business.strategy.service.resp.PageQueryCulUserListResp;
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * @description 关注数据服务, 对外提供关注、粉丝服务
 */
public interface IAttentionService extends CoreService, FollowQueryHandler {
    /**
     * Emits each uid pushed under "k_add_attention_user_with_cancel_black".
     */
    io.reactivex.Flowable<Long> observeAddAttentionWithCancelBlack();

    /**
     * uids heard speaking (volume above 20) since the last clearSpeakingUids.
     */
    List<Long> getSpeakingUids();

    ///////////////////////////////////////////////////
    //  业务接口
    ///////////////////////////////////////////////////

    boolean isLoaded();

    void clearSpeakingUids();

    void queryUserConfig(long uid);

    void cancelFollowBothWays(long uid);

    /**
     * Pushes uid under "k_add_attention_user_with_cancel_black" (the follow was refused with code 2,
     * as the user is blacklisted).
     *
     * @param uid uid
     */
    void pushAddAttentionWithCancelBlack(long uid);

    /**
     * Pushes uid under "k_del_attention_user_success".
     */
    void pushDelAttentionSuccess(long uid);

    void followUser(long uid);

    io.reactivex.Maybe<Boolean> checkAttention(long uid);

    void unfollowUser(long uid);

    void restoreCache();

    void queryInviteFansPanelInfo();

    /**
     * 保存邀请粉丝; over HTTP every argument is sent under its own name, over proto topSid and subSid are not sent.
     */
    void saveInviteFans(long topSid, long subSid, String channelId, String nick, int isMemberFans);

    /**
     * 取消关注
     *
     * @param uid      用户
     * @param eachFans 是否好友关系
     */
    void unfollowUser(long uid, boolean eachFans);

    boolean notifyAddAttentionUid(Long uid);

    boolean notifyRemoveAttentionUid(Long uid);


    /**
     * pn is the page number and ps the page size.
     */
    void queryFansPage(long uid, int pn, int ps);

    /**
     * 获取关注列表
     *
     * @param uid uid
     * @param pn  pagenum
     * @param ps  pageSize
     */
    io.reactivex.Maybe<QueryAttentionsReqByPageResp> queryAttentionPage(long uid, int pn, int ps);

    io.reactivex.Maybe<PageQueryCulUserListResp> queryCulUserPage(long uid, int pn, int ps);

    /**
     * Pushes uid under "k_add_attention_user_success".
     *
     * @param uid 用户
     */
    void pushAddAttentionSuccess(long uid);

    void checkCanInviteFans();

    void queryUserPanelInfo(long uid, long topSid);

    void saveUserShowOnline(long uid, int showOnline);

    /**
     * Emits those of the given uids that the current user follows.
     */
    io.reactivex.Maybe<List<Long>> queryFollowedUids(List<Long> uids);

    /**
     * Emits the channels the given users are in.
     */
    io.reactivex.Maybe<List<UserInChannelInfo>> queryUserInChannels(List<Long> uids);

}
