/*
 * Holds a live tag and its color, with TAG_EMPTY as the blank default that isEmpty compares
 * against.
 */
package com.garvato.business.channel.live.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class StartLiveTagInfo {

    public static final StartLiveTagInfo TAG_EMPTY = new StartLiveTagInfo("", "");

    public String tag;
    public String tagColor;

    public StartLiveTagInfo(String tag, String tagColor) {
        this.tag = tag;
        this.tagColor = tagColor;
    }

    public boolean isEmpty() {
        // Equality checks tag only, so a tag of "" counts as empty whatever tagColor holds, e.g.
        // ("", "#ff0000") is empty; a null tag does not match TAG_EMPTY's "" and returns false.
        return this.equals(TAG_EMPTY);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StartLiveTagInfo.class != o.getClass()) return false;

        StartLiveTagInfo that = (StartLiveTagInfo) o;

        return tag != null ? tag.equals(that.tag) : that.tag == null;
    }

}
