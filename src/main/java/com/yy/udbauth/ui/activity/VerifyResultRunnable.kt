/*
 * Runs on the UI thread after a successful JavaScript callback. It finishes VerifyActivity with
 * RESULT_OK, the token from the page and the strategy from authInfo.
 */
package com.yy.udbauth.ui.activity

import android.app.Activity
import android.content.Intent

internal class VerifyResultRunnable(private val activity: VerifyActivity, private val token: String?) : Runnable {

    override fun run() {
        val intent = Intent()
        intent.putExtra("verifyToken", token)
        intent.putExtra("verifyStrategy", activity.authInfo!!.authType)
        intent.putExtra("verifyResult", true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
