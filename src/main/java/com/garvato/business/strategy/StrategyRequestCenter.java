/*
 * Implements the chat-room, config, account, team-game, top-tag, channel and moment interfaces by
 * routing each call to one of two StrategyDataApi backends, HttpStrategy or
 * LegacyStrategyRepository. Most routed methods read ProtocolStrategy.useHttpStrategy on every
 * call. getStringArray and getConfigResult always use HTTP, while useAt and getAtNum always use
 * the Yyp backend. Separately, getApi creates and caches ApiProvider instances per class and asks
 * each one for its HTTP or Yyp handler, where a debug log flag can force HTTP.
 */
package com.garvato.business.strategy;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.account.AccountEventListener;
import com.garvato.business.account.TopTagApi;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.channel.ChannelMarker;
import com.garvato.business.chatroom.ChatRoomApi;
import com.garvato.business.config.ConfigMarker;
import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.ent.ProtocolRegistrar;
import com.garvato.business.gamevoice.api.ConfigResult;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.message2.IMomentClient;
import com.garvato.business.message2.MomentApi;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.piazzacore.TeamGameRepository;
import com.garvato.business.splash.SplashInfo;

import io.reactivex.Maybe;

import java.util.List;

public class StrategyRequestCenter implements ChatRoomApi,
        ConfigMarker, AccountEventListener, TeamGameRepository,
        TopTagApi, ChannelMarker, MomentApi, IMomentClient {

    /**
     * The single instance; building it runs ProtocolRegistrar.registerProtocols, so protocol
     * registration happens on the first getInstance call.
     */
    private static StrategyRequestCenter instance;

    public static StrategyRequestCenter getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (StrategyRequestCenter.class) {
                if (instance == null) {
                    instance = new StrategyRequestCenter();
                }
            }
        }
        return instance;
    }

    private StrategyRequestCenter() {
        ProtocolRegistrar.registerProtocols();
    }

    /**
     * Cache of ApiProvider instances keyed by their class, filled by getOrCreateApi; apiLock
     * guards creation.
     */
    private ArrayMap<Class, ApiProvider<?>> apiCache = new ArrayMap<>();
    private Object apiLock = new Object();

    // 调试包下可通过 HTTP_TEST 日志级别强制走 HTTP
    private boolean isHttpTest() {
        if (BasicConfig.getInstance().isDebuggable()
                && android.util.Log.isLoggable("HTTP_TEST", Log.DEBUG)) {
            return true;
        }
        // With the debug override off, the choice falls back to ProtocolStrategy.useHttpStrategy,
        // the same flag the routed methods below read directly.
        return ProtocolStrategy.useHttpStrategy;
    }

    /**
     * Returns the cached provider for clazz, creating it reflectively through its no-argument
     * constructor on first use. A null class or a failed instantiation is logged and rethrown as
     * RuntimeException, so null is never returned.
     */
    private <D, T extends ApiProvider<D>> T getOrCreateApi(Class<T> clazz) {
        if (clazz == null) {
            MLog.error("RequestCenter", "class is null");
            throw new RuntimeException("no target class hit");
        }
        ApiProvider api = apiCache.get(clazz);
        if (api == null) {
            // The second lookup under apiLock keeps two threads that both missed the cache from
            // creating and storing separate providers.
            synchronized (apiLock) {
                api = apiCache.get(clazz);
                if (api == null) {
                    try {
                        api = clazz.newInstance();
                        apiCache.put(clazz, api);
                    } catch (Exception e) {
                        MLog.error("RequestCenter", "getApi", e);
                        throw new RuntimeException("getApi failed..");
                    }
                }
            }
        }
        return (T) api;
    }

    public <D, T extends ApiProvider<D>> D getApi(Class<T> clazz) {
        // isHttpTest is evaluated again on every call, so changing the flag changes which handler
        // later calls get from the same cached provider.
        return getOrCreateApi(clazz).getFitApi(isHttpTest());
    }

    /**
     * Both backends are created lazily on first use and then reused for every routed call.
     */
    private StrategyDataApi httpApi;
    private StrategyDataApi yypApi;

    public StrategyDataApi getHttpApi() {
        if (httpApi == null) {
            httpApi = new HttpStrategy();
        }
        return httpApi;
    }

    public StrategyDataApi getYypApi() {
        if (yypApi == null) {
            yypApi = new LegacyStrategyRepository();
        }
        return yypApi;
    }

    @Override
    public Maybe<List<TeamGameInfo>> listGames() {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().listGames() : getYypApi().listGames();
    }

    @Override
    public Maybe<Long> getChatId(long topSid) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().getChatId(topSid) : getYypApi().getChatId(topSid);
    }

    @Override
    public Maybe<List<TopTagInfo>> getTopTags(String type, String action) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().getTopTags(type, action) : getYypApi().getTopTags(type, action);
    }

    /**
     * The host list comes only from the HTTP backend, whatever the strategy flag says.
     */
    public Maybe<String[]> getStringArray() {
        return getHttpApi().getHosts();
    }

    public Maybe<ConfigResult> getConfigResult(String key) {
        return getHttpApi().getConfig(key);
    }

    @Override
    public Maybe<Long> requestJoin(long topSid, long roomSid) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().requestJoin(topSid, roomSid) : getYypApi().requestJoin(topSid, roomSid);
    }

    @Override
    public Maybe<MobileChannelInfo> getChannelInfo(long topSid) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().getChannelInfo(topSid) : getYypApi().getChannelInfo(topSid);
    }

    public Maybe<SplashInfo> getSplashInfo() {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().getSplashInfo() : getYypApi().getSplashInfo();
    }

    /**
     * useAt and getAtNum ignore the strategy flag and always use the Yyp backend.
     */
    @Override
    public Maybe<String> useAt(long chatId, int role) {
        return getYypApi().useAt(chatId, role);
    }

    @Override
    public Maybe<Integer> getAtNum(long chatId, int role) {
        return getYypApi().getAtNum(chatId,role);
    }

    @Override
    public Maybe<TeamGameInfo> queryTeamGame(String term, String producer, String updateTime) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().queryTeamGame(term, producer, updateTime) : getYypApi().queryTeamGame(term, producer, updateTime);
    }

    @Override
    public Maybe<MomentInfo> queryMoments(long id, int domain, double radius) {
        return ProtocolStrategy.useHttpStrategy ? getHttpApi().queryMoments(id, domain, radius) : getYypApi().queryMoments(id, domain, radius);
    }
}
