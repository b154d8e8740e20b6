package com.yy.mobile.andpermission;

/**
 * <p>用来响应某些相关事件的行为接口。<p/>
 */
public interface Action<T> {
    /**
     * 满足当前行为需要的事件来临时。
     *
     * @param data 传递过来的参数。
     */
    void onAction(T data);
}
