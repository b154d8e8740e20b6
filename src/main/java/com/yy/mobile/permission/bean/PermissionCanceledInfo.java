package com.yy.mobile.permission.bean;

import java.util.List;

/**
 * The permissions the user refused in a request, with the request code.
 */
public class PermissionCanceledInfo {

    private List<String> cancelList;
    private int requestCode;

    public List<String> getCancelList() {
        return cancelList;
    }

    public void setCancelList(List<String> cancelList) {
        this.cancelList = cancelList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
