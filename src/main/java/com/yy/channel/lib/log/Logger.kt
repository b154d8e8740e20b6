/*
 * Minimal logging contract with verbose, debug and error levels, each taking a tag and a message;
 * error also takes an optional throwable.
 */
package com.yy.channel.lib.log

interface Logger {

    fun v(tag: String, message: String)

    fun d(tag: String, message: String)

    fun e(tag: String, message: String, e: Throwable?)
}
