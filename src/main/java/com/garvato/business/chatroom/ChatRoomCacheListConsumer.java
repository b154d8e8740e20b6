/*
 * Rx consumer that passes each delivered list of group infos to the ChatRoomStore singleton's
 * initChatRoomCacheList, so the list becomes the store's chat room cache input.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

class ChatRoomCacheListConsumer implements Consumer<List<ImGroupInfo>> {

    final FetchGroupListHandler handler;

    ChatRoomCacheListConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(List<ImGroupInfo> imAppGroupInfos) throws Exception {
        ChatRoomStore.INSTANCE.initChatRoomCacheList(imAppGroupInfos);
    }
}
