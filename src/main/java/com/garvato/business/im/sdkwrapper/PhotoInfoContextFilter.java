/*
 * Lets a photo info event through only when BaseUserInfoMerger.mapsEqual judges its names map
 * equal to the stored context. It logs both maps on every call, so photo replies tagged with a
 * different context never reach the zip.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Predicate;

import java.util.Map;

class PhotoInfoContextFilter implements Predicate<BaseUserInfoMerger.PhotoInfoEvent> {
    final ProtocolProcessor processor;
    final Map context;

    PhotoInfoContextFilter(ProtocolProcessor processor, Map context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public boolean test(BaseUserInfoMerger.PhotoInfoEvent eventArgs) throws Exception {
        MLog.debug("ProtocolProcessor",
                "requestBaseUserInfo, eventArgs.names: %s,input context: %s, BuddyPhotoInfoListEventArgs", eventArgs.names, this.context);
        return BaseUserInfoMerger.mapsEqual(eventArgs.names, this.context);
    }
}
