package com.yy.mobile.andpermission;

import android.content.Context;

/**
 * <p>权限说明规则器。</p>
 */
public interface Rationale<T> {

    /**
     * 当需要告诉用户一些事情的时候调用。
     *
     * @param context   Context.
     * @param data      需要携带的数据。
     * @param executor  再次执行请求，或取消当前请求。
     */
    void showRationale(Context context, T data, RequestExecutor executor);

}
