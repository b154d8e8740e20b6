/*
 * Tests an online status event by handing its names map and the context fixed at construction to
 * BaseUserInfoMerger.mapsEqual. It logs both maps first and lets the event through only when they
 * count as equal, so status lists for other requests are filtered out.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Predicate;

import java.util.Map;

class OnlineStatusContextFilter implements Predicate<BaseUserInfoMerger.OnlineStatusEvent> {
    final ProtocolProcessor processor;
    final Map context;

    OnlineStatusContextFilter(ProtocolProcessor processor, Map context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public boolean test(BaseUserInfoMerger.OnlineStatusEvent eventArgs) throws Exception {
        MLog.debug("ProtocolProcessor",
                "requestBaseUserInfo, eventArgs.names: %s,input context: %s, BuddyOnlineStatusListEventArgs", eventArgs.names, this.context);
        return BaseUserInfoMerger.mapsEqual(eventArgs.names, this.context);
    }
}
