/*
 * Combines the four reply events of one base user info request into a list of UserOfIm. It takes
 * the zipped Object array and asks ProtocolProcessor.getTypedItemFromArray for the online status,
 * photo, simple info and imid list events by their class. It then hands them to
 * BaseUserInfoMerger.buildUserInfos.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;
import com.duowan.mobile.utils.CollectionUtils;

import com.garvato.business.im.chat.store.UserOfIm;

import io.reactivex.functions.Function;

import java.util.List;

class BuddyUserInfoZipper implements Function<Object[], List<UserOfIm>> {
    final ProtocolProcessor processor;

    BuddyUserInfoZipper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public List<UserOfIm> apply(Object[] objects) throws Exception {
        MLog.debug("ProtocolProcessor", "requestBaseUserInfo => zip, objects size: %d", CollectionUtils.size(objects));
        BaseUserInfoMerger.OnlineStatusEvent onlineStatusEvent = ProtocolProcessor.getTypedItemFromArray(objects, BaseUserInfoMerger.OnlineStatusEvent.class);
        BaseUserInfoMerger.PhotoInfoEvent photoInfoEvent = ProtocolProcessor.getTypedItemFromArray(objects, BaseUserInfoMerger.PhotoInfoEvent.class);
        BaseUserInfoMerger.SimpleInfoEvent simpleInfoEvent = ProtocolProcessor.getTypedItemFromArray(objects, BaseUserInfoMerger.SimpleInfoEvent.class);
        BaseUserInfoMerger.ImIdListEvent imIdListEvent = ProtocolProcessor.getTypedItemFromArray(objects, BaseUserInfoMerger.ImIdListEvent.class);
        // buildUserInfos takes them in the order simple info, imid list, photo, online status,
        // which is not the order they are fetched above.
        return BaseUserInfoMerger.buildUserInfos(simpleInfoEvent, imIdListEvent, photoInfoEvent, onlineStatusEvent);
    }
}
