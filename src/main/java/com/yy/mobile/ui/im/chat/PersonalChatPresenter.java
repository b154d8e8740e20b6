/*
 * Runs a one-to-one chat screen for a single peer and keeps its view's chat adapter in step with
 * the IM core. The constructor first resolves chatFriend, then loads the first history page,
 * starts the blacklist and channel lookups, and subscribes to event-bus and ImStore streams.
 * Events, core-client callbacks and sync results each drop anything whose id differs from
 * chatFriend.id before they touch the adapter. mRelationShipType holds the relationship state,
 * which controls whether the view's input is enabled. onSendMsgResult turns send result codes into
 * adapter state, toasts or dialogs, and mCurrentResCode limits repeat dialogs. Every subscription
 * is kept in mDisposableList and is disposed in onDestroy before the base class cleans up.
 */
package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.webview.AttachWebDialogUtil;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.HttpsUrlHelpers;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.blackList.IImBlackListClient;
import com.garvato.business.blackList.BlackListService;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.ImMsgSyncResult;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.event.SendImageEventArgs;
import com.garvato.business.im.event.VoiceMessageEventArgs;
import com.garvato.business.im.event.MessageBatchEventArgs;
import com.garvato.business.im.event.Im1v1MsgsLoadedEvent;
import com.garvato.business.im.event.MessageDataEventArgs;
import com.garvato.business.im.event.SingleMessageEventArgs;
import com.garvato.business.im.event.MessageEventArgs;
import com.garvato.business.im.event.IdEventArgs;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Typed on Im1v1MsgInfo, so the base presenter's hooks for sending, paging and images work on
 * one-to-one messages, and the peer id decides where each of them goes.
 */
public class PersonalChatPresenter extends ChatPresenter<Im1v1MsgInfo> {
    private static final String TAG = "PersonalChatPresenter";
    /**
     * Window in milliseconds (60,000) during which a repeat bind-phone or web dialog for the same
     * result code is suppressed, measured from the time stored in mCurrentResCode.
     */
    public static final int TIME_LIMIT = 60 * 1000;
    /**
     * Set by initUserInfo to a non-null value, and later replaced whole by the detail-info
     * callbacks only when the incoming id matches; the code here never assigns null to it.
     */
    public ImFriendInfo chatFriend;
    private Im1v1Core imCore;
    private IPersonalChatView mPersonalChatView;
    private int mTaskId;
    /**
     * Relationship code passed to updateUIByRelationShipType. The starting value 5 is one of the
     * codes that method renders with input disabled until initPersonalRelationShipType or a server
     * response replaces it.
     */
    private int mRelationShipType = 5;
    /**
     * Pair of (result code, wall-clock millis). Only onJsCallBackPhoneBindState sets it, to code
     * 4, so after a successful phone bind the code-4 dialog stays hidden for TIME_LIMIT.
     */
    private Pair<Integer, Long> mCurrentResCode = null;
    /**
     * Counts new-message batches whose last message has msgType 11. It is reset to 0 only when an
     * anti-disturb request is issued.
     */
    private int unResponeSayHelloCount = 0;
    private boolean mIsBlack = false;
    /**
     * Becomes true on the first send result for this peer. After that, history pages loaded by
     * onQueryMsgByIndex no longer trigger the anti-disturb request.
     */
    private boolean hasSendMessage = false;
    /**
     * Message found by seqId when a bind-phone or web dialog is raised for a failed send;
     * onJsCallBackPhoneBindState resends it after a successful bind.
     */
    private Im1v1MsgInfo mCurrentErrorMsgInfo = null;
    private boolean isPersonChatForeground = false;
    public static final String TARGET_UID = "target_uid";
    /**
     * Makes only the first delivered history page scroll the view; later pages (pull-to-refresh)
     * keep the user's position.
     */
    private boolean isFirstTimeEntryPage = true;
    /**
     * When true, history pages pass through filterMsg before they reach the adapter.
     */
    private boolean mIsMini = false;
    private int mDelTaskID;
    /**
     * Preference key built from SHOW_TIPS plus the peer id, e.g. peer 12345 gives
     * "PersonalChatActivity_show_tips_12345"; onSendMsgResult writes it once.
     */
    private String mTipsFlagForUid;
    private static final String SHOW_TIPS = "PersonalChatActivity_show_tips_";


    /**
     * Holds every subscription made in initRxEvents and requestChannelInfo so disposeRxEvents can
     * cancel them together.
     */
    private final List<Disposable> mDisposableList = new ArrayList<>();


    /**
     * The order matters: initUserInfo must set chatFriend before init, because init reads
     * chatFriend.id right away to query history.
     */
    public PersonalChatPresenter(IPersonalChatView mPersonalChatView, long uid, boolean isMini) {
        super(mPersonalChatView);
        mIsMini = isMini;
        this.mPersonalChatView = mPersonalChatView;
        // For uid 0 this shows a toast and asks the view to finish, but the constructor goes on
        // and still builds a presenter for id 0.
        initUserInfo(uid);
        init();
        initRxEvents();
    }

    /**
     * Starts the three asynchronous lookups for the peer. History arrives as Im1v1MsgsLoadedEvent,
     * the blacklist answer through onIsInBlackListRes, and the channel info through
     * showUserChannel.
     */
    private void init() {
        isFirstTimeEntryPage = true;
        imCore = CoreFactory.getCore(Im1v1Core.class);
        /**
         * 加载消息历史
         * */
        imCore.query1v1MsgPage(chatFriend.id, 0, -1, 20);

        // The result is not read here; onIsInBlackListRes applies it when it reports this peer
        // with result 200.
        CoreFactory.getCore(BlackListService.class).isInBlackList(chatFriend.id);
        if (chatFriend != null) {
            mTipsFlagForUid = SHOW_TIPS + chatFriend.id;
        } else {
            mTipsFlagForUid = SHOW_TIPS;
        }
        if (chatFriend != null) {
            requestChannelInfo();//获取对方所在频道
        }
    }

    /**
     * Deletes only through the core and does not touch the adapter list, unlike reSendMsg, which
     * also calls removeData.
     */
    public void deleteMsg(long uid,Im1v1MsgInfo info){
        CoreFactory.getCore(Im1v1Core.class).deleteMsg(uid,info);
    }


