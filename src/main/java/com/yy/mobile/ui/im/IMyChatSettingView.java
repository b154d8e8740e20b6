/*
 * View contract for chat settings, built on IActivityView. It covers results for blacklist removal
 * and membership and for adding a friend, and takes user details from either UserInfo or UserOfIm.
 */
package com.yy.mobile.ui.im;

import android.os.Handler;

import com.yy.mobile.ui.IActivityView;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.user.UserInfo;

/**
 * 聊天设置view
 */
public interface IMyChatSettingView extends IActivityView {

    public void onImDelBlackListBatchRes();

    public void initUserInfo(UserInfo showUserInfo);

    public void setTvUserName(String name, String nameSubject);

    public void initUserInfo(UserOfIm userInfo);

    public void onAddFriendNotify(boolean isSuccess);

    public void onIsInBlackListRes(boolean isInBlackList);

    public void setYyIdText(String yyId);

    /**
     * Lets callers post work through the view's Handler.
     */
    public Handler getHandler();
}
