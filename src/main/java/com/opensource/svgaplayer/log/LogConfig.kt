/*
 * Holds the process-wide logging switch and backend. Logging starts disabled with AndroidLogImpl
 * installed, and the setters return the object so calls can be chained.
 */
package com.opensource.svgaplayer.log

object LogConfig {

    private var enabled = false
    private var logImp: LogImp? = AndroidLogImpl()

    fun setLogImp(logImp: LogImp): LogConfig {
        this.logImp = logImp
        return this
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean): LogConfig {
        this.enabled = enabled
        return this
    }

    fun getLogImp(): LogImp? {
        return logImp
    }
}
