/*
 * Wraps PK invitation calls as protobuf requests and returns each as a Maybe<PbResponse>. Each
 * request method logs its arguments, builds the matching YypRoomPlayPk message from the ids, wraps
 * it in a PbRequest, and sends it through PbService with the default timeout. Subscription happens
 * on the io scheduler, and results are delivered on the Android main thread. Invite status reports
 * passed in are forwarded to IPkMessageClient listeners as onUpdatePkInviteListStatus.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;

public class PkInviteCoreImpl extends AbstractCoreClient implements IPkInviteManager {
    private final static String TAG = "Za";


    @Override
    public Maybe<PbResponse> queryPkChannelList(long sid, long ssid) {
        MLog.info(TAG ,"queryPKChannelList  sid = %s  ssid = %s" , sid , ssid);
        YypRoomPlayPk.PbDirectPkListReq req = YypRoomPlayPk.PbDirectPkListReq.newBuilder()
                .setSid(sid).setSsid(ssid).build();
        PbRequest pbRequest = new PbRequest(req);
        // subscribeOn(io) moves the request work off the calling thread, and observeOn(mainThread)
        // brings results back to the UI thread; subscribeOn takes effect wherever it sits in the
        // chain.
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(pbRequest)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<PbResponse> cancelInvitePk(long uid ,long sid, long ssid, int type,long targetSid, long targetSsid) {

        MLog.info(TAG ,"reqCancelInvitePk  uid= %s,sid = %s  ssid = %s, type = %d,targetSid = %s  targetSsid = %s" , uid + "" , sid , ssid ,type ,targetSid, targetSsid);
        // Unlike the other requests, cancel also carries a type value, passed through unchanged
        // along with uid and both channel pairs.
        YypRoomPlayPk.PbCancelInviteRoomToPkReq req = YypRoomPlayPk.PbCancelInviteRoomToPkReq.newBuilder()
                .setSid(sid).setSsid(ssid).setType(type).setUid(uid)
                .setTargetSid(targetSid).setTargetSsid(targetSsid).build();
        PbRequest pbRequest = new PbRequest(req);
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(pbRequest).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    }

    @Override
    public Maybe<PbResponse> invitePk(long uid, long sid, long ssid , long targetSid, long targetSsid) {
        MLog.info(TAG ,"reqInvitePk  uid= %s,sid = %s  ssid = %s,targetSid = %s  targetSsid = %s" , uid + "" , sid , ssid ,targetSid, targetSsid);
        YypRoomPlayPk.PbInviteRoomToPkReq req = YypRoomPlayPk.PbInviteRoomToPkReq.newBuilder().setSid(sid).setSsid(ssid).setTargetSid(targetSid)
                .setTargetSsid(targetSsid).setUid(uid).build();
        PbRequest pbRequest = new PbRequest(req);
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(pbRequest).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    }

    @Override
    public Maybe<PbResponse> acceptPkInvite(long uid, long sid, long ssid ,long targetSid, long targetSsid) {
        MLog.info(TAG ,"reqAcceptInvitePk  uid= %s,sid = %s  ssid = %s,targetSid = %s  targetSsid = %s" , uid + "" , sid , ssid ,targetSid, targetSsid);
        YypRoomPlayPk.PbAcceptInviteRoomToPkReq req = YypRoomPlayPk.PbAcceptInviteRoomToPkReq.newBuilder()
                .setSid(sid).setSsid(ssid).setUid(uid).setTargetSid(targetSid).setTargetSsid(targetSsid).build();
        PbRequest pbRequest = new PbRequest(req);
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(pbRequest).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    }

    @Override
    public void onInviteStatusReport(YypRoomPlayPk.InviteStatusReport inviteStatusReport) {
        // Does no filtering: every report becomes the single argument of the event.
        notifyCoreEvent(IPkMessageClient.class,"onUpdatePkInviteListStatus" , inviteStatusReport);
    }
}
