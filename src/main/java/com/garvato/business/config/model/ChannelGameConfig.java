/*
 * Holds one game entry of a channel configuration: two icon strings, a name, a type, a sort index
 * and a text color, all kept as Strings with getters and setters.
 */
package com.garvato.business.config.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelGameConfig
{
    private String collapseIcon;

    private String expandIcon;

    private String gameName;

    private String gameType;

    /**
     * Kept as a String, so a plain text comparison puts "10" before "9" unless the reader parses
     * it.
     */
    private String sortIndex;

    /**
     * Kept as raw text; this class does not check its format.
     */
    private String textColor;

    public String getCollapseIcon() {
        return collapseIcon;
    }

    public String getExpandIcon() {
        return expandIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setCollapseIcon(String collapseIcon) {
        this.collapseIcon = collapseIcon;
    }

    public void setExpandIcon(String expandIcon) {
        this.expandIcon = expandIcon;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
