/*
 * Response model holding a list of chat switch items, each pairing a string key with an int switch
 * value.
 */
package com.garvato.business.channel.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.common.http.model.GvBaseModel;

import java.util.List;

/**
 * 频道聊天的开关项
 */
@DontProguardClass
public class ChannelChatModel extends GvBaseModel {

    /**
     * Stays null until setData is called; getData returns the stored list itself, not a copy.
     */
    private List<ChatSwitchItem> data;

    public List<ChatSwitchItem> getData() {
        return data;
    }

    public void setData(List<ChatSwitchItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ChannelChatModel{" +
                "data=" + data +
                '}';
    }

    public static class ChatSwitchItem {
        private String itemKey;
        private int switchs;
        public String getItemKey() {
            return itemKey;
        }

        public int getSwitchs() {
            return switchs;
        }

        @Override
        public String toString() {
            // Prints with the label Item{...} rather than the class name.
            return "Item{" +"itemKey='" + itemKey + '\'' +", switchs=" + switchs +'}';
        }
    }
}
