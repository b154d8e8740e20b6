/*
 * Declares PK invite requests (invite, cancel, accept and a queue query), each returning a Maybe
 * of PbResponse. It also declares onInviteStatusReport for invite status pushed by the server,
 * which takes the same report type that IPkMessageClient receives.
 */
package com.garvato.business.gamevoice;

import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface IPkInviteManager extends CoreService {

    /**
     * 发起pk邀请
     */
    Maybe<PbResponse> invitePk(long uid, long sid, long ssid, long targetSid, long targetSsid);

    /**
     * 取消pk邀请
     */
    Maybe<PbResponse> cancelInvitePk(long uid, long sid, long ssid, int type, long targetSid, long targetSsid);

    /**
     * 接受pk邀请
     */
    Maybe<PbResponse> acceptPkInvite(long uid, long sid, long ssid, long targetSid, long targetSsid);

    /**
     * 查询当前房间的pk队列
     */
    Maybe<PbResponse> queryPkChannelList(long sid, long ssid);

    /**
     * invite pk server push
     */
    void onInviteStatusReport(YypRoomPlayPk.InviteStatusReport report);
}
