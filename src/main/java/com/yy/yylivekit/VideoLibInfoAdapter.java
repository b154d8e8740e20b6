/*
 * Answers the video player library's queries and forwards its notifications. Channel ids come from
 * the YLKLive singleton, codec settings from the static HwCodecConfig and the loading state from
 * MediaVideoImp. Most notifications and config calls go unchanged to the media video, which is
 * looked up in ServiceLocator on every call. The package name comes from Env's stored context and
 * the uid from DCImpl.
 */
package com.yy.yylivekit;

import android.content.Context;

import com.norletix.video.HwCodecConfig;
import com.norletix.video.MediaVideoImp;
import com.yy.ServiceLocator;
import com.yy.videoplayer.IVideoLibInfoExt;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.bratevik.db.DCImpl;

import java.util.ArrayList;
import java.util.Map;

public class VideoLibInfoAdapter implements IVideoLibInfoExt {
    /**
     * Returns 0 when there is no live instance or no channel yet; otherwise it returns the
     * channel's sub id.
     */
    @Override
    public long getSubSid() {
        long sub_sid = 0L;

        YLKLive live = YLKLive.getInstance();
        if (live != null) {
            if (live.getChannel() != null) {
                sub_sid = live.getChannel().sub;
            }
        }

        return sub_sid;
    }

    /**
     * Same fallback as getSubSid: 0 without an instance or a channel, otherwise the channel's top
     * id.
     */
    @Override
    public long getTopSid() {
        long top_sid = 0L;

        YLKLive live = YLKLive.getInstance();
        if (live != null) {
            if (live.getChannel() != null) {
                top_sid = live.getChannel().top;
            }
        }

        return top_sid;
    }

    @Override
    public boolean isLibraryLoaded() {
        return MediaVideoImp.isLibraryLoaded();
    }

    @Override
    public Context hwCodecConfigGetmCtx() {
        return HwCodecConfig.getmCtx();
    }

    @Override
    public boolean hwCodecConfigGetIsRooted() {
        return HwCodecConfig.getIsRooted();
    }

    @Override
    public void hwCodecConfigSetRunTimeStamp(String key_, long val_) {
        HwCodecConfig.setRunTimeStamp(key_, val_);
    }

    @Override
    public void notifyHardwareCodecConfigured(boolean enable_vc264, boolean enable_vc265, boolean enable_vd264, boolean enable_vd265) {
        ServiceLocator.getInstance().getMediaVideo().notifyHardwareCodecConfigured(enable_vc264, enable_vc265, enable_vd264, enable_vd265);
    }

    @Override
    public void onVideoRenderNotify(ArrayList<VideoRenderNotify> notify_) {
        ServiceLocator.getInstance().getMediaVideo().onVideoRenderNotify(notify_);
    }

    /**
     * This is the same media-video entry point that the config tasks use with id 0, so a call here
     * can replace the decode-type values they set.
     */
    @Override
    public void setConfigs(int exp_id_, Map<Integer, Integer> map_) {
        ServiceLocator.getInstance().getMediaVideo().setConfigs(exp_id_, map_);
    }

    @Override
    public int getConfig(int key) {
        return ServiceLocator.getInstance().getMediaVideo().getConfig(key);
    }

    @Override
    public void onHardwareDecodeErrorNotify(long uid, long time, int exceptionCount) {
        ServiceLocator.getInstance().getMediaVideo().onHardwareDecodeErrorNotify(uid, time, exceptionCount);
    }

    @Override
    public void onCoefficientOfVariationOfRenderInterval(long uid, long time, long frame_type, double val) {
        ServiceLocator.getInstance().getMediaVideo().onCoefficientOfVariationOfRenderInterval(uid, time, frame_type, val);
    }

    @Override
    public void onFirstFrameSeeNotify(long top_sid_, long sub_sid_, long uid_) {
        ServiceLocator.getInstance().getMediaVideo().onFirstFrameSeeNotify(top_sid_, sub_sid_, uid_);
    }

    @Override
    public void onFirstFrameRenderNotify(long channel_id, long sub_sid_, long uid, long time, int type) {
        ServiceLocator.getInstance().getMediaVideo().onFirstFrameRenderNotify(channel_id, sub_sid_, uid, time, type);
    }

    @Override
    public void onViewPlayEventNotify(long top_sid, long sub_sid, int event_id, long uid) {
        ServiceLocator.getInstance().getMediaVideo().onViewPlayEventNotify(top_sid, sub_sid, event_id, uid);
    }

    /**
     * Wrong-frame notifications are not forwarded anywhere.
     */
    @Override
    public void onHardwareDecodeWrongFrameNotify(long top_sid, String stream_name, byte[] player_id_64, byte[] user_define_bytes) {
    }

    /**
     * Env.init must have run first, since it is the only place the context read here is set.
     */
    @Override
    public String getPackageName() {
        //返回包名
        return Env.getInstance().getContext().getPackageName();
    }

    /**
     * Reads the user id from DCImpl on each call rather than from the live session state.
     */
    @Override
    public long getUid() {
        return DCImpl.getUserId();
    }
}
