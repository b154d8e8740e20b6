/*
 * Shows a one-to-one chat inside the mini chat window and hands loading, sending, resending and
 * deleting to a MiniPersonalChatPresenter built in onCreate. RxBus subscriptions feed send
 * results, the first unread message, synced new messages and unread counts to the presenter or the
 * adapter, and onDestroy disposes them. Incoming messages the mini window cannot render (IM voice,
 * channel or group tickets, and three invite methods) are swapped for cloned plain-text copies
 * carrying a fixed notice. The presenter is created before the subscriptions are registered, and
 * before super.onCreate runs, because every handler and title routine dereferences it.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniPersonalChatView;
import com.yy.mobile.ui.gamevoice.miniyy.base.presenter.MiniPersonalChatPresenter;
import com.yy.mobile.ui.home.BackHandledDispatcher;
import com.yy.mobile.ui.home.BackHandledListener;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.call.CallState;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImMsgSyncResult;
import com.garvato.business.im.event.ContactListEventArgs;
import com.garvato.business.im.event.MessageDataEventArgs;
import com.garvato.business.im.event.MessageRecord;
import com.garvato.business.im.event.UnreadCountEvent;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Binds Im1v1MsgInfo as the base chat fragment's message type and also serves as the presenter's
 * view and as a dispatcher holding a stack of back-press listeners.
 */
public class MiniImPersonalChatFragment extends MiniImChatFragment<Im1v1MsgInfo> implements BackHandledDispatcher, IMiniPersonalChatView {
    private static final String TAG = "MiniImPersonalChatFragment";

    private TextView mTitleView;
    private TextView mTitleLocationView;
    private ImageView mTitleOfficialView;
    /**
     * Null until onCreate runs; event handlers, list setup and lifecycle methods all dereference
     * it without a null check.
     */
    MiniPersonalChatPresenter mPersonalChatPresenter;

    /**
     * Bundle given at construction: passed whole to the presenter, and read again in onStart for
     * the "id" entry.
     */
    private Bundle mBundle;

    /**
     * Filled by initRxEvents and disposed in onDestroy; the list itself is never cleared.
     */
    private final List<Disposable> mRxEventList = new ArrayList<>();
    /**
     * Weak references let a pushed listener be collected without being popped; the most recently
     * pushed listener sits on top.
     */
    private Stack<WeakReference<BackHandledListener>> mBackPressedListeners = new Stack<WeakReference<BackHandledListener>>();

    private PictureTakerActivity.IController mController;

    public MiniImPersonalChatFragment(Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
    }

