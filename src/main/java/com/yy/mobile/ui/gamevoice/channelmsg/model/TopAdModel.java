/*
 * Immutable value with sixteen fields set once in the constructor and read through getters. Only
 * getActionUrl and getNotesSub turn null into an empty string, and every other string comes back
 * exactly as passed in.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.model;

public class TopAdModel {
    private int actionType;
    private String actionUrl;
    private long duration;
    private String fontColor;
    private long fireType;
    private int mediaType;
    private String notes;
    private String notesSub;
    private String fontColorSub;
    private String imageUrl;
    private String svga;
    private int scope;
    private int sourceType;
    private long sid;
    private long ssid;
    private long uid;

    /**
     * Parameter order differs from field declaration order and has long runs of same-typed values:
     * four Strings from notes to fontColorSub, and longs and ints mixed from fireType to uid.
     * Callers must match it exactly, because a swapped pair still compiles.
     */
    public TopAdModel(int mediaType, String imageUrl, String svga, long duration, String notes, String fontColor, String notesSub, String fontColorSub, int actionType,
                      String actionUrl, long fireType, int scope, int sourceType, long sid, long ssid, long uid) {
        this.mediaType = mediaType;
        this.imageUrl = imageUrl;
        this.svga = svga;
        this.duration = duration;
        this.notes = notes;
        this.fontColor = fontColor;
        this.notesSub = notesSub;
        this.fontColorSub = fontColorSub;
        this.actionType = actionType;
        this.actionUrl = actionUrl;
        this.fireType = fireType;
        this.scope = scope;
        this.sourceType = sourceType;
        this.sid = sid;
        this.ssid = ssid;
        this.uid = uid;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        // Null becomes an empty string here, the same rule getNotesSub applies.
        return actionUrl == null ? "" : actionUrl;
    }

    public long getDuration() {
        return duration;
    }

    public long getFireType() {
        return fireType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontColorSub() {
        return fontColorSub;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNotes() {
        return notes;
    }

    public String getNotesSub() {
        // Returns an empty string for null so text can be set straight from it; getNotes returns
        // null as it is.
        return notesSub == null ? "" : notesSub;
    }

    public int getScope() {
        return scope;
    }

    public long getSid() {
        return sid;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getSsid() {
        return ssid;
    }

    public String getSvga() {
        return svga;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Omits sid, ssid and uid; strings are quoted and print as null when unset.
        return "TopAdModel{"
                + "mediaType="
                + mediaType
                + ", imageUrl='"
                + imageUrl
                + '\''
                + ", svga='"
                + svga
                + '\''
                + ", duration="
                + duration
                + ", notes='"
                + notes
                + '\''
                + ", fontColor='"
                + fontColor
                + '\''
                + ", notesSub='"
                + notesSub
                + '\''
                + ", fontColorSub='"
                + fontColorSub
                + '\''
                + ", actionType="
                + actionType
                + ", actionUrl='"
                + actionUrl
                + '\''
                + ", fireType="
                + fireType
                + ", scope="
                + scope
                + ", sourceType="
                + sourceType
                + '}';
    }
}
