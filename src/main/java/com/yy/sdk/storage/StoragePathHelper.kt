/*
 * Singleton whose initPath takes an Application and a path; its body is empty.
 */
package com.yy.sdk.storage

import android.app.Application

object StoragePathHelper {

    fun initPath(context: Application, path: String) {

    }

}
