/*
 * Both list fetches build a protobuf request for the given scene, send it through PbService with
 * its default timeout, extract the list from the response, retry via RetryHandler, and deliver on
 * the Android main thread after subscribing on the io scheduler. The tip flag compares the current
 * time with a close time persisted in CommonPref, and the recommend source lives in a static
 * field.
 */
package com.garvato.business.channel.recommend;

import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChannelRecommendCoreImpl extends CoreClientBase implements ChannelRecommendCore {


    /**
     * Static, so the value is shared by all instances and kept only in memory, never persisted.
     */
    private static String recommendSource;

    @Override
    public boolean shouldShowRecommendTip() {
        long currentTime = System.currentTimeMillis();
        // Shown when the saved close time is more than two days (172,800,000 ms) from now in
        // either direction. With the default 0 the difference is the current epoch time, so the
        // tip shows until it is first closed.
        return Math.abs(CommonPref.instance().getLong("K_CLOSE_RECOMMEND_TIP", 0) - currentTime) > (60 * 60 * 24 * 2 * 1000);
    }


    @Override
    public String getRecommendSource() {
        return recommendSource;
    }

    @Override
    public Maybe<List<YypRecommend.RecommendAmuseRoom>> getRecommendAmuseRooms(YypRecommend.RecommendScene scene) {
        //Create a new PbAmuseRoomRecommendReq
        YypRecommend.PbAmuseRoomRecommendReq request = YypRecommend.PbAmuseRoomRecommendReq.newBuilder().setScene(scene).build();
        //Use RX get object from network
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(request))
                .map((tResponseResult) -> ((YypRecommend.PbAmuseRoomRecommendResp) tResponseResult.getData()).getRecommendListList())
                .retryWhen(new RetryHandler(3, "ChannelRecommendCoreImp"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<List<YypRecommend.AmuseRecommendUser>> getRecommendUsers(YypRecommend.RecommendScene scene) {
        //Create a new PbRecommendUserReq
        YypRecommend.PbRecommendUserReq request = YypRecommend.PbRecommendUserReq.newBuilder().setScene(scene).build();
        //Use RX get object from network
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(request))
                .map((tResponseResult) -> ((YypRecommend.PbRecommendUserResp) tResponseResult.getData()).getUserListList())
                .retryWhen(new RetryHandler(3, "ChannelRecommendCoreImp"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void markRecommendTipClosed() {
        // 2天之内不再显示推荐
        CommonPref.instance().putLong("K_CLOSE_RECOMMEND_TIP", System.currentTimeMillis());
    }


    @Override
    public void setRecommendSource(String source) {
        recommendSource = source;
    }


}
