/*
 * Subscribes to chat room id changes. Each new subscriber first gets the current chatRoomId and
 * topSid pair, then its emitter is added to the store's emitter list.
 */
package com.garvato.business.chatroom;

class ChannelIdEmitterSubscribe implements io.reactivex.FlowableOnSubscribe<ChatRoomIdPair> {

    final ChannelInfoStore channelInfoStore;

    ChannelIdEmitterSubscribe(ChannelInfoStore channelInfoStore) {
        this.channelInfoStore = channelInfoStore;
    }

    @Override
    public void subscribe(final io.reactivex.FlowableEmitter<ChatRoomIdPair> emitter) throws Exception {
        // 第一次回调ChatRoomId和TopSid
        emitter.onNext(new ChatRoomIdPair(channelInfoStore.chatRoomId, channelInfoStore.topSid));
        // The list is shared by every subscriber, so the add is done under its lock.
        synchronized (channelInfoStore.mChatRoomIdEmitters) {
            channelInfoStore.mChatRoomIdEmitters.add(emitter);
        }
    }

}
