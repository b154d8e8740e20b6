/*
 * Recommends adding channel members as friends once they have stayed in the current channel long
 * enough. Joining a channel clears the remembered IDs and, if the recommend setting is on, posts
 * CheckOnlineUsersTask on the main-thread handler after the threshold. That task runs
 * checkOnlineUsers and re-posts itself every 3 seconds until leaving the channel or a switch
 * change removes it. Each qualifying user gets one link message in chat and one statistics report
 * per channel visit. Threshold changes and the protocol switch cancel and reschedule the same
 * task, and onSendTest posts the same checks as chat notices without recording anything.
 */
package com.garvato.business.gamevoice;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelLinkMessage;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.strategy.IProtocolClient;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * <p> 处理在频道停留时长需求
 */
public class ChannelJoinTimeCoreImpl extends CoreClientBase implements GameVoiceCore {

    /**
     * Milliseconds a user must have been in the channel before being recommended; the default is
     * 600000 ms (10 minutes). It is static, so onChangeThresh changes it for every instance.
     */
    public static long joinTimeThreshold = 10 * 60 * 1000;

    /**
     * IDs already recommended during this channel visit; cleared on join and leave, so each user
     * is recommended at most once per visit.
     */
    private Set<Long> recommendedUserIds = new HashSet<>(8);

    /**
     * After its first run the task keeps re-posting itself every 3000 ms on the handler below, so
     * removeCallbacks(checkTask) is what stops the loop.
     */
    Runnable checkTask = new CheckOnlineUsersTask(this);

    /**
     * Posted tasks run on the main thread, the same thread the add and remove calls below act on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on each join; read only by onSendTest.
     */
    private long channelJoinTime;

    public ChannelJoinTimeCoreImpl() {
        CoreManager.addClient(this);
    }

    /**
     * 检查频道内符合加好友条件的用户进行处理
     */
    void checkOnlineUsers() {
        List<ChannelUserInfo> list = CoreManager.getCore(IChannelUserManager.class).getOnlineUsersPage(9);
        // Nothing is recommended when the list is null or has 9 or more entries; only smaller
        // lists are scanned.
        if (list != null && list.size() < 9) {
            for (ChannelUserInfo info : list) {
                if (isRecommendable(info)) {
                    // DO RECOMMEND
                    MLog.info("ChannelJoinTimeCoreImpl", "checkOnlineUsers %d %d", System.currentTimeMillis(), info.joinTimeStamps);
                    ChannelLinkMessage message = buildRecommendInfo(info);
                    CoreManager.getCore(ChannelChatService.class).addMessage(message);
                    CoreManager.getStatisticCore().reportAddRecommendFriend(String.valueOf(info.userId),
                            String.valueOf(CoreManager.getChannelCore().getCurrentChannelInfo().topSid),
                            String.valueOf(CoreManager.getChannelCore().getCurrentChannelInfo().subSid));
                    // Remembered so the next 3-second run skips this user.
                    recommendedUserIds.add(info.userId);
                }
            }
        }
    }

    /**
     * 构建推荐信息
     */
    private ChannelLinkMessage buildRecommendInfo(@NonNull ChannelUserInfo info) {
        // Copies the user's id, name, logo index (as role) and logo into a new chat link message
        // stamped with the current time.
        ChannelLinkMessage message = new ChannelLinkMessage();
        message.uid = info.userId;
        message.nickname = info.name;
        message.role = info.logoIndex;
        message.logoUrl = info.logo;
        message.timeStamp = System.currentTimeMillis();
        return message;
    }

