/*
 * Reports whether main tab 3 is shown on the resumed home page. It broadcasts
 * onUserInfoFragmentState 1 on entering that state and 0 on leaving it, and starting from -1 makes
 * the first update broadcast either value.
 */
package com.garvato.business.homestate;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

public class UserInfoStateInstance {

    private static final UserInfoStateInstance INSTANCE = new UserInfoStateInstance();
    private int userInfoState = -1;

    private UserInfoStateInstance() {
    }

    public static UserInfoStateInstance getInstance() {
        return INSTANCE;
    }

    public void updateState(int index,boolean state){
        if(index == 3 && state){
            if(userInfoState != 1){
                userInfoState = 1;
                CoreManager.notifyClients(IBroadCastClient.class, "onUserInfoFragmentState",1);
            }
        }else{
            if( userInfoState != 0){
                userInfoState = 0;
                CoreManager.notifyClients(IBroadCastClient.class, "onUserInfoFragmentState",0);
            }
        }
    }
}
