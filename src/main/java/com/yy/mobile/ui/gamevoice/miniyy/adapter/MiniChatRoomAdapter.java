package com.yy.mobile.ui.gamevoice.miniyy.adapter;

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
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat room list of the mini window (the mini counterpart of ChatRoomAdapter): tells the listener
 * which unread @ message is still pending as rows are drawn, and answers welcome clicks.
 */
public class MiniChatRoomAdapter extends MiniBaseChatAdapter<ImGroupMsgInfo> {
    private List<ImGroupMsgInfo> unreadAtList;
    private OnAtChangedListener mListener;

    public interface OnAtChangedListener {
        void onChanged(@Nullable ImGroupMsgInfo info);
    }

    public MiniChatRoomAdapter(Context context, OnAtChangedListener listener) {
        super(context);
        mListener = listener;
    }

    private void addWelcomeClick(ImGroupMsgInfo msgInfo, int count) {
        CoreManager.getCore(ImGroupMsgService.class).updateWelcomeClickTimes(msgInfo.groupId, msgInfo.folderId, msgInfo.id, String.valueOf(count));
        msgInfo.reverse1 = String.valueOf(count);
    }

    /**
     * A drawn row that is an unread @ message leaves the list; the listener gets the first one
     * still pending, or null.
     */
    private void checkAtMsg(int position) {
        if (mListener == null || FP.empty(unreadAtList)) return;
        List<ImGroupMsgInfo> data = getData();
        if (FP.empty(data) || data.size() <= position) return;
        ImGroupMsgInfo displayItem = data.get(position);
        if (displayItem == null) return;
        for (ImGroupMsgInfo info : unreadAtList) {
            if (info != null && info.getSeqId() == displayItem.getSeqId()) {
                unreadAtList.remove(info);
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
        if (msgInfo == null || !TextUtils.isEmpty(msgInfo.senderIcon)) return;
        UserOfIm member = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msgInfo.sendUid);
        if (member != null) {
            msgInfo.senderIcon = FaceHelper.resolveFaceUrl(member.getPortrait().getName(), member.getPortrait().getCount());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        checkAtMsg(position);
        return convertView;
    }

    /**
     * Answers a new member's welcome with the group's greeting, at most twice per welcome row.
     */
    @Override
    public void onClickWelcome(ImGroupMsgInfo msgInfo, String name) {
        if (FP.empty(name) || msgInfo == null) {
            MLog.info("ChatRoomWelcome", "new member item click error name: %s", name);
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportWelcomeClick(
                String.valueOf(CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount()), String.valueOf(msgInfo.groupId));
        int time = StringUtils.safeParseInt(msgInfo.reverse1);
        if (time >= 2) return;
        String msg = String.format(CoreManager.getCore(ChatRoomGroupService.class).getRandomWelcomeMsg(), name);
        ImGroupMsgInfo reply = CoreManager.getCore(ImGroupMsgService.class).sendGroupMsg(msgInfo.groupId, msgInfo.folderId, msg, name);
        if (reply.sendType == 34) {
            addWelcomeClick(msgInfo, time + 1);
            addData(reply);
        }
    }

    public void setAtList(List<ImGroupMsgInfo> list) {
        if (FP.empty(list)) return;
        unreadAtList = new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
