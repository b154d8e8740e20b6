/*
 * Handles the feedback upload reply: success stores "id:version" under PREF_KEY so shouldUpload
 * skips the same upload later, while an error is only logged, leaving a later retry possible.
 */
package com.garvato.business.log

import com.yy.mobile.http2.callback.StringCallback
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import okhttp3.Call

class FeedbackCallback internal constructor(private val uid: String, private val desc: AutoFetchLog.Desc) : StringCallback() {
    override fun onError(call: Call, error: Exception) {
        MLog.error(AutoFetchLog.TAG, "sendFeedback error = $error")
    }

    override fun onResponse(response: String) {
        MLog.info(AutoFetchLog.TAG, "response =" + response)
        CommonPref.instance().putString(AutoFetchLog.PREF_KEY, uid + ":" + desc.version)
    }

}
