/*
 * Plain data holder for one right-side button's settings, with public fields that start enabled,
 * visible and without color change, and a toString for logging.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class RightBtnInfo {
    public static String STYLE_TASK = "task";
    public static String STYLE_TASK_DEFAULT = "task_default";
    public int identifier;
    public int icon;
    public String textColor;
    public int width;
    public String title;
    public boolean selected;
    public boolean selectable;
    public String badge;
    public boolean enable = true;
    public boolean hidden = false;
    public String img;
    public boolean changeColor = false;
    public String style;

    /**
     * The string lists only identifier, icon, title, badge, selected, selectable, img and style;
     * textColor, width, enable, hidden and changeColor are left out.
     */
    @Override
    public String toString() {
        return "[ identifier = " + identifier + ", icon = " + icon + ", title = " + title + ", badge = " + badge
                + ", selected =" + selected + ", selectable =" + selectable + ", img =" + img + ", stype" + style + "]";
    }
}
