/*
 * Callback tied to one user id, called on the UI thread with that user's info.
 */
package com.garvato.business.task;

import androidx.annotation.UiThread;

import com.garvato.business.channel.ChannelUserInfo;

public interface UserCallback {
    long getUserId();

    @UiThread
    void onGetUser(ChannelUserInfo info);
}
