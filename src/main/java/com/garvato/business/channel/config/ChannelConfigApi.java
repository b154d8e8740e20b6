package com.garvato.business.channel.config;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.TopChannelConfig;
import com.garvato.common.core.CoreService;

import io.reactivex.l;
import io.reactivex.t;

import java.util.List;

/**
 * Channel configuration service: gift rain configs, notice and theme settings, per-channel configs
 * and feature switches, exposed as reactive streams.
 */
public interface ChannelConfigApi extends CoreService {
    io.reactivex.g_2<List<YypConfig.PbGiftRainConfig>> getGiftRainConfigs();

    YypConfig.PbGiftRainConfig getGiftRainConfig(long eventId);

    io.reactivex.g_2<String> getSubChannelName();

    l<Boolean> checkNoticeEnabled(int noticeTag);

    l<YypConfig.ChannelConfig> getChannelConfigProto();

    void setSubChannelName(String subChannelName);

    void resetChannelState();

    void resetConfigCache();

    l<Boolean> setChannelTheme2(YypConfig.ChannelTheme theme);

    l<Boolean> setNoticeType(YypConfig.ChatMsgNoticeType type);

    void updateChannelMode(long topSid, long subSid, int mode);

    l<Boolean> checkNoticeType(YypConfig.ChatMsgNoticeType type);

    /**
     * Annotated non-null, so callers need no null check.
     */
    @NonNull ChannelConfig getChannelConfig();

    /**
     * Looks up the config for a top/sub channel pair; annotated non-null, so callers need no null
     * check.
     */
    @NonNull ChannelConfig findChannelConfig(long topSid, long subSid);

    l<Boolean> checkChannelState(int state);

    @NonNull TopChannelConfig getTopChannelConfig(long topSid);

    l<Boolean> checkFeatureSwitch(int feature);

    void notifyChannelChanged(long topSid, long subSid);

    boolean isInChannelMode();

    l<List<YypConfig.PbAppBannerTag>> getAppBannerTags(int resID);

    l<Boolean> setAutoJoin(boolean value);

    l<List<YypConfig.ChannelTheme>> getChannelTheme();

    l<Pair<String, String>> fetchNamePair(String spac);

    l<Boolean> isFeatureEnabled(int feature);

    l<List<YypConfig.PbGiftRainConfig>> getGiftRainConfigList();

    t<ChannelConfig> observeChannelConfig();

    io.reactivex.g_2<ChannelConfig> channelConfigUpdates();
}