    /**
     * 是否是符合条件的用户
     */
    private boolean isRecommendable(ChannelUserInfo info) {
        // All terms must hold: not null, not me, not recommended yet, not already a friend, and in
        // the channel at least the threshold. Example with the default 600000 ms: a user who
        // joined at T gives -1 at T+599999 (rejected) and 0 at T+600000 (accepted).
        return info != null && !info.isMe()
                && !recommendedUserIds.contains(info.userId)
                && !CoreManager.getCore(IImFriendCore.class).isFriend(info.userId)
                && (System.currentTimeMillis()) - info.joinTimeStamps - joinTimeThreshold >= 0;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeThresh(long thresh) {
        // thresh is in seconds, e.g. 30 becomes 30000 ms. Any pending check is cancelled and, if
        // the setting (default true) is on, the first new check runs 500 ms after the threshold;
        // the notice is sent whether or not a check was scheduled.
        joinTimeThreshold = thresh * 1000;
        handler.removeCallbacks(checkTask);
        if (CommonPref.instance().getBoolean("recommend_setting_flag", true)) {
            handler.postDelayed(checkTask, joinTimeThreshold + 500);
        }
        CoreManager.getChannelCore().sendNotice(String.format("更新推荐加好友时间为%d秒", thresh));
    }

    @CoreClientListener(coreClientClass = IProtocolClient.class)
    public void onFriendRecommendChanged(boolean isOpen) {
        // Turning the switch off only cancels; turning it on schedules the first check after
        // exactly the threshold, with no extra margin.
        handler.removeCallbacks(checkTask);
        if (isOpen) {
            handler.postDelayed(checkTask, joinTimeThreshold);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long sid, long ssid) {
        // Clears the previous channel's recommendations and any running loop before scheduling
        // anew; with the default threshold the first check runs after 601000 ms.
        recommendedUserIds.clear();
        handler.removeCallbacks(checkTask);
        if (CommonPref.instance().getBoolean("recommend_setting_flag", true)) {
            handler.postDelayed(checkTask, joinTimeThreshold + 1000);
        } else {
            MLog.info("ChannelJoinTimeCoreImpl", "closed switch");
        }
        // Recorded even when the setting is off, so onSendTest can still report time in channel.
        channelJoinTime = System.currentTimeMillis();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        recommendedUserIds.clear();
        // Removing checkTask also catches the re-post queued by CheckOnlineUsersTask, so no
        // further checks run after leaving.
        handler.removeCallbacks(checkTask);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onSendTest() {
        // Under one minute the time is shown in seconds, otherwise in whole minutes by integer
        // division, e.g. 150000 ms shows 2 minutes.
        if ((System.currentTimeMillis() - channelJoinTime) < (1 * 60 * 1000)) {
            CoreManager.getChannelCore().sendNotice("我进入频道：" + (System.currentTimeMillis() - channelJoinTime) / 1000 + "秒");
        } else {
            CoreManager.getChannelCore().sendNotice("我进入频道：" + (System.currentTimeMillis() - channelJoinTime) / (1 * 60 * 1000) + "分钟");
        }

        List<ChannelUserInfo> list = CoreManager.getCore(IChannelUserManager.class).getOnlineUsersPage(9);
        CoreManager.getChannelCore().sendNotice("当前频道人数：" + FP.size(list));
        // Uses the same fewer-than-9 rule as checkOnlineUsers but only posts notices and never
        // adds to recommendedUserIds.
        if (list != null && list.size() < 9) {
            for (ChannelUserInfo info : list) {
                if (isRecommendable(info)) {
                    // DO RECOMMEND
                    CoreManager.getChannelCore().sendNotice(String.format("%s 符合谈好友条件", info.name));
                } else {
                    // Reports each term of isRecommendable separately; minutes are truncated, so a
                    // user present 9 minutes 59 seconds shows 9.
                    CoreManager.getChannelCore().sendNotice(String.format(Locale.getDefault(), "%s 不符合谈好友条件，已存在：%b，已经是好友：%b 时长：%d min 自己：%b",
                            info.name,
                            recommendedUserIds.contains(info.userId),
                            CoreManager.getCore(IImFriendCore.class).isFriend(info.userId),
                            ((System.currentTimeMillis()) - info.joinTimeStamps) / 1000 / 60,
                            CoreManager.getAuthCore().isMe(info.userId)));
                }
            }
        }
    }
}
