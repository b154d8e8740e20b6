package com.yy.mobile.andpermission;

/**
 * <p>存放权限。</p>
 */
@Deprecated
public final class Permission extends com.yy.mobile.andpermission.runtime.Permission {}
