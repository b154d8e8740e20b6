/*
 * Turns home page state into an on/off signal for main tab 1: it is on only while that tab is
 * selected and the page is resumed. The state starts at -1, so the first update always broadcasts
 * onHotChatFragmentState, and after that only changes between 0 and 1 do.
 */
package com.garvato.business.homestate;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

/**
 * 拿到 HomeFragment 和 其子 Tag 状态
 * 并分发
 */
public class HotChatStateInstance {

    private static final HotChatStateInstance INSTANCE = new HotChatStateInstance();
    private int state = -1;

    private HotChatStateInstance() {
    }

    public static HotChatStateInstance getInstance() {
        return INSTANCE;
    }

    public void updateState(int homeIndex, boolean homeState){
        if(homeIndex == 1&&homeState){
            if(state != 1){
                state = 1;
                CoreManager.notifyClients(IBroadCastClient.class,"onHotChatFragmentState",1);
            }
        } else {
            if(state != 0){
                state = 0;
                CoreManager.notifyClients(IBroadCastClient.class,"onHotChatFragmentState",0);
            }
        }
    }
}
