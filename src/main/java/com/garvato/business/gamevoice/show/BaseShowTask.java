/*
 * Gives each task a random key of 32 hex characters, a UUID with its dashes removed, and removes
 * that key from the manager's task map on unlock. Subclasses that override unlock() must call
 * super.
 */
package com.garvato.business.gamevoice.show;

import androidx.annotation.CallSuper;

import com.yy.mobile.util.log.MLog;

import java.util.UUID;

public abstract class BaseShowTask implements ShowTask {
    public static String logTag;
    private String key;

    BaseShowTask() {
        // Static, so it holds the simple class name of whichever task was constructed last.
        logTag = getClass().getSimpleName();
        key = generateKey();
    }

    /**
     * Task执行完锁成功后解锁
     */
    @CallSuper
    @Override
    public void unlock() {
        removeTask();
    }

    /**
     * Task执行完从任务Map中删除任务
     */
    private void removeTask() {
        AppScopeShowTaskManager.getInstance().getTaskMap().remove(key);
        MLog.info(logTag, "Remove task from map, task key: %s , map size: %s ", key, AppScopeShowTaskManager.getInstance().getTaskMap().size());
    }

    /**
     * 自动生成Key
     */
    private synchronized String generateKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 获取当前Task Key
     */
    @Override
    public String getKey() {
        return key;
    }
}
