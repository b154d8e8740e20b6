/*
 * Handles the result of looking up a channel user. It chooses between asking for the channel
 * actions the current user is not allowed to take and showing the user's action items at once. It
 * writes into the owning fragment's state, and results that arrive after the activity is gone are
 * dropped.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.task.ViewUserCallback;
import com.garvato.common.core.CoreManager;

/**
 * 查看频道用户附加操作的回调
 */
class ChannelUserCallback extends ViewUserCallback {
    final BaseChannelFragment fragment;
    /**
     * A boxed value passed unchanged to showUserItemsReal, so it may be null.
     */
    final Boolean isFollowed;

    ChannelUserCallback(BaseChannelFragment fragment, View parentView, long uid, Boolean isFollowed) {
        super(parentView, uid);
        this.fragment = fragment;
        this.isFollowed = isFollowed;
    }

    @Override
    public void onGetUser(ChannelUserInfo info) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            //the fragment have quit
            return;
        }

        if (!CoreManager.getAuthCore().isMe(info.userId) && fragment.canProhibitTyping(info)) {
            // if the user is me, we can not show the prohibit on the pop-list
            fragment.mChannelUserInfo = info;
            fragment.reqDisableChannelActions(info.userId);
        } else {
            fragment.showUserItemsReal(info, false, isFollowed);
        }
    }
}
