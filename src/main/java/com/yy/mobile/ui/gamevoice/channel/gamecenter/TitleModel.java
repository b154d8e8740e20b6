/*
 * Describes one game-center entry: its type, local expand and collapse icons, optional remote icon
 * URLs, text color, title and sort index. Instances are made with the nested Builder. The fields
 * stay public and mutable, so GameCenterFragment overwrites them with config values after build().
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class TitleModel {
    /**
     * GameCenterFragment uses the lowercased constant names as config keys, so renaming a constant
     * changes which config entry matches.
     */
    public static enum GameType{
        PK,
        SELL,
        HEART,
        BOSS,
        LOTTERY,
        ;
    }

    public GameType gameType;
    public String gameTypeName;
    public int expandIconRes;
    public int collapseIconRes;
    public String title;
    /**
     * The constructor always assigns the builder's value, and an unset builder value is also 0.
     */
    public int sortIndex = 0;

    public String expandIconUrl;
    public String collapseIconUrl;
    public String textColor;

    public int getCollapseIconRes() {
        return collapseIconRes;
    }

    public GameType getGameType() {
        return gameType;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    /**
     * Returns the expand icon resource.
     */
    public int getIconRes() {
        return expandIconRes;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTitle() {
        return title;
    }

    private TitleModel(Builder builder) {
        gameType=builder.gameType;
        gameTypeName=builder.gameTypeName;
        expandIconRes=builder.expandIconRes;
        collapseIconRes=builder.collapseIconRes;
        title=builder.title;
        sortIndex=builder.sortIndex;

        expandIconUrl = builder.expandIconUrl;
        collapseIconUrl = builder.collapseIconUrl;
        textColor = builder.textColor;
    }

    /**
     * Ints left unset become 0 and strings become null in the built model.
     */
    public static final class Builder {
        private GameType gameType;
        private String gameTypeName;
        private int expandIconRes;
        private int collapseIconRes;
        private String title;
        private int sortIndex;

        private String expandIconUrl;
        private String collapseIconUrl;
        private String textColor;

        public Builder() {
        }

        public TitleModel build() {
            return new TitleModel(this);
        }

        public Builder collapseIconRes(int val) {
            collapseIconRes = val;
            return this;
        }

        public Builder collapseIconUrl(String iconUrl) {
            this.collapseIconUrl = iconUrl;
            return this;
        }

        public Builder expandIconRes(int val) {
            expandIconRes = val;
            return this;
        }

        public Builder expandIconUrl(String iconUrl) {
            this.expandIconUrl = iconUrl;
            return this;
        }

        public Builder gameType(GameType val) {
            gameType = val;
            return this;
        }

        public Builder gameTypeName(String val) {
            gameTypeName = val;
            return this;
        }

        public Builder sortIndex(int val) {
            sortIndex = val;
            return this;
        }

        public Builder textColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }
    }
}
