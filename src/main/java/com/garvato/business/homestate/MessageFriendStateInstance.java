/*
 * Derives two independent on/off signals from main tab 2. Messages is on for sub-tab 0 and friends
 * for sub-tab 1, each only while the home page is resumed. Both start at -1, so the first update
 * broadcasts both values.
 */
package com.garvato.business.homestate;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

public class MessageFriendStateInstance {

    private static final MessageFriendStateInstance INSTANCE = new MessageFriendStateInstance();
    private int messageState = -1;
    private int friendState = -1;

    private MessageFriendStateInstance() {
    }

    public static MessageFriendStateInstance getInstance() {
        return INSTANCE;
    }

    public void updateState(int homeIndex,boolean homeState,int imIndex){
        // Example: switching the sub-tab from 0 to 1 on tab 2 broadcasts onMessageFragmentState 0
        // and then onFriendFragmentState 1, in that order.
        if(homeIndex == 2 && homeState && imIndex == 0){
            if(messageState != 1){
                messageState = 1;
                CoreManager.notifyClients(IBroadCastClient.class, "onMessageFragmentState",1);
            }
        }else{
            if( messageState != 0){
                messageState = 0;
                CoreManager.notifyClients(IBroadCastClient.class, "onMessageFragmentState",0);
            }
        }

        if(homeIndex == 2 && homeState && imIndex == 1){
            if(friendState != 1){
                friendState = 1;
                CoreManager.notifyClients(IBroadCastClient.class,"onFriendFragmentState",1);
            }
        }else{
            if(friendState != 0){
                friendState = 0;
                CoreManager.notifyClients(IBroadCastClient.class, "onFriendFragmentState", 0);
            }
        }
    }
}
