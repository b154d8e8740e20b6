/*
 * Adapts a list of chat messages into list rows and keeps each row's message state, such as send
 * status, voice playback and timestamps, in step with events from the IM cores. Each message is
 * wrapped by wrapListItem into a ChatMsgItem made by ChatMsgItemFactory, and the rows call back
 * into this adapter through ChatMsgItemUpdateCallback for user info, resend, time labels, unread
 * dividers, voice clicks and the blacklist dialog. The sender and friend info in userMap,
 * chatFriend, the last unread message and the blacklist flag are shared state that the rows read
 * whenever the list is redrawn. Mutators change the backing list and then call
 * notifyDataSetChanged so the rows pick up the change.
 */
package com.yy.mobile.ui.im.chat;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.ResStringUtils;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.ext.RxExtKt;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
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
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.yy.mobile.ui.widget.dialog.PermissionHintInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The adapter stores ChatMsgItem wrappers, but its public API takes and returns the raw message
 * type T, and it unwraps items through getMsg().
 */
public class BaseChatAdapter<T extends ImMsgInfo> extends ArrayListAdapter<ChatMsgItem>
        implements ChatMsgItem.ChatMsgItemUpdateCallback<T> {

    public static final String IMG_HOST_REG = "http://[0-9a-f].((dx)|(wt))imscreenshot[0-9a-f]?.img.example/.*";
    public static final String IMG_HOST_REG2 = "http://outlinkfile.img.example/";
    /**
     * The view type constants cover 0 through 9, which is why TOTAL is 10 and getViewTypeCount
     * returns it.
     */
    public static final int VIEW_TYPE_TEXT_MSG = 0;
    public static final int VIEW_TYPE_TEAM_INVITE = 1;
    public static final int VIEW_TYPE_SYSTEM_MSG = 2;
    public static final int VIEW_TYPE_CHANNEL_INVITE = 3;
    public static final int VIEW_TYPE_CHAT_ROOM_INVITE = 4;
    public static final int VIEW_TYPE_CHAT_ROOM_DISTURB = 5;
    public static final int VIEW_TYPE_CHAT_ROOM_WELCOME = 6;
    public static final int VIEW_TYPE_IMG_MSG = 7;
    public static final int VIEW_TYPE_CHAT_GAME_LINK = 8;
    public static final int VIEW_TYPE_CHAT_CALL_INVITE = 9;
    public static final int TOTAL = 10;
    /**
     * This is a gap in seconds, compared against the difference between two millisecond timestamps
     * divided by 1000 in showTime.
     */
    public static final int FIVE_MINUTES = 300;
    private static final String REG_URL = "\\(?((http|https)://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
    public static final int MAX_MATCH_COUNT = 20;
    /**
     * Matches an image URL wrapped in [dyimg] and [/dyimg] markers, using the same URL body as
     * REG_URL.
     */
    public static Pattern pattern = Pattern.compile("\\[dyimg\\]\\(?((http|https)://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]\\[/dyimg\\]" );
    ChatMsgItem.OnItemTextClickListener onItemTextClickListener;
    public View.OnClickListener reSendListener;
    Disposable reportDisposable;
    private Context context;
    private OnChatMsgClickListener msgListener;
    /**
     * Maps a user id to friend info for the rows' getUserInfo lookups; entries are only ever added
     * or replaced, never removed.
     */
    private LongSparseArray<ImFriendInfo> userMap;
    private ImFriendInfo chatFriend;
    private boolean isShowName = true; //是否需要显示名字
    private boolean isBlackListUser = false;
    private long mUid;

    /**
     * Filled by putImagePathUrlCache and read by getImageUrlByPath; it maps a message text to the
     * first URL found in its media.
     */
    private Map<String, String> imageUrlAndPathCache = new HashMap<>();

    /**
     * Maps a protocol method name to its click handler; rows look handlers up when clicked,
     * through the fetcher passed in createMsgItem.
     */
    private Map<String, OnMethodItemClickListener> methodItemClickListenerMap = new HashMap<>();

    public BaseChatAdapter(Context context) {
        this.context = context;
        userMap = new LongSparseArray<>();
    }

    @Override
    public int getViewTypeCount() {
        return TOTAL;
    }

    /**
     * The fetcher reads the listener map and msgListener at click time, so listeners set later
     * still reach existing rows. The text-click listener, name flag and portrait flag are copied
     * when the item is built, so changing them later only affects items created afterwards.
     */
    private ChatMsgItem<T> createMsgItem(T msg) {
        ChatMsgItem item = ChatMsgItemFactory.createMsgItem(context, msg, this,
                new ChatMsgItemFactory.MethodItemClickListenerFetcher() {
                    @Override
                    public OnMethodItemClickListener fetchListener(String methodName) {
                        return getMethodItemClickListener(methodName);
                    }

                    @Override
                    public OnChatMsgClickListener fetchMsgListener() {
                        return msgListener;
                    }
                }, onItemTextClickListener);
        item.setIsShowName(isShowName);
        item.setShowHeadPortrait(isShowHeadPortrait);

        return item;
    }

    private OnMethodItemClickListener getMethodItemClickListener(String methodName) {
        return methodItemClickListenerMap.get(methodName);
    }

    /**
     * 清除昵称后面的uid
     */
    private String getNickNameWithoutUid(String nickname) {
        // Removes one trailing group of digits in parentheses: "alice(12345)" becomes "alice" and
        // "bob()" becomes "bob", but "(12)carol" is left as it is. A null input, or any exception
        // from the regex, returns the input unchanged.
        if (nickname == null)
            return nickname;
        try {
            nickname = nickname.replaceAll("\\([0-9]*\\)$", "");
        } catch (Throwable e) {
        }
        return nickname;
    }

    private void putImagePathUrlCache(String text, List<MediaFilter.MediaInfo> mediaInfos) {
        // Only the first media entry is considered, and it is cached only when MediaFilter treats
        // its content as a URL.
        if (!FP.empty(mediaInfos)) {
            final String path = mediaInfos.get(0).content;
            if (MediaFilter.isUrl(path)) {
                imageUrlAndPathCache.put(text, path);
            }
        }
    }

    private void reportClickEvent(Im1v1MsgInfo msgInfo) {
        // Reports are sent only for messages whose actionType is "reportAnchorMsgClick". The
        // previous subscription is disposed first, so repeated clicks never leave more than one
        // observer of the user tag alive.
        if ("reportAnchorMsgClick".equals(msgInfo.actionType)) {
            RxExtKt.safeDispose(reportDisposable);
            reportDisposable = CoreManager.getCore(ValuedUserCore.class).observeCurrentUserTag()
                    .subscribe((Consumer<YypRecommend.ValuableTag>)
                            userTag -> {
                            if (userTag != null) {
                                //如果为空则不上报
                                CoreManager.getStatisticCore().reportAnchorMsgClick(String.valueOf(userTag.getValuableTypeValue()));
                            }
                    }, RxUtils.errorConsumer("reportClickEvent"));
        }
    }

    /*显示组件*/
    private void show(View view, boolean show) {
        if (null == view) return;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showTime(TextView view, long timeStamp) {
        showTime(view, timeStamp, 0L);
    }

    // 与上一条消息间隔超过五分钟才显示时间
    private void showTime(TextView view, long timeStamp, long lastTimeStamp) {
        // The label is shown only when a previous timestamp exists and the gap is over 300
        // seconds. For example, timestamps 600000 ms apart give 600 and the label is shown, while
        // 240000 ms apart give 240 and it stays hidden. Because the one-argument overload passes
        // 0, it always hides the label.
        show(view, lastTimeStamp != 0L && (int) ((timeStamp - lastTimeStamp) / 1000L) > FIVE_MINUTES);
        String formatTimeString = TimeUtils.getFormatTimeString(timeStamp, "mon月day日 hour:min");
        // For a time on the current day, only the formatted text from index 7 onward is shown; any
        // other day shows the whole string.
        if (TimeUtils.isSameDay(timeStamp, System.currentTimeMillis())) {
            view.setText(formatTimeString.substring(7));
        } else {
            view.setText(formatTimeString);
        }
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo nevershowInfo) {
        List<PermissionHintInfo> tips = ResStringUtils.getPermissionTips(context, nevershowInfo.getDenyList());
        ResStringUtils.showPermissionTipDialog(context, tips);
    }

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo info) {
        Toast.makeText(context, "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
    }

    @NeedPermission(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE})
    private void voiceMsgClick(T msgInfo) {
        // This toggles the flag before the checks below, and an early return clears it again.
        msgInfo.animated = !msgInfo.animated;
        MLog.verbose(this, "zs -- msg.info leftHolder " + msgInfo.animated);
        if (msgInfo instanceof Im1v1MsgInfo) {
            reportClickEvent((Im1v1MsgInfo) msgInfo);
        }

        // When playback is switched on, exactly one message in the list is left animated, and the
        // list is redrawn so the previously playing row stops its animation.
        if (msgInfo.animated) {
            if (msgInfo instanceof Im1v1MsgInfo && chatFriend == null) {
                MLog.error(BaseChatAdapter.this, "friend info is NULL");
                msgInfo.animated = false;
                return;
            }

            for (T msg : getData()) {
                if (msg.equals(msgInfo)) {
                    msg.animated = true;
                } else {
                    msg.animated = false;
                }
            }

            // Only one-to-one messages start or stop playback through Im1v1Core, using
            // chatFriend's id; other message types only change the animated flag.
            if (msgInfo instanceof Im1v1MsgInfo) {
                CoreManager.getCore(Im1v1Core.class).playVoiceMsg(chatFriend.id, (Im1v1MsgInfo) msgInfo);
            }
            notifyDataSetChanged();
        } else {
            msgInfo.animated = false;
            if (msgInfo instanceof Im1v1MsgInfo) {
                CoreManager.getCore(Im1v1Core.class).stopVoicePlay(chatFriend.id, (Im1v1MsgInfo) msgInfo);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Duplicates are judged by ChatMsgItem equality through contains. If the message is already
     * listed, the existing item's message is updated in place, which keeps its position, instead
     * of a second row being added.
     */
    public void addData(T msg) {
        if (null != msg) {
            final ChatMsgItem<T> listItem = wrapListItem(msg);
            if (listItem == null) {
                return;
            }
            if (!contains(listItem)) {
                addItem(listItem);
            } else {
                ((ChatMsgItem<T>) getItems().get(getItems().indexOf(listItem))).getMsg().update(msg);
            }
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> msgList) {
        // Auto-notify is turned off so the removals and the bulk add happen without intermediate
        // redraws, and a single notifyDataSetChanged follows at the end.
        if (null != msgList && msgList.size() > 0) {
            setNotifyOnChange(false);
            final List<ChatMsgItem> tempItemList = new ArrayList<>();
            for (T msg : msgList) {
                final ChatMsgItem<T> listItem = wrapListItem(msg);
                if (listItem == null) {
                    continue;
                }
                // An already-listed message is removed and re-added with the new batch, so it
                // moves to the end of the list instead of appearing twice.
                if (contains(listItem)) {
                    remove(listItem);
                }
                tempItemList.add(listItem);
            }
            addItems(tempItemList);
            notifyDataSetChanged();
        }
    }

    private ChatMsgItem<T> wrapListItem(T msg) {
        Method method = GvpProtocolUtils.parseMethod(msg.msgText);
        // Welcome-new-member protocol messages sent by the logged-in user are never wrapped. Every
        // caller treats the null result as "skip", so such messages are never added, found by
        // indexOf or removed.
        if (msg == null || (method != null && "welcomeNewMember".equals(method.getName()) && CoreManager.getAuthCore().getUserId() == msg.getSendUid())) {
            return null;
        }

        return createMsgItem(msg);
    }

    public void clearItems() {
        clear();
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public List<T> getData() {
        // Returns null rather than an empty list when there are no items, so callers must
        // null-check. Otherwise it builds a new list, so reordering it does not change the
        // adapter, although the messages themselves are shared.
        if (!FP.empty(getItems())) {
            List<ChatMsgItem> list = getItems();
            List<T> msgList = new ArrayList<>();
            for (ChatMsgItem chatMsgItem : list) {
                msgList.add((T) chatMsgItem.getMsg());
            }
            return msgList;
        }

        return null;
    }

    /**
     * according to the media info path to get the url
     */
    @Nullable
    public String getImageUrlByPath(String path) {
        return imageUrlAndPathCache.get(path);
    }

    @Nullable public T getItem(String msgId) {
        for (ChatMsgItem item : getItems()) {
            ImMsgInfo msgInfo = item.getMsg();
            // Matches the given id against each message's msgText, and returns the first match.
            if (msgInfo != null && msgInfo.msgText.equals(msgId)) {
                return (T) msgInfo;
            }
        }
        return null;
    }

    @Nullable
    public T getLastItem() {
        List<ChatMsgItem> list = getItems();
        if (!FP.empty(list)) {
            ChatMsgItem item = list.get(list.size() - 1);
            if (null != item) {
                return (T) item.getMsg();
            }
        }
        return null;
    }

    private T mLastUnreadMsg;

    public T getLastUnreadMsg() {
        return mLastUnreadMsg;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row is enabled, so the list treats rows as not selectable; clicks are handled by the
        // views inside each row.
        return false;
    }

    @Nullable
    public T getMsgInfo(int position) {
        ChatMsgItem item = getItem(position);
        if (null != item) {
            return (T) item.getMsg();
        }
        return null;
    }

    /**
     * Matches by sequence id rather than object equality, and returns the index of the first item
     * whose message has the same seqId, or -1.
     */
    public int getMsgPosition(@NonNull T msg) {
        if (getCount() == 0) {
            return -1;
        }
        int i = 0;
        final List<ChatMsgItem> datas = getItems();
        for (ChatMsgItem chatMsgItem : datas) {
            T item = (T)chatMsgItem.getMsg();
            if (null != item && item.getSeqId() == msg.getSeqId()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public T getTopMsg() {
        if (getCount() == 0) {
            return null;
        }

        for (ChatMsgItem item : getItems()) {
            if (item != null) {
                // Returns the message of the first non-null item, which is the oldest shown, since
                // insertData puts earlier history at index 0.
                return (T) item.msg;
            }
        }
        return null;
    }

    public ImFriendInfo getUser(long userId) {
        return userMap.get(userId);
    }

    @Override
    public ImFriendInfo getUserInfo(long userId) {
        return userMap.get(userId);
    }

    @Override
    public View.OnClickListener onGetResendListener() {
        return reSendListener;
    }

    @Override
    public void onClickWelcome(ImGroupMsgInfo groupMsgInfo, final String nameUid) {
    }

    @Override
    public void onVoiceMsgClick(int position, View convertView, T msgInfo) {
        voiceMsgClick(msgInfo);
    }

    public int indexOf(T msg) {
        if (null != msg) {
            List<ChatMsgItem> list = getItems();
            if (!FP.empty(list)) {
                // Builds a fresh wrapper just to compare it by equality against the stored items,
                // and returns -1 when the message is one that wrapListItem excludes.
                final ChatMsgItem<T> listItem = wrapListItem(msg);
                if (listItem == null) {
                    return -1;
                }
                return list.indexOf(listItem);
            }
        }
        return -1;
    }

    /**
     * Works like the list form of addData, but puts the batch at the front, in its given order,
     * for loading earlier history above the current messages.
     */
    public void insertData(List<T> msgList) {
        if (null != msgList && msgList.size() > 0) {
            setNotifyOnChange(false);
            final List<ChatMsgItem> tempItemList = new ArrayList<>();
            for (T msg : msgList) {
                final ChatMsgItem<T> listItem = wrapListItem(msg);
                if (listItem == null) {
                    continue;
                }
                if (contains(listItem)) {
                    remove(listItem);
                }
                tempItemList.add(listItem);
            }
            insertAll(0, tempItemList);
            notifyDataSetChanged();
        }
    }

    public void removeData(T msg) {
        if (null != msg) {
            // Removal also goes through wrapper equality, so it removes whichever stored item
            // equals a fresh wrapper of this message.
            final ChatMsgItem<T> listItem = wrapListItem(msg);
            if (listItem == null) {
                return;
            }
            remove(listItem);
        }
    }

    public void removeItem(int position) {
        remove(position);
    }

    public void replaceItems(List<T> msgList) {
        // Clears the list, then adds the new messages through addData, which also drops excluded
        // messages and duplicates within the batch. The extra notify makes sure the cleared list
        // is redrawn even when msgList is null or empty, because addData returns without notifying
        // in that case.
        clearItems();
        addData(msgList);
        notifyDataSetChanged();
    }

    public void setChatFriend(ImFriendInfo friendInfo) {
        this.chatFriend = friendInfo;
    }

    public void setLastUnreadMsg(T unreadMsg) {
        // Stored for updateUnReadDivider; the list is redrawn only for a non-null message, so
        // clearing it with null takes effect on the next redraw.
        mLastUnreadMsg = unreadMsg;
        if (null != unreadMsg) {
            notifyDataSetChanged(); // 用于更新 未读提示栏
        }
    }

    public void setMethodItemClickListener(String method, OnMethodItemClickListener listener) {
        this.methodItemClickListenerMap.put(method, listener);
    }

    /*设置组件是否显示*/
    public void setNameVisible(boolean isVisible) {
        isShowName = isVisible;
    }

    public void setOnChatMsgListener(OnChatMsgClickListener listener) {
        this.msgListener = listener;
    }

    public void setOnItemTextClickListener(ChatMsgItem.OnItemTextClickListener listener) {
        this.onItemTextClickListener = listener;
    }

    public void setReSendListener(View.OnClickListener reSendListener) {
        this.reSendListener = reSendListener;
    }

    @Override
    public void showBlackDialog(final long senderUid) {
        List<ButtonItem> buttonItemList = new ArrayList<>();
        // The flag from updateIsBlackListUser decides whether the menu offers blocking or
        // unblocking; each choice opens a second confirm dialog before the BlackListService call
        // is made.
        if (!isBlackListUser) {
            ButtonItem item = new ButtonItem("拉黑", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    DialogManager dialogManager = new DialogManager(context);
                    dialogManager.showOkCancelDialog(context.getString(R.string.str_blacklist_tip),
                            "确定", "取消",
                            true, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    CoreFactory.getCore(BlackListService.class).addToBlackList2(senderUid);
                                    // The last uid acted on is recorded in mUid only after the
                                    // user confirms.
                                    mUid = senderUid;
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
            buttonItemList.add(item);
        } else {
            ButtonItem item = new ButtonItem("取消拉黑", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    DialogManager dialogManager = new DialogManager(context);
                    dialogManager.showOkCancelDialog(context.getString(R.string.str_blacklist_tip),
                            "确定", "取消",
                            true, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    ArrayList<Long> uidList = new ArrayList<>();
                                    uidList.add(senderUid);
                                    // Each unblock request gets a fresh id from UniqueIdGenerator,
                                    // narrowed to int, which is passed as the request's sequence
                                    // number.
                                    int seq = (int) UniqueIdGenerator.getInstance().nextId();
                                    CoreFactory.getCore(BlackListService.class).removeFromBlackList(uidList, seq);
                                    mUid = senderUid;
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
            buttonItemList.add(item);
        }

        ButtonItem cancell = new ButtonItem("取消", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {

            }
        });
        // The popup needs the activity's dialog manager, so when the context is not a BaseActivity
        // nothing is shown.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getDialogManager().showCommonPopupDialog(buttonItemList, cancell);
        }
    }

    public void setSendType(long msgId, int sendType) {
        List<T> msgInfos = getData();
        if (FP.empty(msgInfos)) {
            return;
        }
        // Only the first message with a matching seqId is updated, and the list is redrawn only
        // when a match is found.
        for (T msg : msgInfos) {
            if (msg.getSeqId() == msgId) {
                msg.sendType = sendType;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /*设置是否显示头像*/
    private boolean isShowHeadPortrait = true;

    public void setShowHeadPortrait(boolean isShowHeadPortrait) {
        this.isShowHeadPortrait = isShowHeadPortrait;
    }

    //设置用户
    public void setUser(ImFriendInfo friendInfo) {
        if (null != friendInfo) {
            // A second put with the same id replaces the earlier entry, and the redraw lets rows
            // pick up changed names or avatars.
            userMap.put(friendInfo.id, friendInfo);
            notifyDataSetChanged();
        } else {
            MLog.warn("jdoe", "ImFriendInfo is null");
        }
    }

    public void setUser(List<ImFriendInfo> friendInfoList) {
        for (ImFriendInfo item : friendInfoList) {
            userMap.put(item.id, item);
        }
        notifyDataSetChanged();
    }

    //更新1v1消息发送状态
    public void update1v1MsgSended(long uid, boolean success, long seqId) {
        List<T> msgInfos = getData();
        if (msgInfos == null)
            return;

        // A success stores status 33 and a failure stores 32. Every one-to-one message with this
        // seqId is updated, and the same status is then written to the database for this uid and
        // seqId.
        int status = success ? 33 : 32;
        for (T msg : msgInfos) {
            if (msg instanceof Im1v1MsgInfo) {
                if (msg.getSeqId() == seqId) {
                    ((Im1v1MsgInfo) msg).sendType = status;
                }
            }
        }

        notifyDataSetChanged();

        IImDbCore dbCore = DbManager.getDb(IImDbCore.class);
        // The database update runs only when subscribed, which is why subscribe is called here
        // with no handlers.
        dbCore.updateSendState(uid, seqId, status).subscribe();
    }

    public void updateGroupMsgSendedFailed(long seqId, long fId, long msgTimeStamp) {
        final List<T> msgInfos = getData();
        if (msgInfos == null)
            return;

        for (T m : msgInfos) {
            if (m instanceof ImGroupMsgInfo) {
                if (m.getSeqId() == seqId) {
                    ImGroupMsgInfo groupMsg = (ImGroupMsgInfo) m;
                    // A group message is matched only when both its seqId and its folderId match,
                    // since sequence ids are compared together with the folder.
                    if (groupMsg.folderId == fId) {
                        groupMsg.sendType = 32;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    //更新群聊消息发送状态
    public void updateGroupMsgSendedSucc(long seqId, long fId, long msgTimeStamp, int status) {
        MLog.info(this, "updateGroupMsg seqId = " + seqId + " fId = " + fId + " ts = " + msgTimeStamp);
        final List<T> msgInfos = getData();
        if (msgInfos == null)
            return;
        for (T m : msgInfos) {
            if (m instanceof ImGroupMsgInfo) {
                if (m.getSeqId() == seqId) {
                    ImGroupMsgInfo groupMsg = (ImGroupMsgInfo) m;
                    if (groupMsg.folderId == fId) {
                        MLog.info(this, "updateGroupMsg timestamp = " + msgTimeStamp + " seqId = " + seqId + " fId = " + fId);
                        ((ImGroupMsgInfo) m).sendType = status;
                        // On success the message also takes the timestamp passed in by the caller,
                        // which changes how updateMsgTime spaces the time labels on the next
                        // redraw.
                        m.setTimeStamp(msgTimeStamp);
                    }

                }
            }
        }

        notifyDataSetChanged();
    }

    public void updateIsBlackListUser(boolean isBlackListUser) {
        this.isBlackListUser = isBlackListUser;
    }

    @Override
    public void updateMsgTime(int position, TextView time, T msg) {
        // Each row's time label compares the message with the one above it in the list.
        int index = position - 1;
        if (index >= 0 && getMsgInfo(index) != null) {
            showTime(time, msg.getTimeStamp(), getMsgInfo(index).getTimeStamp());
        } else if (position == 0) {
            // The first row passes -300 as the previous time, which is not 0, so its label is
            // shown for any normal timestamp. For example, 1000000 ms gives (1000000 + 300) / 1000
            // = 1000, which is over 300.
            showTime(time, msg.getTimeStamp(), -FIVE_MINUTES);
        } else {
            showTime(time, msg.getTimeStamp());
        }
    }

    @Override
    public void updateUnReadDivider(int position, View subItemUnreadMsgDivider, T msgInfo) {
        // 确保最后一条未读消息到数据尾部的长度不少于10条
        boolean isLastUnread = null != mLastUnreadMsg && mLastUnreadMsg.equals(msgInfo);
        // 位置300且未读类型为16的消息也显示分割线
        boolean isUnreadAnchor = position == 300 && 16 == msgInfo.readType;
        // The divider needs at least TOTAL (10) rows from this position to the end: with 50 items,
        // position 40 gives 10 and qualifies, while position 41 gives 9 and does not. The row must
        // also be the stored last unread message, or the anchor case.
        if (getCount() - position >= TOTAL && (isLastUnread || isUnreadAnchor)) {
            MLog.debug("UnreadMsgNavi", "last unread reach. position : %d", position);
            subItemUnreadMsgDivider.setVisibility(View.VISIBLE);
        } else {
            if (subItemUnreadMsgDivider != null) {
                subItemUnreadMsgDivider.setVisibility(View.GONE);
            }
        }
    }
}
