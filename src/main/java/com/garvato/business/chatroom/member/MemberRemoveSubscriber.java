package com.garvato.business.chatroom.member;

import com.im.outlet.group.GroupMsgSender;

import java.util.Collection;

/**
 * Subscribe step that parks the emitter on the handler, then sends a request built from group,
 * sub-id and page.
 */
class MemberRemoveSubscriber implements io.reactivex.MaybeOnSubscribe<Collection<Long>> {
        final MemberListHandler memberListHandler;
        final Integer groupId;
        final Integer subId;
        final Integer page;

        MemberRemoveSubscriber(MemberListHandler memberListHandler, Integer groupId, Integer subId, Integer page) {
            this.memberListHandler = memberListHandler;
            this.groupId = groupId;
            this.subId = subId;
            this.page = page;
        }

        @Override
        public void subscribe(io.reactivex.MaybeEmitter<Collection<Long>> e) throws Exception {
            // Stored first so the handler can reach it even when the reply comes back immediately.
            memberListHandler.pageMembersEmitter = e;
            GroupMsgSender.sendGroupThreeIdRequest(groupId, subId, page);
        }
    }
