/*
 * Maybe subscribe step that parks its emitter in the handler's revokeAdminEmitter, then calls
 * GroupRequests.sendGroupUserRequestById with group, sub-id and user id.
 */
package com.garvato.business.chatroom.member;

import com.im.outlet.group.GroupRequests;

class MemberKickSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {
        final MemberListHandler memberListHandler;
        final Integer groupId;
        final Integer subId;
        final Long userId;

        MemberKickSubscriber(MemberListHandler memberListHandler, Integer groupId, Integer subId, Long userId) {
            this.memberListHandler = memberListHandler;
            this.groupId = groupId;
            this.subId = subId;
            this.userId = userId;
        }

        @Override
        public void subscribe(io.reactivex.MaybeEmitter<Integer> e) throws Exception {
            // Set before sending; only one emitter is kept, so overlapping subscriptions replace
            // each other, and MemberInviteDisposeAction clears it.
            memberListHandler.revokeAdminEmitter = e;
            GroupRequests.sendGroupUserRequestById(groupId, subId, userId);
        }
    }
