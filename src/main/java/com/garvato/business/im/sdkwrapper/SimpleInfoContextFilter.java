/*
 * Filters simple info events by comparing their names map with the context fixed at construction
 * through BaseUserInfoMerger.mapsEqual. It logs both maps each time, and any mismatch drops the
 * event before it can be merged.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Predicate;

import java.util.Map;

class SimpleInfoContextFilter implements Predicate<BaseUserInfoMerger.SimpleInfoEvent> {
    final ProtocolProcessor processor;
    final Map context;

    SimpleInfoContextFilter(ProtocolProcessor processor, Map context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public boolean test(BaseUserInfoMerger.SimpleInfoEvent eventArgs) throws Exception {
        MLog.debug("ProtocolProcessor",
                "requestBaseUserInfo, eventArgs.names: %s,input context: %s, BuddySimpleInfoEventArgs", eventArgs.names, this.context);
        return BaseUserInfoMerger.mapsEqual(eventArgs.names, this.context);
    }
}
