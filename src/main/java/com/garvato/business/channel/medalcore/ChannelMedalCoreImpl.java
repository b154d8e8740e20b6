/*
 * Caches channel medal lists per topSid and serves the list for the current channel. Pushed medals
 * are merged into the current channel's list by idMain, replacing a match or prepending, or
 * removed by idMain; pushes for any other channel are dropped. Network queries go through the
 * MedalQueryApi that StrategyRequestCenter returns for ChannelMedalHandler, with a 5-second
 * timeout, and the user's own list is stored through MedalCacheMapper. A successful login clears
 * the cache.
 */
package com.garvato.business.channel.medalcore;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 频道勋章core
 */
public class ChannelMedalCoreImpl extends CoreClientBase implements ChannelMedalCore {


    /**
     * Written here and also directly by MedalCacheMapper.
     */
    ConcurrentHashMap<Long, List<ChannelMedal>> medalMap;

    public ChannelMedalCoreImpl() {
        medalMap = new ConcurrentHashMap<>();
        // Registration lets the annotated onLoginSucceed method receive IAuthClient callbacks.
        CoreManager.registerAnnotatedClient(this);
    }


    @Override
    public List<ChannelMedal> getCurrentMedals() {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        // A topSid of zero or less returns null, as does a channel with nothing cached, so callers
        // must handle null.
        if (topSid <= 0) return null;
        return medalMap.get(topSid);
    }

    @Override
    public void addPushMedal(ChannelMedal medal) {
        MLog.info("ChannelMedalCoreImpl", "addPushMedal: %s", medal);
        if (medal == null) return;
        if (medal.topSid <= 0) {
            return;
        }
        // Pushes for a channel other than the current one are ignored.
        if (medal.topSid != CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
            MLog.info("ChannelMedalCoreImpl", "addPushMedal topSid: %s curTopSid: %s", medal.topSid, CoreManager.getGameVoiceSupport().getCurrentTopSid());
            return;
        }
        List<ChannelMedal> list = medalMap.get(medal.topSid);
        // Missing and empty lists both get a fresh list holding just this medal.
        if (FP.empty(list)) {
            List<ChannelMedal> newList = new ArrayList<>();
            newList.add(medal);
            medalMap.put(medal.topSid, newList);
        } else {
            for (int i = 0; i < list.size(); i++) {
                ChannelMedal item = list.get(i);
                if (item == null) continue;
                // A matching idMain replaces that entry in place; e.g. [A(1), B(2)] plus B'(2)
                // gives [A(1), B'(2)].
                if (medal.idMain == item.idMain) {
                    list.set(i, medal);
                    return;
                }
            }
            // A new idMain goes first: C(3) on [A(1), B(2)] gives [C(3), A(1), B(2)].
            list.add(0, medal);
        }
    }

    @Override
    public Maybe<Map<Long, List<ChannelMedal>>> getOtherUserMedals() {
        MedalQueryApi api = StrategyRequestCenter.getInstance().getApi(ChannelMedalHandler.class);
        return api.getOtherUserMedals().timeout(5, TimeUnit.SECONDS);
    }

    @Override
    public Maybe<List<ChannelMedal>> getUserChannelMedals() {
        MedalQueryApi api = StrategyRequestCenter.getInstance().getApi(ChannelMedalHandler.class);
        // Results pass through MedalCacheMapper, which caches them under the current topSid before
        // the caller sees them.
        return api.getUserChannelMedals().timeout(5,TimeUnit.SECONDS).map(new MedalCacheMapper(this));
    }


    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long userId) {
        // clear data
        MLog.info("ChannelMedalCoreImpl", "onLoginSucceed clear mMedalMap userId: %s", userId);
        // Drops cached medals for every channel, not only the current one.
        medalMap.clear();
    }

    @Override
    public void removePushMedal(ChannelMedal medal) {
        MLog.info("ChannelMedalCoreImpl", "removePushMedal: %s", medal);
        if (medal == null) {
            return;
        }
        // No topSid <= 0 check here; only a match with the current topSid is required.
        if (medal.topSid != CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
            MLog.info("ChannelMedalCoreImpl", "removePushMedal topSid: %s curTopSid: %s", medal.topSid, CoreManager.getGameVoiceSupport().getCurrentTopSid());
            return;
        }
        List<ChannelMedal> list = medalMap.get(medal.topSid);
        if (FP.empty(list)) return;
        Iterator<ChannelMedal> iterator = list.iterator();
        while (iterator.hasNext()) {
            ChannelMedal item = iterator.next();
            // null entries are removed as well
            if (item != null && medal.idMain != item.idMain) continue;
            iterator.remove();
        }
    }
}
