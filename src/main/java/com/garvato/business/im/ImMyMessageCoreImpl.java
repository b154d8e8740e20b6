package com.garvato.business.im;

import com.garvato.business.im.event.MessageBatchEventArgs;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The ImMessageCore: keeps the "my messages" list (one entry per conversation) and the system
 * messages in memory, keyed by sender uid, gid, fid and message type, and stores them through
 * IImDbCore.
 */
public class ImMyMessageCoreImpl extends CoreClientBase implements ImMessageCore {
    private static final String TAG = "ImMyMessageCoreImpl";

    final Map<MessageKey, MessageInfo> myMessages = new HashMap<>();
    final Map<MessageKey, MessageInfo> sysMessages = new HashMap<>();
    /** Set once the blacklist has been synced from the first load of my messages. */
    boolean pendingFlag;
    boolean messageListVisible;

    private final Map<String, Boolean> flags = new HashMap<>();
    private final LinkedList<Long> localSeqIds = new LinkedList<>();
    private final List<InviteInfo> inviteList = new ArrayList<>();
    private int pendingCount;
    private boolean onlineMode;
    private boolean syncEnabled;

    /** Identifies one entry of the message maps. */
    static final class MessageKey {
        final Long uid;
        final Long gid;
        final Long fid;
        final MessageType msgType;

