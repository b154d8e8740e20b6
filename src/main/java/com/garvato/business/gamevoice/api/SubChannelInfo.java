/*
 * Holds one sub-channel's details as a mutable bean with a getter and setter per field and no
 * logic or validation of its own. It carries both string ids (channelId, subChannelId) and numeric
 * ones (topSid, subSid, shortId) and converts between none of them. Apart from isTop, fields start
 * at Java defaults, so an unset long or int reads as 0 and an unset String or Boolean as null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 子频道信息
 */
@DontProguardClass
public class SubChannelInfo {

    private String channelId;

    private String channelName;

    /**
     * isTop starts as Boolean.FALSE, unlike locked, which starts null; code that unboxes
     * getLocked() on an instance where it was never set throws NullPointerException.
     */
    private Boolean isTop = false;
    private Boolean locked;
    private String nikename;

    /**
     * Stored as a long, unlike the int typing fields.
     */
    private long onLineUserNum;

    private String password;

    private long shortId;

    private int speakModal;

    private String speakModalAlias;

    /**
     * speakModalName is an int while speakModalAlias is a String; both are stored exactly as
     * given.
     */
    private int speakModalName;

    private String subChannelId;

    private String subChannelName;

    private long subSid;

    private long topSid;

    private int typingPermission;

    private int typingSize;

    /**
     * typingPermission, typingSize and typingWaitfor are ints stored exactly as set, with no range
     * checks.
     */
    private int typingWaitfor;

    private long uid;

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public Boolean getIsTop() {
        return this.isTop;
    }

    public Boolean getLocked() {
        return this.locked;
    }

    public String getNikename() {
        return this.nikename;
    }

    public long getOnLineUserNum() {
        return this.onLineUserNum;
    }

    public String getPassword() {
        return this.password;
    }

    public long getShortId() {
        return this.shortId;
    }

    public int getSpeakModal() {
        return this.speakModal;
    }

    public String getSpeakModalAlias() {
        return this.speakModalAlias;
    }

    public int getSpeakModalName() {
        return this.speakModalName;
    }

    public String getSubChannelId() {
        return this.subChannelId;
    }

    public String getSubChannelName() {
        return this.subChannelName;
    }

    public long getSubSid() {
        return this.subSid;
    }

    public long getTopSid() {
        return this.topSid;
    }

    public int getTypingPermission() {
        return this.typingPermission;
    }

    public int getTypingSize() {
        return this.typingSize;
    }

    public int getTypingWaitfor() {
        return this.typingWaitfor;
    }

    public long getUid() {
        return this.uid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Accepts null, which replaces the false default, so getIsTop() can then return null.
     */
    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setOnLineUserNum(long onLineUserNum) {
        this.onLineUserNum = onLineUserNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public void setSpeakModal(int speakModal) {
        this.speakModal = speakModal;
    }

    public void setSpeakModalAlias(String speakModalAlias) {
        this.speakModalAlias = speakModalAlias;
    }

    public void setSpeakModalName(int speakModalName) {
        this.speakModalName = speakModalName;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public void setTypingPermission(int typingPermission) {
        this.typingPermission = typingPermission;
    }

    public void setTypingSize(int typingSize) {
        this.typingSize = typingSize;
    }

    public void setTypingWaitfor(int typingWaitfor) {
        this.typingWaitfor = typingWaitfor;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Sets only shortId, subChannelName and locked; isTop stays false and every other field keeps
     * its default, e.g. getTopSid() returns 0.
     */
    public SubChannelInfo(long shortId, String subChannelName, Boolean locked) {
        this.locked = locked;
        this.subChannelName = subChannelName;
        this.shortId = shortId;
    }

    /**
     * Leaves every field at its initial value, locked included as null, for code that fills the
     * bean through setters.
     */
    public SubChannelInfo() {
    }
}
