/*
 * Holds five card display values (chat background colour and image, card id, card name, small
 * image) behind fluent setters. create() returns an empty instance, each setter returns this for
 * chaining, and build() copies the values into a separate object.
 */
package com.garvato.business.channel.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class VipCardMsgExt {
    /**
     * Fields start as empty strings and 0, so a getter returns null only after its setter was
     * given null.
     */
    String chatBgColor = "";
    String chatBgImgUrl = "";
    long cardId = 0;
    String cardName = "";
    String miniImgUrl = "";

    public static VipCardMsgExt create() {
        return new VipCardMsgExt();
    }

    /**
     * Copies the five current values into a new instance, so later setter calls on this one do not
     * change the returned object. Example: create().setCardId(3).build() yields cardId 3 with
     * every string still empty.
     */
    public VipCardMsgExt build() {
        VipCardMsgExt vipCardMsgExt = new VipCardMsgExt();
        vipCardMsgExt.chatBgImgUrl = chatBgImgUrl;
        vipCardMsgExt.cardId = cardId;
        vipCardMsgExt.cardName = cardName;
        vipCardMsgExt.chatBgColor = chatBgColor;
        vipCardMsgExt.miniImgUrl = miniImgUrl;

        return vipCardMsgExt;
    }

    public long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getChatBgColor() {
        return chatBgColor;
    }

    public String getChatBgImgUrl() {
        return chatBgImgUrl;
    }

    public String getMiniImgUrl() {
        return miniImgUrl;
    }

    public VipCardMsgExt setCardId(long cardId) {
        this.cardId = cardId;
        return this;
    }

    public VipCardMsgExt setCardName(String name) {
        cardName = name;
        return this;
    }

    /**
     * 背景颜色
     */
    public VipCardMsgExt setChatBgColor(String chatBgColor) {
        this.chatBgColor = chatBgColor;
        return this;
    }

    public VipCardMsgExt setChatBgImgUrl(String chatBgImgUrl) {
        this.chatBgImgUrl = chatBgImgUrl;
        return this;
    }

    public VipCardMsgExt setMiniImgUrl(String miniImgUrl) {
        this.miniImgUrl = miniImgUrl;
        return this;
    }
}