    /**
     * Skips entries that are null or already disposed, so calling this twice has no extra effect.
     */
    private void disposeRxEvents() {
        for (Disposable disposable : mRxEventList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Shows the in-call indicator only when the call service reports a ConnectedState and the
     * call's opposite uid equals the chat friend's id; every other case, including a missing
     * invitation or friend, hides it.
     */
    private void initCallState() {
        CallState callState = CoreManager.getCore(CallService.class).getPhoneState();
        if (callState == null || !(callState instanceof ConnectedState)) {
            hideCalling();
            return;
        }
        CallInvitation callInvitation = CoreManager.getCore(CallService.class).getCallInfo();
        if (callInvitation != null &&
                mPersonalChatPresenter.chatFriend != null &&
                callInvitation.getOppositeUid() == mPersonalChatPresenter.chatFriend.id) {
            MLog.info(TAG, "已经在和他连麦了: %s", mPersonalChatPresenter.chatFriend.id);
            showCalling();
        } else {
            hideCalling();
        }
    }

    /**
     * Registers four bus subscriptions; only the first two switch to the main thread, so the other
     * two run on whatever thread RxBus posts from.
     */
    private void initRxEvents() {

        // The empty error consumer drops any error from this stream without logging it.
        final Disposable send1v1MessageResultRxEvent = RxBus.getDefault().register(MessageDataEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageDataEventArgs>() {
                    @Override
                    public void accept(MessageDataEventArgs messageDataEventArgs) throws Exception {
                        // Im发送消息结果
                        mPersonalChatPresenter.onSendMsgResult(messageDataEventArgs);
                    }
                }, Functions.emptyConsumer());
        mRxEventList.add(send1v1MessageResultRxEvent);

        final Disposable messageRecordRxEvent = RxBus.getDefault().register(MessageRecord.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageRecord>() {
                    @Override
                    public void accept(MessageRecord messageRecordEventArgs) throws Exception {
                        // For example, a voice message keeps its other fields but becomes a
                        // msgType 0 text message whose body is the fixed notice.
                        Im1v1MsgInfo info = null;
                        String message = messageRecordEventArgs.getMessage().msgText;
                        if (ImVoiceFilter.isImVoiceMessage(message) || ChannelTicketFilter.isChannelTicketMessage(message)
                                || YGroupTicketFilter.isYGroupTicketMessage(message) || isOtherMessage(message)) { // Im语音、邀请进频道
                            // Cloning leaves the bus event's own message unchanged, so other
                            // subscribers still see the original.
                            info = messageRecordEventArgs.getMessage().clone();
                            info.msgType = 0;
                            info.msgText = "此消息语音球不支持，请到APP内查看";
                        } else {
                            info = messageRecordEventArgs.getMessage();
                        }
                        // A null message from the event is logged and ignored in
                        // onQuery1v1FirstUnreadMsg.
                        onQuery1v1FirstUnreadMsg(messageRecordEventArgs.getId(), info);
                    }
                }, Functions.emptyConsumer());
        mRxEventList.add(messageRecordRxEvent);

        // Sync results are filtered before the presenter sees them, so unsupported messages arrive
        // already replaced.
        final Disposable contactEventArgsRxEvent = RxBus.getDefault().register(ContactListEventArgs.class)
                .subscribe(new Consumer<ContactListEventArgs>() {
                    @Override
                    public void accept(ContactListEventArgs contactListEventArgs) throws Exception {
                        List<ImMsgSyncResult> results = filterMessage(contactListEventArgs.getContacts());
                        // 拉取1v1新消息
                        mPersonalChatPresenter.onGetNewMessage(results, contactListEventArgs.isComplete());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.warn(TAG, "onGetNewMessage failed.", throwable);
                    }
                });
        mRxEventList.add(contactEventArgsRxEvent);

        // The unread count for a buddy drives the unread navigator, but only when that buddy is
        // the friend in this chat.
        final Disposable unReadMessageCountRxEvent = RxBus.getDefault().register(UnreadCountEvent.class)
                .subscribe(new Consumer<UnreadCountEvent>() {
                    @Override
                    public void accept(UnreadCountEvent unreadCountEvent) throws Exception {
                        onQueryCountOf1v1UnreadMsg(unreadCountEvent.getBuddyId(), unreadCountEvent.getCount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.warn(TAG, "onQueryCountOf1v1UnreadMsg failed.", throwable);
                    }
                });
        mRxEventList.add(unReadMessageCountRxEvent);
    }

    // 语音球不支持展示的邀请类消息
    private boolean isOtherMessage(String message) {
        Method method = GvpProtocolUtils.parseMethod(message);
        if (method != null) {
            if ("inviteJoinTeam".equals(method.getName()) || "inviteJoinChannel".equals(method.getName()) ||
                    "inviteAmuse".equals(method.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Events for other buddies are ignored; chatFriend must be non-null here, since its id is read
     * without a check.
     */
    private void onQuery1v1FirstUnreadMsg(long buddyId, Im1v1MsgInfo info) {
        if (info == null) {
            MLog.error(TAG, "onQuery1v1FirstUnreadMsg info is NULL");
            return;
        }
        MLog.debug(TAG, "onQuery1v1FirstUnreadMsg. buddyId = " + buddyId + ";info = " + info.toString());
        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            chatAdapter.setLastUnreadMsg(info);
        }
    }

    private void onQueryCountOf1v1UnreadMsg(long buddyId, long count) {
        MLog.debug(TAG, "onQueryCountOf1v1UnreadMsg. buddyId = " + buddyId + ";count = " + count);
        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            // The long count is narrowed to int before it is passed on.
            showUnreadNavigatorIfNeed((int)count);
        }
    }

    /**
     * New outgoing messages are marked as sent by the local user; the base class fills in the
     * rest.
     */
    @Override
    protected Im1v1MsgInfo createMessage() {
        Im1v1MsgInfo im1v1MsgInfo = new Im1v1MsgInfo();
        im1v1MsgInfo.isSend = true;
        return im1v1MsgInfo;
    }

    @Override
    protected View onCreateView() {
        return super.onCreateView();
    }

    /**
     * Presenter first, then subscriptions, then super.onCreate, then onViewCreated, so the
     * presenter exists before any callback or base setup can use it.
     */
    @Override
    public void onCreate() {
        mPersonalChatPresenter = new MiniPersonalChatPresenter(this, mBundle, true);
        initChatPresenter(mPersonalChatPresenter);
        initRxEvents();
        super.onCreate();
        mPersonalChatPresenter.onViewCreated();

        // The title uses reserve1 when it is non-empty and falls back to nickName; with no
        // chatFriend the title is left unset.
        setTitleGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        if (mPersonalChatPresenter.chatFriend != null) {
            if (!FP.empty(mPersonalChatPresenter.chatFriend.reserve1)) {
                setTitle(mPersonalChatPresenter.chatFriend.reserve1);
            } else {
                setTitle(mPersonalChatPresenter.chatFriend.nickName);
            }
        }
    }

    @Override
    public void initListView() {
        // The resend button carries its message in the view tag; tags that are not Im1v1MsgInfo
        // are ignored.
        chatAdapter.reSendListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeakReference<Object> msgInfoWeakReference = new WeakReference<Object>(view.getTag());
                if (msgInfoWeakReference.get() != null && msgInfoWeakReference.get() instanceof Im1v1MsgInfo) {
                    Im1v1MsgInfo im1v1MsgInfo = (Im1v1MsgInfo) msgInfoWeakReference.get();
                    mPersonalChatPresenter.reSendMsg(im1v1MsgInfo);
                }
            }
        };

        // Sender names are hidden because a one-to-one chat has only two participants; the friend
        // set next is the adapter's other party.
        chatAdapter.setNameVisible(false);
        chatAdapter.setUser(mPersonalChatPresenter.chatFriend);
        // Only "inviteJoinChannel" method items get a click handler here, and it is installed
        // before the base list setup runs.
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new MiniImChatFragment.InviteChannelClickListener());
        super.initListView();
    }

    /**
     * Inflates the title layout without a parent and keeps references to the title, location and
     * official-badge views for later updates.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.im_personal_chat_title, null);
        mTitleView = (TextView) customView.findViewById(R.id.im_personal_chat_title);
        // Same reserve1-then-nickName choice as in onCreate, applied to the custom title text
        // view.
        if (mPersonalChatPresenter.chatFriend != null) {
            if (!FP.empty(mPersonalChatPresenter.chatFriend.reserve1)) {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.reserve1);
            } else {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.nickName);
            }
        }
        mTitleLocationView = (TextView) customView.findViewById(R.id.im_personal_chat_location);
        mTitleOfficialView = (ImageView) customView.findViewById(R.id.im_personal_chat_img);
    }

    @Override
    public DialogManager getDialogLinkManager() {
        return mDialog;
    }

    /**
     * Each start clears the adapter, resumes the presenter and queries messages again, so the list
     * is rebuilt rather than appended to.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getChatAdapter() != null) {
            getChatAdapter().clear();
        }

        mPersonalChatPresenter.onResume();
        mPersonalChatPresenter.queryMsg();
        // If the mini window controller no longer holds a message for this id (0 when absent), the
        // fragment pops itself off the back stack.
        long id = mBundle.getLong("id", 0);
        if(!MiniYYViewController.getInstance().containMessage(id)){
            getManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        // Pauses the presenter before the base stop runs, mirroring onResume in onStart.
        mPersonalChatPresenter.onPause();
        MLog.debug(TAG, "onPause");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Subscriptions outlive super.onDestroy and are disposed right after it.
        super.onDestroy();
        disposeRxEvents();
    }

    @Override
    public void showImageAndVioceTips() {

    }

    /**
     * Menu ids: 0 copies the text, 1 deletes one message, 2 clears the whole chat after
     * confirmation; a null message does nothing.
     */
    @Override
    protected void onItemSelect(int index, int id) {
        Im1v1MsgInfo msg = (Im1v1MsgInfo) chatAdapter.getItem(index).getMsg();
        if (msg != null) {
            switch (id) {
                case 0:
                    // The toast appears only when the clipboard write reports success.
                    if (ClipboardUtil.setText("content", msg.msgText)) {
                        Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    // The row leaves the adapter at once, then the presenter deletes the message
                    // stored for this friend.
                    chatAdapter.removeItem(index);
                    mPersonalChatPresenter.deleteMsg(mPersonalChatPresenter.chatFriend.id, msg);
                    break;
                case 2:
                    // Nothing is cleared until the user confirms in the dialog.
                    ClearMsgConfirmUtil.showClearMsgConfirmDialog(getContext(), mDialog, new ButtonItem.OnClickListener() {
                        @Override
                        public void onClick() {
                            chatAdapter.clearItems();
                            mPersonalChatPresenter.deleteAllMsg(mPersonalChatPresenter.chatFriend.id);
                        }
                    });
                    break;
                default:
                    MLog.error(this, "unknow item id!");
                    break;
            }
        }
    }

    /**
     * Returns early when the activity is not valid; otherwise sets the badge visibility and always
     * hides the location line.
     */
    @Override
    public void updateOfficialUIState(final int visibility) {
        if (!checkActivityValid()) {
            return;
        }

        if (mTitleOfficialView != null) {
            mTitleOfficialView.setVisibility(visibility);
        }

        if (mTitleLocationView != null) {
            mTitleLocationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFriendRemarkInfo(String remarkName) {
        // Assumes initTitleBar has already assigned mTitleView.
        mTitleView.setText(remarkName);
    }

    /**
     * Enabled: full opacity and the image dialog opens on tap. Disabled: alpha 0.2 and a tap only
     * shows a toast saying the feature unlocks after the other side replies.
     */
    @Override
    public void updateEnableState(boolean isEnable) {
        if (!checkActivityValid()) {
            return;
        }

        if (btnImage != null) {
            if (isEnable) {
                btnImage.setAlpha(1.0f);
                btnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageDialog();
                    }
                });
            } else {
                btnImage.setAlpha(0.2f);
                btnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("对方回复你后即可使用此功能");
                    }
                });
            }
        }
    }

    /**
     * Auto-scrolls only if the user was already at the bottom; e.g. 20 rows with last visible
     * position 19 gives true and selects the adapter's last item, while position 12 leaves the
     * scroll alone.
     */
    @Override
    public void updateSelection() {
        // 当前处理最后有效的一条信息
        boolean isLastVisible = listView.getLastVisiblePosition() == listView.getCount() - 1;
        MLog.info(TAG, "isLastVisible:" + isLastVisible);
        if (isLastVisible) {
            listView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    /**
     * Pops only when the top listener is still alive and its hashCode matches; otherwise the stack
     * is left unchanged.
     */
    @Override
    public void popBackPressedListener(int hashCode) {
        if (!FP.empty(mBackPressedListeners)) {
            WeakReference<BackHandledListener> weakReference = mBackPressedListeners.peek();
            BackHandledListener listener = weakReference.get();
            if (listener != null && listener.hashCode() == hashCode) {
                mBackPressedListeners.pop();
            }
        }
    }

    @Override
    public void pushBackPressedListener(BackHandledListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            mBackPressedListeners.push(new WeakReference<BackHandledListener>(listener));
        }
    }

    /**
     * Compression runs as an async task and hands its result to sendImgCallBack.
     */
    @Override
    protected void onSelectImage(String path) {
        String[] strings = new String[]{path};
        MiniCompressTask miniCompressTask = new MiniCompressTask(getContext(), sendImgCallBack);
        miniCompressTask.execute(strings);
    }

    /**
     * Builds a new result list that keeps each timestamp and other-message list; supported
     * messages are shared, unsupported ones are replaced by notice clones. An empty input gives an
     * empty list.
     */
    protected List<ImMsgSyncResult> filterMessage(List<ImMsgSyncResult> original) {
        List<ImMsgSyncResult> resultList = new ArrayList<>();
        for(int i = 0; i < original.size(); i ++) {
            List<Im1v1MsgInfo> msgInfoList = new ArrayList<>();
            for(int j = 0; j < original.get(i).getMsgList().size(); j ++) {
                Im1v1MsgInfo im1v1MsgInfo = null;
                String message = original.get(i).getMsgList().get(j).msgText;
                if (ImVoiceFilter.isImVoiceMessage(message) || ChannelTicketFilter.isChannelTicketMessage(message)
                        || YGroupTicketFilter.isYGroupTicketMessage(message) || isOtherMessage(message)) { // Im语音、邀请进频道
                    im1v1MsgInfo = original.get(i).getMsgList().get(j).clone();
                    im1v1MsgInfo.msgType = 0;
                    im1v1MsgInfo.msgText = "此消息语音球不支持，请到APP内查看";
                } else {
                    im1v1MsgInfo = original.get(i).getMsgList().get(j);
                }
                msgInfoList.add(im1v1MsgInfo);
            }
            resultList.add(new ImMsgSyncResult(msgInfoList, original.get(i).getTimestamp(), original.get(i).getOtherMsgList()));
        }
        return resultList;
    }

    /**
     * Each path is checked by itself: missing files are skipped silently, and exceptions are
     * logged at debug level without stopping the loop.
     */
    @Override
    protected void onSendImage(String[] imagePaths) {
        if (!FP.empty(imagePaths)) {
            for (int i = 0; i < imagePaths.length; i++) {
                String path = imagePaths[i];
                float length = 0;
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        // Bytes to mebibytes: 1,572,864 bytes gives 1.5, which is rejected with a
                        // "file too large" toast.
                        length = file.length() / 1024f / 1024f;

                        // 图片小于或者等于1M
                        if (length <= 1) {
                            mPersonalChatPresenter.handleImageMessage(path);
                        } else {
                            toast("图片文件过大");
                        }
                    }
                } catch (Exception e) {
                    MLog.debug("MiniChatRoomFragment", "onSendImage e: %s", e);
                }
            }
        }
    }

    @Override
    public void setChannelLayoutBgVisible(boolean isVisible) {
        // Toggles the channel background layout between VISIBLE and GONE.
        mLayoutChannelBg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleLocation(String location) {
        // Assumes initTitleBar has assigned the location view; the new text is then revealed with
        // an animation.
        mTitleLocationView.setText(location);
        startAnimator(mTitleLocationView);
    }

    /**
     * Makes the view visible, then measures it with UNSPECIFIED specs to get its natural height.
     */
    private void startAnimator(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        // 另外一个用法，使用ObjectAnimator 多属性绑定动画，一目了然
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Height grows from 0 to the measured height over 300 ms, then alpha fades from 0 to 1
        // over 100 ms, for a 400 ms reveal in total.
        ObjectAnimator showSize = ObjectAnimator.ofInt(textView,"height", 0, textView.getMeasuredHeight()).setDuration(300);
        ObjectAnimator show = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f).setDuration(100);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(showSize, show);
        animatorSet.start();
    }

    /**
     * Shows the channel strip; a tap records "friend_window" as the join source, joins the given
     * top and sub channel ids as strings, and notifies voice-ball clients.
     */
    @Override
    public void showUserInChannel(SpannableStringBuilder sb, final long topSid, final long subSid) {
        channelView.setVisibility(View.VISIBLE);
        channelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CoreManager.getCore(StatisticReport.class).reportJoinChannelSource("friend_window");

                MobileChannelInfo info = new MobileChannelInfo();
                info.topSid = String.valueOf(topSid);
                info.subSid = String.valueOf(subSid);
                joinChannel(info);

                CoreManager.notifyClients(IGameVoiceClient.class, "onChangeChannelInVoiceBall");
            }
        });
        // A null builder leaves the previous channel text in place.
        if (sb != null) {
            tvChannel.setText(sb);
        }
    }
}
