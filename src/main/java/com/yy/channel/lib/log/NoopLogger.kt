/*
 * Logger whose three methods discard all input; it is open, so subclasses can override only the
 * levels they need.
 */
package com.yy.channel.lib.log

open class NoopLogger : Logger {


    override fun v(tag: String, message: String) {

    }

    override fun d(tag: String, message: String) {

    }

    override fun e(tag: String, message: String, throwable: Throwable?) {

    }
}
