/*
 * Applies a switch response to the ChannelChatConfig it was built with. Only code 0 updates flags.
 * Items keyed "channelchattext" and "channelchatticket" set their flag true when the switch value
 * is 1 and false otherwise. Keys absent from the list leave their flags unchanged.
 */
package com.garvato.business.channel;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.model.ChannelChatModel;

import io.reactivex.functions.Consumer;

import java.util.List;

class ChatConfigResponseHandler implements Consumer<ChannelChatModel> {
    final ChannelChatConfig config;
    ChatConfigResponseHandler(ChannelChatConfig config) {
        this.config = config;
    }

    @Override
    public void accept(ChannelChatModel channelChatListModel) throws Exception {
        MLog.info("ChannelChatConfig", "reqChannelChatConfig response = " + channelChatListModel.toString());
        // Stamped before the code check, so an error reply also starts the two-minute wait in
        // requestConfig.
        config.lastRequestTime = System.currentTimeMillis();
        int code = channelChatListModel.getCode();
        if (code != 0) {
            return;
        }

        List<ChannelChatModel.ChatSwitchItem> list = channelChatListModel.getData();
        if (list != null) {
            for (ChannelChatModel.ChatSwitchItem item : list) {
                if ("channelchattext".equals(item.getItemKey())) {
                    config.chatTextEnabled = (item.getSwitchs() == 1);
                }
                if ("channelchatticket".equals(item.getItemKey())) {
                    config.chatTicketEnabled = (item.getSwitchs() == 1);
                }
            }
        }
    }
}
