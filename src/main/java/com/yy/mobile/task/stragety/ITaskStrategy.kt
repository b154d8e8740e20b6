/*
 * Defines how a strategy runs a task: now, after a delay, or after a delay with a priority.
 */
package com.yy.mobile.task.stragety

/**
 * 任务策略
 */
interface ITaskStrategy {
    fun execute(runnable: Runnable)
    fun execute(runnable: Runnable, delay: Long)
    fun execute(runnable: Runnable, delay: Long, priority: Int)
}
