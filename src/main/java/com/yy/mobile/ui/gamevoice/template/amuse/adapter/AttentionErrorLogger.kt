/*
 * Logs each Throwable it receives under a fixed tag, as an RxJava error consumer.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

object AttentionErrorLogger: Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        MLog.error("BaseAmuseSeatBinding","queryRelationshipFlagWithCache err:", it)
    }
}
