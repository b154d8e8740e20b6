package com.garvato.business.a;

/**
 * 业务层请求结果回调
 */
public interface ResultCallback<T> {
    /**
     * 请求成功，返回结果
     * @param t
     */
    void onSuccessed(T t);

    /**
     * 请求失败，返回错误说明
     * @param error
     */
    void onFailed(String error);
}
