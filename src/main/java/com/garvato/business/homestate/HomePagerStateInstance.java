/*
 * Singleton that records the selected main tab, the message sub-tab and whether the home page is
 * resumed, and pushes these to the per-tab state singletons. Each setter compares with the stored
 * value and dispatches only on a real change. The sub-tab setter updates
 * MessageFriendStateInstance alone, because the other receivers take no sub-tab argument.
 */
package com.garvato.business.homestate;

import com.yy.mobile.util.log.MLog;

/**
 * 拿到 HomeFragment 和 其子 Tag 状态
 * 并分发
 */
public class HomePagerStateInstance {

    private static final HomePagerStateInstance INSTANCE = new HomePagerStateInstance();
    private int mainTabIndex = -1; // 0- 广场 1- 开黑厅 2- 消息 3- 我
    private int imTabIndex = -1; // 0- 消息 1- 好友
    private boolean resumed = false;

    private HomePagerStateInstance() {
    }

    public static HomePagerStateInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Every receiver gets the same tab index and resumed flag and compares them with its own last
     * state, so only those whose result flips broadcast. SvcGroupJoinManager keeps no such state
     * and relies on its joined flag instead.
     */
    private void dispatchStates(){
        PiazzaStateInstance.getInstance().updateState(mainTabIndex, resumed);
        HotChatStateInstance.getInstance().updateState(mainTabIndex, resumed);
        MessageFriendStateInstance.getInstance().updateState(mainTabIndex, resumed,imTabIndex);
        UserInfoStateInstance.getInstance().updateState(mainTabIndex, resumed);
        SvcGroupJoinManager.getInstance().updateState(mainTabIndex, resumed);
    }

    public int getMainTabIndex() {
        return mainTabIndex;
    }

    public void setResumed(boolean resume) {
        MLog.debug("HomePagerStateInstance", "setResume :%s  %s", resumed, resume);
        if (resumed != resume) {
            resumed = resume;
            dispatchStates();
        }
    }

    public void setMainTabIndex(int index) {
        MLog.debug("HomePagerStateInstance", "setMainTabIndex : %s  %s", mainTabIndex, index);
        if (mainTabIndex != index) {
            mainTabIndex = index;
            dispatchStates();
        }
    }

    public void setImTabIndex(int index) {
        MLog.debug("HomePagerStateInstance", "getImTabIndex : %s  %s", imTabIndex, index);
        if (imTabIndex != index) {
            imTabIndex = index;
            MessageFriendStateInstance.getInstance().updateState(mainTabIndex, resumed,imTabIndex);
        }
    }
}
