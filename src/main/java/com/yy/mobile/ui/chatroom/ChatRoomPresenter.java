/*
 * Drives the chat screen for one group folder. It loads pages of history, takes in live and synced
 * messages, sends text, @ and image messages, and pushes all of them into the view's chat adapter.
 * initGroupInfo must run first, because it sets groupInfo and the message service that most other
 * methods read. Most listener methods marked with CoreClientListener check that an event belongs
 * to the current folder before they touch the adapter. In mini mode, history pages and received
 * lists pass through filterMsg, which swaps unsupported kinds for a placeholder text. Every toast
 * is shown through its own static join point and an advice wrapper that guards show() against
 * exceptions.
 */
package com.yy.mobile.ui.chatroom;

import android.os.Build;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.im.chat.BaseChatAdapter;
import com.yy.mobile.ui.im.chat.ChatPresenter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.HttpsUrlHelpers;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IImGroupMsgClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.sociaty.team.TeamInviteMessages;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatRoomPresenter extends ChatPresenter<ImGroupMsgInfo> {
    /**
     * Static join-point descriptors for the six toast call sites, each used with one advice
     * wrapper below. They stay null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_0 = null;
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_1 = null;
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_2 = null;
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_3 = null;
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_4 = null;
    private static JoinPoint.StaticPart TOAST_JOIN_POINT_5 = null;
    public static final String GROUP_INFO_KEY = "group_info_key";
    private static final String TAG = "ChatRoomPresenter";
    /**
     * Current group and folder, set by initGroupInfo or setGroupInfo. Nearly every method reads
     * it, so calling them before initGroupInfo would dereference null.
     */
    private ImGroupInfo groupInfo;
    /**
     * Scratch list of sender uids that have no cached base info. It is filled while a message
     * batch is scanned, sent in one request, then cleared so the next batch starts empty.
     */
    private List<Long> uids = new ArrayList<>();
    private IImGroupCore imGroupCore;
    /**
     * Message service obtained in initGroupInfo; it stays null until then.
     */
    private ImGroupMsgService imGroupMsgCore;
    /**
     * Local message database, used for the @ lookup and the range queries in flyToRecentAt.
     */
    private IImDbCore mImDb;
    private String path = "";
    /**
     * Emitter of the live flyToAtAction subscription, and null otherwise. flyToRecentAt checks it
     * before every emit, including emits from asynchronous database callbacks.
     */
    private ObservableEmitter<Integer> flyAtEmitter;
    private ArrayList<String> urls = new ArrayList<>();
    private IChatRoomView mGroupChatView;
    /**
     * When true, history pages and received message lists are passed through filterMsg before
     * display.
     */
    private boolean isMini = false;
    /**
     * @ messages sorted newest first by queryAtMessages. flyToRecentAt consumes them from index 0.
     */
    private List<ImGroupMsgInfo> atMsgList;
    private Comparator<ImGroupMsgInfo> atComparator = new Comparator<ImGroupMsgInfo>() {
        @Override
        public int compare(ImGroupMsgInfo o1, ImGroupMsgInfo o2) {
            // The arguments are reversed to sort by descending timestamp, so timestamps 100, 300,
            // 200 become 300, 200, 100.
            return Long.compare(o2.timeStamp, o1.timeStamp);
        }
    };

    public ChatRoomPresenter(IChatRoomView chatView, boolean isMini) {
        super(chatView);
        this.isMini = isMini;
        mImDb = DbManager.getDb(IImDbCore.class);
        mGroupChatView = chatView;
        // The member store is a shared singleton, so creating a presenter clears member data left
        // by an earlier chat room before initGroupInfo sets the new gid.
        MemberListStore.INSTANCE.resetData();
    }

    /**
     * 封装被@信息
     *
     * @param gid      群id
     * @param atUids   被@人ID
     * @param senderId 发送人ID
     * @param content  消息内容
     */
    private String buildAtMsg(long gid, List<Long> atUids, long senderId, String content) {
        // No targets means no protocol string. sendChatMsg only calls here with a non-empty list,
        // so this branch only guards other use.
        if (FP.empty(atUids)) {
            return "";
        }
        AtMemberMsgMethod.AtParams atParams = new AtMemberMsgMethod.AtParams();
        atParams.groupId = gid;
        atParams.atUids = atUids;
        atParams.senderUid = senderId;
        atParams.content = content;
        // Serialises the params under the atMembers method name into the protocol text that
        // becomes the @ message body.
        String atMsgProtocolString = GvpProtocolUtils.buildGvpString("atMembers", atParams);
        MLog.info(TAG, "buildAtMsg %s", atMsgProtocolString);
        return atMsgProtocolString;
    }

    /**
     * Tags a base-info request with a fixed key mapped to TAG. isFriendCoreContext later checks
     * that pair, so onRequestImBaseUserInfo acts only on replies to this presenter's own requests.
     */
    private Map<Long, String> createFriendCoreContext() {
        return Collections.singletonMap(1193046L, TAG);
    }

    /**
     * 过滤掉特殊消息类型
     */
    private List<ImGroupMsgInfo> filterMsg(List<ImGroupMsgInfo> msgList) {
        // Messages with empty text are dropped outright, and all others keep their order. For
        // example, [voice, empty, plain] becomes [placeholder, plain].
        List<ImGroupMsgInfo> displayList = new ArrayList<>();
        for (int index = 0; index < msgList.size(); index++) {
            String msgText = msgList.get(index).msgText;
            if (!FP.empty(msgText)) {
                ImMsgInfo ygroupTicketMsg;
                if (ImVoiceFilter.isImVoiceMessage(msgText) ||
                        ChannelTicketFilter.isChannelTicketMessage(msgText) ||
                        YGroupTicketFilter.isYGroupTicketMessage(msgText) ||
                        isOtherMessage(msgText)) {
                    // The placeholder type and text are set on a clone rather than on the input
                    // message. The result is cast back because clone is typed as ImMsgInfo.
                    ygroupTicketMsg = msgList.get(index).clone();
                    ygroupTicketMsg.msgType = 0;
                    ygroupTicketMsg.msgText = "此消息语音球不支持，请到APP内查看";
                } else {
                    ygroupTicketMsg = msgList.get(index);
                }
                displayList.add((ImGroupMsgInfo) ygroupTicketMsg);
            }
        }
        return displayList;
    }

    private void flyToRecentAt() {
        // Emitting -1 lets the subscriber tell that there is no @ message to jump to, as distinct
        // from a real list position.
        if (FP.empty(atMsgList)) {
            if (flyAtEmitter != null) {
                flyAtEmitter.onNext(-1);
            }
            return;
        }
        // The head of the list is the newest remaining @ message. It is removed only once handled,
        // so each jump moves one step older.
        final ImGroupMsgInfo imMsgInfo = atMsgList.get(0);
        if (imMsgInfo == null) {
            if (flyAtEmitter != null) {
                flyAtEmitter.onNext(-1);
            }
            return;
        }
        // Position -1 means the @ message is not loaded into the adapter yet, so it must be
        // fetched from the database first.
        int msgPosition = ((BaseChatAdapter) mGroupChatView.getChatAdapter()).getMsgPosition(imMsgInfo);
        if (msgPosition == -1) {
            // Without a top message there is no range to load, and nothing is emitted for this
            // request.
            ImMsgInfo topMsg = mGroupChatView.getChatAdapter().getTopMsg();
            if (topMsg != null) {
                // Loads the stored messages between the @ message's timestamp and the current top
                // message, inserts them into the adapter and emits position 0.
                mImDb.queryGroupMsgByRange(groupInfo.groupId, imMsgInfo.timeStamp, topMsg.timeStamp)
                        .subscribe(new Consumer<List<ImGroupMsgInfo>>() {
                            @Override
                            public void accept(List<ImGroupMsgInfo> msgInfos) throws Exception {
                                atMsgList.remove(0);
                                mGroupChatView.getChatAdapter().insertData(msgInfos);
                                if (flyAtEmitter != null) {
                                    MLog.debug(TAG, "pos:%d text:%s", 0, mGroupChatView.getChatAdapter().getMsgInfo(0));
                                    flyAtEmitter.onNext(0);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed load still drops the head entry, so the next jump moves
                                // on to an older @ message instead of retrying this one.
                                atMsgList.remove(0);
                                if (flyAtEmitter != null) {
                                    flyAtEmitter.onNext(-1);
                                }
                                MLog.error(TAG, "queryToRecentAtMeMsg ", throwable);
                            }
                        });
            }
        } else {
            // Already loaded: the entry is consumed and its current adapter position is emitted
            // directly.
            atMsgList.remove(0);
            if (flyAtEmitter != null) {
                MLog.debug(TAG, "pos:%d text:%s", msgPosition, mGroupChatView.getChatAdapter().getMsgInfo(msgPosition));
                flyAtEmitter.onNext(msgPosition);
            }
        }
    }

    private Maybe<List<ImGroupMsgInfo>> getRecentAtMsgs() {
        // Reads group messages for the current group from the local database with the fixed
        // arguments 100 and 0. queryAtMessages sorts whatever comes back.
        return mImDb.queryAllGroupMsg(groupInfo.groupId, 100, 0);
    }

    private boolean isFriendCoreContext(Map<Long, String> context) {
        // Both the fixed key and the value TAG must be present. A null map, or another requester's
        // context, returns false.
        if (context != null && context.containsKey(1193046L)) {
            String group = context.get(1193046L);
            return group != null && group.equals(TAG);
        }
        return false;
    }

    private boolean isOtherMessage(String msgText) {
        Method method = GvpProtocolUtils.parseMethod(msgText);
        // Team and channel invitations count as unsupported in filterMsg. Text that parses to no
        // method does not.
        return method != null && ("inviteJoinTeam".equals(method.getName()) || "inviteJoinChannel".equals(method.getName()));
    }

    private boolean isThisGroup(ImGroupMsgInfo imMsgInfo) {
        return isThisGroup(imMsgInfo.groupId, imMsgInfo.folderId);
    }

    /**
     * 底at消息自己去掉一条未读at消息
     */
    private void reduceAtNum(long groupId, int userType) {
        // The local @ count drops at once. The server call follows with one retry, and its outcome
        // is only logged, so a server failure leaves the local decrement in place.
        CoreManager.getCore(ChatRoomGroupService.class).reduceAtAllCount(groupId);
        StrategyRequestCenter.getInstance()
                .useAt(groupId, userType)
                .retry(1L)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String title) throws Exception {
                        MLog.info(TAG, "reduceAtNum %s", title);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "reduce at number fail", throwable);
                    }
                });
    }

    private void requestData() {
        // Requests member pages and member roles for the current folder. Both ids are narrowed to
        // int for these service calls.
        CoreManager.getCore(ChatRoomGroupService.class).getGroupMemberPages(((int) groupInfo.groupId), ((int) groupInfo.folderId));
        CoreManager.getCore(ChatRoomGroupService.class).getGroupFolderMembersRole(((int) groupInfo.groupId), ((int) groupInfo.folderId));
    }

    /**
     * A message with at least one @ target goes out as an @ message, with the protocol string and
     * a payload. Any other message goes out as a plain message. The same gid is passed for
     * both the group and the folder argument.
     */
    private ImGroupMsgInfo sendChatMsg(long gid, String content, String nickName, Collection<Long> atMemberList) {
        if (!FP.empty(atMemberList)) {
            // Copies the collection into a list, which is the type that buildAtMsg and the at
            // params take.
            List<Long> atMemberIdList = new ArrayList<>(atMemberList);
            long senderId = CoreManager.getAuthCore().getUserId();
            String protocolContent = buildAtMsg(gid, atMemberIdList, senderId, content);
            //发出@消息后去掉一条未读@信息
            reduceAtNum(gid, MemberListStore.INSTANCE.getMyRole());
            MLog.info(TAG, "send at message.. %s", protocolContent);
            // The payload takes the current group's id and name, while the protocol text and the
            // target ids use the gid argument. sendMessage passes groupInfo.groupId, so the two
            // agree.
            return imGroupMsgCore.sendGroupAtMsg(gid, gid, protocolContent,
                    TeamInviteMessages.buildGroupMsgPayload(getContext(), mUid, nickName, groupInfo.groupId, groupInfo.groupName, content), nickName, atMemberList);
        }
        // Plain path with no @ targets: no protocol string, no payload and no @ count change.
        return imGroupMsgCore.sendGroupMsg(gid, gid, content, nickName);
    }

    // Toast.show() 织入的异常保护
    private static final void showToastBody0(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        // Performs the real show. The paired advice method calls it inside a try block.
        toast.show();
    }

    /**
     * Guard for the invalid-parameter toast in handleImageMessage. On Android 7.1 (API 25) it
     * installs the hook on the toast before showing it. Any Throwable thrown by show is printed
     * and swallowed, so the calling method carries on.
     */
    private static final void showToastBodyAdvice1(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // Casts the join point's target to the platform Toast type that the hook works on.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only API 25 gets the hook; every other version shows the toast directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Catching Throwable keeps a failed show from propagating into the listener or send path
        // that triggered it.
        try {
            showToastBody0(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the show for the ban-duration toast.
     */
    private static final void showToastBody10(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showToastBodyAdvice1, used by the ban-duration toast in onGChatMsgBanRes.
     */
    private static final void showToastBodyAdvice11(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody10(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody2(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showToastBodyAdvice1, used by the banned toast in sendMessage.
     */
    private static final void showToastBodyAdvice3(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody2(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody4(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showToastBodyAdvice1, used by the banned toast in resendGroupMsg.
     */
    private static final void showToastBodyAdvice5(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody4(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody6(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showToastBodyAdvice1, used by the removed-from-group toast in
     * onKickGrpOrFldMemberNotify.
     */
    private static final void showToastBodyAdvice7(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody6(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody8(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showToastBodyAdvice1, used by the admin-mode toast in onGChatMsgAuthRes.
     */
    private static final void showToastBodyAdvice9(ChatRoomPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody8(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addLocalMsg(ImGroupMsgInfo msg) {
        // Appends a locally built message, then selects the item count to scroll to the bottom
        // row. A null message is ignored.
        if (msg != null) {
            mGroupChatView.getChatAdapter().addData(msg);
            mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
        }
    }

    void deleteGroupAllMsg(long groupId, long folderId) {
        // Deletes through the service only; the adapter is not updated here.
        CoreFactory.getCore(ImGroupMsgService.class).deleteGroupAllMsg(groupId, folderId);
    }

    void deleteGroupMsg(ImGroupMsgInfo info) {
        CoreFactory.getCore(ImGroupMsgService.class).deleteGroupMsg(info);
    }

    /**
     * On each subscription the emitter is stored and one jump runs at once. doFinally clears the
     * emitter when the stream ends or is disposed, so later database results from flyToRecentAt
     * have no subscriber to reach. queryAtMessages must have filled atMsgList beforehand.
     */
    public Observable<Integer> flyToAtAction() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                flyAtEmitter = emitter;
                flyToRecentAt();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                flyAtEmitter = null;
            }
        });
    }

    public ImGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getGroupOrFolderName() {
        // Folder name when the info describes a folder, and group name otherwise.
        return groupInfo.isFolder() ? groupInfo.folderName : groupInfo.groupName;
    }

    /**
     * Must run before the send, history and event methods, since it sets groupInfo and the service
     * cores they read.
     */
    public void initGroupInfo(long groupId, final long folderId) {
        imGroupCore = CoreFactory.getCore(IImGroupCore.class);
        imGroupMsgCore = CoreFactory.getCore(ImGroupMsgService.class);
        groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        // With no cached info, it builds a minimal ImGroupInfo from the ids and a default name,
        // then requests that folder's info. setGroupInfo can replace the object later.
        if (groupInfo == null) {
            groupInfo = new ImGroupInfo();
            groupInfo.groupId = groupId;
            groupInfo.folderId = folderId;
            groupInfo.groupName = "YY群";
            groupInfo.folderName = "YY群";
            imGroupCore.requestFolderInfos(groupId, new ArrayList<Long>() {{
                add(folderId);
            }});
        }
        MemberListStore.INSTANCE.setGid(groupId);
        //从最新处拉取一页群消息
        imGroupMsgCore.queryGroupMsgList(groupId, folderId, -1, 0, 20);
        // The unread count and the first unread message arrive asynchronously through
        // onQueryCountOfGroupUnreadMsg and onQueryFirstUnreadGroupMsg.
        imGroupMsgCore.queryGroupMsgUnreadCount(groupId, folderId);
        imGroupMsgCore.queryFirstUnreadGroupMsg(groupId, folderId);
        requestData();
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgAuthRes(int authRst, long groupId, long folderId, long serverSeq) {
        MLog.debug(TAG, "zs -- onGChatMsgAuthRes authCode " + authRst + " gid " + groupId + " fid " + folderId + " seqId " + serverSeq);
        // Only result 2 is acted on. For this folder it shows the admin-mode toast and sets send
        // type 32 on the message that has this server sequence.
        if (authRst == 2) {
            if (isThisGroup(groupId, folderId)) {
                Toast toast = Toast.makeText(mGroupChatView.getContext(), R.string.str_tips_admin_mode, Toast.LENGTH_SHORT);
                JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_4, ChatRoomPresenter.this, toast);
                showToastBodyAdvice9(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                mGroupChatView.getChatAdapter().setSendType(serverSeq, 32);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgBanRes(long groupId, long folderId, int leftDuration) {
        if (isThisGroup(groupId, folderId)) {
            // leftDuration fills the format string of the banned-time text.
            Toast toast = Toast.makeText(mGroupChatView.getContext(),
                    mGroupChatView.getContext().getString(R.string.str_tips_banned_time_format, leftDuration), 0);
            JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_5, ChatRoomPresenter.this, toast);

            showToastBodyAdvice11(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsg(ImGroupMsgInfo msg) {
        // Synced messages are appended unfiltered in both modes, with no sender-info lookup.
        if (isThisGroup(msg)) {
            mGroupChatView.getChatAdapter().addData(msg);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsgForbidden(ImGroupMsgInfo msg) {
        if (isThisGroup(msg)) {
            mGroupChatView.getChatAdapter().addData(msg);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGetGroupMsgList(long groupId, long folderId, final List<ImGroupMsgInfo> msgList, long serviceSeq, CoreError error) {
        MLog.debug(TAG, "gid = " + groupId + "; fid = " + folderId + "; error = " + error);
        // A page that carries an error is dropped without calling onRefreshCompleted.
        if (error == null) {
            if (isThisGroup(groupId, folderId)) {
                List<ImGroupMsgInfo> groupMsgInfoList = new ArrayList<ImGroupMsgInfo>();
                for (ImGroupMsgInfo imGroupMsgInfo : msgList) {
                    // Each message is checked against the folder again, in addition to the page's
                    // own ids.
                    if (isThisGroup(imGroupMsgInfo)) {
                        groupMsgInfoList.add(imGroupMsgInfo);
                        // The adapter gets the converted info even when the cached base info is
                        // missing. Those senders are also queued in uids for a single batch
                        // request.
                        ImFriendInfo imFriendInfo = FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(imGroupMsgInfo.sendUid));
                        mGroupChatView.getChatAdapter().setUser(imFriendInfo);
                        if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(imGroupMsgInfo.sendUid) == null) {
                            uids.add(imGroupMsgInfo.sendUid);
                        }
                    }
                }
                if (uids.size() > 0) {
                    CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                    uids.clear();
                }
                // filterMsg runs on every page, but only mini mode displays its result; the full
                // view inserts the unfiltered list.
                List<ImGroupMsgInfo> msgs = filterMsg(groupMsgInfoList);
                if (isMini) {
                    mGroupChatView.getChatAdapter().insertData(msgs);
                    mGroupChatView.setSelection(msgs.size());
                    // An empty page reports true to onRefreshCompleted. For example, 0 messages
                    // gives true and 20 gives false.
                    if (msgs.size() == 0) {
                        mGroupChatView.onRefreshCompleted(true, msgs, serviceSeq);
                    } else {
                        mGroupChatView.onRefreshCompleted(false, msgs, serviceSeq);
                    }
                } else {
                    mGroupChatView.getChatAdapter().insertData(groupMsgInfoList);
                    // 数据填充之后再设置位置
                    mGroupChatView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The index equals the inserted count, for example 20 for a page of 20
                            // messages.
                            mGroupChatView.setSelection(groupMsgInfoList.size());
                        }
                    });
                    if (groupMsgInfoList.size() == 0) {
                        mGroupChatView.onRefreshCompleted(true, groupMsgInfoList, serviceSeq);
                    } else {
                        mGroupChatView.onRefreshCompleted(false, groupMsgInfoList, serviceSeq);
                    }
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(long groupId, long folderId, String venderExt, long time, CoreError error) {
        MLog.debug(TAG, "groupId = " + groupId + "; folderId = " + folderId);
        if (error == null) {
            // Only a resumed screen reacts. It shows the removal toast, then finishes the screen.
            if (isThisGroup(groupId, folderId) && mGroupChatView.isActivityResume()) {
                Toast toast = Toast.makeText(mGroupChatView.getContext(), R.string.str_you_have_been_move_out_group, Toast.LENGTH_SHORT);
                JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_3, ChatRoomPresenter.this, toast);

                showToastBodyAdvice7(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);

                mGroupChatView.finish();
            }
        }
    }

    /**
     * Pausing leaves the group folder and uploads its read info, so messages that arrived while
     * the screen was open do not count as unread.
     */
    @Override
    public void onPause() {
        // Guarded because groupInfo is null until initGroupInfo runs.
        if (groupInfo != null) {
            imGroupMsgCore.exitImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryCountOfGroupUnreadMsg(boolean success, long groupId, long folderId, long count) {
        MLog.debug(TAG, "onQueryCountOfGroupUnreadMsg. gid = " + groupId + ";fid = " + folderId + ";success = " + success + ";count = " + count);
        if (success && isThisGroup(groupId, folderId)) {
            // The count is narrowed to int before it reaches the unread navigator.
            mGroupChatView.showUnreadNavigatorIfNeed((int) count);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryFirstUnreadGroupMsg(long groupId, long folderId, ImGroupMsgInfo msgInfo) {
        MLog.debug(TAG, "onQueryFirstUnreadGroupMsg. gid = " + groupId + ";fid = " + folderId + ";info = " + msgInfo);
        // A null result is logged and skipped before the folder check.
        if (msgInfo == null) {
            MLog.info(TAG, "Groupchat onQueryFirstUnreadGroupMsg info is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            mGroupChatView.getChatAdapter().setLastUnreadMsg(msgInfo);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsg(long groupId, long folderId, List<ImGroupMsgInfo> msgInfoList) {
        MLog.debug(TAG, "onRecvGChatMsg gid = " + groupId + "; fid = " + folderId);
        if (msgInfoList == null) {
            MLog.error(TAG, "Groupchat onRecvGChatMsg info is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            for (ImGroupMsgInfo info : msgInfoList) {
                // Each sender without cached info is queued, and the view receives its info either
                // way. A sender who appears in several messages of one batch is queued once per
                // message.
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid) == null) {
                    uids.add(info.sendUid);
                }
                ImFriendInfo imFriendInfo = FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid));
                mGroupChatView.setUser(imFriendInfo);
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            // Mini mode appends the filtered list. The full view appends the raw list, so
            // filterMsg's result goes unused there.
            List<ImGroupMsgInfo> regroupMsgList = filterMsg(msgInfoList);
            if (isMini) {
                mGroupChatView.getChatAdapter().addData(regroupMsgList);
            } else {
                mGroupChatView.getChatAdapter().addData(msgInfoList);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsgForbidden(long groupId, long folderId, List<ImGroupMsgInfo> msgInfoList) {
        MLog.debug(TAG, "onRecvGChatMsgForbidden gid = " + groupId + "; fid = " + folderId);
        if (msgInfoList == null) {
            MLog.error(TAG, "Group onRecvGChatMsgForbidden msgs is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            for (ImGroupMsgInfo info : msgInfoList) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid) == null) {
                    uids.add(info.sendUid);
                }
                ImFriendInfo imFriendInfo = FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid));
                mGroupChatView.setUser(imFriendInfo);
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            // Forbidden messages skip filterMsg and are appended raw in both modes.
            mGroupChatView.getChatAdapter().addData(msgInfoList);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImBaseUserInfo(List<ImFriendInfo> friendInfo, Map<Long, String> context, CoreError error) {
        MLog.debug(TAG, "ly--onRequestImBaseUserInfo");
        // Only replies tagged by createFriendCoreContext update the adapter. Errors and foreign
        // contexts are ignored.
        if (error == null && isFriendCoreContext(context)) {
            mGroupChatView.getChatAdapter().setUser(friendInfo);
        }
    }

    /**
     * Resuming enters the group folder and marks its stored unread messages read.
     */
    public void onResume() {
        if (groupInfo != null) {
            imGroupMsgCore.enterImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageError(String imagePath, ImGroupMsgInfo msgInfo) {
        MLog.debug(TAG, "group onSendImageError info = " + msgInfo);
        if (!isThisGroup(msgInfo)) {
            return;
        }
        // When both the path and the message are present, the failed message is kept under its
        // image path in the inherited mTmpMsgInfo map. It is then shown in the list.
        if (!FP.empty(imagePath) && msgInfo != null) {
            mTmpMsgInfo.put(imagePath, msgInfo);
        }
        mGroupChatView.getChatAdapter().addData(msgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageProgress(ImGroupMsgInfo msgInfo) {
        if (msgInfo == null) {
            MLog.error(TAG, "Groupchat onSendImageProgress info is NULL");
            return;
        }
        MLog.debug(TAG, "group msg onSendImageProgress info = " + msgInfo);
        if (!isThisGroup(msgInfo)) {
            return;
        }
        // Each progress update for the current folder is passed to addData.
        mGroupChatView.getChatAdapter().addData(msgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgFailed(long groupId, long folderId, long serialNo, long serviceSeq) {
        if (mGroupChatView.getChatAdapter() != null) {
            // Matched by serial number and folder id; groupId is not passed to the adapter.
            mGroupChatView.getChatAdapter().updateGroupMsgSendedFailed(serialNo, folderId, serviceSeq);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgImRes(long groupId, long folderId, long serialNO, long serviceSeq, int sendType) {
        if (mGroupChatView.getChatAdapter() != null) {
            // Marks the sent row as succeeded, together with its server sequence and send type.
            mGroupChatView.getChatAdapter().updateGroupMsgSendedSucc(serialNO, folderId, serviceSeq, sendType);
        }
    }

    public Maybe<List<ImGroupMsgInfo>> queryAtMessages() {
        // Caches the sorted list in atMsgList as a side effect, so flyToAtAction works on the
        // result of the most recent query.
        return getRecentAtMsgs().map(new Function<List<ImGroupMsgInfo>, List<ImGroupMsgInfo>>() {
            @Override
            public List<ImGroupMsgInfo> apply(List<ImGroupMsgInfo> messages) throws Exception {
                atMsgList = messages;
                Collections.sort(atMsgList, atComparator);
                return atMsgList;
            }
        });
    }

    @Override
    public void queryImageMessage(String cur, MediaFilter.MediaInfo tag) {
        MLog.debug(TAG, "zs -- queryImageMessage paths  " + cur + " tag  " + tag);
        // Opens the photo pager with the URL converted to a valid https download link. The ids are
        // narrowed to int, and the adapter's item count is passed along.
        NavigationUtils.toPhotoViewPagerDisPlay(mGroupChatView.getContext(),
                (int) groupInfo.groupId, (int) groupInfo.folderId,
                HttpsUrlHelpers.translateToValidHttpsImDownUrl(cur), 2, mGroupChatView.getChatAdapter().getCount(), tag);
    }

    public void resendGroupMsg(ImGroupMsgInfo msgInfo) {
        // Image messages branch on whether the first media content is already a URL. An image
        // message with no media info does nothing.
        if (ImageFilter.isImageMessage(msgInfo.msgText)) {
            List<MediaFilter.MediaInfo> mediaInfos = ImageFilter.getImageInfo(msgInfo.msgText);
            if (FP.empty(mediaInfos)) {
                return;
            }
            // An uploaded image is sent again as a new message with the same text, and the old row
            // is replaced by the new one. A local path is re-uploaded in place, and the list is
            // only refreshed.
            if (MediaFilter.isUrl(mediaInfos.get(0).content)) {
                mGroupChatView.getChatAdapter().removeData(msgInfo);
                ImGroupMsgInfo newMsgInfo = CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(
                        msgInfo.groupId, msgInfo.folderId, msgInfo.msgText, msgInfo.nickName);
                mGroupChatView.getChatAdapter().addData(newMsgInfo);
            } else {
                CoreFactory.getCore(ImGroupMsgService.class).resendGroupImageMsg(msgInfo, mediaInfos.get(0).content);
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            }
        } else if (CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(msgInfo).sendType == 34) {
            mGroupChatView.getChatAdapter().notifyDataSetChanged();
        } else {
            Toast toast = Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_2, ChatRoomPresenter.this, toast);
            showToastBodyAdvice5(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);

        }
    }

    public void sendImageMessage(ImGroupMsgInfo info) {
        // Records false for this folder in the inherited mFirstMsg map only when the folder has no
        // entry yet, so an existing value is kept.
        if (mFirstMsg != null && mFirstMsg.get(groupInfo.folderId) == null) {
            mFirstMsg.put(groupInfo.folderId, false);
        }
        imGroupMsgCore.resendGroupMsg(info);
        // Scrolls to the bottom after the resend is started.
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    @Override
    public boolean sendMessage(String content) {
        // A plain send with no @ targets, which takes the plain-message path in sendChatMsg.
        return sendMessage(content, Collections.EMPTY_SET);
    }

    public void setGroupInfo(ImGroupInfo groupInfo) {
        MLog.info(TAG, "update groupInfo:%s", groupInfo);
        // A null value is stored but skips the UI update.
        this.groupInfo = groupInfo;
        if (this.groupInfo != null) {
            mGroupChatView.updateGroupUI(groupInfo);
        }
    }

    /**
     * A remark-name change requests the detail info of that uid again.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long uid, String remarkName) {
        CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(uid);
    }

    private boolean isThisGroup(ImGroupInfo imGroupInfo) {
        // Delegates to the id-based check with the info's own ids.
        return isThisGroup(imGroupInfo.groupId, imGroupInfo.folderId);
    }

    @Override
    public ImGroupMsgInfo createImageMessage(MediaFilter.MediaInfo mediaInfo) {
        // Returns null when group or user info is missing, so callers must handle a null message.
        if (groupInfo == null || mUserInfo == null) {
            MLog.error(TAG, "createImageMessage error, groupinfo = " + groupInfo + ", userinfo = " + mUserInfo);
            return null;
        }
        // A tagged media info carries an existing group message, and that message's timestamp is
        // forwarded to the send call.
        if (mediaInfo.tag != null) {
            ImMsgInfo tag = (ImGroupMsgInfo) mediaInfo.tag;
            return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId,
                    mediaInfo.content, mUserInfo.nickName, tag.timeStamp);
        }
        return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId,
                mediaInfo.content, mUserInfo.nickName);
    }

    @Override
    public void getHistoryMessage(ImGroupMsgInfo tag, int pageFlag) {
        // With a tag, the page is anchored at that message's timestamp and seqId. Without one, it
        // starts from the newest message, the same way initGroupInfo loads its first page.
        if (tag != null) {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId,
                    tag.timeStamp, tag.seqId, pageFlag);
        } else {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, -1, 0, pageFlag);
        }
    }

    @Override
    public void handleImageMessage(ImGroupMsgInfo msg, String path) {
        // Re-uploads the image for an existing message and refreshes the list rather than adding a
        // row.
        CoreManager.getCore(ImGroupMsgService.class).resendGroupImageMsg(msg, path);
        mGroupChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean query1v1orGroupMessage() {
        return false;
    }

    public boolean sendMessage(String content, Collection<Long> atMemberList) {
        // The base-class check gates the send; false means nothing was sent.
        if (super.sendMessage(content)) {
            ImGroupMsgInfo msgItem = sendChatMsg(groupInfo.groupId, content, mUserInfo.nickName, atMemberList);
            // Send type 34 adds the message and scrolls to the bottom. Any other value shows the
            // banned toast, and true is still returned because the base check passed.
            if (msgItem.sendType == 34) {
                MLog.debug(TAG, "sendMessage sendUid = " + msgItem.sendUid);
                mGroupChatView.getChatAdapter().addData(msgItem);
                mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
            } else {
                Toast toast = Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT);
                JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_1, ChatRoomPresenter.this, toast);
                showToastBodyAdvice3(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);

            }
            return true;
        }
        return false;
    }

    private boolean isThisGroup(long groupId, long folderId) {
        // Matching uses folder ids alone. For example, an event for folder 7 matches whenever
        // groupInfo.folderId is 7.
        return groupInfo.folderId == folderId;
    }

    @Override
    public void handleImageMessage(String path) {
        // An empty path is logged and nothing is sent.
        if (FP.empty(path)) {
            MLog.error(TAG, "personal handleImageMessage path is NULL");
            return;
        }
        ImGroupMsgInfo msgInfo = CoreManager.getCore(ImGroupMsgService.class).
                sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, path, mUserInfo.nickName);
        // A null result from the service shows the invalid-parameter toast instead of adding a
        // row.
        if (msgInfo != null) {
            mGroupChatView.getChatAdapter().addData(msgInfo);
            mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
        } else {
            Toast toast = Toast.makeText(mGroupChatView.getContext(), R.string.send_msg_param_invalid, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(TOAST_JOIN_POINT_0, ChatRoomPresenter.this, toast);
            showToastBodyAdvice1(ChatRoomPresenter.this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    static {
        // Runs once at class load, so every join-point field is set before any toast call site can
        // run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory is bound to this class. Each static part below describes a call to
        // Toast.show, one for each call site.
        Factory factory = new Factory("ChatRoomPresenter.java", ChatRoomPresenter.class);
        //哪个源码类的哪个方法进行AOP操作
        TOAST_JOIN_POINT_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 156);
        TOAST_JOIN_POINT_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 210);
        TOAST_JOIN_POINT_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 335);
        TOAST_JOIN_POINT_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 347);
        TOAST_JOIN_POINT_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 373);
        TOAST_JOIN_POINT_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 383);
    }

}
