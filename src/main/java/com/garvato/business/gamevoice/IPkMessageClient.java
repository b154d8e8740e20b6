package com.garvato.business.gamevoice;

import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.business.gamevoice.api.PkInviteInfo;
import com.garvato.common.core.ICoreClient;

import java.util.List;

/**
 * game voice pk message 回来的客户端
 */
public interface IPkMessageClient extends ICoreClient {
    /**
     * 获取房间内所有邀请队列
     */
    void onQueryPkChannelListSuccess(List<PkChannelInfo> lstChannelInfo);

    /**
     * 获取房间内所有邀请队列
     *
     * @param info 服务器返回的错误信息
     */
    void onQueryPkChannelListFailed(String info);


    /**
     * 邀请PK
     *
     * @param channelInfo 接收到pk邀请的频道信息
     * @param topSid      邀请方的topSId
     * @param subSid      邀请方的subSId
     */
    void onInvitePkSuccess(PkInviteInfo channelInfo, Long topSid, Long subSid);


    /**
     * 邀请PK
     *
     * @param info 服务器返回的错误信息
     */
    void onInvitePkFailed(String info);

    /**
     * 取消邀请PK
     *
     * @param topSid 对方的topSId
     * @param subSid 对方的subSId
     */
    void onCancelInvitePkSuccess(Long topSid, Long subSid);

    /**
     * 取消邀请PK
     *
     * @param info 服务器返回的错误信息
     */
    void onCancelInvitePkFailed(String info);

    /**
     * 更新pk邀请结果
     *
     * @param report pk邀请执行结果报告
     */
    void onUpdatePkInviteListStatus(YypRoomPlayPk.InviteStatusReport report);
}
