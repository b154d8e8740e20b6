/*
 * Builds OkHttpClient builders whose dispatcher runs calls on a thread pool tagged by the caller,
 * and lazily creates one shared client on top of them. fetch hands back a builder for the caller
 * to finish configuring. fetchDefault builds the "default" tagged client once, with a 20-second
 * connect timeout, and returns that same instance afterwards.
 */
package com.yy.mobile.http

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * The entity used as factory that creates OkHttpClient instance
 */
object OkFetcher {
    var defaultClient: OkHttpClient? = null
    /**
     * Set by the first fetchDefault call; from then on the stored defaultClient is returned
     * without rebuilding.
     */
    var getDefault = AtomicBoolean(false)

    @JvmStatic
    fun fetch(traceTag: String): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // Each call creates a new executor, so every builder, and each client built from it, owns
        // its own thread pool.
        builder.dispatcher(Dispatcher(getDispatcherExecutor(traceTag)))
        return builder
    }

    /**
     * 获取一个全局的OkHttpClient， TAG为default
     */
    @JvmStatic
    @Synchronized
    fun fetchDefault(): OkHttpClient {
        // Together with @Synchronized, only the first caller builds the client; concurrent callers
        // wait and then reuse it.
        if (!getDefault.getAndSet(true)) {
            val builder = fetch("default")
            builder.connectTimeout(20, TimeUnit.SECONDS)
            defaultClient = builder.build()
        }
        return defaultClient!!
    }

    private fun getDispatcherExecutor(traceTag: String): ExecutorService {
        // With zero core threads, no thread limit and a SynchronousQueue, nothing is queued. Each
        // call goes to an idle thread or a new one, and idle threads end after 60 seconds.
        return ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory("OkHttp-Dispatcher-$traceTag", false)
        )
    }

    private fun threadFactory(name: String, daemon: Boolean): ThreadFactory {
        // The counter belongs to one factory, so each pool numbers its threads from 1, for example
        // "OkHttp-Dispatcher-default:1" and then ":2".
        val number = AtomicInteger(1)
        return ThreadFactory { runnable ->
            val thread = Thread(runnable, name + ":" + number.getAndIncrement())
            thread.isDaemon = daemon
            thread
        }
    }
}
