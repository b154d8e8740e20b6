/*
 * Holds one enter-dress broadcast as plain fields set once in the constructor. JoinShowViewModel
 * fills it from the push and reads it to choose and fill an effect view, and toString feeds its
 * log line in displayJoinShow.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.model;

public class JoinShowModel {
    private String avatar;
    private String backImageUrl;
    private int duration;
    private long enterDressId;
    private String enterDressName;
    private String headFrameUrl;
    private double marginLeft;
    private double marginRight;
    private String notes;
    private long sid;
    private long ssid;
    /**
     * JoinShowViewModel sends 0 to 2 to the small overlays, with type 2 for the logged-in uid
     * going to the user's own one, and 3 to the full-screen overlay; other values are not shown.
     */
    private int type;
    private long uid;

    /**
     * Arguments are positional, with runs of longs and Strings side by side, so swapping uid, sid,
     * ssid or enterDressId still compiles; the call in JoinShowViewModel follows exactly this
     * order.
     */
    public JoinShowModel(long uid, long sid, long ssid, long enterDressId, String enterDressName, int type,
                         String headFrameUrl, String backImageUrl, int duration, String notes, String avatar,
                         double marginLeft, double marginRight) {
        this.uid = uid;
        this.sid = sid;
        this.ssid = ssid;
        this.enterDressId = enterDressId;
        this.enterDressName = enterDressName;
        this.type = type;
        this.headFrameUrl = headFrameUrl;
        this.backImageUrl = backImageUrl;
        this.duration = duration;
        this.notes = notes;
        this.avatar = avatar;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public int getDuration() {
        return duration;
    }

    public long getEnterDressId() {
        return enterDressId;
    }

    public String getEnterDressName() {
        return enterDressName;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public String getNotes() {
        return notes;
    }

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Lists every field and quotes the strings; a null string prints as null.
        return "JoinShowModel{" +
                "uid=" + uid +
                ", sid=" + sid +
                ", ssid=" + ssid +
                ", enterDressId=" + enterDressId +
                ", enterDressName='" + enterDressName + '\'' +
                ", type=" + type +
                ", headFrameUrl='" + headFrameUrl + '\'' +
                ", backImageUrl='" + backImageUrl + '\'' +
                ", duration=" + duration +
                ", notes='" + notes + '\'' +
                ", avatar='" + avatar + '\'' +
                ", marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                '}';
    }
}
