/*
 * Extension helpers for any object: logging shortcuts, Gson serialization and a short toast. The
 * loggers use the receiver's simple class name as the tag unless one is given.
 */
package com.yy.mobile.ui.utils.ext

import com.google.gson.Gson
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.util.log.MLog

/**
 * A getter, so each access, and therefore each toJson call, builds a new Gson instance instead of
 * sharing one.
 */
val gson: Gson
    get() = Gson()

fun Any.logd(msg: String) {
    logd(null, msg)
}

fun Any.logd(
    TAG: String?,
    msg: String
) {
    MLog.debug(TAG ?: this.javaClass.simpleName, msg)
}

fun Any.logi(msg: String) {
    logi(null, msg)
}

fun Any.logi(
    TAG: String?,
    msg: String
) {
    MLog.info(TAG ?: this.javaClass.simpleName, msg)
}

fun Any.loge(msg: String) {
    loge(null, msg)
}

fun Any.loge(
    TAG: String?,
    msg: String
) {
    MLog.error(TAG ?: this.javaClass.simpleName, msg)
}

fun Any.logw(msg: String) {
    logw(null, msg)
}

fun Any.logw(
    TAG: String?,
    msg: String
) {
    MLog.warn(TAG ?: this.javaClass.simpleName, msg)
}

/**
 * Object to json
 */
fun Any.toJson(): String {
    return gson.toJson(this)
}

/**
 * Object toast
 */
fun Any.toast(msg: String) {
    // Uses the app-wide context, so the receiver is ignored.
    Toast.makeText(GarvaToApp.gContext, msg, Toast.LENGTH_SHORT).show()
}
