/*
 * Declares the channel-configuration service obtained through the core registry. Setters return
 * Maybe<Boolean>, reads return a Maybe, Flowable or Observable, and the void calls start a refresh
 * or an effect without returning a result.
 */
package com.garvato.business.channel.config;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.TopChannelConfig;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface ChannelConfigApi extends CoreService {
    io.reactivex.Flowable<List<YypConfig.PbGiftRainConfig>> getGiftRainConfigs();

    YypConfig.PbGiftRainConfig getGiftRainConfig(long propsId);

    io.reactivex.Flowable<String> registerGiftRainNotice();

    Maybe<Boolean> setMediaQuality(int mediaQuality);

    /**
     * JoinChannelCoreImpl.onJoin subscribes to this after each join and wraps the emitted proto in
     * a ChannelConfig.
     */
    Maybe<YypConfig.ChannelConfig> getChannelConfigProto();

    void startGiftRain(String url);

    void refreshCurrentChannelConfig();

    void getYypResource();

    Maybe<Boolean> setChannelTheme2(YypConfig.ChannelTheme theme);

    Maybe<Boolean> setEnterRoomNoticeType(YypConfig.ChatMsgNoticeType type);

    void saveChannelTemplate(long topSid, long subSid, int channelTemplateId);

    Maybe<Boolean> setExitRoomNoticeType(YypConfig.ChatMsgNoticeType type);

    @NonNull ChannelConfig getChannelConfig();

    @NonNull ChannelConfig findChannelConfig(long topSid, long subSid);

    Maybe<Boolean> setBatSongRole(int batSongRole);

    @NonNull TopChannelConfig getTopChannelConfig(long topSid);

    Maybe<Boolean> setDispSwitch(int dispSwitch);

    void refreshChannelConfig(long topSid, long subSid);

    boolean isOpenBoom();

    Maybe<List<YypConfig.PbAppBannerTag>> getAppBannerTags(int place);

    Maybe<Boolean> setOpenBoom(boolean open);

    Maybe<List<YypConfig.ChannelTheme>> getChannelTheme();

    Maybe<Pair<String, String>> getJumpUrl(String url);

    Maybe<Boolean> setMicQueueNum(int micQueueNum);

    Maybe<List<YypConfig.PbGiftRainConfig>> getGiftRainConfigList();

    /**
     * observeChannelConfig and channelConfigUpdates both deliver ChannelConfig values, one as an
     * Observable and the other as a backpressure-aware Flowable.
     */
    Observable<ChannelConfig> observeChannelConfig();

    io.reactivex.Flowable<ChannelConfig> channelConfigUpdates();
}
