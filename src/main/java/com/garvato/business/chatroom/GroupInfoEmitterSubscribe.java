/*
 * Stores the subscriber's emitter in the store's single emitterGroupInfo slot. A later subscriber
 * replaces it, and ClearGroupInfoEmitterAction empties the slot.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

class GroupInfoEmitterSubscribe implements io.reactivex.ObservableOnSubscribe<ImGroupInfo> {

    final ChatRoomStore chatRoomStore;

    GroupInfoEmitterSubscribe(ChatRoomStore chatRoomStore) {
        this.chatRoomStore = chatRoomStore;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<ImGroupInfo> emitter) throws Exception {
        // 单订阅，存起来即可。
        // 注意内存泄漏。
        chatRoomStore.emitterGroupInfo = emitter;
    }
}
