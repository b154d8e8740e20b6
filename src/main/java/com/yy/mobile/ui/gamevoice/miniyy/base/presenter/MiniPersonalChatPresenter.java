/*
 * Drives a one-to-one chat screen for one friend, turning core-service results and event-bus
 * events into updates of the view's chat adapter. The constructor resolves the friend from the
 * bundle, starts the first 20-message page query, the blacklist check and the channel lookup, then
 * subscribes to the bus and the store. Every subscription is kept in one list and disposed in
 * onDestroy. Loaded pages, new messages, send results and voice or image events all end in adds,
 * removals or redraws of the adapter. Shared state such as the blacklist flag, the relationship
 * type and the last recorded result code decides whether sending is allowed and whether dialogs
 * appear, and in mini mode loaded pages pass through filterMsg so unsupported message kinds show
 * as placeholders.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniPersonalChatView;
import com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItem;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.webview.AttachWebDialogUtil;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.CommonUtils;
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
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.ImMsgSyncResult;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.event.SendImageEventArgs;
import com.garvato.business.im.event.VoiceMessageEventArgs;
import com.garvato.business.im.event.MessageBatchEventArgs;
import com.garvato.business.im.event.Im1v1MsgsLoadedEvent;
import com.garvato.business.im.event.MessageDataEventArgs;
import com.garvato.business.im.event.SingleMessageEventArgs;
import com.garvato.business.im.event.IdEventArgs;
import com.garvato.business.im.event.MessageEventArgs;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Specialises the generic chat presenter for 1v1 messages; initUserInfo always leaves chatFriend
 * non-null, falling back to a stub that holds only the id when no cached profile exists.
 */
public class MiniPersonalChatPresenter extends MiniChatPresenter<Im1v1MsgInfo> {
    /**
     * Throttle window in milliseconds for the bind-phone and web dialogs in onSendMsgResult: a
     * code equal to the one stored in mCurrentResCode, arriving less than 60000 ms after it was
     * stored, opens no dialog.
     */
    public static final int TIME_LIMIT = 60000;
    private static final String TAG = "PersonalChatPresenter";
    public static final String TARGET_UID = "target_uid";
    /**
     * Prefix of the preference key kept in mTipsFlagForUid; the key's presence, not its value,
     * marks that the image and voice tips are still to be shown.
     */
    private static final String SHOW_TIPS = "PersonalChatActivity_show_tips_";
    public ImFriendInfo chatFriend;

    /**
     * Holds every subscription made by initRxEvents and requestChannelInfo so onDestroy can
     * dispose them together.
     */
    private final List<Disposable> mDisposableList = new ArrayList<>();
    private IMiniPersonalChatView mPersonalChatView;
    /**
     * Relationship type read by updateUIByRelationShipType; it starts at 5, which disables input,
     * until initPersonalRelationShipType or queryChatRelationShipResp sets another value.
     */
    private int mRelationShipType = 5;
    /**
     * Last handled result code paired with the time in milliseconds it was recorded; null until
     * onJsCallBackPhoneBindState stores the pair (4, now).
     */
    private Pair<Integer, Long> mCurrentResCode = null;
    private Im1v1Core imCore;
    /**
     * Counts new-message batches whose last message has msgType 11; reset to 0 whenever the
     * anti-disturb request is sent.
     */
    private int unResponeSayHelloCount = 0;
    /**
     * Set by the blacklist callbacks and read by showBlackListToast, which blocks sending while it
     * is true.
     */
    private boolean mIsBlack = false;
    /**
     * Becomes true on the first send result for this friend; while it is false, a loaded page
     * ending in an incoming msgType 11 message triggers the anti-disturb request.
     */
    private boolean hasSendMessage = false;
    /**
     * Message whose send ended in code 4 or 6, remembered so onJsCallBackPhoneBindState can resend
     * it once the phone is bound.
     */
    private Im1v1MsgInfo mCurrentErrorMsgInfo = null;

    private int mTaskId;
    private int mDelTaskID;

    private String mTipsFlagForUid;

    private boolean isPersonChatForeground = false;
    /**
     * Makes onQueryMsgByIndex scroll only for the first page it inserts.
     */
    private boolean isFirstTimeEntryPage = true;
    /**
     * When true, loaded pages pass through filterMsg before they reach the adapter.
     */
    private boolean mIsMini = false;


    /**
     * The order matters: initUserInfo fills chatFriend, which init reads for the page query, the
     * tips key and the channel lookup, and only then are the bus handlers subscribed.
     */
    public MiniPersonalChatPresenter(IMiniPersonalChatView view, Bundle bundle, boolean isMini) {
        super(view);
        mIsMini = isMini;

        mPersonalChatView = view;
        initUserInfo(bundle);
        init();
        initRxEvents();
    }

    private void init() {
        isFirstTimeEntryPage = true;
        imCore = CoreFactory.getCore(Im1v1Core.class);
        // Asks for the first page of 20 messages with the same arguments that queryMsg uses later.
        imCore.query1v1MsgPage(chatFriend.id, 0, -1, 20);

        // Starts the blacklist check for the friend; onIsInBlackListRes only accepts an answer
        // with a matching uid and code 200.
        CoreFactory.getCore(BlackListService.class).isInBlackList(chatFriend.id);

        // chatFriend is already set here, so the key is the prefix plus the friend id, for example
        // SHOW_TIPS followed by 42 for friend 42.
        if (chatFriend != null) {
            mTipsFlagForUid = SHOW_TIPS + chatFriend.id;
        } else {
            mTipsFlagForUid = SHOW_TIPS;
        }

        if (chatFriend != null) {
            requestChannelInfo();
        }
    }

    /**
     * Disposes each stored subscription, including the channel lookup added by requestChannelInfo.
     */
    private void disposeRxEvents() {
        for (Disposable disposable : mDisposableList) {
            disposable.dispose();
        }
    }

