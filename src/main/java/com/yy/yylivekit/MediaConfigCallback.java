/*
 * Receives the loaded media config. It converts the H.264 "supported" and H.265 "strict" flags to
 * 1 or 0 and sends them through live.mediaVideo with id 0, in a map that honours Env's disable
 * flags. It then stores the config in Env.
 */
package com.yy.yylivekit;

import com.yy.yylivekit.model.YLKMediaConfigs;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.VideoQualityCalc;

class MediaConfigCallback implements VideoQualityCalc.ConfigCallback {
    final DefaultConfigTask outer;

    MediaConfigCallback(DefaultConfigTask outer) {
        this.outer = outer;
    }

    @Override
    public void onConfig(YLKMediaConfigs liveRoomParams) {
        YYSdkLogger.info("YLKLive", "didGetMediaConfigs liveRoomParams = [" + liveRoomParams + "]");
        final int h264DecodeType = liveRoomParams.isH264DecodeSupported() ? 1 : 0;
        final int h265DecodeType = liveRoomParams.isH265DecodeStrict() ? 1 : 0;
        outer.live.mediaVideo.setConfigs(0, new MediaConfigMap(this, h265DecodeType, h264DecodeType));

        outer.live.env.updateMediaConfig(liveRoomParams);
    }
}
