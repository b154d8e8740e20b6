/*
 * Declares three ways of sending invitations over IM to group ids and user ids;
 * ChannelInviteManager implements it.
 */
package com.garvato.business.channel;

import com.garvato.common.core.CoreService;

import java.util.HashMap;
import java.util.List;

public interface InviteService extends CoreService {

    /**
     * 发送邀请消息
     */
    void sendInviteMessages(HashMap<Long, Long> groupIds, List<Long> uids);

    /**
     * 发送游戏链接消息
     */
    void sendGameLinkMessages(List<Long> groupIds, List<Long> uids,String msg);

    /**
     * 邀请去游戏语音
     */
    void sendInviteCall(List<Long> groupIds, List<Long> uids, long uid);
}
