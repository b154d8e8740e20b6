package com.yy.mobile.ui.gamevoice.miniyy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItem;
import com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItemFactory;
import com.yy.mobile.ui.im.chat.OnChatMsgClickListener;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.BlackListService;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.UniqueIdGenerator;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message list of the mini-window chats (the mini counterpart of BaseChatAdapter): one
 * MiniChatMsgItem per message, built by MiniChatMsgItemFactory, plus the senders' infos, the
 * send states and the unread divider.
 */
public class MiniBaseChatAdapter<T extends ImMsgInfo> extends ArrayListAdapter<MiniChatMsgItem>
        implements MiniChatMsgItem.ChatMsgItemUpdateCallback<T> {

    public static final int TOTAL = 10;
    public static final int FIVE_MINUTES = 300;

    public View.OnClickListener reSendListener;
    private Context context;
    private OnChatMsgClickListener msgListener;
    private LongSparseArray<ImFriendInfo> userMap = new LongSparseArray<>();
    private ImFriendInfo chatFriend;
    private boolean isShowName = true;
    private boolean isBlackListUser = false;
    private T mLastUnreadMsg;
    private Map<String, OnMethodItemClickListener> methodItemClickListenerMap = new HashMap<>();

    public MiniBaseChatAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getViewTypeCount() {
        // One more than the highest view type of the mini items (text 0 ... image 7).
        return TOTAL;
    }

    private MiniChatMsgItem<T> createMsgItem(T msg) {
        MiniChatMsgItem<T> item = MiniChatMsgItemFactory.createMsgItem(context, msg, this,
                new MiniChatMsgItemFactory.MethodItemClickListenerFetcher() {
                    @Override
                    public OnChatMsgClickListener fetchMsgListener() {
                        return msgListener;
                    }

                    @Override
                    public OnMethodItemClickListener fetchListener(String methodName) {
                        return methodItemClickListenerMap.get(methodName);
                    }
                });
        item.setIsShowName(isShowName);
        return item;
    }

    /**
     * Null for the current user's own welcomeNewMember message, which is never listed.
     */
    private MiniChatMsgItem<T> wrapListItem(T msg) {
        if (msg == null) {
            return null;
        }
        Method method = GvpProtocolUtils.parseMethod(msg.msgText);
        if (method != null && "welcomeNewMember".equals(method.getName())
                && CoreManager.getAuthCore().getUserId() == msg.getSendUid()) {
            return null;
        }
        return createMsgItem(msg);
    }

    public void addData(T msg) {
        MiniChatMsgItem<T> listItem = wrapListItem(msg);
        if (listItem == null) {
            return;
        }
        if (!contains(listItem)) {
            addItem(listItem);
        } else {
            ((MiniChatMsgItem<T>) getItems().get(getItems().indexOf(listItem))).getMsg().update(msg);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> msgList) {
        if (FP.empty(msgList)) {
            return;
        }
        setNotifyOnChange(false);
        List<MiniChatMsgItem> items = new ArrayList<>();
        for (T msg : msgList) {
            MiniChatMsgItem<T> listItem = wrapListItem(msg);
            if (listItem == null) {
                continue;
            }
            // A message already listed moves to the tail.
            if (contains(listItem)) {
                remove(listItem);
            }
            items.add(listItem);
        }
        addItems(items);
        notifyDataSetChanged();
    }

    /**
     * Older history goes to the head, in the given order.
     */
    public void insertData(List<T> msgList) {
        if (FP.empty(msgList)) {
            return;
        }
        setNotifyOnChange(false);
        List<MiniChatMsgItem> items = new ArrayList<>();
        for (T msg : msgList) {
            MiniChatMsgItem<T> listItem = wrapListItem(msg);
            if (listItem == null) {
                continue;
            }
            if (contains(listItem)) {
                remove(listItem);
            }
            items.add(listItem);
        }
        insertAll(0, items);
        notifyDataSetChanged();
    }

    public void removeData(T msg) {
        MiniChatMsgItem<T> listItem = wrapListItem(msg);
        if (listItem != null) {
            remove(listItem);
        }
    }

    public void removeItem(int position) {
        remove(position);
    }

    public void clearItems() {
        clear();
    }

    public void replaceItems(List<T> msgList) {
        clearItems();
        addData(msgList);
        notifyDataSetChanged();
    }

    /**
     * Null, not an empty list, when nothing is listed.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public List<T> getData() {
        if (FP.empty(getItems())) {
            return null;
        }
        List<T> msgList = new ArrayList<>();
        for (MiniChatMsgItem item : getItems()) {
            msgList.add((T) item.getMsg());
        }
        return msgList;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public T getMsgInfo(int position) {
        MiniChatMsgItem item = getItem(position);
        return item != null ? (T) item.getMsg() : null;
    }

    /**
     * Position of the message with the same seqId, or -1.
     */
    @SuppressWarnings("unchecked")
    public int getMsgPosition(@NonNull T msg) {
        List<MiniChatMsgItem> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            T item = (T) items.get(i).getMsg();
            if (item != null && item.getSeqId() == msg.getSeqId()) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public T getTopMsg() {
        for (MiniChatMsgItem item : getItems()) {
            if (item != null) {
                return (T) item.getMsg();
            }
        }
        return null;
    }

    public T getLastUnreadMsg() {
        return mLastUnreadMsg;
    }

    public void setLastUnreadMsg(T unreadMsg) {
        mLastUnreadMsg = unreadMsg;
        if (unreadMsg != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public void setChatFriend(ImFriendInfo friendInfo) {
        this.chatFriend = friendInfo;
    }

    public void setNameVisible(boolean isVisible) {
        isShowName = isVisible;
    }

    public void setMethodItemClickListener(String method, OnMethodItemClickListener listener) {
        methodItemClickListenerMap.put(method, listener);
    }

    public void setOnChatMsgListener(OnChatMsgClickListener listener) {
        this.msgListener = listener;
    }

    public void setUser(ImFriendInfo friendInfo) {
        if (friendInfo != null) {
            userMap.put(friendInfo.id, friendInfo);
            notifyDataSetChanged();
        } else {
            MLog.warn("MiniBaseChatAdapter", "ImFriendInfo is null");
        }
    }

    public void setUser(List<ImFriendInfo> friendInfoList) {
        for (ImFriendInfo item : friendInfoList) {
            userMap.put(item.id, item);
        }
        notifyDataSetChanged();
    }

    public ImFriendInfo getUser(long userId) {
        return userMap.get(userId);
    }

    public void updateIsBlackListUser(boolean isBlackListUser) {
        this.isBlackListUser = isBlackListUser;
    }

    public void setSendType(long msgId, int sendType) {
        List<T> msgInfos = getData();
        if (FP.empty(msgInfos)) {
            return;
        }
        for (T msg : msgInfos) {
            if (msg.getSeqId() == msgId) {
                msg.sendType = sendType;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 33 marks a sent 1v1 message and 32 a failed one; the state is saved for the chat friend.
     */
    public void update1v1MsgSended(boolean success, long seqId) {
        List<T> msgInfos = getData();
        if (msgInfos == null) {
            return;
        }
        int status = success ? 33 : 32;
        for (T msg : msgInfos) {
            if (msg instanceof Im1v1MsgInfo && msg.getSeqId() == seqId) {
                msg.sendType = status;
            }
        }
        notifyDataSetChanged();
        if (chatFriend != null) {
            DbManager.getDb(IImDbCore.class).updateSendState(chatFriend.id, seqId, status).subscribe();
        }
    }

    public void updateGroupMsgSendedFailed(long seqId, long fId, long msgTimeStamp) {
        List<T> msgInfos = getData();
        if (msgInfos == null) {
            return;
        }
        for (T m : msgInfos) {
            if (m instanceof ImGroupMsgInfo && m.getSeqId() == seqId && ((ImGroupMsgInfo) m).folderId == fId) {
                m.sendType = 32;
            }
        }
        notifyDataSetChanged();
    }

    public void updateGroupMsgSendedSucc(long seqId, long fId, long msgTimeStamp, int status) {
        List<T> msgInfos = getData();
        if (msgInfos == null) {
            return;
        }
        for (T m : msgInfos) {
            if (m instanceof ImGroupMsgInfo && m.getSeqId() == seqId && ((ImGroupMsgInfo) m).folderId == fId) {
                m.sendType = status;
                m.setTimeStamp(msgTimeStamp);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ImFriendInfo getUserInfo(long uid) {
        return userMap.get(uid);
    }

    @Override
    public View.OnClickListener onGetResendListener() {
        return reSendListener;
    }

    @Override
    public void onClickWelcome(ImGroupMsgInfo msgInfo, String text) {
    }

    /**
     * Plays the clicked voice message and marks it the only one playing, or stops it.
     */
    @Override
    public void onVoiceMsgClick(int pos, View view, T msgInfo) {
        msgInfo.animated = !msgInfo.animated;
        if (msgInfo.animated) {
            if (msgInfo instanceof Im1v1MsgInfo && chatFriend == null) {
                MLog.error("MiniBaseChatAdapter", "friend info is NULL");
                return;
            }
            List<T> data = getData();
            if (data != null) {
                for (T msg : data) {
                    msg.animated = msg.equals(msgInfo);
                }
            }
            if (msgInfo instanceof Im1v1MsgInfo) {
                CoreManager.getCore(Im1v1Core.class).playVoiceMsg(chatFriend.id, (Im1v1MsgInfo) msgInfo);
            }
        } else if (msgInfo instanceof Im1v1MsgInfo && chatFriend != null) {
            CoreManager.getCore(Im1v1Core.class).stopVoicePlay(chatFriend.id, (Im1v1MsgInfo) msgInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * Offers to block the sender, or to unblock a blocked one; shown only from an activity.
     */
    @Override
    public void showBlackDialog(final long senderUid) {
        if (!(context instanceof BaseActivity)) {
            return;
        }
        final boolean unblock = isBlackListUser;
        List<ButtonItem> buttons = new ArrayList<>();
        buttons.add(new ButtonItem(unblock ? "取消拉黑" : "拉黑", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                new DialogManager(context).showOkCancelDialog(context.getString(R.string.str_blacklist_tip),
                        "确定", "取消", true, new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                if (unblock) {
                                    ArrayList<Long> uidList = new ArrayList<>();
                                    uidList.add(senderUid);
                                    CoreFactory.getCore(BlackListService.class).removeFromBlackList(uidList,
                                            (int) UniqueIdGenerator.getInstance().nextId());
                                } else {
                                    CoreFactory.getCore(BlackListService.class).addToBlackList2(senderUid);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }));
        ButtonItem cancel = new ButtonItem("取消", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
            }
        });
        ((BaseActivity) context).getDialogManager().showCommonPopupDialog(buttons, cancel);
    }

    /**
     * The time shows when the gap to the previous message is over five minutes; the first row
     * always shows it.
     */
    @Override
    public void updateMsgTime(int position, TextView time, T msg) {
        if (time == null || msg == null) {
            return;
        }
        T previous = position > 0 ? getMsgInfo(position - 1) : null;
        boolean show = position == 0
                || (previous != null && (msg.getTimeStamp() - previous.getTimeStamp()) / 1000L > FIVE_MINUTES);
        time.setVisibility(show ? View.VISIBLE : View.GONE);
        String text = TimeUtils.getFormatTimeString(msg.getTimeStamp(), "mon月day日 hour:min");
        if (TimeUtils.isSameDay(msg.getTimeStamp(), System.currentTimeMillis())) {
            text = text.substring(7);
        }
        time.setText(text);
    }

    /**
     * The divider marks the last unread message, when at least TOTAL rows follow it.
     */
    @Override
    public void updateUnReadDivider(int position, View divider, T msgInfo) {
        if (divider == null) {
            return;
        }
        boolean isLastUnread = mLastUnreadMsg != null && mLastUnreadMsg.equals(msgInfo);
        boolean isUnreadAnchor = position == 300 && msgInfo != null && msgInfo.readType == 16;
        divider.setVisibility(getCount() - position >= TOTAL && (isLastUnread || isUnreadAnchor)
                ? View.VISIBLE : View.GONE);
    }
}
