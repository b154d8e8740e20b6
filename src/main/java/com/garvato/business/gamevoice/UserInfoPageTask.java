/*
 * Turns a page of session user-info entries into ChannelUserInfo objects and hands the results to
 * the core's handler. A PutUserInfoTask is posted for each user to store it. One
 * NotifyOnlineUsersTask, posted last, then publishes the uid and user lists. A null or empty page
 * posts NotifyEmptyOnlineUsersTask instead.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.bratevik.outlet.SessEvent;

import java.util.LinkedList;
import java.util.List;

class UserInfoPageTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;
    final SessEvent.ETSessUInfoPage page;

    UserInfoPageTask(GameVoiceCoreImpl.GameVoiceHandler handler, SessEvent.ETSessUInfoPage page) {
        this.handler = handler;
        this.page = page;
    }

    @Override
    public void run() {
        SessEvent.SessUInfoKeyVal[] data = page.uinfos;
        // A null array and a zero-length array are treated alike.
        if (data == null || data.length <= 0) {
            handler.core.handler.post(new NotifyEmptyOnlineUsersTask(this));
            return ;
        }

        List<Long> onlineUidList = new LinkedList<Long>();
        List<ChannelUserInfo> userInfoList = new LinkedList<>();
        long topSid = this.page.getTopSid();
        long subSid = this.page.subSid;
        for (SessEvent.SessUInfoKeyVal anUInfo : this.page.uinfos) {
            // Every user is tagged with the page's top and sub sid.
            ChannelUserInfo info = new ChannelUserInfo(anUInfo, topSid, subSid);
            MLog.info("GameVoiceCoreImpl", "name :%s", info.name);
            MLog.info("GameVoiceCoreImpl", "terminal :%d", info.terminal);
            handler.core.handler.post(new PutUserInfoTask(this, info));
            // Both lists follow the page's order, so uid i belongs to user i.
            onlineUidList.add(info.userId);
            userInfoList.add(info);
        }
        MLog.info("GameVoiceCoreImpl", "onlineUidList:" + onlineUidList);
        // Posted after all the store tasks for this page.
        handler.core.handler.post(new NotifyOnlineUsersTask(this, onlineUidList, userInfoList));
    }
}
