package com.garvato.business.channel;

import com.yy.mobile.util.StringUtils;

/**
 * One sub channel's properties from a channel update, as the session sent them (strings; empty
 * when the update leaves a property out). ChannelInfoUtils applies the non-empty ones.
 */
public class ChannelInfoData {
    private final String channelName;
    private final String mode;
    private final String password;
    private final String parentSid;
    private final String templateId;
    private final String order;
    private final String isGuestLimited;
    private final String guestWaitingTime;
    private final String guestMaxLength;
    private final String needBindMobile;
    private final String forbidGuestSendUrl;
    private final String forbidMemberSendUrl;
    private final String forbidGuestVoice;
    private final String guestJoinMaixu;
    private final String isTxtLimit;
    private final String txtLimitTime;
    private final String guestTxtLimit;
    private final String guestAccessLimit;
    private final String micTime;

    public ChannelInfoData(String channelName, String mode, String password, String parentSid, String templateId, String order, String isGuestLimited, String guestWaitingTime, String guestMaxLength, String needBindMobile, String forbidGuestSendUrl, String forbidMemberSendUrl, String forbidGuestVoice, String guestJoinMaixu, String isTxtLimit, String txtLimitTime, String guestTxtLimit, String guestAccessLimit, String micTime) {
        this.channelName = channelName;
        this.mode = mode;
        this.password = password;
        this.parentSid = parentSid;
        this.templateId = templateId;
        this.order = order;
        this.isGuestLimited = isGuestLimited;
        this.guestWaitingTime = guestWaitingTime;
        this.guestMaxLength = guestMaxLength;
        this.needBindMobile = needBindMobile;
        this.forbidGuestSendUrl = forbidGuestSendUrl;
        this.forbidMemberSendUrl = forbidMemberSendUrl;
        this.forbidGuestVoice = forbidGuestVoice;
        this.guestJoinMaixu = guestJoinMaixu;
        this.isTxtLimit = isTxtLimit;
        this.txtLimitTime = txtLimitTime;
        this.guestTxtLimit = guestTxtLimit;
        this.guestAccessLimit = guestAccessLimit;
        this.micTime = micTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getMode() {
        return mode;
    }

    public String getPassword() {
        return password;
    }

    public String getParentSid() {
        return parentSid;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getOrder() {
        return order;
    }

    public String getIsGuestLimited() {
        return isGuestLimited;
    }

    public String getGuestWaitingTime() {
        return guestWaitingTime;
    }

    public String getGuestMaxLength() {
        return guestMaxLength;
    }

    public String getNeedBindMobile() {
        return needBindMobile;
    }

    public String getForbidGuestSendUrl() {
        return forbidGuestSendUrl;
    }

    public String getForbidMemberSendUrl() {
        return forbidMemberSendUrl;
    }

    public String getForbidGuestVoice() {
        return forbidGuestVoice;
    }

    public String getGuestJoinMaixu() {
        return guestJoinMaixu;
    }

    public String getIsTxtLimit() {
        return isTxtLimit;
    }

    public String getTxtLimitTime() {
        return txtLimitTime;
    }

    public String getGuestTxtLimit() {
        return guestTxtLimit;
    }

    public String getGuestAccessLimit() {
        return guestAccessLimit;
    }

    public String getMicTime() {
        return micTime;
    }

    public int getMicTimeInt() {
        return StringUtils.safeParseInt(micTime);
    }
}
