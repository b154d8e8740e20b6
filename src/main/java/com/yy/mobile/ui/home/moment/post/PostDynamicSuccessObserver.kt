/*
 * Finishes the host with a success toast when the value is true; false or null do nothing.
 */
package com.yy.mobile.ui.home.moment.post

import androidx.lifecycle.Observer

import com.yy.mobile.ui.utils.SingleToastUtil

class PostDynamicSuccessObserver(private val host: PostDynamicActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (true == t) {
            SingleToastUtil.showToast("发布成功，稍晚时候将会展示")
            host.finish()
        }
    }
}
