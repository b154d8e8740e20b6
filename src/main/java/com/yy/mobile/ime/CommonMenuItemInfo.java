package com.yy.mobile.ime;

/**
 * What a menu row shows: an icon, a title and a tip on the right; id tells the rows apart.
 */
public class CommonMenuItemInfo {
    public int iconRes;
    public String primaryTitle;
    public String tipTitle;
    public int id;

    public CommonMenuItemInfo(int iconRes, String primaryTitle, String tipTitle, int id) {
        this.iconRes = iconRes;
        this.primaryTitle = primaryTitle;
        this.tipTitle = tipTitle;
        this.id = id;
    }
}
