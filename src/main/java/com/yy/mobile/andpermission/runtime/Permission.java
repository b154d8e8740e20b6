package com.yy.mobile.andpermission.runtime;

/**
 * The runtime permissions are named by the android.Manifest.permission constants; this class is
 * the base that the older com.yy.mobile.andpermission.Permission keeps its name on.
 */
public class Permission {

    protected Permission() {
    }
}
