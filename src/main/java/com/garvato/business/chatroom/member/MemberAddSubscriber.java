/*
 * Maybe subscribe step that stores its emitter in the handler's kickUserEmitter field, then sends
 * GroupRequests.sendGroupUsersBatch for the group, sub-id and uid collection; it emits nothing
 * itself.
 */
package com.garvato.business.chatroom.member;

import com.im.outlet.group.GroupRequests;

import java.util.Collection;

class MemberAddSubscriber implements io.reactivex.MaybeOnSubscribe<Integer>{
        final MemberListHandler memberListHandler;
        final Integer groupId;
        final Integer subId;
        final Collection memberUids;

        MemberAddSubscriber(MemberListHandler memberListHandler, Integer groupId, Integer subId, Collection memberUids) {
            this.memberListHandler = memberListHandler;
            this.groupId = groupId;
            this.subId = subId;
            this.memberUids = memberUids;
        }

        @Override
        public void subscribe(io.reactivex.MaybeEmitter<Integer> e) throws Exception {
            // Set before the request goes out; sending first would leave a window where a reply
            // could find the field unset, and a later subscription overwrites it.
            memberListHandler.kickUserEmitter = e;
            GroupRequests.sendGroupUsersBatch(groupId, subId, memberUids);
        }
    }
