/*
 * Gets one group's info once. It answers right away from the store's cache, or parks the emitter
 * in groupEmitters under the group id until info arrives.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

class GroupInfoCacheSubscribe implements io.reactivex.MaybeOnSubscribe<ImGroupInfo> {

    final ChatRoomStore chatRoomStore;

    final long groupId;

    GroupInfoCacheSubscribe(ChatRoomStore chatRoomStore, long groupId) {
        this.chatRoomStore = chatRoomStore;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<ImGroupInfo> emitter) throws Exception {
        // 群信息缓存存在，则直接返回
        ImGroupInfo groupInfo = chatRoomStore.getGroupInfo(groupId);
        if (groupInfo != null) {
            emitter.onSuccess(groupInfo);
        } else {
            // 等待群信息回调
            chatRoomStore.groupEmitters.put(groupId, emitter);
        }
    }
}
