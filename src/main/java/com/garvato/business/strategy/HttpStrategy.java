/*
 * Deprecated HTTP implementation of the strategy data API. Most methods wrap a per-request
 * MaybeOnSubscribe in Maybe.create, so nothing is sent until subscription and each subscription
 * sends its own request. Some of them then map the raw reply to the returned value. getConfig
 * builds its source inline and applies the RxUtils schedulers. getHosts instead sends its request
 * at once and waits on RxBus for a ConfigResultHolder.
 */
package com.garvato.business.strategy;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.RxUtils;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.gamevoice.api.ConfigResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.splash.SplashInfo;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class HttpStrategy extends HttpStrategyApi implements StrategyDataApi {
    /**
     * Holds either a config or an error. With the ConfigResult constructor exactly one of the two
     * fields is non-null, because a null config is turned into a NullPointerException.
     */
    static final class ConfigResultHolder {

        public final ConfigResult config;
        public final Exception error;

        public ConfigResultHolder(ConfigResult configresult) {
            super();
            config = configresult;
            if (configresult == null) {
                error = new NullPointerException("\u6570\u636e\u5f02\u5e38..");
                return;
            } else {
                error = null;
                return;
            }
        }

        /**
         * config is always null here. error is null only if the caller passes a null exception.
         */
        public ConfigResultHolder(Exception exception) {
            super();
            config = null;
            error = exception;
        }
    }


    @Override
    public Maybe<Long> getChatId(long topSid)
    {
        // LongApiResultMapper turns the LongApiResult from TopSidSubscriber into the emitted Long.
        return Maybe.create(new TopSidSubscriber(this, topSid)).map(new LongApiResultMapper(this));
    }

    @Override
    public Maybe<Long> requestJoin(long id, long targetId)
    {
        // targetId goes both into the request and into SuccessLongMapper, which builds the emitted
        // Long.
        return Maybe.create(new ActiveChatRoomSubscriber(this, id, targetId)).map(new SuccessLongMapper(this, targetId));
    }

    @Override
    public Maybe<Integer> getAtNum(long chatId, int role)
    {
        return Maybe.create(new AtNumSubscriber(this, chatId, role)).map(new AtLeftNumMapper(this));
    }

    @Override
    public Maybe<SplashInfo> getSplashInfo()
    {
        return Maybe.create(new SplashAdSubscriber(this));
    }

    @Override
    public Maybe<MomentInfo> queryMoments(long seeUid, int size, double lastScore)
    {
        return Maybe.create(new MomentsSubscriber(this, seeUid, size, lastScore));
    }

    @Override
    public Maybe<MobileChannelInfo> getChannelInfo(long chatId)
    {
        // ChannelInfoMapper means a reply with null data emits an empty MobileChannelInfo, not an
        // error.
        return Maybe.create(new ChatChannelSubscriber(this, chatId)).map(new ChannelInfoMapper(this));
    }

    @Override
    public Maybe<List<TeamGameInfo>> listGames()
    {
        return Maybe.create(new HotGameSubscriber(this));
    }

    @Override
    public Maybe<List<TopTagInfo>> getTopTags(String platform, String place)
    {
        return Maybe.create(new TopTagSubscriber(this, platform, place));
    }

    @Override
    public Maybe<TeamGameInfo> queryTeamGame(String gameId, String gameName, String gameLogo)
    {
        return Maybe.create(new GameReplySubscriber(this, gameId, gameName, gameLogo));
    }

    @Override
    public Maybe<String> useAt(long chatId, int role)
    {
        // Throws at call time rather than returning a failing Maybe, so the caller sees the
        // exception synchronously.
        throw new RuntimeException("\u6ca1\u6709http\u5b9e\u73b0..");
    }

    @Override
    public Maybe<ConfigResult> getConfig(String sysKey)
    {
        // The lambda captures sysKey and this. The request goes out on subscription, and
        // ConfigResultCallback gets the emitter.
        return Maybe.create((MaybeOnSubscribe<ConfigResult>) emitter -> {
            Map<String, String> map = new HashMap<>();
            map.put("sysKey", sysKey);
            HttpManager.getInstance().get().url(ApiUrls.getSysConfigUrl()).param(map).build()
                    .execute(new ConfigResultCallback(this, emitter));
        }).compose(RxUtils.applyMaybeSchedulers());
    }

    @Override
    public Maybe<String[]> getHosts()
    {
        String url = ApiUrls.getSysConfigUrl();
        Map<String, String> map = new HashMap<>();
        map.put("sysKey", "releaseMic");
        // Unlike the other methods, this request is sent when getHosts is called, not on
        // subscription, and the key is fixed to releaseMic.
        HttpManager.getInstance().get().url(url).param(map).build().execute(new ReleaseMicCallback(this));
        // Takes only the first ConfigResultHolder posted on the default RxBus after registering,
        // whatever posted it. ConfigValuesMapper then turns it into the String array.
        return RxBus.getDefault().register(ConfigResultHolder.class).firstElement().map(new ConfigValuesMapper(this));
    }


}
