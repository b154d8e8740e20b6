/*
 * Config loader for media settings. load asks VideoQualityCalc for a config and lets
 * MediaConfigCallback apply the result, while applyDefault applies the built-in default directly.
 * Both paths turn decode flags into 1 or 0, push them to the media video with id 0 and store the
 * config in Env.
 */
package com.yy.yylivekit;

import com.yy.ServiceLocator;
import com.yy.yylivekit.model.YLKMediaConfigs;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.VideoQualityCalc;

class DefaultConfigTask implements YLKLive.ConfigLoader {

    final YLKLive live;

    DefaultConfigTask(YLKLive live) {
        this.live = live;
    }

    @Override

    public void load() {
        VideoQualityCalc.loadConfig(live.contextRef.get(), new MediaConfigCallback(this));
    }

    @Override

    public void applyDefault() {
        final YLKMediaConfigs defaultMediaConfig = VideoQualityCalc.getDefaultConfig();
        final int h264DecodeType = defaultMediaConfig.isH264DecodeSupported() ? 1 : 0;
        // H.264 uses the "supported" flag and H.265 the "strict" flag. For example, supported true
        // and strict false give the map {302: 1, 316: 0}. This map ignores Env's disable flags.
        final int h265DecodeType = defaultMediaConfig.isH265DecodeStrict() ? 1 : 0;

        YYSdkLogger.info("YLKLive", "didGetMediaConfigs defaultMediaConfig = [" + defaultMediaConfig + "]");

        ServiceLocator.getInstance().getMediaVideo().setConfigs(0, new DefaultConfigMap(this, h265DecodeType, h264DecodeType));
        live.env.updateMediaConfig(defaultMediaConfig);
    }
}
