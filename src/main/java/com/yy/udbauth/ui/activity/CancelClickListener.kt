/*
 * Handles the back button in VerifyActivity's title bar. It finishes the activity with
 * RESULT_CANCELED, an empty token, the strategy from authInfo and a false result.
 */
package com.yy.udbauth.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

internal class CancelClickListener(private val activity: VerifyActivity) : View.OnClickListener {

    override fun onClick(it: View?) {

        val intent = Intent()
        intent.putExtra("verifyToken", "")
        intent.putExtra("verifyStrategy", activity.authInfo!!.authType)
        intent.putExtra("verifyResult", false)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }
}
