/*
 * Runs a function on a coroutine launched in GlobalScope, optionally after a delay, and posts its
 * result to a callback on a separate context. The setters return the task itself, so configuration
 * is chained before run or runDelay. Errors go to the exception handler on exceptionContext.
 * Without a handler they are rethrown from a coroutine on the main dispatcher.
 */
package tv.athena.util.taskexecutor

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CoroutinesTask<T>(private val mHeavyFunction: (CoroutineScope) -> T) {

    private var responseCallback: ((T) -> Unit)? = null
    private var exceptionHandler: ((Throwable) -> Unit)? = null
    private var exceptionContext: CoroutineContext = mainDispatcher
    /**
     * Defaults to the main dispatcher, so the response callback runs on Main unless changed.
     */
    private var taskContext = exceptionContext
    /**
     * The heavy function runs here, so by default it occupies the main thread.
     */
    private var launchContext: CoroutineContext = Dispatchers.Main

    fun setTaskContext(contextType: CoroutineContext): CoroutinesTask<T>{
        taskContext = contextType
        return this
    }

    fun setLaunchContext(contextType: CoroutineContext): CoroutinesTask<T>{
        launchContext = contextType
        return this
    }

    fun setResponseCallback(onResponse: (T) -> Unit): CoroutinesTask<T>{
        responseCallback = onResponse
        return this
    }

    fun run(): TaskHandle{
        return runDelay(0L)
    }

    /**
     * Launches the task after [time] milliseconds; the result and any error are
     * delivered on their configured contexts, unhandled errors are rethrown.
     */
    fun runDelay(time: Long): TaskHandle{
        var job: Job? = null
        try {
            job = GlobalScope.launch(launchContext) {
                if (isActive) {
                    // run passes 0, for which delay returns without suspending.
                    delay(time)
                    try {
                        // Receives this coroutine's scope, letting it check isActive or start
                        // child work.
                        val result = mHeavyFunction(this)
                        responseCallback?.let { callback->
                            launch(taskContext) {
                                callback(result)
                            }
                        }
                    } catch (e: Exception) {
                        val handler = exceptionHandler
                        // A non-null handler is launched as a child on exceptionContext. With no
                        // handler the error is rethrown on the main dispatcher and surfaces as an
                        // uncaught coroutine failure.
                        if(handler == null || launch(exceptionContext) {handler(e)} == null) {
                            launch(mainDispatcher) { throw e }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val handler = exceptionHandler
            if(handler == null || GlobalScope.launch(exceptionContext) {handler(e)} == null) {
                GlobalScope.launch(mainDispatcher) { throw e }
            }
        }
        // May wrap a null job when launching failed.
        return TaskHandle(job)
    }

    companion object {
        @JvmField
        val mainDispatcher: CoroutineContext = Dispatchers.Main
        @JvmField
        val defaultDispatcher: CoroutineContext = Dispatchers.Default
    }
}
