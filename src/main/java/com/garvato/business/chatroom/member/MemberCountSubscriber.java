/*
 * Maybe subscribe step that stores its emitter in the handler's memberSumEmitter, then calls
 * GroupMsgSender.sendGroupIdRequest with the group id; the Integer result can only come through
 * that stored emitter.
 */
package com.garvato.business.chatroom.member;

import com.im.outlet.group.GroupMsgSender;

class MemberCountSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {
        final MemberListHandler memberListHandler;
        final Integer groupId;

        MemberCountSubscriber(MemberListHandler memberListHandler, Integer groupId) {
            this.memberListHandler = memberListHandler;
            this.groupId = groupId;
        }

        @Override
        public void subscribe(io.reactivex.MaybeEmitter<Integer> e) throws Exception {
            memberListHandler.memberSumEmitter = e;
            GroupMsgSender.sendGroupIdRequest(groupId);
        }
    }
