/*
 * Receives the outcome of a permission request: a grant, or the request code with the permissions
 * that were canceled or denied with never-show.
 */
package com.yy.mobile.permission;

import java.util.List;

public interface IPermission {

    /**
     * 获得权限
     */
    void permissionGranted();

    /**
     * 权限被取消
     * @param cancelList
     */
    void permissionCanceled(int requestCode,List<String> cancelList);

    /**
     * 权限不再显示
     * @param denyList
     */
    void permissionNeverShow(int requestCode,List<String> denyList);

}
