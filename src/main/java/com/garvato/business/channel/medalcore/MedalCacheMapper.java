/*
 * Raw RxJava Function applied to the user's channel medal list: it stores the list in the core's
 * medalMap under the current topSid and returns it unchanged.
 */
package com.garvato.business.channel.medalcore;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;

import java.util.List;

class MedalCacheMapper implements Function {

    MedalCacheMapper(ChannelMedalCoreImpl core) {
        this.core = core;
    }

    final ChannelMedalCoreImpl core;

    public List<ChannelMedal> cacheMedals(List<ChannelMedal> list) throws Exception {
        MLog.info("ChannelMedalCoreImpl", "queryMyChannelMedal topSid: %s medals: %s", CoreManager.getGameVoiceSupport().getCurrentTopSid(), list);
        // The key is the topSid current when the result arrives, not when the request was made.
        core.medalMap.put(CoreManager.getGameVoiceSupport().getCurrentTopSid(), list);
        return list;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<ChannelMedal> msg = (List<ChannelMedal>) o;
        return cacheMedals(msg);
    }
}
