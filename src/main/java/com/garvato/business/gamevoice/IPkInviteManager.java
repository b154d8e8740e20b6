package com.garvato.business.gamevoice;

import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface IPkInviteManager extends CoreService {

    /**
     * 发起pk邀请
     */
    Maybe<PbResponse> invitePk(long sender, long senderTopSid, long senderSubSid, long receiver, long receiverSubSid);

    /**
     * 取消pk邀请
     */
    Maybe<PbResponse> cancelInvitePk(long sender, long senderTopSid, long senderSubSid, int senderUserType, long receiver, long receiverSubSid);

    /**
     * 接受pk邀请
     */
    Maybe<PbResponse> acceptPkInvite(long receiver, long receiverTopSid, long receiverSubSid, long inviteId, long sender);

    /**
     * 查询当前房间的pk队列
     */
    Maybe<PbResponse> queryPkChannelList(long sid, long ssid);

    /**
     * invite pk server push
     */
    void onInviteStatusReport(YypRoomPlayPk.InviteStatusReport report);
}
