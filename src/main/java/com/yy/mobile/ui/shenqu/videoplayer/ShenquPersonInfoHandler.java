/*
 * Fetches one user's UserInfo for a caller. requestUserInfo first checks the user core's cached
 * copy and, if it is present, hands it to the listener at once; otherwise it asks for detail info
 * and waits for onRequestDetailUserInfo. The constructor registers the handler as a core client,
 * and either path unregisters it and clears the listener after delivery, so each instance serves
 * one request. mUid and mUserInfoListener are the state shared between the request and the event
 * callback.
 */
package com.yy.mobile.ui.shenqu.videoplayer;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.profile.EntUserInfo;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

public class ShenquPersonInfoHandler implements ICoreClient {
    private UserInfo mUserInfo;
    private UserInfoListener mUserInfoListener;
    private EntUserInfo mEntInfo;
    @SuppressWarnings("unused")
    private EntInfoListener mEntInfoListener;

    private DialogManager mDialogManager;
    private long mUid;

    private ShenquPersonInfoHandler(){
        CoreManager.registerAnnotatedClient(this);
    }

    public static ShenquPersonInfoHandler newInstance(){
        return new ShenquPersonInfoHandler();
    }

    public interface UserInfoListener {
        void onRetrieve(UserInfo info);
    }

    public interface EntInfoListener {
        void onRetrieve(EntUserInfo info);
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestDetailUserInfo(long reqId, UserInfo userInfo, boolean isLocal, CoreError error) {
        // Every detail-info reply arrives here, so only a successful one for the requested uid is
        // accepted; replies for other users are ignored and the handler stays registered.
        if (error == null && userInfo != null && userInfo.userId == mUid) {
            if (mUserInfoListener != null) {
                if (mUserInfoListener != null)
                    mUserInfoListener.onRetrieve(userInfo);
                CoreManager.unregisterClient(this);
                mUserInfoListener = null;
            }
        }
    }

    public void requestUserInfo(long uid, UserInfoListener listener){

        mUid = uid;
        mUserInfoListener = listener;
        mUserInfo = CoreManager.getUserCore().getUserInfo(mUid);

        if (mUserInfo == null) {
            //第一个参数是id，第二个漏出的是要默认传true
            CoreManager.getUserCore().requestDetailUserInfo(mUid, true);
        } else {
            listener.onRetrieve(mUserInfo);
            CoreManager.unregisterClient(this);
            mUserInfoListener = null;
        }

    }

}