    /**
     * Subscribes the event-bus handlers and the store observer. Only the single-message and
     * removal streams switch to the main thread with observeOn; the others run on whatever thread
     * posts the event. Errors on the bus streams go to an empty consumer, so they are dropped
     * without logging.
     */
    private void initRxEvents() {
        //单聊
        Disposable queryMsgByIndexEvent = RxBus.getDefault().register(Im1v1MsgsLoadedEvent.class)
                .subscribe(new Consumer<Im1v1MsgsLoadedEvent>() {
                    @Override
                    public void accept(Im1v1MsgsLoadedEvent event) throws Exception {
                        //过滤那些语音球和门票
                        if(mIsMini){
                            // Mini mode swaps unsupported messages for placeholder copies before
                            // they reach the adapter.
                            onQueryMsgByIndex(event.getBuddyId(),filterMsg(event.getMsgs()),event.getLastMsgTime());
                        }else{
                            onQueryMsgByIndex(event.getBuddyId(), event.getMsgs(), event.getLastMsgTime());
                        }
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(queryMsgByIndexEvent);

        Disposable voiceMessageEvent = RxBus.getDefault().register(VoiceMessageEventArgs.class)
                .subscribe(new Consumer<VoiceMessageEventArgs>() {
                    @Override
                    public void accept(VoiceMessageEventArgs event) throws Exception {
                        // Each handled case passes the event's duration and message on to its
                        // handler; any other event type is ignored.
                        switch (event.getEventType()) {
                            case PlayVoiceStop:
                                onPlayVoiceStop(event.getDuration(), event.getMsgInfo());
                                break;
                            case SendVoiceError:
                                onSendVoiceError(event.getDuration(), event.getMsgInfo());
                                break;

                            case RecordError:
                                onRecordError(event.getDuration(), event.getMsgInfo());
                                break;
                            // 录音时间太短
                            case RecordTooShort:
                                onRecordTooShort(event.getDuration(), event.getMsgInfo());
                                break;
                            default:
                                break;
                        }
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(voiceMessageEvent);

        Disposable messageBatchEvent = RxBus.getDefault().register(MessageBatchEventArgs.class)
                .subscribe(new Consumer<MessageBatchEventArgs>() {
                    @Override
                    public void accept(MessageBatchEventArgs event) throws Exception {
                        // Back-fills data from message batches onto messages already shown.
                        onNotifyMsgTabNewMsgs(event);
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(messageBatchEvent);

        Disposable singleMessageEvent = RxBus.getDefault().register(SingleMessageEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SingleMessageEventArgs>() {
                    @Override
                    public void accept(SingleMessageEventArgs event) throws Exception {
                        // Delivered on the main thread because the handler changes the adapter and
                        // scrolls the view.
                        onSendMsg(event.getMessage());
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(singleMessageEvent);

        Disposable messageEvent = RxBus.getDefault().register(MessageEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageEventArgs>() {
                    @Override
                    public void accept(MessageEventArgs event) throws Exception {

                        // Nothing happens before the adapter exists; an event with a message
                        // removes it, and an event without one only redraws the list.
                        if (mPersonalChatView.getChatAdapter() == null) {
                            return;
                        }
                        if (event.getMessage() != null) {
                            mPersonalChatView.getChatAdapter().removeData(event.getMessage());
                        }
                        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(messageEvent);

        Disposable sendImageEvent = RxBus.getDefault().register(SendImageEventArgs.class)
                .subscribe(new Consumer<SendImageEventArgs>() {
                    @Override
                    public void accept(SendImageEventArgs event) throws Exception {
                        // ERROR puts the failed image message back into the list; PROGRESS adds
                        // the uploading message.
                        switch (event.getType()) {
                            case ERROR:
                                onSendImageError(event.getPath(), event.getMsgInfo());
                                break;
                            case PROGRESS:
                                onSendImageProgress(event.getMsgInfo());
                                break;
                            default:
                                break;
                        }
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(sendImageEvent);

        Disposable idEventArgs = RxBus.getDefault().register(IdEventArgs.class)
                .subscribe(new Consumer<IdEventArgs>() {
                    @Override
                    public void accept(IdEventArgs event) throws Exception {
                        // Redraws the list only when the event id equals the current friend's id.
                        onMessagesChanged(event.getId());
                    }
                }, Functions.emptyConsumer());
        mDisposableList.add(idEventArgs);

        // Only RemoveUsersFromBlackListAction changes reach onImDelBlackListBatchRes; errors on
        // this stream are logged instead of dropped.
        Disposable imRemoveBlackList = ImStore.instance.getObservable()
                .filter(new Predicate<StateChangedEventArgs<ImState>>() {
                    @Override
                    public boolean test(StateChangedEventArgs<ImState> stateChangedEventArgs) throws Exception {
                        return stateChangedEventArgs.action instanceof RemoveUsersFromBlackListAction;
                    }
                })
                .subscribe(new Consumer<StateChangedEventArgs<ImState>>() {
                    @Override
                    public void accept(StateChangedEventArgs<ImState> event) throws Exception {
                        RemoveUsersFromBlackListAction action = (RemoveUsersFromBlackListAction) event.action;
                        onImDelBlackListBatchRes(action.getUids());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "observeOn ImStore.RemoveUsersFromBlackListAction failed.", throwable);
                    }
                });
        mDisposableList.add(imRemoveBlackList);
    }

    private void initUserInfo(Bundle bundle) {
        // A missing or zero target uid shows a toast and asks the view to finish. The method then
        // continues, so chatFriend is still set, with id 0.
        long targetUid = bundle.getLong(TARGET_UID, 0L);
        if (targetUid == 0) {
            Toast toast = Toast.makeText(mPersonalChatView.getContext(), R.string.str_chat_user_not_exist, Toast.LENGTH_SHORT);
            toast.show();
            mPersonalChatView.finish();
        }

        IImFriendCore imFriendCore = CoreFactory.getCore(IImFriendCore.class);
        // Uses the cached base user info; if the converter gives null, a stub carrying just the id
        // is used so later code can always read chatFriend.id.
        chatFriend = FriendInfoConverter.toFriendInfo(imFriendCore.getBaseUserInfo(targetUid));
        if (chatFriend == null) {
            chatFriend = new ImFriendInfo();
            chatFriend.id = targetUid;
        }
    }

    public void onImDelBlackListBatchRes(List<Long> uids) {
        MLog.debug(TAG, "onImDelBlackListBatchRes");
        // Clears the flag when any uid in the removed batch equals the friend's id; each Long is
        // unboxed for the comparison.
        for (Long uid : uids) {
            if (uid == chatFriend.id) {
                mIsBlack = false;
                mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onDelFromBackListNotify(long targetUid, int code) {
        MLog.info(TAG, " onDelFromBackListNotify targetUid=" + targetUid + ",code=" + code);
        // Only a 200 result for this friend clears the flag; other codes change nothing.
        if (code == 200 && chatFriend != null && targetUid == chatFriend.id) {
            mIsBlack = false;
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
        }
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onIsInBlackListRes(int code, int reserved, long uid, boolean isBlack) {
        // Answers for other uids, or with any code other than 200, leave mIsBlack and the adapter
        // unchanged.
        if (chatFriend != null && chatFriend.id == uid && code == 200) {
            mIsBlack = isBlack;
            mPersonalChatView.getChatAdapter().updateIsBlackListUser(isBlack);
        }
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onMoveBuddyToBackListNotify(long uid, int code) {
        // On 200 the flag is set, the adapter is marked, a toast is shown and the screen is
        // closed. On any other code the adapter is marked not blacklisted and an error toast is
        // shown, mIsBlack keeps its value, and the screen stays open.
        if (chatFriend != null && chatFriend.id == uid) {
            if (code == 200) {
                mIsBlack = true;
                mPersonalChatView.getChatAdapter().updateIsBlackListUser(true);
                MLog.debug(this, "onMoveBuddyToBackListNotify OK");
                Toast toast = Toast.makeText(mPersonalChatView.getContext(), "已添加到黑名单，可到设置页面管理", Toast.LENGTH_SHORT);
                toast.show();
                mPersonalChatView.finish();
            } else {
                mPersonalChatView.getChatAdapter().updateIsBlackListUser(false);
                MLog.error(this, "onMoveBuddyToBackListNotify Fail");
                Toast toast = Toast.makeText(mPersonalChatView.getContext(), "拉黑失败", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * @param msgs 聊天消息
     */
    private void onNotifyMsgTabNewMsgs(final MessageBatchEventArgs msgs) {
        MLog.debug(TAG, "[onNotifyMsgTabNewMsgs] msgs=" + msgs);
        // Acts only on batches whose group id is this friend's id. Example: a batch of 3 where two
        // messages carry reverse3 and each matches one shown message gives updateCount 2, so the
        // list is replaced once; with no matches nothing is redrawn.
        if (msgs != null && chatFriend != null && chatFriend.id == msgs.getGroupId()) {
            List<Im1v1MsgInfo> atMockList = msgs.getMessages();
            List<Im1v1MsgInfo> msgInfoList = mPersonalChatView.getChatAdapter().getData();

            int updateCount = 0;
            for (Im1v1MsgInfo mockInfo : atMockList) {
                if (!StringUtils.isEmpty(mockInfo.reverse3)) {
                    for (Im1v1MsgInfo info : msgInfoList) {
                        // Every shown message with the same seqId is updated and counted, so
                        // duplicates each add to updateCount.
                        if (mockInfo.getSeqId() == info.getSeqId()) {
                            info.reverse3 = mockInfo.reverse3; // 回填at数据
                            updateCount++;
                        }
                    }
                }
            }

            if (updateCount > 0) {
                mPersonalChatView.getChatAdapter().replaceItems(msgInfoList);
            }
        }
    }


    /**
     * 语音播放完毕时调用。
     *
     * @param buddyId 和谁聊天
     * @param clickVoiceMessage 已经在播放的消息
     */
    private void onPlayVoiceStop(long buddyId, Im1v1MsgInfo clickVoiceMessage) {
        // Returns when the message is null or the adapter has no data; indexOf gives -1 for a
        // message no longer in the list, which also skips all the work below.
        if (null == clickVoiceMessage || mPersonalChatView.getChatAdapter().getData() == null) {
            return;
        }

        List<Im1v1MsgInfo> datas = mPersonalChatView.getChatAdapter().getData();
        int index = datas.indexOf(clickVoiceMessage);
        if (index >= 0 && index < datas.size()) {
            MLog.verbose(TAG, "dbg -- onPlayVoiceStop ");
            Im1v1MsgInfo info = mPersonalChatView.getChatAdapter().getData().get(mPersonalChatView.getChatAdapter().getData().indexOf(clickVoiceMessage));
            // Stops the finished message's animation and closes it, then scrolls to its position.
            info.animated = false;
            info.isopen = false;
            mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getData().indexOf(clickVoiceMessage));

            //连续播放语音
            if (mPersonalChatView.getChatAdapter().getData().indexOf(clickVoiceMessage) < mPersonalChatView.getChatAdapter().getData().size()) {
                // Scans forward from the item after the stopped one. The first message whose
                // readType is not 18 and that isSendByMe rejects is marked animated and played,
                // and the break keeps playback to that one message.
                for (int i = mPersonalChatView.getChatAdapter().getData().indexOf(clickVoiceMessage) + 1; i < mPersonalChatView.getChatAdapter().getData().size(); i++) {
                    MiniChatMsgItem item = mPersonalChatView.getChatAdapter().getItem(i);
                    ImMsgInfo m = item.getMsg();
                    if (m.readType != 18 && !m.isSendByMe(buddyId)) {
                        mPersonalChatView.getChatAdapter().getData().get(i).animated = true;

                        CoreManager.getCore(Im1v1Core.class).playVoiceMsg(buddyId, mPersonalChatView.getChatAdapter().getData().get(i));

                        break;
                    }
                }
            }

            // Redraws once at the end so both the stopped and the newly started item show their
            // new state.
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 友聊消息候选请求结果。
     */
    private void onQueryMsgByIndex(long buddyId, List<Im1v1MsgInfo> buddyMsgInfos, long newLastIndex) {
        MLog.debug(TAG, "buddyId = " + buddyId + ";" + "success");
        // A page for another buddy, or a null or empty page, still calls onRefreshCompleted, with
        // true where a normal page passes false.
        if (buddyId != chatFriend.id || null == buddyMsgInfos || buddyMsgInfos.size() <= 0) {
            mPersonalChatView.onRefreshCompleted(true, buddyMsgInfos, newLastIndex);
            return;
        }
        MLog.debug(TAG, "buddyId = " + buddyId + " size= " + buddyMsgInfos.size());
        int listSize = buddyMsgInfos.size();
        // Inserts the whole page into the adapter before the anti-disturb check and the scroll.
        mPersonalChatView.getChatAdapter().insertData(buddyMsgInfos);

        //新用户提示spec
        if (listSize >= 5 && !hasSendMessage) {
            Im1v1MsgInfo info = buddyMsgInfos.get(listSize - 1);
            if (info != null && info.msgType == 11 && !info.isSend) {
                MLog.info(this, "[zy] onQueryMsgByIndex 5次没回复触发逻辑");
                CoreManager.getCore(Im1v1Core.class)
                        .setChatAntiDisturb(chatFriend.id, info.seqId, "{\"code\":1001}")
                        .subscribe(uid -> {

                        }, throwable -> MLog.error(TAG, "setChatAntiDisturb err", throwable));
                unResponeSayHelloCount = 0;
            }
        }
        MLog.debug(this, "size is same=" + (mPersonalChatView.getChatAdapter().getCount() == buddyMsgInfos.size()));
        // Scrolls to the page size only for the first page, so loading older pages later keeps the
        // user's position.
        if (isFirstTimeEntryPage) {
            mPersonalChatView.setSelection(buddyMsgInfos.size());
            isFirstTimeEntryPage = false;
        }
        mPersonalChatView.onRefreshCompleted(false, buddyMsgInfos, newLastIndex);
    }


    private void onSendVoiceError(long uid, Im1v1MsgInfo info) {

        // A message with globSeqid 0 shows the voice-not-exist toast; the list is redrawn in every
        // case, including when the message is null.
        if (null != info && info.globSeqid == 0) {
            Toast toast = Toast.makeText(mPersonalChatView.getContext(), mPersonalChatView.getContext().getString(R.string.str_im_voice_not_exit), Toast.LENGTH_SHORT);
            toast.show();
        }
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * 录音失败或者没有录到内容时调用。
     */
    void onRecordError(long buddyId, Im1v1MsgInfo info) {
        // A null message is ignored; otherwise the message is removed from the adapter and the
        // list redrawn.
        if (info == null) {
            return;
        }

        mPersonalChatView.getChatAdapter().removeData(info);

        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * 录音时间太短时调用
     */
    private void onRecordTooShort(long buddyId, Im1v1MsgInfo info) {
        // Same as onRecordError, but a too-short toast is shown before the message is removed.
        if (info == null) {
            return;
        }
        MLog.verbose(TAG, "dbg -- onRecordTooShort ");

        SuccessAndFailToast.show(mPersonalChatView.getContext(), mPersonalChatView.getContext().getResources().getString(R.string.str_short_say_btn));

        mPersonalChatView.getChatAdapter().removeData(info);

        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * 发消息结果。
     */
    public void onSendMsgResult(MessageDataEventArgs messageDataEventArgs) {
        // The generic event fields carry the send result: getId is the buddy, getTime the seqId,
        // getKind the text type, getCount the result code and getName a URL. Results for other
        // buddies return at once.
        long buddyId = messageDataEventArgs.getId();
        long seqId = messageDataEventArgs.getTime();
        byte textType = messageDataEventArgs.getKind();
        int resCode = messageDataEventArgs.getCount();
        String url = messageDataEventArgs.getName();
        MLog.info(TAG, "onSendMsgResult buddyId=" + buddyId + ",seqId=" + seqId + ",textType=" + textType + ",resCode=" + resCode);
        if (buddyId != chatFriend.id) {
            return;
        }

        // Any result for this friend counts, including a failure, which turns off the load-time
        // anti-disturb check in onQueryMsgByIndex.
        hasSendMessage = true;

        // On the first textType 11 send, the tips key is created with value 0 so
        // showFunctionOpenTips can show the tips once later.
        if (textType == 11 && !CommonPref.instance().contain(mTipsFlagForUid)) {
            CommonPref.instance().putInt(mTipsFlagForUid, 0);
        }

        // Codes 0 and 2 mark the message sent. Codes 1 and 5, and any code not listed, toast and
        // mark it failed. Code 3 calls showBlackListToast, which toasts only while mIsBlack is
        // set, and marks it failed. Codes 4 and 6 leave the message state unchanged and may open a
        // dialog.
        switch (resCode) {
            case 0:
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(true, seqId);
                }
                break;
            case 1: {
                Toast toast4 = Toast.makeText(mPersonalChatView.getContext(), mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed),
                        Toast.LENGTH_SHORT);
                toast4.show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(false, seqId);
                }
            }
            break;
            case 2:
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(true, seqId);
                }
                break;
            case 3: {
                if (chatFriend != null) {
                    showBlackListToast(chatFriend.id);
                    if (mPersonalChatView.getChatAdapter() != null) {
                        mPersonalChatView.getChatAdapter().update1v1MsgSended(false, seqId);
                    }
                }
            }
            break;
            case 4:
                // Code 4 opens no dialog while the screen is not resumed or another dialog is
                // already showing.
                if (!mPersonalChatView.isActivityResume() || mPersonalChatView.getDialogLinkManager().isDialogShowing()) {
                    break;
                }
                long curTime = System.currentTimeMillis();
                // Example: a bind succeeds at t=0, so mCurrentResCode is (4, 0). A new code 4 at
                // t=30000 gives 30000 < 60000 and is skipped, while one at t=61000 shows the
                // dialog again.
                if (mCurrentResCode != null && mCurrentResCode.first == 4 &&
                        (curTime - mCurrentResCode.second) < TIME_LIMIT) {
                    break;
                }
                mPersonalChatView.getDialogLinkManager().showOkCancelDialog("为了你的帐号安全,请绑定手机再继续聊天哦。",
                        "立即绑定",
                        "取消", true,
                        new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {
                                NavigationUtils.toBindPhoneNumberActivity(mPersonalChatView.getContext());
                                // The failed message is remembered only when the user chooses to
                                // bind, so a later successful bind callback can resend it.
                                mCurrentErrorMsgInfo = getMsgInfoBySeqId(seqId);
                            }
                        });
                break;
            case 5:
                Toast toast6 = Toast.makeText(mPersonalChatView.getContext(), "聊天太频繁了,请明天再找新朋友聊天哦",
                        Toast.LENGTH_SHORT);
                toast6.show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(false, seqId);
                }
                break;
            case 6:
                //增加弹出判断，如果需要弹出进行弹出处理
                if (!FP.empty(url) && BaseActivity.isForeground() &&
                        !mPersonalChatView.getDialogLinkManager().isDialogShowing()) {
                    long currentTime = System.currentTimeMillis();
                    if (mCurrentResCode != null && mCurrentResCode.first == 6 &&
                            (currentTime - mCurrentResCode.second) < TIME_LIMIT) {
                        break;
                    }
                    MLog.info(TAG, "onSendMsgResult url=" + url);
                    InputMethodManager imm = (InputMethodManager) mPersonalChatView.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mPersonalChatView.getCurrentFocus().getWindowToken(), 0);

                    mCurrentErrorMsgInfo = getMsgInfoBySeqId(seqId);
                    // The cast requires the view's context to be a FragmentActivity.
                    AttachWebDialogUtil.attachWebDialogToActivity((FragmentActivity) mPersonalChatView.getContext(), url);
                }
                break;
            default:
                Toast toast = Toast.makeText(mPersonalChatView.getContext(), mPersonalChatView.getContext().getString(R.string.str_send_im_message_failed),
                        Toast.LENGTH_SHORT);
                toast.show();
                if (mPersonalChatView.getChatAdapter() != null) {
                    mPersonalChatView.getChatAdapter().update1v1MsgSended(false, seqId);
                }
                break;
        }
    }

    /**
     * Scans from the newest end, so the latest message with that seqId wins; returns null when the
     * adapter or its data is missing or when nothing matches.
     */
    private Im1v1MsgInfo getMsgInfoBySeqId(long seqId) {
        if (mPersonalChatView.getChatAdapter() != null
                && mPersonalChatView.getChatAdapter().getData() != null) {
            List<Im1v1MsgInfo> datas = mPersonalChatView.getChatAdapter().getData();

            for (int i = datas.size() - 1; i >= 0; i--) {
                if (datas.get(i).getSeqId() == seqId) {
                    return datas.get(i);
                }
            }
        }
        return null;
    }

    private boolean isOtherMessage(String msg) {
        // True only for protocol text whose method name is inviteJoinTeam, inviteJoinChannel or
        // inviteAmuse; a null method gives false.
        Method method = GvpProtocolUtils.parseMethod(msg);
        return method != null &&
                ("inviteJoinTeam".equals(method.getName()) || "inviteJoinChannel".equals(method.getName())
                        || "inviteAmuse".equals(method.getName()));
    }


    private void onMessagesChanged(long uid) {
        // Redraws only when the changed id is the current friend's.
        if (uid == chatFriend.id) {
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        }
    }

    private boolean getIsMoreDayByTwoMillisecond(Long startTime, Long endTime) {
        // True when endTime is more than one full day (86,400,000 ms) after startTime. Example: 0
        // and 86,400,000 give false because the test is strict, while 0 and 86,400,001 give true;
        // a negative gap is always false.
        return endTime - startTime > (24 * 60 * 60 * 1000);
    }

    public void changeUIByRelationShipType() {
        // Only type 2 changes. It becomes 3, which enables input, and the function tips are shown
        // when IImFriendCore does not list the friend as blacklisted. onGetNewMessage calls this
        // when a batch ends with the friend's own message.
        if (mRelationShipType != 2) {
            return;
        }
        mRelationShipType = 3;
        updateUIByRelationShipType(mRelationShipType);

        IImFriendCore imFriendCore = CoreFactory.getCore(IImFriendCore.class);
        if (chatFriend != null && !imFriendCore.isInBlackList(chatFriend.id)) {
            showFunctionOpenTips();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes all bus and store subscriptions, then runs the base cleanup.
        disposeRxEvents();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reports state 16 for this conversation to the core when the screen pauses; onResume
        // reports 17.
        if (chatFriend != null)
            CoreFactory.getCore(Im1v1Core.class).onMsgStateChanged(chatFriend.id, 16);
        isPersonChatForeground = false;
    }

    public void deleteAllMsg(long buddyId) {
        CoreFactory.getCore(Im1v1Core.class).clearConversation(buddyId);
    }

    public void deleteMsg(long buddyId, Im1v1MsgInfo im1v1MsgInfo) {
        // Deletes through the core only; removing the item from the list is left to the caller or
        // to a later event.
        CoreFactory.getCore(Im1v1Core.class).deleteMsg(buddyId, im1v1MsgInfo);
    }

    public void onResume() {
        if (chatFriend != null)
            CoreFactory.getCore(Im1v1Core.class).onMsgStateChanged(chatFriend.id, 17);
        isPersonChatForeground = true;
    }

    @Override
    public void onRequestImDetailUserInfo(ImFriendInfo friendInfo, CoreError error) {
        // Only successful lookups are handled. The base class always gets the info, but this
        // screen adopts it only when it belongs to the current friend.
        if (error == null) {
            super.onRequestImDetailUserInfo(friendInfo, null);
            if (friendInfo.id == chatFriend.id) {
                MLog.debug("imlog", "userId = " + friendInfo.id + "; ImFriendInfo = " + friendInfo);
                chatFriend = friendInfo;
                mPersonalChatView.setUser(friendInfo);
            }
        }

    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRespImDetailUserInfo(ImFriendInfo friendInfo) {
        // Replaces chatFriend, then shows the remark in reserve1 when it is neither null nor
        // empty, and the nickname otherwise.
        if (friendInfo.id == chatFriend.id) {
            MLog.debug("imlog", "userId = " + friendInfo.id + "; ImFriendInfo = " + friendInfo);
            chatFriend = friendInfo;
            String reserve1 = chatFriend.reserve1;
            if (reserve1 != null && !reserve1.equals("")) {
                mPersonalChatView.updateFriendRemarkInfo(chatFriend.reserve1);
            } else {
                mPersonalChatView.updateFriendRemarkInfo(chatFriend.nickName);
            }
            mPersonalChatView.getChatAdapter().setUser(friendInfo);
        }
    }

    public boolean showSayHelloToast() {
        // Always false here, so the say-hello guard in sendMessage never blocks.
        return false;
    }

    @Override
    public boolean sendMessage(String str) {
        // Sends only when the base class accepts the text, then goes through the two-argument
        // version with scrolling on.
        if (super.sendMessage(str)) {
            sendMessage(str, true);
            return true;
        }
        return false;
    }

    public boolean showBlackListToast(long uid) {
        // Shows the long toast and returns true only while mIsBlack is set.
        if (mIsBlack) {
            Toast.makeText(mPersonalChatView.getContext(), "对方已经被你拉黑,无法发送消息", Toast.LENGTH_LONG).show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean query1v1orGroupMessage() {
        return true;
    }

    @Override
    public void startRecord() {
        // The core starts recording and returns a message, which is added to the list and scrolled
        // into view; a later record error or too-short event removes the message it carries.
        Im1v1MsgInfo msgInfo = CoreManager.getCore(Im1v1Core.class).startRecordVoice(chatFriend.id);

        MLog.debug(TAG, "dbg --msgInfo  " + msgInfo);
        mPersonalChatView.getChatAdapter().addData(msgInfo);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public void stopRecord(boolean cancel) {
        // Hands the stop to the core; cancel is passed through unchanged.
        CoreManager.getCore(Im1v1Core.class).onRecordStopped(chatFriend.id, cancel);
    }

    public int obtainPersonalRelationShipType(int type) {
        // Maps the server relationship byte to a local type: 0 becomes 1, 10 becomes 3, 11 becomes
        // 2, and anything else becomes 5. Example: 11 gives 2, which disables input until the
        // friend's message arrives and changeUIByRelationShipType raises it to 3.
        switch (type) {
            case 0:
                return 1;
            case 10:
                return 3;
            case 11:
                return 2;
            default:
                return 5;
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long uid, String nickName) {
        // A non-empty nickName argument makes the view show chatFriend.reserve1, and an empty one
        // shows chatFriend.nickName.
        if (!FP.empty(nickName)) {
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.reserve1);
        } else {
            mPersonalChatView.updateFriendRemarkInfo(chatFriend.nickName);
        }
    }

    public void updateUIByRelationShipType(int type) {
        // Types 1, 3, 4 and 6 enable input, while 2 and 5 disable it. Type 4 also shows the
        // official-account UI and 6 hides it. Any other value is reset to 5 and disables input.
        switch (type) {
            case 1:
            case 3:
                mPersonalChatView.updateEnableState(true);
                break;
            case 2:
            case 5:
                mPersonalChatView.updateEnableState(false);
                break;
            case 4:
                mPersonalChatView.updateEnableState(true);
                mPersonalChatView.updateOfficialUIState(View.VISIBLE);
                break;
            case 6:
                mPersonalChatView.updateEnableState(true);
                mPersonalChatView.updateOfficialUIState(View.GONE);
                break;
            default:
                mRelationShipType = 5;
                mPersonalChatView.updateEnableState(false);
                break;
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onUpdateUserMsgSettingState(int taskId, long uid, int code) {
        MLog.info(this, "[onUpdateUserMsgSettingState] taskId=" + taskId + ", uid=" + uid + ", resCode=" + code);
        // Acts only while the type is 2 and the uid is the logged-in user. It also needs code 0
        // and a task id equal to mTaskId; then it confirms with a toast and sets the core flag for
        // receiving say-hello messages.
        if (mRelationShipType == 2 && uid == CoreManager.getAuthCore().getUserId()) {
            if (code == 0 && taskId == mTaskId) {
                Toast toast = Toast.makeText(mPersonalChatView.getContext(), "已开启打招呼功能,可以跟ta聊天哦", Toast.LENGTH_SHORT);
                toast.show();
                CoreFactory.getCore(ImMessageCore.class).setFlag("RECEIVE_SAY_HELLO_MSG_SETTING_SWITCH", true);
            }
        }
    }

    private void onSendMsg(Im1v1MsgInfo o) {
        MLog.debug(TAG, "chating uid:" + chatFriend.id + " onSendMsg info.content = " + o);
        // Messages whose sendUid is the friend's id are dropped; all others are appended and
        // scrolled into view.
        if (chatFriend.id == o.sendUid) {
            return;
        }
        mPersonalChatView.getChatAdapter().addData(o);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
    }

    private void onSendImageError(String md5, Im1v1MsgInfo o) {
        MLog.debug(TAG, "chating uid:" + chatFriend.id + " onSendImageError info = " + o);
        // Ignores null messages and messages whose sendUid is not the friend's id. A non-empty md5
        // argument files the message in mTmpMsgInfo under that key before it goes back into the
        // list.
        if (null == o) {
            return;
        }
        if (chatFriend.id != o.sendUid) {
            return;
        }
        if (!FP.empty(md5)) {
            mTmpMsgInfo.put(md5, o);
        }
        mPersonalChatView.getChatAdapter().addData(o);
    }

    private void onSendImageProgress(Im1v1MsgInfo o) {
        MLog.debug(TAG, "chating uid:" + chatFriend.id + " onSendImageProgress info = " + o);
        // Only messages whose sendUid matches the friend's id are added.
        if (chatFriend.id != o.sendUid) {
            return;
        }
        mPersonalChatView.getChatAdapter().addData(o);
    }

    public void initPersonalRelationShipType(long uid) {
        IImFriendCore imFriendCore = CoreFactory.getCore(IImFriendCore.class);

        // The checks are ordered, so the first match wins. A blacklisted user is type 3 even if it
        // is an official account.
        if (imFriendCore.isInBlackList(uid)) {
            mRelationShipType = 3;
        } else if (imFriendCore.isOfficialAccount(uid)) {
            mRelationShipType = 4;
        } else if (imFriendCore.isOfficialAccount(CoreManager.getAuthCore().getUserId())) {
            mRelationShipType = 6;
        } else if (imFriendCore.isFriend(uid)) {
            mRelationShipType = 1;
        } else {
            // A non-friend that is not an official account is removed from the friend list, and the
            // view falls back to type 5.
            List<Long> list = new ArrayList<>();
            list.add(uid);
            imFriendCore.deleteFriends(list);
            mRelationShipType = 5;
        }
        // The chosen type is applied to the view at once; a later queryChatRelationShipResp can
        // overwrite it.
        updateUIByRelationShipType(mRelationShipType);
        MLog.info(TAG, "initPersonalRelationShipType mRelationShipType=" + mRelationShipType);
    }

    @Override
    public void getHistoryMessage(Im1v1MsgInfo observableItem, int pageSize) {
        // With an anchor item, the next page is requested from that item's timeStamp and seqId.
        // Without one, the call passes -1 and 0, unlike the 0 and -1 used by init and queryMsg.
        if (observableItem != null) {
            CoreFactory.getCore(Im1v1Core.class).query1v1MsgPage(chatFriend.id, observableItem.timeStamp, observableItem.seqId, pageSize);
        } else {
            CoreFactory.getCore(Im1v1Core.class).query1v1MsgPage(chatFriend.id, -1, 0, pageSize);
        }

    }

    public void onViewCreated() {
        // Needs the view's adapter to exist: it hands chatFriend to the adapter, then works out
        // and applies the relationship type.
        mPersonalChatView.getChatAdapter().setChatFriend(chatFriend);
        initPersonalRelationShipType(chatFriend.id);
    }

    public void sendMessage(String text, boolean scrollToBottom) {
        // Guards run in order: say-hello, which is never true here, then blacklist, which toasts
        // and returns. The first send to a friend with no mFirstMsg entry records false for that
        // id.
        if (showSayHelloToast()) {
            MLog.info(TAG, "[sendMessage] show open say hello switch");
            return;
        } else if (chatFriend != null && showBlackListToast(chatFriend.id)) {
            MLog.info(TAG, "[sendMessage] show black list switch");
            return;
        } else if (chatFriend != null && mFirstMsg != null && mFirstMsg.get(chatFriend.id) == null) {
            mFirstMsg.put(chatFriend.id, false);
        }
        if (chatFriend != null) {
            // The core builds the text message and it is added to the list at once; resends pass
            // scrollToBottom false to keep the current position.
            Im1v1MsgInfo o = imCore.sendTextMsg(chatFriend.id, text);
            mPersonalChatView.getChatAdapter().addData(o);
        }
        if (scrollToBottom) {
            mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean success, long uid, CoreError coreError) {
        MLog.verbose(TAG, "onDeleteFriendNotify  friendUid" + uid);
        // Closes the screen only when this friend was deleted without error; uid 0 is ignored.
        if (coreError == null && uid != 0 && chatFriend != null) {
            if (chatFriend.id == uid)
                mPersonalChatView.finish();
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySecureWap(int resultCode) {
        MLog.verbose(TAG, "onQuerySecureWap resultCode " + resultCode + " getScroll() " + mScrolling);
        // Skips the redraw while the list is scrolling.
        if (!mScrolling) {
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onFriendOnlineStatusChangedNotify(long uid, UserInfo.OnlineState onlineState) {
        if (chatFriend != null && chatFriend.id == uid) {
            chatFriend.onlineStatus = onlineState;
            // Offline or invisible hides the channel bar and clears mHasShowChannelBar; any other
            // status only updates the stored value.
            if (chatFriend.onlineStatus == UserInfo.OnlineState.Offline || chatFriend.onlineStatus == UserInfo.OnlineState.Invisible) {
                mPersonalChatView.setChannelLayoutBgVisible(false);
                mHasShowChannelBar = false;
            }
        }
    }

    /**
     * 收到新消息内容
     */
    public void onGetNewMessage(List<ImMsgSyncResult> bundles, boolean hereIsCurrentPage) {
        // Takes the message list from the first sync result whose getTimestamp() equals the
        // friend's id, and returns when there is none or the list is empty.
        if (bundles == null || bundles.size() == 0 || chatFriend == null) {
            return;
        }

        //检查该消息是否是本页面的。
        List<Im1v1MsgInfo> triggeredUserMsgInfo = null;
        for (ImMsgSyncResult i : bundles) {
            if (i.getTimestamp() == chatFriend.id) {
                triggeredUserMsgInfo = i.getMsgList();
                break;
            }
        }
        if (FP.size(triggeredUserMsgInfo) <= 0)
            return;

        for (Im1v1MsgInfo msgInfo : triggeredUserMsgInfo) {
            MLog.debug("imlog", "msgInfo sendUid = " + msgInfo.sendUid + "; isSend = " + msgInfo.isSend + " timeStamp = " + msgInfo.getTimeStamp() + "msgType = " + msgInfo.msgType);
        }
        // A batch ending in the friend's own message can raise relationship type 2 to 3.
        if (triggeredUserMsgInfo.get(triggeredUserMsgInfo.size() - 1).sendUid == chatFriend.id) {
            changeUIByRelationShipType();
        }
        mPersonalChatView.getChatAdapter().addData(triggeredUserMsgInfo);
        mPersonalChatView.updateSelection();

        // 新用户提示spec
        Im1v1MsgInfo lastMsgInfo = triggeredUserMsgInfo.get(triggeredUserMsgInfo.size() - 1);
        // The counter counts batches, not messages: it rises once for each batch whose last
        // message is msgType 11. After 5 such batches, if that message was not sent by me and the
        // list holds at least 5 items, its timeStamp is compared with the item five from the end.
        if (lastMsgInfo.msgType == 11) {
            unResponeSayHelloCount++;
            int size = mPersonalChatView.getChatAdapter().getCount();

            if (unResponeSayHelloCount >= 5 && !lastMsgInfo.isSend && size >= 5
                    && mPersonalChatView.getChatAdapter().getData() != null) {
                long firstSayHelloMsgTime = lastMsgInfo.timeStamp;
                // Example: with 12 items, index 7 is used. If the two timestamps are no more than
                // 86,400,000 ms apart, anti-disturb is requested with code 1001 and the counter
                // restarts at 0; otherwise the counter keeps growing.
                long latestNormalMsgTime = mPersonalChatView.getChatAdapter().getData().get(size - 5).timeStamp;

                if (!getIsMoreDayByTwoMillisecond(latestNormalMsgTime, firstSayHelloMsgTime)) {
                    CoreManager.getCore(Im1v1Core.class)
                            .setChatAntiDisturb(chatFriend.id, lastMsgInfo.seqId, "{\"code\":1001}")
                            .subscribe(uid -> {

                            }, throwable -> MLog.error(TAG, "setChatAntiDisturb err", throwable));
                    unResponeSayHelloCount = 0;
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void queryChatRelationShipResp(Map<Long, Byte> anchorRelationShipInfoMap) {
        // Reads the byte for the current friend only. A mapped type of 3 first triggers the
        // function tips, then the view is updated for the new type.
        if (anchorRelationShipInfoMap.containsKey(chatFriend.id)) {
            mRelationShipType = obtainPersonalRelationShipType(anchorRelationShipInfoMap.get(chatFriend.id));
            if (mRelationShipType == 3) {
                showFunctionOpenTips();
            }
            updateUIByRelationShipType(mRelationShipType);
            MLog.info(TAG, "initPersonalRelationShipType mRelationShipType=" + mRelationShipType);
        }
    }

    public void reSendMsg(Im1v1MsgInfo msgInfo) {
        // Chooses the resend path from the message text: images, voice messages and plain text
        // each take a different path, and null is ignored.
        if (msgInfo == null) {
            return;
        }
        MLog.info(TAG, "reSendMsg info=" + msgInfo.getSeqId());

        if (ImageFilter.isImageMessage(msgInfo.msgText)) {
            List<MediaFilter.MediaInfo> infos = ImageFilter.getImageInfo(msgInfo.msgText);

            if (!FP.empty(infos)) {
                // Content that is not a URL is treated as a local file and re-uploaded through
                // resendImageMsg, keeping the entry. URL content drops the entry from the list and
                // the store, and the same text is sent again as a new message without scrolling.
                if (!MediaFilter.isUrl(infos.get(0).content)) {
                    String path = infos.get(0).content;
                    imCore.resendImageMsg(chatFriend.id, msgInfo, path);
                    mPersonalChatView.getChatAdapter().notifyDataSetChanged();
                } else {
                    mPersonalChatView.getChatAdapter().removeData(msgInfo);

                    CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msgInfo);
                    sendMessage(msgInfo.msgText, false);
                }
            }
        } else if (ImVoiceFilter.isImVoiceMessage(msgInfo.msgText)) {
            MLog.debug(this, "im voice msg resend text = " + msgInfo.msgText);
            // sendType is set to 34 before either path. A URL text is then resent as a new text
            // message, while any other voice text is uploaded again through the core.
            msgInfo.sendType = 34;
            if (MediaFilter.isUrl(msgInfo.msgText)) {
                mPersonalChatView.getChatAdapter().removeData(msgInfo);

                CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msgInfo);
                sendMessage(msgInfo.msgText, false);
            } else {
                imCore.uploadVoiceMsg(chatFriend.id, msgInfo);
            }
            mPersonalChatView.getChatAdapter().notifyDataSetChanged();
        } else {
            // Plain text goes through the one-argument sendMessage, so the base-class check
            // applies and the list scrolls to the end.
            mPersonalChatView.getChatAdapter().removeData(msgInfo);

            CoreFactory.getCore(Im1v1Core.class).deleteMsg(chatFriend.id, msgInfo);
            sendMessage(msgInfo.msgText);
        }
    }

    public void sendImageMessage(Im1v1MsgInfo o) {
        // Records the first-message flag the same way sendMessage does, then lets the core send;
        // this method adds nothing to the list itself, it only scrolls and redraws.
        if (mFirstMsg != null && mFirstMsg.get(chatFriend.id) == null) {
            mFirstMsg.put(chatFriend.id, false);
        }
        imCore.sendImageMsg(chatFriend.id, o);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    public void onJsCallBackPhoneBindState(final int code, final String uid) {
        // Callback from the web page after phone binding. The work is posted to the view's
        // handler, and nothing happens when there is no handler.
        if (mPersonalChatView.getHandler() != null) {
            mPersonalChatView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // uid arrives as a string and is compared with the decimal form of the
                    // logged-in user id, for example "12345". On a match with code 0, storing (4,
                    // now) throttles the bind dialog and the remembered failed message is resent.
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

    private void requestChannelInfo() {
        // Asks the attention service where the friend is. The result is handled on the main
        // thread, failures are only logged, and the subscription is stored so onDestroy disposes
        // it.
        List<Long> uidList = new ArrayList<>(1);
        uidList.add(chatFriend.id);
        Disposable disposable = CoreManager.getCore(IAttentionService.class).queryUserInChannels(uidList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInChannelInfo>>() {
                    @Override
                    public void accept(List<UserInChannelInfo> userInChannelInfos) throws Exception {
                        showUserChannel(userInChannelInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryUserInChannelInfo failed : %s", throwable);
                    }
                });
        mDisposableList.add(disposable);
    }

    private void showUserChannel(List<UserInChannelInfo> userInChannelInfos) {
        // Uses only the entry for the current friend and stops after it. The text is the prefix,
        // then the filtered channel id in brackets, then the channel name, with either part left
        // out when empty; when both are empty the view is told nothing.
        if (!FP.empty(userInChannelInfos) && chatFriend != null) {
            for (int i = 0; i < userInChannelInfos.size(); i++) {
                UserInChannelInfo channelInfo = userInChannelInfos.get(i);
                if (channelInfo == null || channelInfo.uid != chatFriend.id) {
                    continue;
                }
                if (!FP.empty(channelInfo.channelName) || !FP.empty(channelInfo.channelId)) {

                    StringBuilder sb = new StringBuilder();
                    sb.append("正在: ");

                    if (!FP.empty(channelInfo.channelId)) {
                        sb.append("[");
                        sb.append(ZYChannelUtils.INSTANCE.filterM(channelInfo.channelId));
                        sb.append("] ");
                    }
                    if (!FP.empty(channelInfo.channelName)) {
                        sb.append(channelInfo.channelName);
                    }
                    String showUi = sb.toString();
                    SpannableStringBuilder builder = new SpannableStringBuilder(showUi);
                    ForegroundColorSpan colorSpanBlack = new ForegroundColorSpan(Color.parseColor("#999999"));
                    // The first three characters get the gray span and the rest, from index 3 to
                    // the end, get the theme color. Example: with only a 4-character channel name
                    // after the 4-character prefix, the string has 8 characters and the second
                    // span covers 3 to 8.
                    builder.setSpan(colorSpanBlack, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0));
                    builder.setSpan(colorSpan, 3, showUi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mPersonalChatView.showUserInChannel(builder, channelInfo.topSid, channelInfo.subSid);
                }
                return;
            }
        } else {
            MLog.info(TAG, "getUserInChannelInfo return");
        }
    }

    private void showFunctionOpenTips() {
        // Shows the image and voice tips once: the key's presence triggers them and it is removed
        // straight after, so later calls do nothing until onSendMsgResult creates the key again.
        if (CommonPref.instance().contain(mTipsFlagForUid)) {
            mPersonalChatView.showImageAndVioceTips();
            CommonPref.instance().remove(mTipsFlagForUid);
        }
    }

    @Override
    public void queryImageMessage(String url, MediaFilter.MediaInfo info) {
        // Opens the photo viewer for the clicked image, passing its URL as converted by
        // HttpsUrlHelpers and the adapter's item count; the other numeric arguments are fixed.
        MLog.debug(this, "dbg -- queryImageMessage paths  " + url + " mediaInfo " + info);

        NavigationUtils.toPhotoViewPagerDisPlay(mPersonalChatView.getContext(),
                chatFriend.id,
                0,
                HttpsUrlHelpers.translateToValidHttpsImDownUrl(url),
                1,
                mPersonalChatView.getChatAdapter().getCount(),
                info);
    }

    public void queryMsg() {
        // Requests the first 20-message page again with the same arguments as init, and does
        // nothing before imCore is set.
        if (imCore != null)
            imCore.query1v1MsgPage(chatFriend.id, 0, -1, 20);
    }

    @Override
    public Im1v1MsgInfo createImageMessage(MediaFilter.MediaInfo mediaFilter) {
        // Returns the message the core builds and sends from the media content.
        return imCore.sendMsg(chatFriend.id, mediaFilter.content, 257, false);
    }

    @Override
    public void handleImageMessage(Im1v1MsgInfo o, String path) {
        // Re-sends an existing image message from a local path, then redraws the list.
        CoreManager.getCore(Im1v1Core.class).resendImageMsg(chatFriend.id, o, path);
        mPersonalChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public void handleImageMessage(String path) {
        // Empty paths are logged and dropped, and a null message from the core shows the
        // invalid-parameter toast. Before the new image is added, the animated and isopen flags
        // are cleared on every item in the list.
        if (FP.empty(path)) {
            MLog.error(this, "personal handleImageMessage path is NULL");
            return;
        }
        Im1v1MsgInfo msgInfo = CoreManager.getCore(Im1v1Core.class).sendImageByPath(chatFriend.id, path);
        if (msgInfo == null) {
            Toast toast = Toast.makeText(mPersonalChatView.getContext(), R.string.send_msg_param_invalid, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        for (int i = 0; i < mPersonalChatView.getChatAdapter().getCount(); i++) {
            if (mPersonalChatView.getChatAdapter().getData().get(i).animated) {
                mPersonalChatView.getChatAdapter().getData().get(i).animated = false;
            }
            if (mPersonalChatView.getChatAdapter().getData().get(i).isopen) {
                mPersonalChatView.getChatAdapter().getData().get(i).isopen = false;
            }
        }
        mPersonalChatView.getChatAdapter().addData(msgInfo);
        mPersonalChatView.setSelection(mPersonalChatView.getChatAdapter().getCount());
    }

    /**
     * 过滤语音球和门票
     */
    private    List<Im1v1MsgInfo> filterMsg(List<Im1v1MsgInfo> messages) {
        // Builds a new list in the same order. Voice messages, channel and group tickets, and the
        // invite protocols matched by isOtherMessage are replaced by clones with msgType 0 and
        // fixed placeholder text, so the event's originals stay untouched. All other messages pass
        // through as the same objects.
        List<Im1v1MsgInfo> filterMessages=new ArrayList<>();
        for(int i=0;i<messages.size();i++){
            String msg=messages.get(i).msgText;
            Im1v1MsgInfo copyMessage;
            if(ImVoiceFilter.isImVoiceMessage(msg)
                    ||ChannelTicketFilter.isChannelTicketMessage(msg)
                    ||YGroupTicketFilter.isYGroupTicketMessage(msg)
                    ||isOtherMessage(msg)){
                copyMessage=messages.get(i).clone();
                copyMessage.msgType=0;
                copyMessage.msgText="此消息语音球不支持，请到APP内查看";
            }else{
                copyMessage=messages.get(i);
            }
            filterMessages.add(copyMessage);

        }
        return filterMessages;
    }

}
