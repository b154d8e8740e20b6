/*
 * Describes one home page tab with its display data and counters. isSelect turns the int flag into
 * a boolean. getTagColors turns two bare hex strings into a pair of colors, with a fixed fallback.
 * equals and hashCode compare the same thirteen fields, so instances can be used in sets and for
 * diffing.
 */
package com.garvato.business.strategy.model;

import android.graphics.Color;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;

import java.util.Objects;

@DontProguardClass
public class HomeTabInfo {
    /**
     * These are the fallback tag colors, parsed once when the class loads.
     */
    private static final int[] TAG_COLORS = {Color.parseColor("#FBD249"),Color.parseColor("#FFAC23")};

    public int id;
    public int status;
    public String tagName;
    public String url;
    public int weight;
    public int resId = 0;
    public long online;
    public String gameId;
    public String tagBgUrl;
    public long dau;
    public int isSelect;
    public String tagColor1;
    public String tagColor2;

    public boolean isSelect() {
        // Only the value 1 counts as selected; 0 and any other value read as false.
        return isSelect == 1;
    }

    public int[] getTagColors() {
        // If FP.empty reports either color empty, both defaults are used instead, so the result
        // always has two entries.
        if(FP.empty(tagColor1) || FP.empty(tagColor2)) {
            // The same static array is returned every time, so every caller shares that instance.
            return TAG_COLORS;
        }

        // The stored values carry no leading '#'. For example, "FF0000" becomes "#FF0000" before
        // parsing.
        String color= "#" + tagColor1;
        String color2 = "#" + tagColor2;
        try {
            return new int[]{Color.parseColor(color), Color.parseColor(color2)};
        }catch (Exception ex){
            return TAG_COLORS;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a subclass instance is never equal to a HomeTabInfo.
        if (o == null || HomeTabInfo.class != o.getClass()) return false;
        HomeTabInfo info = (HomeTabInfo) o;
        return id == info.id &&
                status == info.status &&
                weight == info.weight &&
                resId == info.resId &&
                online == info.online &&
                dau == info.dau &&
                isSelect == info.isSelect &&
                Objects.equals(tagName, info.tagName) &&
                Objects.equals(url, info.url) &&
                Objects.equals(gameId, info.gameId) &&
                Objects.equals(tagBgUrl, info.tagBgUrl) &&
                Objects.equals(tagColor1, info.tagColor1) &&
                Objects.equals(tagColor2, info.tagColor2);
    }

    @Override
    public int hashCode() {
        // This hashes exactly the fields that equals compares, which keeps equal objects on equal
        // hashes.
        return Objects.hash(id, status, tagName, url, weight, resId, online, gameId, tagBgUrl, dau, isSelect, tagColor1, tagColor2);
    }

    @Override
    public String toString() {
        // isSelect is not printed, so two tabs that differ only in selection log the same.
        return "HomeTabInfo{" +
                "id=" + id +
                ", status=" + status +
                ", tagName='" + tagName + '\'' +
                ", url='" + url + '\'' +
                ", weight=" + weight +
                ", resId=" + resId +
                ", online=" + online +
                ", gameId='" + gameId + '\'' +
                ", tagBgUrl='" + tagBgUrl + '\'' +
                ", dau=" + dau +
                ", tagColor1='" + tagColor1 + '\'' +
                ", tagColor2='" + tagColor2 + '\'' +
                '}';
    }
}
