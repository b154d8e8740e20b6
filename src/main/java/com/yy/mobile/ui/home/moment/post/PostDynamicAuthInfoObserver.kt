/*
 * Reacts to auth info from the post flow by launching VerifyActivity, copying seven fields of the
 * received proto into an AuthInfo extra. A null value shows a failure toast and launches nothing.
 */
package com.yy.mobile.ui.home.moment.post

import android.content.Intent

import androidx.lifecycle.Observer

import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic
import com.yy.udbauth.ui.activity.AuthInfo
import com.yy.udbauth.ui.activity.VerifyActivity

class PostDynamicAuthInfoObserver(private val host: PostDynamicActivity) : Observer<SpfAsyncdynamic.AuthInfo> {
    override fun onChanged(t: SpfAsyncdynamic.AuthInfo?) {
        val authInfo = t ?: run {
            SingleToastUtil.showToast("发布失败，请稍后再试")
            return
        }

        MLog.info("PostDynamicViewModel", "authTypeValue = ${authInfo.authTypeValue}")

        val intent = Intent(host, VerifyActivity::class.java)
        intent.putExtra(
            "authInfo",
            AuthInfo(
                authInfo.authTypeValue,
                authInfo.reqstate,
                authInfo.caJS,
                authInfo.uiwidth,
                authInfo.uiheight,
                authInfo.purpose,
                authInfo.methods
            )
        )

        // The result returns to the host's onActivityResult under request code 3000, so that
        // handler must check the same number.
        host.startActivityForResult(intent, 3000)

    }
}
