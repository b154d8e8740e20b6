/*
 * Shows or hides the activity's progress dialog with a posting message as each boolean arrives. A
 * null leaves the dialog as it is.
 */
package com.yy.mobile.ui.home.moment.post

import androidx.lifecycle.Observer

internal class PostDynamicActivityProgressObserver(private val activity: PostDynamicActivity) :
        Observer<Boolean> {

    override fun onChanged(show: Boolean?) {
        if (show != null) {
            activity.progressDialogVisibility(show, "动态发布中..", false)
        }
    }

}
