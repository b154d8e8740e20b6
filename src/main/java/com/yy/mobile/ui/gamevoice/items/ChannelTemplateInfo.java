/*
 * Holds the fields of one channel background theme read from a YypConfig.ChannelTheme protobuf
 * message. toPbTheme rebuilds such a message, which reflects any change setId or setTemplate made
 * to the id or background URL. The color type is kept both as its raw number and as the enum, so
 * both can be written back as they were read.
 */
package com.yy.mobile.ui.gamevoice.items;

import com.yy.mobilevoice.common.proto.config.YypConfig;

public class ChannelTemplateInfo {
    private long id;
    private String mTemplateUrl;
    private String bgName;       // 模板描述(pb模板协议参数)
    private String bgMiniImageUrl;  // 模板添加图片(pb模板协议参数)
    private long validate;
    private int channelColorTypeValue;
    private YypConfig.ChannelColorType channelColorType;

    public ChannelTemplateInfo(YypConfig.ChannelTheme theme) {
        mTemplateUrl = theme.getBgSrc();
        bgMiniImageUrl = theme.getIconSrc();
        bgName = theme.getName();
        id = theme.getId();
        validate = theme.getValidate();
        channelColorTypeValue = theme.getColorTypeValue();
        channelColorType = theme.getColorType();
    }


    public String getBgMiniImageUrl() {
        return bgMiniImageUrl;
    }

    public String getBgName() {
        return bgName;
    }

    public long getId() {
        return id;
    }

    public String getTemplateUrl() {
        return mTemplateUrl;
    }

    public long getValidate() {
        return validate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTemplate(String templateUrl) {
        mTemplateUrl = templateUrl;
    }

    /**
     * Builds a fresh protobuf theme from the current fields. Edits made through the setters appear
     * in the result, while the name, icon, validate and color values stay as read from the source
     * theme.
     */
    public YypConfig.ChannelTheme toPbTheme() {
        return YypConfig.ChannelTheme.newBuilder().setId(id).setName(bgName).setValidate(validate)
                .setIconSrc(bgMiniImageUrl).setBgSrc(mTemplateUrl).setId(id).setColorTypeValue(channelColorTypeValue)
                .setColorType(channelColorType).build();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
