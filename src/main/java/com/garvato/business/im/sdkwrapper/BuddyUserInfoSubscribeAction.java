/*
 * Runs as the subscribe hook its log text names: it ignores the Disposable, logs the uid count and
 * context, then asks UserOutlet.requestBaseUserInfo for those buddy uids with the same context
 * map.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.util.log.MLog;
import com.duowan.mobile.utils.CollectionUtils;
import com.im.outlet.user.UserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

class BuddyUserInfoSubscribeAction implements Consumer<Disposable> {
    final ProtocolProcessor processor;
    final List buddyUids;
    /**
     * Context map passed to the SDK as is, alongside the uid list.
     */
    final Map context;

    BuddyUserInfoSubscribeAction(ProtocolProcessor processor, List buddyUids, Map context) {
        this.processor = processor;
        this.buddyUids = buddyUids;
        this.context = context;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        MLog.debug("ProtocolProcessor", "requestBaseUserInfo.doOnSubscribe, uid list size: %d, context: %s", CollectionUtils.size(this.buddyUids), this.context);
        UserOutlet.requestBaseUserInfo(this.buddyUids, this.context);
    }
}
