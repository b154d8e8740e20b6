/*
 * Maybe subscribe step that parks its emitter in the handler's setAdminEmitter, then sends
 * GroupRequests.sendGroupUserQuery for one user in a group and sub-id.
 */
package com.garvato.business.chatroom.member;

import com.im.outlet.group.GroupRequests;

class MemberInviteSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {
        final MemberListHandler memberListHandler;
        final Integer groupId;
        final Integer subId;
        final Long userId;

        MemberInviteSubscriber(MemberListHandler memberListHandler, Integer groupId, Integer subId, Long userId) {
            this.memberListHandler = memberListHandler;
            this.groupId = groupId;
            this.subId = subId;
            this.userId = userId;
        }

        @Override
        public void subscribe(io.reactivex.MaybeEmitter<Integer> e) throws Exception {
            // Assigned before the query is sent; a second subscription overwrites the first
            // emitter, and MemberCountDisposeAction resets it to null.
            memberListHandler.setAdminEmitter = e;
            GroupRequests.sendGroupUserQuery(groupId, subId, userId);
        }
    }
