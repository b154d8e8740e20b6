/*
 * Implements the channel-boss service over PbService protobuf calls. Both requests read the
 * current channel from CoreManager's game-voice support and send its topSid, so a channel must be
 * current before either is called. The fetch and the push stream both unwrap the ChannelBoss
 * message and deliver it on the Android main thread. The config call returns the raw PbResponse
 * instead.
 */
package com.garvato.business.channelboss;

import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class ChannelBossApiImpl extends CoreClientBase implements ChannelBossApi {

    /**
     * Written only by setChannelBoss. Neither requestChannelBoss nor observeChannelBoss stores its
     * result here, so callers must set it themselves.
     */
    private YypSyRoomplay.ChannelBoss channelBoss;

    @Override
    public void setChannelBoss(YypSyRoomplay.ChannelBoss channelBoss) {
        this.channelBoss = channelBoss;

    }

    @Override
    public YypSyRoomplay.ChannelBoss getChannelBoss() {
        return channelBoss;
    }

    @Override
    public Maybe<YypSyRoomplay.ChannelBoss> requestChannelBoss() {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // Only the top-level channel id is sent. The response is cast to PbYypGetChannelBossResp
        // in map, and a failed cast ends the Maybe with an error.
        YypSyRoomplay.PbYypGetChannelBossReq req = YypSyRoomplay.PbYypGetChannelBossReq.newBuilder()
                .setSid(channelInfo.topSid).build();
        // observeOn comes before map, so the cast and the ChannelBoss extraction run on the main
        // thread.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(req))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    YypSyRoomplay.PbYypGetChannelBossResp resp =
                            (YypSyRoomplay.PbYypGetChannelBossResp) response.getData();
                    return resp.getChannelBoss();
                });
    }

    @Override
    public Maybe<PbResponse> setChannelBossConfig(long amount, int expireTime) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // expireTime goes into validDate unchanged. The amount and the channel's topSid are the
        // other two inputs.
        YypSyRoomplay.PbYypSetChannelBossConfigReq req = YypSyRoomplay.PbYypSetChannelBossConfigReq.newBuilder()
                .setAmount(amount)
                .setSid(channelInfo.topSid)
                .setValidDate(expireTime)
                .build();
        // There is no observeOn here, so the PbResponse arrives on whatever thread PbService emits
        // on.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(req));
    }

    @Override
    public Flowable<YypSyRoomplay.ChannelBoss> observeChannelBoss() {
        // Subscribes to PbYypChannelBossBC pushes. map runs on the emitting thread, and only the
        // extracted ChannelBoss is moved to the main thread.
        return CoreManager.getCore(PbService.class)
                .observe(YypSyRoomplay.PbYypChannelBossBC.class)
                .map(push -> {
                    YypSyRoomplay.PbYypChannelBossBC broadcast = (YypSyRoomplay.PbYypChannelBossBC) push.getPushObject();
                    return broadcast.getChannelBoss();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
