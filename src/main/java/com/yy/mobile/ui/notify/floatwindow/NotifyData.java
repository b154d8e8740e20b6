/*
 * Holds what a floating notification window shows: avatar, jump URL, background, title, content
 * and a display time. It has getters and setters for each field and a toString that lists them
 * all. No value is validated; strings stay null and showTime stays 0 until set.
 */
package com.yy.mobile.ui.notify.floatwindow;

public class NotifyData {
    private String avatar;
    private String jumpUrl;
    private String background;
    private int showTime;
    private String title;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null fields print as the text null inside quotes, for example avatar='null'.
     */
    @Override
    public String toString() {
        return "NotifyData{" +
                "avatar='" + avatar + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", background='" + background + '\'' +
                ", showTime=" + showTime +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
