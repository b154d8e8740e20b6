/*
 * Observable source that, when subscribed, logs a debug line and sends a group id query with the
 * argument 2 through GroupRequests.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupRequests;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;

import java.util.List;

class GroupListSubscriber implements io.reactivex.ObservableOnSubscribe<List<ImGroupInfo>> {

    final FetchGroupListHandler handler;

    GroupListSubscriber(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<ImGroupInfo>> emitter) throws Exception {
        MLog.debug("FetchGroupListHandler", "ImAppGroup getGroupList");
        GroupRequests.sendGroupIdQuery(2);
    }
}
