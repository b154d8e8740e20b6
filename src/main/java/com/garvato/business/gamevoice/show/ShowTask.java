/*
 * The contract the manager drives: show() runs on the main thread, lock() blocks the dispatch
 * thread until unlock(), and getKey() identifies the task.
 */
package com.garvato.business.gamevoice.show;

public interface ShowTask {
    /**
     * 锁住当前task。
     */
    void lock() throws Exception;

    /**
     * Task具体内容
     */
    void show() throws Exception;

    /**
     * 解锁Task。
     */
    void unlock();

    /**
     * 获取当前task的key,用于识别task
     */
    String getKey();
}
