/*
 * Plain holder that PermissionHook fills with the request code and the denied permissions, then
 * passes to a target's PermissionNeverShow method.
 */
package com.yy.mobile.permission;

import java.util.List;

/**
 * 权限被拒绝(未被选择不再提醒)
 */
public class PermissionNeverShowInfo {
    private List<String> denyList;
    private int requestCode;

    public List<String> getDenyList() {
        return denyList;
    }

    public void setDenyList(List<String> denyList) {
        this.denyList = denyList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
