package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chat adapter that tracks unread @-mention messages. It tells the listener which mention is
 * still pending as items come into view.
 */
public class ChatRoomAdapter extends BaseChatAdapter<ImGroupMsgInfo> {
    private List<ImGroupMsgInfo> unreadAtList;

    private OnAtChangedListener mListener;

    public interface OnAtChangedListener {
        void onChanged(@Nullable ImGroupMsgInfo info);
    }

    public ChatRoomAdapter(Context mContext, OnAtChangedListener listener) {
        super(mContext);
        mListener = listener;
    }

    /**
     * Saves the welcome click count both in the store and on the in-memory item, so later clicks
     * read the updated value from reverse1.
     */
    private void addWelcomeClick(ImGroupMsgInfo msgInfo, int count) {
        CoreManager.getCore(ImGroupMsgService.class).updateWelcomeClickTimes(msgInfo.groupId, msgInfo.folderId, msgInfo.id, String.valueOf(count));
        msgInfo.reverse1 = String.valueOf(count);
    }

    /**
     * Called for each row that is drawn. If the row matches an unread mention by seqId, that
     * mention is dropped. The listener then gets the first remaining mention, or null when none
     * remain.
     */
    private void checkAtMsg(int position) {
        if (mListener == null) return;
        if (FP.empty(unreadAtList)) return;
        List<ImGroupMsgInfo> data = getData();
        if (FP.empty(data)) return;
        if (data.size() <= position) return;
        ImGroupMsgInfo displayItem = data.get(position);
        if (displayItem == null) return;
        for (ImGroupMsgInfo info : unreadAtList) {
            if (info != null && info.getSeqId() == displayItem.getSeqId()) {
                // Removes displayItem, not the matched info. This relies on the list's equality
                // check to find it. Breaking out right away avoids modifying the list while
                // iterating over it.
                unreadAtList.remove(displayItem);
                break;
            }
        }
        if (unreadAtList.size() > 0) {
            getPortrait(unreadAtList.get(0));
            mListener.onChanged(unreadAtList.get(0));
        } else {
            mListener.onChanged(null);
        }
    }

    private void getPortrait(ImGroupMsgInfo msgInfo) {
        if (msgInfo == null) return;
        if (TextUtils.isEmpty(msgInfo.senderIcon)) {
            UserOfIm member = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msgInfo.sendUid);
            if (member != null)
                msgInfo.senderIcon = FaceHelper.resolveFaceUrl(member.getPortrait().getName(), member.getPortrait().getCount());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        checkAtMsg(position);
        return convertView;
    }

    @Override
    public void onClickWelcome(ImGroupMsgInfo msgInfo, String name) {
        if (FP.empty(name) || msgInfo == null) {
            MLog.info("ChatRoomWelcome", "new member item click error name: %s", name);
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportWelcomeClick(
                String.valueOf(CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount()), String.valueOf(msgInfo.groupId));
        // reverse1 holds the click count. The reply is capped at two sends per welcome item.
        int time = StringUtils.safeParseInt(msgInfo.reverse1);
        if (time >= 2) return;//点击两次后不再响应
        String msg = CoreManager.getCore(ChatRoomGroupService.class).getRandomWelcomeMsg();
        // The welcome line is used as a format pattern with the new member's name.
        msg = String.format(msg, name);
        ImGroupMsgInfo msgInfo1 = CoreManager.getCore(ImGroupMsgService.class).sendGroupMsg(msgInfo.groupId, msgInfo.folderId, msg, name);
        // The item is counted and appended only when the created message has sendType 34.
        if (msgInfo1.sendType == 34) {
            addWelcomeClick(msgInfo, time + 1);
            addData(msgInfo1);
        }
    }

    /**
     * An empty or null list is ignored, so a previous mention list is kept. A non-empty list is
     * copied, so later removals do not touch the caller's list.
     */
    public void setAtList(List<ImGroupMsgInfo> list) {
        if (FP.empty(list)) return;
        unreadAtList = new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
