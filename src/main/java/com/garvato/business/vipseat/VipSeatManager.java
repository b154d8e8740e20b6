/*
 * Tracks the VIP seat of the current channel by caching the latest seat protobuf in one field.
 * Pushed PbYypChannelVIPSeatBC messages, subscribed in the constructor, and requestSeat responses
 * both go through updateSeat, which also republishes the seat under the RxUtils key that
 * observeSeatChanges listens on. getSeatUserId and getSeatStatus trust the cache only when its sid
 * and ssid match the current channel. Seat operations go to PbService as requests and return Maybe
 * results without writing the cache. Statistics are reported before each up/down request and for
 * gifts sent while the current user is on the seat.
 */
package com.garvato.business.vipseat;

import android.annotation.SuppressLint;

import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.ChannelVIPSeatOptype;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.ChannelVIPSeatStatus;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypChannelVIPSeat;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypChannelVIPSeatBC;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypChannelVIPSeatReq;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypChannelVIPSeatResp;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypOpChannelVIPSeatReq;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypUpOrDownSeatReq;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypUpOrDownSeatResp;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.report.ReportCore;
import com.garvato.business.revenue.RevenueUserInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class VipSeatManager extends CoreClientBase implements VipSeatApi {

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last seat seen from a push or a requestSeat response; it may belong to another channel, so
     * readers check it with isSeatOfCurrentChannel.
     */
    private PbYypChannelVIPSeat seat;

    @SuppressLint("CheckResult")
    public VipSeatManager() {
        // Pushes are observed on the Android main thread, so updateSeat and the seat field are
        // written there.
        disposables.add(CoreManager.getCore(PbService.class)
                .observe(PbYypChannelVIPSeatBC.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> updateSeat(event.<PbYypChannelVIPSeatBC>getPushObject().getSeat()))
        );
    }

    @Override
    public long getSeatUserId() {
        // Gives the uid when the seat is open in the current channel. A seat of another channel or
        // a closed seat gives 0.
        if (seat != null && seat.getStatus() == ChannelVIPSeatStatus.open && isSeatOfCurrentChannel(seat)) {
            return seat.getUid();
        }
        return 0L;
    }

    @Override
    public ChannelVIPSeatStatus getSeatStatus() {
        // No seat, no current channel, or a seat of another channel all report close.
        if (isSeatOfCurrentChannel(seat)) {
            return seat.getStatus();
        }
        return ChannelVIPSeatStatus.close;
    }

    @SuppressLint("CheckResult")
    @Override
    public Maybe<Integer> setSeatOpen(boolean open) {
        PbYypOpChannelVIPSeatReq req = PbYypOpChannelVIPSeatReq.newBuilder()
                .setOpStatus(open ? ChannelVIPSeatStatus.open : ChannelVIPSeatStatus.close)
                .build();

        // The Maybe emits 1 once the request succeeds; the response body is not read and the
        // cached seat is not changed here.
        return CoreManager.getCore(PbService.class).sendRequest(new PbRequest(req))
                .map(response -> {
                    return 1;
                });
    }

    @Override
    public void leaveSeatOnClose() {
        // Only a user who is the uid on the open seat of this channel sends the downByClose
        // operation.
        if (getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
            // subscribe() without handling the result or an error.
            upOrDownSeat(CoreManager.getAuthCore().getUserId(), ChannelVIPSeatOptype.downByClose).subscribe();
        }
    }

    @Override
    public Flowable<PbYypChannelVIPSeat> observeSeatChanges() {
        return RxUtils.instance().addObserver("k_vip_seat_user");
    }

    private void updateSeat(PbYypChannelVIPSeat newSeat) {
        if (newSeat == null && seat.equals(newSeat)) {
            return;
        }
        // Each seat that reaches this point replaces the cache and is pushed to observeSeatChanges
        // subscribers.
        seat = newSeat;
        MLog.info("Kai", "push boss seat->" + newSeat.getUid());
        RxUtils.instance().push("k_vip_seat_user", newSeat);
    }

    @SuppressLint("CheckResult")
    @Override
    public Maybe<PbYypChannelVIPSeat> upOrDownSeat(final long opUid, final ChannelVIPSeatOptype optype) {

        //统计
        boolean isUp = (optype == ChannelVIPSeatOptype.upByOwn || optype == ChannelVIPSeatOptype.upByAdmin);
        // The mic event is reported for every operation before the request is sent, whatever its
        // outcome; up types give UP_MIC, all others DOWN_MIC.
        CoreManager.getCore(ReportCore.class).reportEvent(isUp ? YypReport.EventType.UP_MIC : YypReport.EventType.DOWN_MIC, opUid);
        ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
        // Leave and removal statistics need a current channel and an occupied open seat; up
        // operations add nothing here.
        if (info != null && getSeatUserId() != 0) {
            if (optype == ChannelVIPSeatOptype.downByOwn) {
                CoreManager.getCore(StatisticReport.class).reportSeatLeave(
                        "", info.topSid + "", info.subSid + "");
            } else if (optype == ChannelVIPSeatOptype.downByClose || optype == ChannelVIPSeatOptype.downByAdmin || optype == ChannelVIPSeatOptype.downByDispatch) {
                // The removed uid is the cached seat user at call time, not opUid.
                CoreManager.getCore(StatisticReport.class).reportSeatRemoved(
                        "", info.topSid + "", info.subSid + "", getSeatUserId() + "");
            }
        }
        PbYypUpOrDownSeatReq req = PbYypUpOrDownSeatReq.newBuilder()
                .setOpUid(opUid)
                .setOpType(optype)
                .build();

        // The returned Maybe emits the response seat but does not pass it to updateSeat.
        return CoreManager.getCore(PbService.class).sendRequest(new PbRequest(req))
                .map(response -> {
                    return ((PbYypUpOrDownSeatResp) response.getData()).getSeat();
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestSeat(boolean force, SeatCallback callback) {
        // Cache hit: a seat of the current channel is returned synchronously unless force is set;
        // with no cached seat for this channel a request is made even when force is false.
        if (isSeatOfCurrentChannel(seat) && !force) {
            if (callback != null) {
                callback.onSuccess(seat);
            }
            return;
        }
        PbYypChannelVIPSeatReq req = PbYypChannelVIPSeatReq.newBuilder().build();

        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(req))
                .map(response -> {
                    return ((PbYypChannelVIPSeatResp) response.getData()).getSeat();
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(seat -> {
                    MLog.info("Kai", "on boss resp" + seat.getUid());
                    updateSeat(seat);
                    if (callback != null) {
                        callback.onSuccess(seat);
                    }
                }, error -> {
                    if (callback != null) {
                        // An error with no message is reported with a fixed retry hint instead.
                        String msg = StringUtils.isEmpty(error.getMessage()) ? "请求超时，请重试" : error.getMessage();
                        callback.onError(msg);
                    }
                });
    }

    private boolean isSeatOfCurrentChannel(PbYypChannelVIPSeat seat) {
        ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
        // A seat matches when its sid equals the channel's topSid and its ssid equals subSid.
        return info != null && seat != null && info.topSid == seat.getSid() && info.subSid == seat.getSsid();
    }

    @Override
    public void reportSeatRevenue(long uid, long price, int gsid, int type, long topSid, long targetId, List<RevenueUserInfo> revenueUserInfos, long subSid, long player) {
        //只统计上V座位的情况
        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
            String targetIds = targetId + "";
            String firstType = "2";
            String revenue;
            String secondType; // 赠送方式类型
            // targetId -1 with a list means a gift to several users: uids are joined with
            // underscores and revenue is multiplied by the list size, e.g. type 2, price 10 and
            // uids 5, 6, 7 give targetIds "5_6_7" and revenue "60".
            if (targetId == -1 && revenueUserInfos != null) {
                StringBuilder sb = new StringBuilder();
                for (RevenueUserInfo info : revenueUserInfos) {
                    if (sb.length() > 0) {
                        sb.append("_");
                    }
                    sb.append(info.getUid());
                }
                targetIds = sb.toString();
                secondType = "2"; // 群发
                revenue = type * price * revenueUserInfos.size() + "";
            } else {
                secondType = "1"; // 单发
                // Single target, e.g. type 2 and price 10 give revenue "20".
                revenue = type * price + "";
            }

            // gsid 35 sets firstType "1", 36 sets "3", 43 keeps "2" but zeroes revenue, and any
            // other value sets "0".
            switch (gsid) {
                case 35:
                    firstType = "1";
                    break;
                case 43:
                    revenue = "0"; // 上报值为0
                    break;
                case 36:
                    firstType = "3";
                    break;
                default:
                    firstType = "0";
                    break;
            }
            CoreManager.getCore(StatisticReport.class).reportSeatGift(
                    secondType, firstType, uid + "", revenue, targetIds, subSid + "", player + "");
        }
    }
}
