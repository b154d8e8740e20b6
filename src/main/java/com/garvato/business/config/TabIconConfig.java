/*
 * Data holder for one configured tab: its position index, an icon with pressed and unpressed
 * string values, and a label with content plus pressed and unpressed colour strings. Lists of
 * these are what ConfigService.queryTabIcons emits. The outer class and both nested classes are
 * marked DontProguardClass.
 */
package com.garvato.business.config;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class TabIconConfig {

    /**
     * Null until set; callers of getIcon must handle a missing icon.
     */
    private IconBean icon;

    /**
     * Position of the tab this entry describes; no range is checked here.
     */
    private int index;

    /**
     * Null until set, like icon.
     */
    private TextBean text;

    public IconBean getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public TextBean getText() {
        return text;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints index first, then icon and text through their own toString, showing null for
        // either when unset.
        return "TabIconConfig{" +
                "index=" + index +
                ", icon=" + icon +
                ", text=" + text +
                '}';
    }

    /**
     * Pressed and unpressed variants of the tab icon, each a plain string that may be null.
     */
    @DontProguardClass
    public static class IconBean {

        private String pressed;
        private String unPressed;

        public String getPressed() {
            return pressed;
        }

        public String getUnPressed() {
            return unPressed;
        }

        public void setPressed(String pressed) {
            this.pressed = pressed;
        }

        public void setUnPressed(String unPressed) {
            this.unPressed = unPressed;
        }

        @Override
        public String toString() {
            // Values are wrapped in single quotes, so an unset field prints as 'null' and an empty
            // one as ''.
            return "IconBean{" +
                    "pressed='" + pressed + '\'' +
                    ", unPressed='" + unPressed + '\'' +
                    '}';
        }
    }

    /**
     * Label of the tab: its content plus colour strings for the pressed and unpressed states; no
     * colour format is checked here.
     */
    @DontProguardClass
    public static class TextBean {

        private String content;
        private String textColorPressed;
        private String textColorUnPressed;

        public String getContent() {
            return content;
        }

        public String getTextColorPressed() {
            return textColorPressed;
        }

        public String getTextColorUnPressed() {
            return textColorUnPressed;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTextColorPressed(String textColorPressed) {
            this.textColorPressed = textColorPressed;
        }

        public void setTextColorUnPressed(String textColorUnPressed) {
            this.textColorUnPressed = textColorUnPressed;
        }

        @Override
        public String toString() {
            return "TextBean{" +
                    "content='" + content + '\'' +
                    ", textColorPressed='" + textColorPressed + '\'' +
                    ", textColorUnPressed='" + textColorUnPressed + '\'' +
                    '}';
        }
    }
}