    /**
     * Subscribes to the IM event bus. Every handler filters by peer or adapter state itself. The
     * Functions.emptyConsumer() error consumer is passed as given.
     */
    private void initRxEvents() {
        Disposable d;
        // No observeOn here, so onQueryMsgByIndex runs on the thread that posts the event. In mini
        // mode the page is rewritten by filterMsg first.
        d = RxBus.getDefault().register(Im1v1MsgsLoadedEvent.class).subscribe(new Consumer<Im1v1MsgsLoadedEvent>() {
            @Override
            public void accept(Im1v1MsgsLoadedEvent event) throws Exception {
                if (mIsMini) {
                    onQueryMsgByIndex(event.getBuddyId(), filterMsg(event.getMsgs()), event.getLastMsgTime());
                } else {
                    onQueryMsgByIndex(event.getBuddyId(), event.getMsgs(), event.getLastMsgTime());
                }
            }
        }, Functions.emptyConsumer());
        // Each disposable is collected right after subscribing so none is missed by
        // disposeRxEvents.
        mDisposableList.add(d);

        // Only four voice event types are routed; any other type is ignored.
        d = RxBus.getDefault().register(VoiceMessageEventArgs.class).subscribe(new Consumer<VoiceMessageEventArgs>() {
            @Override
            public void accept(VoiceMessageEventArgs event) throws Exception {
                // The event's "duration" is the buddy id the IM core posts with it.
                switch (event.getEventType()) {
                    case RecordError:
                        onRecordError(event.getDuration(), event.getMsgInfo());
                        break;
                    case SendVoiceError:
                        onSendVoiceError(event.getDuration(), event.getMsgInfo());
                        break;
                    case PlayVoiceStop:
                        onPlayVoiceStop(event.getDuration(), event.getMsgInfo());
                        break;
                    case RecordTooShort:
                        onRecordTooShort(event.getDuration(), event.getMsgInfo());
                        break;
                    default:
                        break;
                }
            }
        }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // Batch events carry updated reverse3 values that are merged into messages already shown.
        d = RxBus.getDefault().register(MessageBatchEventArgs.class).subscribe(new Consumer<MessageBatchEventArgs>() {
            @Override
            public void accept(MessageBatchEventArgs event) throws Exception {
                onNotifyMsgTabNewMsgs(event);
            }
        }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // Switched to the main thread because onSendMsg appends to the adapter and changes the
        // selection.
        d = RxBus.getDefault().register(SingleMessageEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SingleMessageEventArgs>() {
                    @Override
                    public void accept(SingleMessageEventArgs event) throws Exception {
                        onSendMsg(event.getMessage());
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // Removes the carried message, if there is one, from the adapter. A null message still
        // causes a refresh, and nothing is done while the adapter is absent.
        d = RxBus.getDefault().register(MessageEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageEventArgs>() {
                    @Override
                    public void accept(MessageEventArgs event) throws Exception {
                        if (mPersonalChatView.getChatAdapter() == null) return;
                        if (event.getMessage() != null) {
                            mPersonalChatView.getChatAdapter().removeData(event.getMessage());
                        }
                        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // PROGRESS and ERROR both add the message to the adapter through their handlers; other
        // types are ignored.
        d = RxBus.getDefault().register(SendImageEventArgs.class).subscribe(new Consumer<SendImageEventArgs>() {
            @Override
            public void accept(SendImageEventArgs event) throws Exception {
                switch (event.getType()) {
                    case PROGRESS:
                        onSendImageProgress(event.getMsgInfo());
                        break;
                    case ERROR:
                        onSendImageError(event.getPath(), event.getMsgInfo());
                        break;
                    default:
                        break;
                }
            }
        }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // The id is compared with the peer id in onMessagesChanged, so changes for other
        // conversations are ignored.
        d = RxBus.getDefault().register(IdEventArgs.class).
                subscribe(new Consumer<IdEventArgs>() {
                    @Override
                    public void accept(IdEventArgs event) throws Exception {
                        onMessagesChanged(event.getId());
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(d);

        // ImStore emits every state change; the filter lets through only blacklist removals, which
        // makes the cast in the consumer valid. This is the only subscription that logs its
        // errors.
        d = ImStore.instance.getObservable().
                filter(new Predicate<StateChangedEventArgs<ImState>>() {
                    @Override
                    public boolean test(StateChangedEventArgs<ImState> stateChangedEventArgs) throws Exception {
                        return stateChangedEventArgs.action instanceof RemoveUsersFromBlackListAction;
                    }
                })
                .subscribe(new Consumer<StateChangedEventArgs<ImState>>() {
                    @Override
                    public void accept(StateChangedEventArgs<ImState> stateChangedEventArgs) throws Exception {
                        RemoveUsersFromBlackListAction action = (RemoveUsersFromBlackListAction) stateChangedEventArgs.action;
                        onImDelBlackListBatchRes(action.getUids());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MLog.error(TAG, "observeOn ImStore.RemoveUsersFromBlackListAction failed.", e);
                    }
                });
        mDisposableList.add(d);
    }

    /**
     * Disposing an already disposed RxJava Disposable has no effect, so a repeat call does no
     * harm. The list itself is not cleared.
     */
    private void disposeRxEvents() {
        for (Disposable disposable : mDisposableList) {
            disposable.dispose();
        }
    }

    /**
     * Clears the stored conversation through the core; the adapter's list is left as it is.
     */
    public void deleteAllMsg(long uid) {

        CoreFactory.getCore(Im1v1Core.class).clearConversation(uid);
    }

    /**
     * Handles one delivered history page. A page for another peer, or a null or empty page, only
     * reports completion with true; a matching non-empty page is inserted and reported with false.
     */
    private void onQueryMsgByIndex(long buddyId, List<Im1v1MsgInfo> msgs, long lastMsgTime) {
        MLog.info(TAG, "buddyId = " + buddyId + ";success");
        if (buddyId != chatFriend.id || msgs == null || msgs.size() <= 0) {
            mPersonalChatView.onRefreshCompleted(true, msgs, lastMsgTime);
            return;
        }
        MLog.info(TAG, "buddyId = " + buddyId + " size= " + msgs.size());
        int size = msgs.size();
        mPersonalChatView.getChatAdapter().insertData(msgs);
        // Anti-disturb check on loaded history: the page needs at least 5 messages, nothing sent
        // by us this session, and a last message of type 11 that is not isSend. E.g. a 20-message
        // page ending in such a message sends payload code 1001; a 4-message page never does.
        if (size >= 5 && !hasSendMessage) {
            Im1v1MsgInfo msg = msgs.get(size - 1);
            if (msg != null && msg.msgType == 11 && !msg.isSend) {
                MLog.info(this, "[zy] onQueryMsgByIndex 5次没回复触发逻辑");
                CoreManager.getCore(Im1v1Core.class).setChatAntiDisturb(chatFriend.id, msg.seqId, "{\"code\":1001}")
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, "setChatAntiDisturb err", throwable);
                            }
                        });
                unResponeSayHelloCount = 0;
            }
        }
        MLog.debug(this, "size is same=" + (mPersonalChatView.getChatAdapter().getCount() == msgs.size()));
        if (isFirstTimeEntryPage) {
            // Selects the position equal to the first page's size, which is the index just after
            // the inserted messages.
            mPersonalChatView.setSelection(msgs.size());
            isFirstTimeEntryPage = false;
        }
        mPersonalChatView.onRefreshCompleted(false, msgs, lastMsgTime);
    }

    /**
     * Scans from the end, so when seqIds repeat the newest match wins. Returns null when the
     * adapter, its list or a match is missing.
     */
    private Im1v1MsgInfo getMsgInfoBySeqId(long seqId) {
        if (mPersonalChatView.getChatAdapter() != null) {
            List<Im1v1MsgInfo> msgInfoList = mPersonalChatView.getChatAdapter().getData();
            if (msgInfoList != null) {
                for (int i = msgInfoList.size() - 1; i >= 0; i--) {
                    if (msgInfoList.get(i).getSeqId() == seqId) {
                        return msgInfoList.get(i);
                    }
                }
            }

        }
        return null;
    }

    /**
     * Builds a new list of the same size and order. Voice, channel-ticket, group-ticket and invite
     * messages are replaced by the object returned from clone(), with type 0 and a fixed notice
     * text, so the list element itself keeps its original type and text.
     */
    private List<Im1v1MsgInfo> filterMsg(List<Im1v1MsgInfo> list) {
        List<Im1v1MsgInfo> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Im1v1MsgInfo im1v1MsgInfo;
            String content = list.get(i).msgText;
            if (ImVoiceFilter.isImVoiceMessage(content) || ChannelTicketFilter.isChannelTicketMessage(content)
                    || YGroupTicketFilter.isYGroupTicketMessage(content) || isOtherMessage(content)) {
                im1v1MsgInfo = list.get(i).clone();
                im1v1MsgInfo.msgType = 0;
                im1v1MsgInfo.msgText = "此消息语音球不支持，请到APP内查看";
            } else {
                im1v1MsgInfo = list.get(i);
            }
            dataList.add(im1v1MsgInfo);
        }
        return dataList;

    }

    /**
     * Re-issues the first-page query; imCore is null only if init has not run.
     */
    public void queryMsg() {
        if (imCore != null) {
            imCore.query1v1MsgPage(chatFriend.id, 0, -1, 20);
        }

    }

    private void onMessagesChanged(long id) {
        if (id == chatFriend.id) {
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Copies reverse3 from incoming messages onto shown messages with the same seqId. E.g.
     * incoming seq 7 with reverse3 "x" and seq 8 with an empty value, shown list holding seq 7:
     * one copy is made, updateCount is 1, and the list is replaced. With no copies, replaceItems
     * is skipped.
     */
    private void onNotifyMsgTabNewMsgs(MessageBatchEventArgs event) {
        MLog.debug(TAG, "[onNotifyMsgTabNewMsgs] msgs=" + event);
        if (event == null || chatFriend == null || chatFriend.id != event.getGroupId()) {
            return;
        }

        List<Im1v1MsgInfo> newMsgs = event.getMessages();
        List<Im1v1MsgInfo> localMsgs = mPersonalChatView.getChatAdapter().getData();
        int updateCount = 0;
        for (Im1v1MsgInfo newMsg : newMsgs) {
            if (StringUtils.isEmpty(newMsg.reverse3)) {
                continue;
            }
            // Every shown message with a matching seqId is updated and counted, so a duplicated
            // seqId counts twice.
            for (Im1v1MsgInfo localMsg : localMsgs) {
                if (newMsg.getSeqId() == localMsg.getSeqId()) {
                    localMsg.reverse3 = newMsg.reverse3;
                    updateCount++;
                }
            }
        }
        if (updateCount > 0) {
            mPersonalChatView.getChatAdapter().replaceItems(localMsgs);
        }
    }

    /**
     * Messages whose sender is the peer are dropped. A peerUid of 0 or less passes for any chat; a
     * positive peerUid must equal the peer id. Accepted messages are appended and the view scrolls
     * to the end.
     */
    private void onSendMsg(Im1v1MsgInfo msg) {
        MLog.info(TAG, "chatFriend uid:" + chatFriend.id + " onSendMsg info.content = " + msg);
        if (chatFriend.id == msg.sendUid) {
            return;
        }
        if (msg.peerUid > 0 && chatFriend.id != msg.peerUid) {
            return;
        }
        mPersonalChatView.getChatAdapter().addData(msg);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
    }

    /**
     * The toast appears only for a message whose globSeqid is still 0; the list is refreshed in
     * every case.
     */
    private void onSendVoiceError(long realUid, Im1v1MsgInfo info) {
        if (info != null && info.globSeqid == 0) {
            String errMsg = mPersonalChatView.getContext().getString(R.string.str_im_voice_not_exit);
            Toast.makeText(mPersonalChatView.getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Removes the placeholder that startRecord added once recording fails.
     */
    void onRecordError(long realUid, Im1v1MsgInfo info) {
        if (info == null) {
            return;
        }
        mPersonalChatView.getChatAdapter().removeData(info);
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Warns that the recording was too short and removes the placeholder that startRecord added.
     */
    private void onRecordTooShort(long realUid, Im1v1MsgInfo info) {
        if (info == null) {
            return;
        }

        MLog.verbose(TAG, "zs -- onRecordTooShort ");
        SuccessAndFailToast.show(
                mPersonalChatView.getContext(),
                mPersonalChatView.getContext().getResources().getString(R.string.str_short_say_btn));
        mPersonalChatView.getChatAdapter().removeData(info);
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Handles a stopped voice message and chains playback: it clears the stopped item's animation
     * and open flags, scrolls to it, then starts the first later item whose readType is not 18 and
     * which is not isSendByMe(uid). E.g. [A stopped, B isSendByMe, C readType 18, D readType 0]
     * plays D.
     */
    private void onPlayVoiceStop(long uid, Im1v1MsgInfo info) {

        if (info == null || mPersonalChatView.getChatAdapter().getData() == null) {
            return;
        }
        List<Im1v1MsgInfo> list = mPersonalChatView.getChatAdapter().getData();
        // indexOf relies on equals, so an info that is not in the list returns -1 and the method
        // exits.
        int currentPlaying = list.indexOf(info); //当前播放语音坐标
        if (currentPlaying < 0 || currentPlaying >= list.size()) {

            return;
        }
        MLog.verbose(TAG, "zs -- onPlayVoiceStop ");
        mPersonalChatView.getChatAdapter().getData().get(mPersonalChatView.getChatAdapter().getData().indexOf(info)).animated = false;
        mPersonalChatView.getChatAdapter().getData().get(mPersonalChatView.getChatAdapter().getData().indexOf(info)).isopen = false;

        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getData().indexOf(info));

        // The search starts just after the stopped item and breaks after starting one message, so
        // at most one playback begins per stop.
        if (mPersonalChatView.getChatAdapter().getData().indexOf(info) < mPersonalChatView.getChatAdapter().getData().size()) {
            for (int i = mPersonalChatView.getChatAdapter().getData().indexOf(info) + 1; i < mPersonalChatView.getChatAdapter().getData().size(); i++) {

                ChatMsgItem item = mPersonalChatView.getChatAdapter().getItem(i);
                ImMsgInfo msgInfo = item.getMsg();

                if (msgInfo.readType != 18 && !msgInfo.isSendByMe(uid)) {
                    mPersonalChatView.getChatAdapter().getData().get(i).animated = true;

                    CoreManager.getCore(Im1v1Core.class).playVoiceMsg(uid, mPersonalChatView.getChatAdapter().getData().get(i));
                    break;
                }
            }
        }
        // Refreshes even when no later message was started, so the stopped item's animation is
        // cleared on screen.
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * The core creates the voice placeholder message, which is shown and scrolled to at once.
     * RecordError and RecordTooShort events later remove it if recording fails.
     */
    @Override
    public void startRecord() {
        Im1v1MsgInfo msgInfo = CoreManager.getCore(Im1v1Core.class).startRecordVoice(chatFriend.id);
        MLog.debug(TAG, "zs --msgInfo  " + msgInfo);

        mPersonalChatView.getChatAdapter().addData(msgInfo);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public void stopRecord(boolean isCancel) {
        // isCancel is passed to the core, which decides whether the recording is sent.
        CoreManager.getCore(Im1v1Core.class).onRecordStopped(chatFriend.id, isCancel);
    }

    /**
     * Sends without the base class check; reSendMsg uses this path with isScroll false.
     */
    public void sendMessage(String text, boolean isScroll) {
        sendMessageReal(text, isScroll);
    }

    /**
     * Sends only if the base class accepts the text, and returns the base result unchanged.
     */
    @Override
    public boolean sendMessage(String text) {
        if (super.sendMessage(text)) {
            sendMessage(text, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resends a failed message by content kind. A local image or voice file is uploaded again into
     * the same item. A URL-backed image or voice message is removed, deleted and sent again as a
     * new text message without scrolling. Plain text is deleted and sent again through the checked
     * sendMessage.
     */
    public void reSendMsg(Im1v1MsgInfo msg) {
        if (msg == null) {
            return;
        }
        MLog.info(TAG, "reSendMsg info=" + msg.getSeqId());
        if (ImageFilter.isImageMessage(msg.msgText)) {
            List<MediaFilter.MediaInfo> imageList = ImageFilter.getImageInfo(msg.msgText);
            // An image message with no parsed image info does nothing at all, not even a refresh.
            if (!FP.empty(imageList)) {
                if (!MediaFilter.isUrl(imageList.get(0).content)) {
                    imCore.resendImageMsg(chatFriend.id, msg, imageList.get(0).content);
                    mPersonalChatView.getChatAdapter().notifyDataSetChanged();
                } else {
                    mPersonalChatView.getChatAdapter().removeData(msg);
                    CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msg);
                    sendMessage(msg.msgText, false);

                }
            }

        } else if (ImVoiceFilter.isImVoiceMessage(msg.msgText)) {
            MLog.debug(this, "im voice msg resend text = " + msg.msgText);
            // sendType is changed before the branch, so both the re-upload path and the
            // delete-and-resend path first set it on the same object.
            msg.sendType = 34;
            if (!MediaFilter.isUrl(msg.msgText)) {
                imCore.uploadVoiceMsg(chatFriend.id, msg);
            } else {
                mPersonalChatView.getChatAdapter().removeData(msg);
                CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msg);
                sendMessage(msg.msgText, false);

            }
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        } else {
            mPersonalChatView.getChatAdapter().removeData(msg);
            CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msg);
            sendMessage(msg.msgText);
        }
    }

    /**
     * Marks the peer in mFirstMsg as false only when it has no entry yet, the same rule as
     * sendMessageReal. The message is not added to the adapter here.
     */
    public void sendImageMessage(Im1v1MsgInfo msgInfo) {
        if (mFirstMsg != null && mFirstMsg.get(chatFriend.id) == null) {
            mFirstMsg.put(chatFriend.id, false);
        }
        imCore.sendImageMsg(chatFriend.id, msgInfo);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Drops null messages and messages whose sender is the peer. It keeps the file path and
     * message pair in mTmpMsgInfo, appends the message, and writes send state 32 for its seqId to
     * the database.
     */
    private void onSendImageError(String absFilePath, Im1v1MsgInfo im1v1Message) {
        MLog.debug(TAG, "chating uid:" + chatFriend.id + " onSendImageError info = " + im1v1Message);
        if (im1v1Message == null) {
            return;
        }
        if (chatFriend.id == im1v1Message.sendUid) {
            return;
        }
        if (!FP.empty(absFilePath)) {
            mTmpMsgInfo.put(absFilePath, im1v1Message);
        }
        mPersonalChatView.getChatAdapter().addData(im1v1Message);
        DbManager.getDb(IImDbCore.class).updateSendState(chatFriend.id, im1v1Message.getSeqId(), 32).subscribe();
    }

    /**
     * Its filter is the reverse of onSendImageError's: only a message whose sendUid equals the
     * peer id is appended.
     */
    private void onSendImageProgress(Im1v1MsgInfo im1v1Message) {
        MLog.debug(TAG, "chating uid:" + chatFriend.id + " onSendImageProgress info = " + im1v1Message);

        if (chatFriend.id != im1v1Message.sendUid) {
            return;
        }
        mPersonalChatView.getChatAdapter().addData(im1v1Message);
    }

    /**
     * Asks for the channel of just the peer. The result is handled on the main thread, and the
     * subscription is kept so onDestroy can cancel a pending reply.
     */
    private void requestChannelInfo() {
        List<Long> uids = new ArrayList<>(1);
        uids.add(chatFriend.id);
        Disposable disposable = CoreManager.getCore(IAttentionService.class).queryUserInChannels(uids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInChannelInfo>>() {
                    @Override
                    public void accept(List<UserInChannelInfo> result) throws Exception {
                        showUserChannel(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestChannelInfo error: %s", throwable);
                    }
                });
        mDisposableList.add(disposable);
    }

    /**
     * Uses the first result entry for the peer. If that entry has neither a channel id nor a name
     * it stops, otherwise it shows the label and stops.
     */
    private void showUserChannel(List<UserInChannelInfo> result) {
        if (FP.empty(result) || chatFriend == null) {
            MLog.info(TAG, "getUserInChannelInfo return");
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            UserInChannelInfo info = result.get(i);
            if (info == null || info.uid != chatFriend.id) {
                continue;
            }
            if (FP.empty(info.channelName) && FP.empty(info.channelId)) {
                break;
            }
            // Builds "正在: [<filtered id>] <name>", leaving out the bracket part or the name when
            // either is empty. The whole label is colored with a single span over every character.
            StringBuilder builder = new StringBuilder();
            builder.append("正在: ");
            if (!FP.empty(info.channelId)) {
                builder.append("[");
                builder.append(ZYChannelUtils.INSTANCE.filterM(info.channelId));
                builder.append("] ");
            }
            if (!FP.empty(info.channelName)) {
                builder.append(info.channelName);
            }
            String channel = builder.toString();
            SpannableStringBuilder ssbName = new SpannableStringBuilder(channel);
            ssbName.setSpan(new ForegroundColorSpan(Color.parseColor("#856FF7")),
                    0, channel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPersonalChatView.showUserInChannel(ssbName, info.topSid, info.subSid);
            break;
        }
    }

    /**
     * Opens the photo viewer for the peer with the URL converted by translateToValidHttpsImDownUrl
     * and the adapter's current item count.
     */
    @Override
    public void queryImageMessage(String url, MediaFilter.MediaInfo mediaInfo) {
        MLog.debug(this, "zs -- queryImageMessage paths  " + url + " mediaInfo " + mediaInfo);

        NavigationUtils.toPhotoViewPagerDisPlay(mPersonalChatView.getContext(),
                chatFriend.id,
                0,
                HttpsUrlHelpers.translateToValidHttpsImDownUrl(url),
                1,
                mPersonalChatView.getChatAdapter().getCount(),
                mediaInfo);
    }


    /**
     * Reports state 17 to the core for this peer when the screen shows, and onPause reports 16;
     * both are skipped when chatFriend is null.
     */
    public void onResume() {
        if (chatFriend != null)
            CoreFactory.getCore(Im1v1Core.class).onMsgStateChanged(chatFriend.id, 17);
        isPersonChatForeground = true;
    }

    @Override
    public void onPause() {
        if (chatFriend != null)
            CoreFactory.getCore(Im1v1Core.class).onMsgStateChanged(chatFriend.id, 16);
        isPersonChatForeground = false;
    }

    /**
     * Subscriptions are disposed first, so no handler touches the view during the base class
     * teardown.
     */
    @Override
    public void onDestroy() {
        disposeRxEvents();
        super.onDestroy();
    }

    /**
     * True only for protocol methods named inviteJoinTeam or inviteJoinChannel; text that parses
     * to no method gives false.
     */
    private boolean isOtherMessage(String msgText) {
        Method method = GvpProtocolUtils.parseMethod(msgText);
        return (method != null && (("inviteJoinTeam".equals(method.getName())) || ("inviteJoinChannel".equals(method.getName()))));
    }

    /**
     * Returns early when there is no peer. Otherwise it records the first-message flag if missing,
     * sends through the core, and appends the returned message before an optional scroll to the
     * end.
     */
    private void sendMessageReal(String text, boolean isScroll) {
        if (chatFriend == null) {
            MLog.info(TAG, "[sendMessage] chatFriend is null");
            return;
        }
        if (chatFriend != null && mFirstMsg != null) {
            if (mFirstMsg.get(chatFriend.id) == null) {
                mFirstMsg.put(chatFriend.id, false);
            }
        }
        if (chatFriend != null) {
            Im1v1MsgInfo msgInfo = imCore.sendTextMsg(chatFriend.id, text);
            mPersonalChatView.getChatAdapter().addData(msgInfo);
        }
        if (isScroll)
            mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
    }

    /**
     * Pages older history from the oldest shown message's timestamp and seqId. With no message it
     * uses the (-1, 0) cursor, which differs from the (0, -1) first-page cursor in init.
     */
    @Override
    public void getHistoryMessage(Im1v1MsgInfo firstMsg, int size) {
        if (firstMsg != null) {
            CoreFactory.getCore(Im1v1Core.class).query1v1MsgPage(chatFriend.id, firstMsg.timeStamp, firstMsg.seqId, size);
        } else {
            CoreFactory.getCore(Im1v1Core.class).query1v1MsgPage(chatFriend.id, -1, 0, size);
        }


    }

    /**
     * Always true for this presenter.
     */
    @Override
    public boolean query1v1orGroupMessage() {
        return true;
    }

    /**
     * Sends an image from a local path. An empty path is only logged, and a null message from the
     * core shows an invalid-parameter toast.
     */
    @Override
    public void handleImageMessage(String path) {

        if (FP.empty(path)) {
            MLog.error(this, "personal handleImageMessage path is NULL");
            return;
        }

        Im1v1MsgInfo im1v1MsgInfo = CoreManager.getCore(Im1v1Core.class).sendImageByPath(chatFriend.id, path);
        if (im1v1MsgInfo == null) {
            Toast.makeText(mPersonalChatView.getContext(), R.string.send_msg_param_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        // Clears animation and open flags on every shown message before the image is appended.
        for (int i = 0; i < mPersonalChatView.getChatAdapter().getCount(); i++) {
            if (mPersonalChatView.getChatAdapter().getData().get(i).animated) {
                mPersonalChatView.getChatAdapter().getData().get(i).animated = false;
            }
            if (mPersonalChatView.getChatAdapter().getData().get(i).isopen) {
                mPersonalChatView.getChatAdapter().getData().get(i).isopen = false;
            }
        }
        mPersonalChatView.getChatAdapter().addData(im1v1MsgInfo);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
    }

    /**
     * Builds the message through the core's generic sendMsg with type 257 and a false flag, using
     * the media info's content.
     */
    @Override
    public Im1v1MsgInfo createImageMessage(MediaFilter.MediaInfo image) {
        return imCore.sendMsg(chatFriend.id, image.content, 257, false);
    }

    /**
     * Uploads the given file again into the existing message and refreshes the list.
     */
    @Override
    public void handleImageMessage(Im1v1MsgInfo msgInfo, String filePath) {
        CoreManager.getCore(Im1v1Core.class).resendImageMsg(chatFriend.id, msgInfo, filePath);
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Uses the cached base user info; when the converter gives null, a bare ImFriendInfo that
     * holds only the id is used, so chatFriend is never null afterwards.
     */
    private void initUserInfo(long uid) {
        if (uid == 0) {
            Toast.makeText(mPersonalChatView.getContext(), R.string.str_chat_user_not_exist, Toast.LENGTH_SHORT).show();
            mPersonalChatView.finish();
        }
        IImFriendCore imFriendCore = CoreFactory.getCore(IImFriendCore.class);
        UserOfIm userInfo = imFriendCore.getBaseUserInfo(uid);
        chatFriend = FriendInfoConverter.toFriendInfo(userInfo);
        if (chatFriend == null) {
            chatFriend = new ImFriendInfo();
            chatFriend.id = uid;
        }
    }

    /**
     * The map goes from uid to a server relation byte. Only an entry for the peer is used: it is
     * converted and shown, e.g. byte 11 becomes type 2 and the view is disabled.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void queryChatRelationShipResp(Map<Long, Byte> res) {
        if (res.containsKey(chatFriend.id)) {
            mRelationShipType = obtainPersonalRelationShipType(res.get(chatFriend.id));
            updateUIByRelationShipType(mRelationShipType);

            MLog.info(TAG, "initPersonalRelationShipType mRelationShipType=" + mRelationShipType);
        }
    }

    /**
     * 初始化个人关系更新类型.
     */
    public void initPersonalRelationShipType(long uid) {
        // Checks run in priority order: peer blacklisted gives 3, peer official gives 4, current
        // user official gives 6, friend gives 1. Otherwise the peer is removed from the friend
        // list and the type is 5.
        if (CoreFactory.getCore(IImFriendCore.class).isInBlackList(uid)) {
            mRelationShipType = 3;
        } else if (CoreFactory.getCore(IImFriendCore.class).isOfficialAccount(uid)) {
            mRelationShipType = 4;
        } else if (CoreFactory.getCore(IImFriendCore.class).isOfficialAccount(CoreManager.getAuthCore().getUserId())) {
            mRelationShipType = 6;
        } else if (CoreFactory.getCore(IImFriendCore.class).isFriend(uid)) {
            mRelationShipType = 1;
        } else {
            List<Long> uids = new ArrayList<>();
            uids.add(uid);
            CoreFactory.getCore(IImFriendCore.class).deleteFriends(uids);
            mRelationShipType = 5;
        }
        updateUIByRelationShipType(mRelationShipType);

        MLog.info(TAG, "initPersonalRelationShipType mRelationShipType=" + mRelationShipType);
    }

    /**
     * Maps server codes 10, 11 and 0 to 3, 2 and 1; every other code, e.g. 7, becomes 5.
     */
    public int obtainPersonalRelationShipType(int relationShipType) {
        int type;
        switch (relationShipType) {
            case 10:
                type = 3;
                break;
            case 11:
                type = 2;
                break;
            case 0:
                type = 1;
                break;
            default:
                type = 5;
                break;
        }
        return type;
    }

    public void updateUIByCurrentRelationShipType() {
        updateUIByRelationShipType(mRelationShipType);
    }

    /**
     * 根据关系类型 更新UI
     */
    public void updateUIByRelationShipType(int relationShipType) {
        // Types 1, 3, 4 and 6 enable the view and types 2 and 5 disable it; 4 also shows the
        // official layout and 6 hides it.
        switch (relationShipType) {
            case 1:
                mPersonalChatView.updateEnableState(true, relationShipType);
                break;
            case 3:
                mPersonalChatView.updateEnableState(true, relationShipType);
                break;
            case 2:
                mPersonalChatView.updateEnableState(false, relationShipType);
                break;
            case 4:
                mPersonalChatView.updateEnableState(true, relationShipType);
                mPersonalChatView.updateOfficialUIState(View.VISIBLE);
                break;
            case 5:
                mPersonalChatView.updateEnableState(false, relationShipType);
                break;

            case 6:
                mPersonalChatView.updateEnableState(true, relationShipType);
                mPersonalChatView.updateOfficialUIState(View.GONE);
                break;
            default:
                // An unknown type resets the stored field to 5, yet the view gets the original
                // value, e.g. 9 stores 5 and calls updateEnableState(false, 9).
                mRelationShipType = 5;
                mPersonalChatView.updateEnableState(false, relationShipType);
                break;
        }
    }


    /**
     * Only type 2 changes, to 3. onGetNewMessage calls this when a batch ends with a message from
     * the peer.
     */
    public void changeUIByRelationShipType() {
        if (mRelationShipType == 2) {
            mRelationShipType = 3;
            updateUIByRelationShipType(mRelationShipType);
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySecureWap(int resultCode) {
        MLog.verbose(TAG, "onQuerySecureWap resultCode " + resultCode + " getScroll() " + mScrolling);
        // The refresh is skipped while the base presenter's mScrolling flag is set.
        if (!mScrolling) {
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The id is not compared with the peer. The reserve argument only chooses which of
     * chatFriend's own fields, reserve1 or nickName, is displayed.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long id, String reserve) {
        if (!FP.empty(reserve))
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.reserve1);
        else
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.nickName);
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onIsInBlackListRes(int result, int eqId, long targetUid, boolean isBlack) {
        // Applied only for this peer with result 200; other answers leave mIsBlack unchanged.
        if (chatFriend != null && chatFriend.id == targetUid && result == 200) {
            mIsBlack = isBlack;
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(isBlack);
        }
    }


    /**
     * Each Long is unboxed and compared numerically with the peer id, so a list that contains the
     * peer clears the blacklist flag.
     */
    public void onImDelBlackListBatchRes(List<Long> uids) {
        MLog.debug(TAG, "onImDelBlackListBatchRes");
        for (Long uid : uids) {
            if (uid == chatFriend.id) {
                mIsBlack = false;
                mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onDelFromBackListNotify(long targetUid, int result) {
        MLog.info(TAG, " onDelFromBackListNotify targetUid=" + targetUid + ",code=" + result);
        // Failed removals (any code other than 200) are ignored before the peer check.
        if (result != 200) {
            return;
        }
        if (chatFriend != null && targetUid == chatFriend.id) {
            mIsBlack = false;
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
        }
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onMoveBuddyToBackListNotify(long targetUid, int result) {
        if (chatFriend == null || chatFriend.id != targetUid)
            return;
        // Success marks the peer as blacklisted, shows a toast and closes the screen. Any other
        // code clears the adapter flag and shows a failure toast.
        if (result == 200) {
            mIsBlack = true;
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(true);
            MLog.debug(this, "onMoveBuddyToBackListNotify OK");
            Toast.makeText(mPersonalChatView.getContext(), "已添加到黑名单，可到设置页面管理", Toast.LENGTH_SHORT).show();
            mPersonalChatView.finish();
        } else {
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
            MLog.error(this, "onMoveBuddyToBackListNotify Fail");
            Toast.makeText(mPersonalChatView.getContext(), "拉黑失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean result, long friendUid, CoreError error) {
        MLog.verbose(TAG, "onDeleteFriendNotify  friendUid" + friendUid);
        // The screen closes only when there is no error and a non-zero friendUid equals the peer;
        // the result flag is not read.
        if (error != null || friendUid == 0 || chatFriend == null || chatFriend.id != friendUid)
            return;
        mPersonalChatView.finish();
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onFriendOnlineStatusChangedNotify(long uid, UserInfo.OnlineState state) {
        if (chatFriend == null || chatFriend.id != uid)
            return;
        // Only the Offline and Invisible states hide the channel bar and clear mHasShowChannelBar;
        // other states leave the bar as it is here.
        chatFriend.onlineStatus = state;
        if ((chatFriend.onlineStatus == UserInfo.OnlineState.Offline
                || chatFriend.onlineStatus == UserInfo.OnlineState.Invisible)) {
            mPersonalChatView.setChannelLayoutBgVisible(false);
            mHasShowChannelBar = false;
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRespImDetailUserInfo(ImFriendInfo friendInfo) {
        // Ignores other users. A match replaces chatFriend, shows reserve1 when it is non-null and
        // non-empty, otherwise nickName, and gives the new info to the adapter.
        if (friendInfo.id != chatFriend.id) {
            return;
        }
        MLog.debug("hjinw", "userId = " + friendInfo.id + "; ImFriendInfo = " + friendInfo);
        chatFriend = friendInfo;
        if (chatFriend.reserve1 != null && !chatFriend.reserve1.equals("")) {
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.reserve1);
        } else {
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.nickName);
        }
        mPersonalChatView.getChatAdapter().setUser(friendInfo);
    }

    @Override
    public void onRequestImDetailUserInfo(ImFriendInfo im1v1User, CoreError error) {
        // Errors stop before the base class is told. Successful responses reach the base class for
        // any user, while only the peer's response replaces chatFriend.
        if (error != null) {
            return;
        }
        super.onRequestImDetailUserInfo(im1v1User, null);

        if (im1v1User.id != chatFriend.id) {
            return;
        }
        MLog.debug("hjinw", "userId = " + im1v1User.id + "; ImFriendInfo = " + im1v1User);
        chatFriend = im1v1User;
        mPersonalChatView.setUser(im1v1User);
    }

    /**
     * Must run after the view's adapter exists: the adapter gets chatFriend before the
     * relationship type sets the enable state.
     */
    public void onViewCreated() {
        mPersonalChatView.getChatAdapter().setChatFriend(chatFriend);
        initPersonalRelationShipType(chatFriend.id);
    }

    public void onJsCallBackPhoneBindState(int code, String uid) {
        // Without a handler the callback is ignored. Otherwise the work runs on the view's handler
        // thread.
        if (mPersonalChatView.getHandler() != null) {
            mPersonalChatView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Accepts only code 0 for the logged-in user, e.g. user 1001 must send "1001".
                    // Recording (4, now) hides the code-4 dialog for TIME_LIMIT, and the captured
                    // message is resent but left set.
                    if (code == 0 && uid.equals("" + CoreManager.getAuthCore().getUserId())) {
                        MLog.info(TAG, "onJsCallBackPhoneBindState");
                        mCurrentResCode = Pair.create(4, System.currentTimeMillis());
                        if (mCurrentErrorMsgInfo != null) {
                            reSendMsg(mCurrentErrorMsgInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fields of the event are read under other names: getId is the buddy, getTime the message
     * seqId, getKind the text type and getCount the result code.
     */
    public void onSendMsgResult(MessageDataEventArgs msg) {
        long buddyId = msg.getId();
        long msgSeqId = msg.getTime();
        byte textType = msg.getKind();
        int resCode = msg.getCount();

        MLog.info(TAG, "onSendMsgResult buddyId=" + buddyId + ",seqId=" + msgSeqId + ",textType=" + textType + ",resCode=" + resCode);
        if (buddyId != chatFriend.id) {
            return;
        }
        hasSendMessage = true;
        // The first result with text type 11 writes 0 under the per-peer key, only if the key is
        // not present yet.
        if (textType == 11 && !CommonPref.instance().contain(mTipsFlagForUid)) {
            CommonPref.instance().putInt(mTipsFlagForUid, 0);
        }
        switch (resCode) {
            case 0:
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, true, msgSeqId);
                }
                break;
            case 1:
                Toast.makeText(mPersonalChatView.getContext(),
                        mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed),
                        Toast.LENGTH_SHORT).show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, false, msgSeqId);
                }
                break;
            case 2:
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, false, msgSeqId);
                }
                Toast.makeText(mPersonalChatView.getContext(),
                        mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed_send_in_baklist),
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                if (chatFriend != null && mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, false, msgSeqId);
                }
                Toast.makeText(mPersonalChatView.getContext(),
                        mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed_rev_in_baklist),
                        Toast.LENGTH_SHORT).show();
                break;
            case 4://绑定手机号
                // Code 4 shows the bind-phone dialog only while the activity is resumed and no
                // dialog is showing. The message is not marked failed, and it is captured for
                // resending only when the user confirms.
                if (mPersonalChatView.isActivityResume() && !mPersonalChatView.getDialogLinkManager().isDialogShowing()) {
                    //计算一分钟内
                    long currentTime = System.currentTimeMillis();
                    // Shows the dialog unless the same code was recorded less than TIME_LIMIT ago.
                    // E.g. stored (4, 1,000,000) and now 1,030,000 gives 30,000 < 60,000, so it is
                    // skipped; code 6 at that moment differs from 4 and is shown.
                    if (mCurrentResCode == null || mCurrentResCode.first != resCode || (currentTime - mCurrentResCode.second >= TIME_LIMIT)) {
                        mPersonalChatView.getDialogLinkManager().showOkCancelDialog("为了你的帐号安全,请绑定手机再继续聊天哦。",
                                "立即绑定", "取消", true, new DialogManager.OkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onOk() {
                                        NavigationUtils.toBindPhoneNumberActivity(mPersonalChatView.getContext());
                                        mCurrentErrorMsgInfo = getMsgInfoBySeqId(msgSeqId);
                                    }
                                });
                    }
                }
                break;
            case 5:
                Toast.makeText(mPersonalChatView.getContext(),
                        "聊天太频繁了,请明天再找新朋友聊天哦",
                        Toast.LENGTH_SHORT).show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, false, msgSeqId);
                }
                break;
            case 6:
                // Code 6 needs a non-empty URL in getName, an app in the foreground and no dialog
                // showing. The context must be a FragmentActivity for the web dialog cast.
                if (!FP.empty(msg.getName()) && BaseActivity.isForeground() && !mPersonalChatView.getDialogLinkManager().isDialogShowing()) {
                    //计算一分钟内
                    long currentTime = System.currentTimeMillis();
                    if (mCurrentResCode == null || mCurrentResCode.first != resCode || (currentTime - mCurrentResCode.second >= TIME_LIMIT)) {

                        MLog.info(TAG, "onSendMsgResult url=" + msg.getName());
                        // The soft keyboard is hidden before the web dialog opens, and only if a
                        // view holds focus.
                        InputMethodManager imm = (InputMethodManager) mPersonalChatView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                        // 隐藏软键盘
                        View focusView = mPersonalChatView.getCurrentFocus();
                        if (focusView != null) {
                            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                        }
                        mCurrentErrorMsgInfo = getMsgInfoBySeqId(msgSeqId);
                        AttachWebDialogUtil.attachWebDialogToActivity((FragmentActivity) mPersonalChatView.getContext(), msg.getName());
                    }
                }
                break;
            default:
                Toast.makeText(mPersonalChatView.getContext(),
                        mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed),
                        Toast.LENGTH_SHORT).show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(buddyId, false, msgSeqId);
                }
                break;
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onUpdateUserMsgSettingState(int taskId, long uid, int resCode) {
        MLog.info(this, "[onUpdateUserMsgSettingState] taskId=" + taskId + ", uid=" + uid + ", resCode=" + resCode);
        if (uid != CoreManager.getAuthCore().getUserId() || resCode != 0) {
            return;
        }

        // Needs the logged-in user, result 0 and a matching task id. Only with relationship type 2
        // does it turn the core flag on and show a toast.
        if (taskId == mTaskId) {
            if (mRelationShipType == 2) {
                Toast.makeText(mPersonalChatView.getContext(), "已开启打招呼功能,可以跟ta聊天哦", Toast.LENGTH_SHORT).show();
                CoreFactory.getCore(ImMessageCore.class).setFlag("RECEIVE_SAY_HELLO_MSG_SETTING_SWITCH", true);
            }
        }
    }

    /**
     * Uses the first sync result for the peer, appends its messages and updates the selection. A
     * batch ending with a peer message may turn type 2 into 3, and a batch ending with type 11
     * feeds the anti-disturb counter.
     */
    public void onGetNewMessage(List<ImMsgSyncResult> imMsgSyncResultList, boolean isCurrentThread) {
        if (imMsgSyncResultList == null || imMsgSyncResultList.size() == 0 || chatFriend == null) {
            return;
        }
        List<Im1v1MsgInfo> msgInfoList = null;
        for (ImMsgSyncResult imMsgSyncResult : imMsgSyncResultList) {
            // The sync result's "timestamp" is the buddy id its producers put there.
            if (imMsgSyncResult.getTimestamp() == chatFriend.id) {
                msgInfoList = imMsgSyncResult.getMsgList();
                break;
            }
        }
        // FP.size also handles a null list, so a batch with no entry for the peer ends here.
        if (FP.size(msgInfoList) <= 0) {
            return;
        }
        for (Im1v1MsgInfo imMsgInfo : msgInfoList) {
            MLog.debug("hjinw", "msgInfo sendUid = " + imMsgInfo.sendUid + "; isSend = " + imMsgInfo.isSend + " timeStamp = " + imMsgInfo.getTimeStamp() + "msgType = " + imMsgInfo.msgType);
        }
        if (msgInfoList.get(msgInfoList.size() - 1).sendUid == chatFriend.id) {
            changeUIByRelationShipType();
        }
        mPersonalChatView.getChatAdapter().addData(msgInfoList);
        mPersonalChatView.updateSelection();
        Im1v1MsgInfo newMsg = msgInfoList.get(msgInfoList.size() - 1);
        if (newMsg.msgType == 11) {  //判断消息类型
            unResponeSayHelloCount++; //用于统计连续五次的打招呼无回复
            int count = mPersonalChatView.getChatAdapter().getCount();
            // Needs at least 5 counted batches, an incoming last message and at least 5 shown
            // items. The newest timestamp is compared with the item 5 from the end, e.g. with
            // count 12, item 7 at T and the newest at T+3,600,000, which is within a day and
            // triggers.
            if (unResponeSayHelloCount >= 5
                    && !newMsg.isSend
                    && count >= 5
                    && mPersonalChatView.getChatAdapter().getData() != null) {
                long FstTime = newMsg.timeStamp;
                long FiftTime = mPersonalChatView.getChatAdapter().getData().get(count - 5).timeStamp;
                if (!getIsMoreDayByTwoMillisecond(FiftTime, FstTime)) {
                    CoreManager.getCore(Im1v1Core.class).setChatAntiDisturb(chatFriend.id, newMsg.seqId, "{\"code\":1001}")
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    MLog.error(TAG, "setChatAntiDisturb err", throwable);
                                }
                            });
                    unResponeSayHelloCount = 0;
                }
            }
        }
    }

    /**
     * True only when the gap is strictly more than 86,400,000 ms, so a gap of exactly one day
     * counts as the same day. The constant fits in an int, and the Long arguments are unboxed for
     * the subtraction.
     */
    private boolean getIsMoreDayByTwoMillisecond(Long fstTime, Long endTime) {
        return (endTime - fstTime) > 1000 * 60 * 60 * 24;
    }
}
