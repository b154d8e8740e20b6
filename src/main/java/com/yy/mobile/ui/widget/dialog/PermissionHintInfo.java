/*
 * A plain holder for one permission hint: an icon resource id, a title and a description. The
 * fields are package-private so PermissionHintItemView reads them directly. That view copies them
 * once when built, so setters called later do not change an existing view.
 */
package com.yy.mobile.ui.widget.dialog;

/**
 * 权限说明的数据
 */
public class PermissionHintInfo {
    int mIconResId;
    String mPermissionTitle;
    String mPermissionDesc;

    public PermissionHintInfo(int iconResId, String permissionTitle, String permissionDesc) {
        mIconResId = iconResId;
        mPermissionTitle = permissionTitle;
        mPermissionDesc = permissionDesc;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public String getPermissionDesc() {
        return mPermissionDesc;
    }

    public String getPermissionTitle() {
        return mPermissionTitle;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }

    public void setPermissionDesc(String permissionDesc) {
        mPermissionDesc = permissionDesc;
    }

    public void setPermissionTitle(String permissionTitle) {
        mPermissionTitle = permissionTitle;
    }
}
