package com.yy.udbauth.ui;

/**
 * 结果码。
 */
public class ResultCode {

    /**
     * 调用成功。
     */
    public static int CODE_OK = 0;
    /**
     * 调用失败。
     */
    public static int CODE_FAILED = 5;
    /**
     * 发生Exception。
     */
    public static int CODE_EXCEPTION = 8;
    /**
     * 发生Error。
     */
    public static int CODE_ERROR = 9;
}