        MessageKey(Long uid, Long gid, Long fid, MessageType type) {
            this.uid = uid;
            this.gid = gid;
            this.fid = fid;
            this.msgType = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MessageKey)) {
                return false;
            }
            MessageKey k = (MessageKey) o;
            return eq(uid, k.uid) && eq(gid, k.gid) && eq(fid, k.fid) && msgType == k.msgType;
        }

        private static boolean eq(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }

        @Override
        public int hashCode() {
            int h = uid == null ? 0 : uid.hashCode();
            h = 31 * h + (gid == null ? 0 : gid.hashCode());
            h = 31 * h + (fid == null ? 0 : fid.hashCode());
            return 31 * h + (msgType == null ? 0 : msgType.hashCode());
        }
    }

    /** Holder of the core for the tasks that answer a peer's reply to a friend request. */
    static final class SysMsgTask {
        final ImMyMessageCoreImpl myMessageCore;

        SysMsgTask(ImMyMessageCoreImpl myMessageCore) {
            this.myMessageCore = myMessageCore;
        }
    }

    public ImMyMessageCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        // The latest 1v1 message of a conversation and its unread count, as the IM database announces them.
        RxBus.getDefault().register(MessageBatchEventArgs.class).subscribe(new SysMessageEventHandler(this), new IgnoreErrorConsumer(this));
        RxBus.getDefault().register(QueryUnreadMsgCountEventArgs.class).subscribe(new ForwardMineMessageConsumer(this), new IgnoreErrorConsumer(this));
    }

    /**
     * Loads the stored my/system messages once the user's IM database is open.
     */
    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String loginName) {
        release();
        refresh();
    }

    private List<MyMessageInfo> myMessageList() {
        List<MyMessageInfo> list = new ArrayList<>();
        for (MessageInfo info : myMessages.values()) {
            list.add((MyMessageInfo) info);
        }
        return list;
    }

    private IImDbCore db() {
        return DbManager.getDb(IImDbCore.class);
    }

    MessageKey buildMessageKey(Long uid, Long gid, Long fid, MessageType type) {
        return new MessageKey(uid, gid, fid, type);
    }

    /** The first {@code end - start} characters of {@code text} from {@code start}, or text when shorter. */
    String truncate(String text, int start, int end) {
        if (text == null || text.length() <= end) {
            return text;
        }
        return text.substring(start, end);
    }

    void saveMyMessages(List<MyMessageInfo> list) {
        db().updateMyMessages(list).subscribe(new BatchMineMessageHandler(this), new MyMessageBatchErrorHandler(this));
    }

    void saveSysMessages(List<SysMessageInfo> list) {
        db().insertSysMessages(list).subscribe(new SysMessageBatchConsumer(this), new SysMessageBatchErrorHandler(this));
    }

    /** The conversation's entry takes the latest message of the buddy (the event's group id). */
    void handleImMsgNotify(MessageBatchEventArgs event) {
        MLog.info(TAG, "handleImMsgNotify groupId=%d", event.getGroupId());
        if (FP.empty(event.getMessages())) {
            return;
        }
        Im1v1MsgInfo last = event.getMessages().get(event.getMessages().size() - 1);
        MessageKey key = buildMessageKey(event.getGroupId(), 0L, 0L, MessageType.FriendMsg);
        MyMessageInfo info = (MyMessageInfo) myMessages.get(key);
        if (info == null) {
            info = new MyMessageInfo();
            info.senderUid = event.getGroupId();
            info.msgType = MessageType.FriendMsg;
            myMessages.put(key, info);
        }
        info.msgText = last.msgText;
        info.sendTime = last.timeStamp;
        saveMyMessages(Collections.singletonList(info));
    }

    void handleFriendUnreadEvent(QueryUnreadMsgCountEventArgs event) {
        MyMessageInfo info = (MyMessageInfo) myMessages.get(buildMessageKey(event.getBuddyId(), 0L, 0L, MessageType.FriendMsg));
        if (info != null) {
            info.unReadCount = event.getUnreadMsgCount();
            saveMyMessages(Collections.singletonList(info));
        }
        notifyCoreEvent(IMineMessageClient.class, "onQueryUnreadMsgCount", event.getBuddyId(), event.getUnreadMsgCount());
    }

    @Override
    public void refresh() {
        db().getAllMyMessages().subscribe(new InitMineMessagesConsumer(this), new QueryMyMessagesErrorConsumer(this));
        db().getSysMessages().subscribe(new SysMessageListConsumer(this), new QueryAllSysMessagesErrorHandler(this));
    }

    @Override
    public void addSysMessage(SysMessageInfo sysMessageInfo) {
        sysMessages.put(buildMessageKey(sysMessageInfo.senderUid, sysMessageInfo.senderGid, sysMessageInfo.senderFid, sysMessageInfo.msgType), sysMessageInfo);
        List<SysMessageInfo> list = new ArrayList<>();
        list.add(sysMessageInfo);
        saveSysMessages(list);
        // The messages tab's one system-message entry (the message assistant's row) shows the newest, unread
        // while the list is hidden (as AddFriendReplyConsumer updates it).
        MessageKey key = buildMessageKey(MyMessageInfo.SYSMSG_ID_VALUE, 0L, 0L, MessageType.SysMsg);
        MyMessageInfo entry = (MyMessageInfo) myMessages.get(key);
        if (entry == null) {
            entry = new MyMessageInfo();
            entry.senderUid = MyMessageInfo.SYSMSG_ID_VALUE;
            entry.msgType = MessageType.SysMsg;
            myMessages.put(key, entry);
        }
        entry.unReadCount = messageListVisible ? 0 : entry.unReadCount + 1;
        entry.msgText = sysMessageInfo.msgText;
        entry.sendTime = sysMessageInfo.sendTime;
        saveMyMessages(Collections.singletonList(entry));
    }

    /** Hands the message list (my messages) to its screens. */
    @Override
    public void queryAllMineMessages() {
        notifyCoreEvent(IMineMessageClient.class, "onQueryAllMineMessageList", 0, myMessageList());
        notifyCoreEvent(IMineMessageClient.class, "onNewUnreadMsgEntranceCount", getPendingCount(), getFriendMsgCount());
    }

    /** Hands the system messages, newest first, to their screens. */
    @Override
    public void clearCache() {
        List<SysMessageInfo> list = new ArrayList<>();
        for (MessageInfo info : sysMessages.values()) {
            list.add((SysMessageInfo) info);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.sendTime, a.sendTime));
        notifyCoreEvent(IMineMessageClient.class, "onQuerySysMessageList", 0, list);
    }

    @Override
    public void deleteByKey(String key) {
        flags.remove(key);
    }

    @Override
    public void deleteMessages(long[] ids) {
        for (long id : ids) {
            dropSysMessage(id);
        }
        db().deleteSysMessages(ids).subscribe(new BatchDeleteConsumer(this), new BatchDeleteErrorHandler(this));
    }

    /** The IM database deleted a batch of system messages: their screens clear the list. */
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onBatchDeleteMineMessage() {
        notifyCoreEvent(IMineMessageClient.class, "onBatchDeleteSysMessage", (Object) null);
    }

    @Override
    public void deleteMessagesWith(long first, long second) {
        myMessages.remove(buildMessageKey(first, second, 0L, MessageType.FriendMsg));
    }

    private void dropSysMessage(long id) {
        for (MessageInfo info : new ArrayList<>(sysMessages.values())) {
            if (info.id == id) {
                sysMessages.values().remove(info);
            }
        }
    }

    @Override
    public void deleteSysMessage(long id) {
        dropSysMessage(id);
        db().deleteSysMessages(new long[]{id}).subscribe(new SysMsgDeleteHandler(this, id), new DeleteSysMessageErrorConsumer(this));
    }

    @Override
    public int getCountByKey(String key) {
        return Boolean.TRUE.equals(flags.get(key)) ? 1 : 0;
    }

    @Override
    public int getFriendMsgCount() {
        return countUnread(MessageType.FriendMsg);
    }

    @Override
    public List<InviteInfo> getInviteList() {
        return inviteList;
    }

    @Override
    public long getLastMsgSeq(long first, long second) {
        MyMessageInfo info = (MyMessageInfo) myMessages.get(buildMessageKey(first, second, 0L, MessageType.FriendMsg));
        return info == null ? 0L : info.id;
    }

    @Override
    public LinkedList<Long> getLocalSeqIds() {
        return localSeqIds;
    }

    @Override
    public int getMyMessageCount() {
        return myMessages.size();
    }

    @Override
    public int getPendingCount() {
        return pendingCount;
    }

    @Override
    public int getSysMessageCount() {
        return sysMessages.size();
    }

    @Override
    public int getTotalCount() {
        return getUnreadCount();
    }

    @Override
    public Map<String, Integer> getUnreadCountMap() {
        Map<String, Integer> map = new HashMap<>();
        for (MyMessageInfo info : myMessageList()) {
            String key = String.valueOf(info.msgType);
            Integer count = map.get(key);
            map.put(key, (count == null ? 0 : count) + info.unReadCount);
        }
        return map;
    }

    @Override
    public int getUnreadCount() {
        int count = 0;
        for (MyMessageInfo info : myMessageList()) {
            count += info.unReadCount;
        }
        return count;
    }

    private int countUnread(MessageType type) {
        int count = 0;
        for (MyMessageInfo info : myMessageList()) {
            if (info.msgType == type) {
                count += info.unReadCount;
            }
        }
        return count;
    }

    @Override
    public void markRead(long id) {
        for (MyMessageInfo info : myMessageList()) {
            if (info.id == id) {
                info.unReadCount = 0;
            }
        }
        db().clearMyMessageUnreadCount(id).subscribe(new MyMessageClearHandler(this), new ClearMineUnreadErrorHandler(this));
        queryAllMineMessages();
    }

    /** The system message screens' delete of one message: the id is the system message's. */
    @Override
    public void markReadUid(long uid) {
        deleteSysMessage(uid);
    }

    /** The IM database deleted a system message: its screens drop the row. */
    @CoreClientListener(coreClientClass = IImDbClient.class)
    public void onDeleteSysMessageById(long id, CoreError error) {
        notifyCoreEvent(IMineMessageClient.class, "onDeleteSysMessage", 0, id);
    }

    @Override
    public void onNewUserRecommend(List<LoginSwitchInfo.NewUserRecommend> recommends) {
        notifyCoreEvent(IMineMessageClient.class, "onNewUserRecommend", recommends);
    }

    @Override
    public String queryMsgContent(String key, int first, int second) {
        for (MyMessageInfo info : myMessageList()) {
            if (String.valueOf(info.msgType).equals(key)) {
                return truncate(info.msgText, first, second);
            }
        }
        return null;
    }

    @Override
    public void release() {
        myMessages.clear();
        sysMessages.clear();
        pendingFlag = false;
    }

    @Override
    public void removePending(long id) {
        if (pendingCount > 0) {
            pendingCount--;
        }
    }

    @Override
    public void sendMessage(long first, long second, MessageType type) {
        sendMessageWithContent(first, second, type, null);
    }

    @Override
    public void sendMessageWithContent(long first, long second, MessageType type, String content) {
        MyMessageInfo info = new MyMessageInfo();
        info.senderUid = first;
        info.senderGid = second;
        info.msgType = type;
        info.msgText = content;
        info.sendTime = System.currentTimeMillis();
        myMessages.put(buildMessageKey(first, second, 0L, type), info);
        List<MyMessageInfo> list = new ArrayList<>();
        list.add(info);
        saveMyMessages(list);
    }

    @Override
    public void sendSysMessage(int type, String content, Boolean flag) {
        SysMessageInfo info = new SysMessageInfo();
        info.msgType = MessageType.SysMsg;
        info.msgText = content;
        info.sendTime = System.currentTimeMillis();
        addSysMessage(info);
    }

    @Override
    public void setFlag(String key, Boolean flag) {
        flags.put(key, flag);
    }

    @Override
    public void setOnlineMode(boolean enabled) {
        onlineMode = enabled;
    }

    @Override
    public void setReadState(long first, long second) {
        MyMessageInfo info = (MyMessageInfo) myMessages.get(buildMessageKey(first, second, 0L, MessageType.FriendMsg));
        if (info != null) {
            info.unReadCount = 0;
        }
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    /** The senders of the 1v1 entries whose user info is not known yet. */
    @Override
    public List<Long> saveMessages(List<MyMessageInfo> messages) {
        List<Long> uids = new ArrayList<>();
        for (MyMessageInfo info : messages) {
            if ((info.msgType == MessageType.FriendMsg || info.msgType == MessageType.SayHello || info.msgType == MessageType.Stranger)
                    && CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.senderUid) == null) {
                uids.add(info.senderUid);
            }
        }
        return uids;
    }

    @Override
    public void updateMsgText(long first, long second, String text) {
        MyMessageInfo info = (MyMessageInfo) myMessages.get(buildMessageKey(first, second, 0L, MessageType.FriendMsg));
        if (info != null) {
            info.msgText = text;
        }
    }
}
