/*
 * Maybe source for a group info update. It keeps the edited fields, and on subscription it stores
 * its emitter on the handler, then sends the update with those fields. The Maybe completes only
 * when something completes the emitter left in handler.propsUpdateEmitter.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;

class GroupOperationSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {

    final FetchGroupListHandler handler;
    final Integer type;
    final String title;
    final String intro;
    final String tag;
    final Short minLevel, maxLevel;
    final Short flagA, flagB;
    final Integer limit;
    final String extra;

    GroupOperationSubscriber(FetchGroupListHandler handler, Integer type, String title,
            String intro, String tag, Short minLevel, Short maxLevel, Short flagA, Short flagB,
            Integer limit, String extra) {
        this.handler = handler;
        this.type = type;
        this.title = title;
        this.intro = intro;
        this.tag = tag;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.flagA = flagA;
        this.flagB = flagB;
        this.limit = limit;
        this.extra = extra;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Integer> emitter) throws Exception {
        // Stored before the send so the emitter is in place when the request leaves; a later
        // subscription overwrites the field, leaving only the newest emitter there.
        handler.propsUpdateEmitter = emitter;
        GroupMsgSender.sendGroupInfoUpdate(type, title, intro, tag, minLevel, maxLevel, flagA,
                flagB, limit, extra);
    }
}
