/*
 * Holds one tag entry with display text, colours, links, a platform code, start and end time
 * strings and a weight. Instances sort by weight through compareTo, and equals and hashCode both
 * use all thirteen fields.
 */
package com.garvato.business.amuse.bean;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

import java.util.Objects;

@DontProguardClass
public class TopTagInfo implements Comparable{

    public String tagName;
    public String tagContent;
    public String iconUrl;
    public String tagUrl;
    public int type;
    public String url;
    public int platform;
    public String startTime;
    public String endTime;
    public int weight;
    public String subColor;
    public String tagColor;
    public String subName;

    /**
     * Ascending by weight: weights 5 and 2 give 3, so the weight-2 tag sorts first. The raw
     * Comparable signature means a non-TopTagInfo argument fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        //由小到大排序
        TopTagInfo that = (TopTagInfo) o;
        return this.weight - that.weight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check rejects subclasses, and Objects.equals below lets null strings
        // match each other.
        if (o == null || TopTagInfo.class != o.getClass()) return false;
        TopTagInfo that = (TopTagInfo) o;
        return type == that.type &&
                platform == that.platform &&
                weight == that.weight &&
                Objects.equals(tagName, that.tagName) &&
                Objects.equals(tagColor, that.tagColor) &&
                Objects.equals(subColor, that.subColor) &&
                Objects.equals(tagContent, that.tagContent) &&
                Objects.equals(iconUrl, that.iconUrl) &&
                Objects.equals(tagUrl, that.tagUrl) &&
                Objects.equals(url, that.url) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(subName, that.subName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tagName, tagColor, subColor, tagContent, iconUrl, tagUrl, type, url, platform, startTime, endTime, weight, subName);
    }

    @Override
    public String toString() {
        // Prints the first ten fields; subColor, tagColor and subName are not shown.
        return "TopTagInfo{" +
                "tagName='" + tagName + '\'' +
                ", tagContent='" + tagContent + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", tagUrl='" + tagUrl + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", platform=" + platform +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", weight=" + weight +
                '}';
    }
}
