/*
 * Declares the VIP seat service of the current channel: reads of the cached seat user and status,
 * seat operations that return RxJava Maybe results, a callback-based fetch that may answer from
 * the cache, revenue reporting and a stream of seat changes.
 */
package com.garvato.business.vipseat;

import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.ChannelVIPSeatOptype;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.ChannelVIPSeatStatus;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.PbYypChannelVIPSeat;
import com.garvato.business.revenue.RevenueUserInfo;
import com.garvato.common.core.CoreService;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface VipSeatApi extends CoreService {
    /**
     * 上麦用户的uid，没有时返回0
     */
    long getSeatUserId();

    /**
     * 当前vip麦状态
     */
    ChannelVIPSeatStatus getSeatStatus();

    /**
     * Sends an up or down operation for opUid and emits the seat carried in the server response.
     */
    Maybe<PbYypChannelVIPSeat> upOrDownSeat(long opUid, ChannelVIPSeatOptype optype);

    void reportSeatRevenue(
            long uid, long price, int gsid, int type, long topSid, long targetId,
            List<RevenueUserInfo> revenueUserInfos, long subSid, long player
    );

    /**
     * 请求当前频道的vip麦信息
     *
     * @param force    为true时忽略缓存强制请求
     * @param callback
     */
    void requestSeat(boolean force, SeatCallback callback);

    /**
     * 设置Vip麦是否开启
     */
    Maybe<Integer> setSeatOpen(boolean open);

    /**
     * 当前用户在vip麦上时以关闭方式下麦
     */
    void leaveSeatOnClose();

    /**
     * Emits each seat the implementation stores from a push or a fetch.
     */
    Flowable<PbYypChannelVIPSeat> observeSeatChanges();


    /**
     * Receives the outcome of requestSeat: the seat on success, or an error message text.
     */
    interface SeatCallback {
        void onSuccess(PbYypChannelVIPSeat yypChannelBossSeat);

        void onError(String error);
    }
}
