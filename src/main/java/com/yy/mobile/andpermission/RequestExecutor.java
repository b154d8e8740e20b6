package com.yy.mobile.andpermission;

/**
 * <p>继续或取消一个Request，如果被执行，则当前的请求继续，反之直接结束请求。<p/>
 */
public interface RequestExecutor {

    /**
     * 再次请求所有权限。
     */
    void execute();

    /** 取消这次请求。 */
    void cancel();

}
