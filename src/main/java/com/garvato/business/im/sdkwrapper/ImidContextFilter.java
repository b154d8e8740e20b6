/*
 * Keeps an imid list event only when BaseUserInfoMerger.mapsEqual finds its names map equal to the
 * context given at construction. Both maps are logged on every test, and replies carrying another
 * context are dropped.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Predicate;

import java.util.Map;

class ImidContextFilter implements Predicate<BaseUserInfoMerger.ImIdListEvent> {
    final ProtocolProcessor processor;
    final Map context;

    ImidContextFilter(ProtocolProcessor processor, Map context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public boolean test(BaseUserInfoMerger.ImIdListEvent eventArgs) throws Exception {
        MLog.debug("ProtocolProcessor",
                "requestBaseUserInfo, eventArgs.names: %s,input context: %s, BuddyImidListEventArgs", eventArgs.names, this.context);
        return BaseUserInfoMerger.mapsEqual(eventArgs.names, this.context);
    }
}
