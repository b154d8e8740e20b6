package com.yy.mobile.ui.im.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.richtext.AirTicketFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.notify.BaseReceiver;
import com.yy.mobile.ui.notify.NotifyCenter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.MobilePhoneAccessUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.widget.ImTouchVoiceButton;
import com.yy.mobile.ui.widget.MarqueeTextView;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Base screen of the personal, group and chat-room chats: message list, input bar, emoticons,
 * voice recording and pictures. A subclass sets its layout, builds its presenter and hands it to
 * initChatPresenter, which sets the views up. The click listeners are the woven ChatActivity$N
 * classes, so the inline listeners here are lambdas and named classes only.
 */
public abstract class ChatActivity<T extends ImMsgInfo> extends BaseActivity implements IChatView<T> {
    private static final int OFFSET_FROM_TOP_DISTANCE_DP = 13;
    private static final int STATE_UNREAD_SCROLLING_IDLE = 0;
    private static final int STATE_UNREAD_SCROLLING_WAIT = 1;
    private static final int STATE_UNREAD_SCROLLING_CONTINUOUS = 2;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static Annotation ajc$anno$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.im.chat.ChatActivity", "", "", "", "void"), 1087);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.im.chat.ChatActivity", "", "", "", "void"), 1156);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showVoiceView", "com.yy.mobile.ui.im.chat.ChatActivity", "", "", "", "void"), 1264);
    }

    View mLayoutLoadingMore;
    ProgressBar mLoadingPb;
    TextView mLoadingTv;

    public long mInterval = 500;
    public long lastClickTime = 0;

    protected PullToRefreshListView chatListView;
    protected BaseChatAdapter<T> chatAdapter;
    protected View btnImage;
    protected int requestCodeTakePicture = 2011;
    protected int requestCodeImageChoose = 2010;
    protected SafeEditText editInput;
    protected TextView btnSend;
    protected View btnTakePicture;
    protected Button btnEmoticon;
    protected SimpleTitleBar titleBar;
    protected View inputContainer;
    protected View voiceBtn;
    protected View voiceBtnContainer;
    protected ListView listView;
    protected DialogManager mDialog;
    protected ChatPresenter<T> mChatPresenter;
    private DialogManager imVoiceDialog;
    protected RelativeLayout mLayoutChannelBg;
    protected TextView tvChannel;
    protected View channelView;
    MarqueeTextView mMChannelIndicateText;
    protected Button mNavigateUnreadBtn;
    TextView officialMsg;

    View dismissView;
    EmoticonsView emoticonsView;
    LinearLayout mVoiceChatLinearlayout;
    private ProgressBar progressbar;
    private ImTouchVoiceButton mVoiceTouchBtn;
    private View allScreenView;
    private TextView mTextTip;
    private TextView mTsVoiceTime;
    private Button btnKeyboard;
    private View mInternetView;
    private ImageView mNetImage;
    public TextView mChangeConnectTip;

    private boolean isVoiceFlag = false;
    boolean isVoiceKeyBoard = false;
    private boolean isFirstNoData = false;
    int prolength = 0;

    int mScrollOffsetFromTop;
    volatile int mNavigatingPos = -1;
    volatile int mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_IDLE;

    public TextWatcher textWatcher = new InputWatcher();

    // Advances the recording progress every 100 ms; the last ten seconds are counted down and
    // recording stops at the limit.
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            prolength = progressbar.getProgress() + 1;
            if (prolength > 200 && prolength <= 300) {
                mTsVoiceTime.setText("00:0" + (300 - prolength) / 10);
            } else if (prolength == 200) {
                mTsVoiceTime.setText("00:" + (300 - prolength) / 10);
            }
            progressbar.setProgress(prolength);
            getHandler().postDelayed(runnable, 100);
            if (prolength >= 301) {
                mVoiceTouchBtn.foreceUp();
                mChatPresenter.stopRecord(true);
                SuccessAndFailToast.show(ChatActivity.this, getResources().getString(R.string.str_voice_times_up));
                progressbar.setProgress(0);
                mTsVoiceTime.setText("");
                mTextTip.setText(getResources().getString(R.string.str_press_say_voice));
                allScreenView.setVisibility(View.GONE);
                getHandler().removeCallbacks(runnable);
                if (mDialog != null) {
                    imVoiceDialog.dismissDialog();
                }
            }
        }
    };

    /**
     * Called by the subclass from onCreate, after setContentView, once its presenter exists.
     */
    public void initChatPresenter(ChatPresenter<T> presenter) {
        mChatPresenter = presenter;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScrollOffsetFromTop = (int) (metrics.density * OFFSET_FROM_TOP_DISTANCE_DP);
        initView();
        initExtraChannelInfo(false);
        mDialog = getDialogManager();
        initTitleBar();
        initListView();
        initEmoticonsView();
        initViewListener();
        switchBtnVoice();
        mChatPresenter.initMyInfo();
        initEditInputView();
        btnEmoticon.setOnClickListener(new ChatActivity$16(this));
        btnTakePicture.setOnClickListener(new ChatActivity$20(this));
        btnSend.setOnClickListener(new ChatActivity$18(this));
        btnImage.setOnClickListener(new ChatActivity$19(this));
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        chatListView = findViewById(R.id.chat_list);
        mLayoutLoadingMore = findViewById(R.id.loading_more);
        mLoadingPb = findViewById(R.id.loading_progress);
        mLoadingTv = findViewById(R.id.loading_text);
        mLayoutLoadingMore.setVisibility(View.INVISIBLE);
        chatListView.setOnScrollListener(new ListScrollListener());
        mInternetView = findViewById(R.id.internet_status_bar);
        mNetImage = mInternetView.findViewById(R.id.internet_net_wifi);
        ImageManager.instance().loadImage(this, R.drawable.hello_btn_msg_resend_normal, mNetImage);
        mChangeConnectTip = mInternetView.findViewById(R.id.text_change_connect);
        mInternetView.setOnClickListener(new ChatActivity$2(this));
        listView = chatListView.getRefreshableView();
        btnEmoticon = findViewById(R.id.btn_emoticon);
        btnKeyboard = findViewById(R.id.btn_keyboard);
        btnSend = findViewById(R.id.btn_send);
        inputContainer = findViewById(R.id.input_normal_container);
        voiceBtn = findViewById(R.id.btn_voice);
        voiceBtnContainer = (View) voiceBtn.getParent();
        mVoiceTouchBtn = findViewById(R.id.voice_touch_btn);
        progressbar = findViewById(R.id.progress_id_bg);
        mTextTip = findViewById(R.id.text_tip);
        mTsVoiceTime = findViewById(R.id.ts_voice_time);
        mVoiceChatLinearlayout = findViewById(R.id.voice_chat_linearlayout);
        allScreenView = findViewById(R.id.all_view);
        btnImage = findViewById(R.id.btn_image);
        btnTakePicture = findViewById(R.id.btn_take_picture);
        dismissView = findViewById(R.id.dismiss_view);
        editInput = findViewById(R.id.et_input);
        editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2048)});
        chatAdapter = createChatAdapter();
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        officialMsg = findViewById(R.id.tv_official_msg_notice);
        mNavigateUnreadBtn = findViewById(R.id.navigate_unread_msg_btn);
        channelView = findViewById(R.id.rl_channel);
        tvChannel = findViewById(R.id.tv_channel_text);
        getChatAdapter().setOnChatMsgListener(new ChatMsgClickListener());
    }

    private void initViewListener() {
        allScreenView.setOnClickListener(new ChatActivity$15(this));
        btnKeyboard.setOnClickListener(new ChatActivity$17(this));
        chatListView.getRefreshableView().setOnItemLongClickListener((parent, view, position, id) -> {
            MLog.debug(this, "onItemLongClick " + position);
            if (chatListView.getRefreshableView().getHeaderViewsCount() > 0) {
                position -= chatListView.getRefreshableView().getHeaderViewsCount();
            }
            T msgInfo = chatAdapter.getMsgInfo(position);
            String showName = "";
            if (msgInfo != null) {
                showName = msgInfo.nickName;
                if (TextUtils.isEmpty(showName) && chatAdapter.getUser(msgInfo.getSendUid()) != null) {
                    showName = chatAdapter.getUser(msgInfo.getSendUid()).nickName;
                }
            }
            List<ButtonItem> buttons = new ArrayList<>();
            final int pos = position;
            if (!(mChatPresenter.query1v1orGroupMessage() && msgInfo != null && ImVoiceFilter.isImVoiceMessage(msgInfo.msgText))) {
                buttons.add(new ButtonItem(getString(R.string.str_copy), () -> onItemSelect(pos, 0)));
            }
            buttons.add(new ButtonItem(getString(R.string.str_my_message_delete), () -> onItemSelect(pos, 1)));
            ButtonItem clearAll = new ButtonItem(getString(R.string.str_my_message_clear_confirm_clear), () -> onItemSelect(pos, 2));
            mDialog.showCommonPopupDialog(showName, buttons, clearAll);
            return true;
        });
        dismissView.setOnClickListener(new ChatActivity$24(this));
        mNavigateUnreadBtn.setOnClickListener(new ChatActivity$25(this));
    }

    private boolean isFirstVisible() {
        if (listView.getFirstVisiblePosition() <= 1) {
            View firstChild = listView.getChildAt(0);
            if (firstChild != null) {
                return firstChild.getTop() >= listView.getTop();
            }
        }
        return false;
    }

    // True when the given position holds the last unread message, or the 300th message with read
    // type 16.
    private boolean isReachLastUnreadMsg(int firstVisibleItem) {
        T lastUnreadMsg = chatAdapter.getLastUnreadMsg();
        T msgInfo = chatAdapter.getMsgInfo(firstVisibleItem);
        if (msgInfo == null) {
            return false;
        }
        return (lastUnreadMsg != null && lastUnreadMsg.equals(msgInfo)) || (firstVisibleItem == 300 && msgInfo.readType == 16);
    }

    private void judce1v1GroupBtn() {
        if (mChatPresenter.query1v1orGroupMessage()) {
            voiceBtnContainer.setVisibility(View.VISIBLE);
        } else {
            voiceBtnContainer.setVisibility(View.GONE);
            if (mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
                mVoiceChatLinearlayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the send button for non-empty input; the chat room overrides it to switch between
     * send and @all.
     */
    protected void showBtnSendView(Boolean show) {
        if (Boolean.TRUE.equals(show) && mChatPresenter.query1v1orGroupMessage()) {
            if (editInput != null && !TextUtils.isEmpty(editInput.getText().toString().trim())) {
                btnSend.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showEditMsg(@NonNull final T msgInfo) {
        final List<ButtonItem> buttons = new ArrayList<>();
        if (!(mChatPresenter.query1v1orGroupMessage() && ImVoiceFilter.isImVoiceMessage(msgInfo.msgText))) {
            buttons.add(new ButtonItem(getString(R.string.str_copy), () -> onItemSelect(msgInfo, 0)));
        }
        buttons.add(new ButtonItem(getString(R.string.str_my_message_delete), () -> onItemSelect(msgInfo, 1)));
        ButtonItem clearAll = new ButtonItem(getString(R.string.str_my_message_clear_confirm_clear), () -> onItemSelect(msgInfo, 2));
        mDialog.showCommonPopupDialog(msgInfo.nickName, buttons, clearAll);
    }

    final void showKeyBoard() {
        btnKeyboard.setVisibility(View.GONE);
        btnEmoticon.setVisibility(View.VISIBLE);
        if (emoticonsView.getVisibility() == View.VISIBLE) {
            emoticonsView.setVisibility(View.GONE);
        }
        if (mChatPresenter.query1v1orGroupMessage()) {
            isVoiceFlag = false;
            isVoiceKeyBoard = false;
            if (mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
                ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice);
                mVoiceChatLinearlayout.setVisibility(View.GONE);
            }
        }
        editInput.requestFocus();
        ImeUtil.showIME(this, editInput, 1);
        initSoftInputSetting();
    }

    private void initSoftInputSetting() {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        dismissView.setVisibility(View.VISIBLE);
    }

    @NeedPermission(permissions = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showVoiceView() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        PermissionHook hook = PermissionHook.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = new ChatActivity$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = ajc$anno$0;
        if (annotation == null) {
            try {
                annotation = ChatActivity.class.getDeclaredMethod("showVoiceView").getAnnotation(NeedPermission.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            ajc$anno$0 = annotation;
        }
        hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
    }

    static final void showVoiceView_aroundBody4(ChatActivity activity, JoinPoint joinPoint) {
        activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        activity.isVoiceFlag = !activity.isVoiceFlag;
        activity.voiceBtnContainer.setVisibility(View.VISIBLE);
        if (activity.emoticonsView.getVisibility() == View.VISIBLE) {
            activity.emoticonsView.setVisibility(View.GONE);
            activity.showBtnSendView(true);
        }
        if (activity.isVoiceFlag) {
            activity.hideIME();
            activity.dismissView.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(activity.voiceBtn, R.drawable.icon_chat_voice_selected);
            if (activity.btnKeyboard.getVisibility() == View.VISIBLE) {
                activity.btnKeyboard.setVisibility(View.GONE);
                activity.btnEmoticon.setVisibility(View.VISIBLE);
            }
            activity.btnSend.setVisibility(View.GONE);
            activity.getHandler().postDelayed(new ChatActivity$30(activity), 100);
            activity.isVoiceKeyBoard = false;
        } else {
            activity.dismissView.setVisibility(View.GONE);
            activity.showKeyBoard();
            activity.mVoiceChatLinearlayout.setVisibility(View.GONE);
            activity.btnSend.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(activity.voiceBtn, R.drawable.icon_chat_voice);
            activity.isVoiceKeyBoard = true;
            activity.showBtnSendView(true);
        }
    }

    @Override
    public void hideIME() {
        showBtnSendView(true);
        ImeUtil.hideIME(this, editInput);
        ViewUtils.setBackground(voiceBtn, mVoiceChatLinearlayout.getVisibility() != View.VISIBLE
                ? R.drawable.icon_chat_voice : R.drawable.icon_chat_voice_selected);
        ViewUtils.setBackground(btnEmoticon, emoticonsView.getVisibility() != View.VISIBLE
                ? R.drawable.icon_chat_emoji : R.drawable.icon_chat_emoji_selected);
    }

    @Override
    public boolean checkActivityValid() {
        return !AppHelperUtils.isActivityDestroyed(this);
    }

    @Override
    public boolean isActivityResume() {
        return isResume();
    }

    protected String getMsgText(@NonNull T msgInfo) {
        if (GvpProtocolUtils.isAtMembersMessage(msgInfo.msgText)) {
            Method method = GvpProtocolUtils.parseMethod(msgInfo.msgText);
            if (method instanceof AtMemberMsgMethod) {
                return ((AtMemberMsgMethod) method).getShowText();
            }
        } else if (ImageFilter.isImageMessage(msgInfo.msgText)) {
            List<MediaFilter.MediaInfo> list = ImageFilter.getImageInfo(msgInfo.msgText);
            String[] contents = new String[list.size()];
            for (int i = 0; i < contents.length; i++) {
                MediaFilter.MediaInfo transformMedia = list.get(i);
                if (transformMedia != null) {
                    contents[i] = transformMedia.content;
                }
            }
            return TextUtils.join(",", contents);
        }
        return msgInfo.msgText;
    }

    protected boolean filter() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > mInterval) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    protected abstract T createMessage();

    public class InviteChannelClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method != null && ("inviteJoinChannel").equals(method.getName())) {
                InviteJoinChannelMethod method1 = (InviteJoinChannelMethod) method;
                NavigationUtils.toChannelOrRoom(ChatActivity.this, method1.getParams().sid, method1.getParams().ssid);
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_10, method1.getParams().sid);
            }
        }
    }

    public class InviteCallClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method != null && ("inviteAmuse").equals(method.getName())) {
                InviteAmuseMethod method1 = (InviteAmuseMethod) method;
                NavigationUtils.toGameVoiceChannel(ChatActivity.this, method1.getParams().topSid);
            }
        }
    }

    public class InviteGameClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method != null && ("gameLink").equals(method.getName())) {
                InviteGameLinkMethod method1 = (InviteGameLinkMethod) method;
                if (method1.getParams() != null) {
                    NavigationUtils.toUrl(ChatActivity.this, method1.getParams().url);
                }
            }
        }
    }

    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                ViewUtils.setBackground(btnSend, R.drawable.shape_channel_send_btn_bg);
            } else {
                ViewUtils.setBackground(btnSend, R.drawable.selector_send_btn_bg);
                btnSend.setVisibility(View.VISIBLE);
                RichTextManager.getInstance().getSpannableString(ChatActivity.this, s, mChatPresenter.features);
            }
        }
    }

    class ChatMsgClickListener implements OnChatMsgClickListener<T> {
        @Override
        public void onClickMsg(T info) {
            if (info == null) {
                return;
            }
            List<MediaFilter.MediaInfo> list = ImageFilter.getImageInfo(info.msgText);
            if (FP.empty(list)) {
                return;
            }
            openImage(list.get(0));
        }

        @Override
        public void onLongClickMsg(T info) {
            showEditMsg(info);
        }
    }

    // An uploaded image opens from its url; a local one whose upload failed is sent again.
    @SuppressWarnings("unchecked")
    private void openImage(MediaFilter.MediaInfo mediaInfo) {
        if (MediaFilter.isUrl(mediaInfo.content)) {
            mChatPresenter.queryImageMessage(mediaInfo.content, mediaInfo);
        } else if (mediaInfo.progress == -1) {
            T t = mChatPresenter.getTmpMsgInfo().get(mediaInfo.content);
            if (t == null) {
                t = chatAdapter.getItem(ImageFilter.createImageMessage(mediaInfo.content));
            }
            if (t == null) {
                t = mChatPresenter.createImageMessage(mediaInfo);
                if (t == null) {
                    return;
                }
            }
            mChatPresenter.handleImageMessage(t, mediaInfo.content);
        }
    }

    class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (chatAdapter == null || chatAdapter.getCount() == 0) {
                return;
            }
            if (isReachLastUnreadMsg(firstVisibleItem)) {
                mNavigatingPos = -1;
                MLog.debug("UnreadMsgNavi", "reach last unread.");
                if (mNavigateUnreadBtn != null && mNavigateUnreadBtn.getVisibility() == View.VISIBLE) {
                    mNavigateUnreadBtn.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState != SCROLL_STATE_IDLE) {
                mChatPresenter.setScrolling(true);
                return;
            }
            mChatPresenter.setScrolling(false);
            MLog.debug("UnreadMsgNavi", "onScrollStateChanged SCROLL_STATE_IDLE mScrollingUnreadContinuous, mNavigatingPos : %d, %d",
                    mScrollingUnreadContinuous, mNavigatingPos);
            if (mNavigatingPos == -1) {
                if (mScrollingUnreadContinuous == STATE_UNREAD_SCROLLING_CONTINUOUS) {
                    mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_IDLE;
                }
            } else if (mNavigatingPos == 0) {
                listView.setSelection(mNavigatingPos);
            } else {
                listView.setSelectionFromTop(mNavigatingPos, mScrollOffsetFromTop);
            }
            if (view.getLastVisiblePosition() != view.getCount() - 1) {
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
            } else {
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            }
            if (isFirstVisible() && !isFirstNoData) {
                mLayoutLoadingMore.setVisibility(View.VISIBLE);
                mLoadingPb.setVisibility(View.VISIBLE);
                mLoadingTv.setText("加载中...");
                int count = 20;
                T oldestMsg = chatAdapter.getCount() > 0 ? chatAdapter.getMsgInfo(0) : null;
                if (view.getTag() instanceof Integer) {
                    count = (Integer) view.getTag();
                }
                final int finalCount = count;
                getHandler().postDelayed(() -> mChatPresenter.getHistoryMessage(oldestMsg, finalCount), 1000);
            }
        }
    }

    class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            T oldestMsg = chatAdapter.getCount() > 0 ? chatAdapter.getMsgInfo(0) : null;
            mChatPresenter.getHistoryMessage(oldestMsg, 20);
            getHandler().postDelayed(() -> chatListView.onRefreshComplete(), 3000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    }

    class VoiceTouchListener implements ImTouchVoiceButton.TouchVoiceListener {
        // Set when a press came too soon after the previous one and is not recorded.
        private boolean ignore = false;

        @Override
        public void onLossen(boolean send) {
            if (!MobilePhoneAccessUtils.isRecord_Audio(ChatActivity.this)) {
                SuccessAndFailToast.show(ChatActivity.this, getResources().getString(R.string.str_perssion_tip));
                return;
            }
            if (mDialog != null) {
                imVoiceDialog.dismissDialog();
            }
            mTextTip.setText(getResources().getString(R.string.str_press_say_voice));
            mTsVoiceTime.setText("");
            allScreenView.setVisibility(View.GONE);
            lastClickTime = System.currentTimeMillis();
            if (ignore) {
                return;
            }
            mChatPresenter.stopRecord(send);
            getHandler().removeCallbacks(runnable);
            progressbar.setProgress(0);
        }

        @Override
        public void onMoveIn() {
            if (mDialog != null) {
                imVoiceDialog.dismissDialog();
            }
            mTextTip.setText(getResources().getString(R.string.str_cancel_send_voice));
        }

        @Override
        public void onMoveOut() {
            if (!MobilePhoneAccessUtils.isRecord_Audio(ChatActivity.this)) {
                SuccessAndFailToast.show(ChatActivity.this, getResources().getString(R.string.str_perssion_tip));
                return;
            }
            mTextTip.setText(getResources().getString(R.string.str_cancel_send_voice));
            imVoiceDialog.showImVoiceDialog(ChatActivity.this, "松手取消发送");
        }

        @Override
        public void onPressDown() {
            if (!MobilePhoneAccessUtils.isRecord_Audio(ChatActivity.this)) {
                SuccessAndFailToast.show(ChatActivity.this, getResources().getString(R.string.str_perssion_tip));
                return;
            }
            if (filter()) {
                ignore = true;
                MLog.verbose(ChatActivity.this, "dev -- filter  button time is too short");
                return;
            }
            ignore = false;
            mTextTip.setText(getResources().getString(R.string.str_cancel_send_voice));
            allScreenView.setVisibility(View.VISIBLE);
            mChatPresenter.startRecord();
            getHandler().post(runnable);
        }
    }

    public void choosePicture() {
        hideIME();
        PhotoUtils.takePhoto(this, requestCodeImageChoose, 3, 1);
    }

    public void takePicture() {
        hideIME();
        PhotoUtils.takePhoto(this, requestCodeTakePicture, 1, 1);
    }

    public void initExtraChannelInfo(boolean show) {
        mLayoutChannelBg = findViewById(R.id.channel_chat_indicate_layout);
        mLayoutChannelBg.setVisibility(show ? View.VISIBLE : View.GONE);
        mMChannelIndicateText = findViewById(R.id.channel_indicate_text);
        mMChannelIndicateText.setNoInterceptTouch();
        mLayoutChannelBg.setOnClickListener(new ChatActivity$10(this));
    }

    protected void initEditInputView() {
        editInput.addTextChangedListener(textWatcher);
        editInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (emoticonsView != null && emoticonsView.getVisibility() == View.VISIBLE) {
                    emoticonsView.setVisibility(View.GONE);
                    ViewUtils.setBackground(btnEmoticon, R.drawable.icon_chat_emoji);
                    ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice);
                }
                if (mVoiceChatLinearlayout != null && mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
                    mVoiceChatLinearlayout.setVisibility(View.GONE);
                    ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice);
                }
                btnSend.setVisibility(View.VISIBLE);
                btnEmoticon.setVisibility(View.VISIBLE);
                btnKeyboard.setVisibility(View.GONE);
                initSoftInputSetting();
            }
            return false;
        });
    }

    protected void initEmoticonsView() {
        emoticonsView = new EmoticonsView(this, findViewById(R.id.emoticon_layout), text -> sendMessage(), editInput);
    }

    public void initListView() {
        chatListView.setMode(PullToRefreshBase.Mode.DISABLED);
        chatListView.setScrollingWhileRefreshingEnabled(true);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnRefreshListener(new HistoryRefreshListener());
    }

    public void initTitleBar() {
        if (titleBar != null) {
            titleBar.setLeftBtn(R.drawable.icon_nav_back, new ChatActivity$26(this));
        }
    }

    @Override
    public void initSignVisible(boolean show, String content) {
        if (show) {
            mLayoutChannelBg.setVisibility(View.VISIBLE);
            mMChannelIndicateText.setText(content);
        } else {
            mLayoutChannelBg.setVisibility(View.GONE);
        }
    }

    protected void onItemSelect(T msgInfo, int action) {
    }

    protected void onItemSelect(int position, int action) {
    }

    @Override
    public BaseChatAdapter<T> getChatAdapter() {
        return chatAdapter;
    }

    @Override
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void notifyDataSetChanged() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }
        if (data == null || (requestCode != requestCodeImageChoose && requestCode != requestCodeTakePicture
                && requestCode != 1012 && requestCode != 1011)) {
            return;
        }
        String[] paths = data.getStringArrayExtra("portrait_clip_key");
        if (paths == null) {
            return;
        }
        if (!isNetworkAvailable()) {
            for (String path : paths) {
                YYFileUtils.removeFile(path);
            }
            checkNetToast();
            return;
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                MLog.error("picker", "no picture info.");
                continue;
            }
            try {
                File file = new File(path);
                if (file.exists()) {
                    // Images larger than 1 MB are rejected.
                    if (file.length() / 1048576f <= 1.0f) {
                        mChatPresenter.handleImageMessage(path);
                    } else {
                        getHandler().postDelayed(() -> toast("图片文件过大"), 1000);
                    }
                }
            } catch (Exception e) {
                MLog.debug("ChatActivity", "onActivityResult e: %s", e);
            }
        }
    }

    @Override
    public void onRefreshCompleted(boolean isFirst, List<T> list, long totalNum) {
        mLayoutLoadingMore.setVisibility(View.INVISIBLE);
        if (isFirst) {
            isFirstNoData = true;
            return;
        }
        if (mScrollingUnreadContinuous == STATE_UNREAD_SCROLLING_WAIT) {
            int actualSize = list == null ? 0 : list.size();
            int offset = actualSize - ((int) totalNum - 5);
            MLog.debug("UnreadMsgNavi", "onRefreshCompleted. hopeSize, actualSize, offset : %d, %d, %d", totalNum, actualSize, offset);
            mNavigatingPos = offset;
            listView.smoothScrollToPositionFromTop(offset, mScrollOffsetFromTop);
            mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_CONTINUOUS;
        }
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState lastState, IConnectivityCore.ConnectivityState currentState) {
        super.onConnectivityChange(lastState, currentState);
        if (currentState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            if (mInternetView != null && mChangeConnectTip != null) {
                mChangeConnectTip.setText(R.string.internet_connect_normal);
                mInternetView.setVisibility(View.VISIBLE);
                mChatPresenter.mIsConnected = false;
            }
        } else if (mInternetView != null) {
            mInternetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImStateChange(boolean hasChannel, IImLoginClient.ImState imState) {
        if (mInternetView == null) {
            return;
        }
        if (imState == IImLoginClient.ImState.Logined) {
            mInternetView.setVisibility(View.GONE);
            if (hasChannel) {
                mLayoutChannelBg.setVisibility(View.VISIBLE);
            }
        } else if (imState == IImLoginClient.ImState.Disconnect || imState == IImLoginClient.ImState.Failed) {
            mInternetView.setVisibility(View.VISIBLE);
            showConnectTip();
            if (hasChannel) {
                mLayoutChannelBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImLoginResult(boolean hasChannel, boolean success) {
        if (mInternetView == null) {
            return;
        }
        mInternetView.setVisibility(success ? View.GONE : View.VISIBLE);
        showConnectTip();
        if (hasChannel) {
            mLayoutChannelBg.setVisibility(success ? View.VISIBLE : View.GONE);
        }
    }

    // With a network the IM link itself failed; without one the tip asks for a network.
    private void showConnectTip() {
        if (checkNetToast()) {
            mChangeConnectTip.setText(R.string.internet_connect_fail);
            mChatPresenter.mIsConnected = true;
        } else {
            mChangeConnectTip.setText(R.string.internet_connect_normal);
            mChatPresenter.mIsConnected = false;
        }
    }

    @Override
    public void showUnreadNavigatorIfNeed(int total) {
        if (mChatPresenter.mUnreadCount > -1) {
            return;
        }
        if (total < 10) {
            mNavigateUnreadBtn.setVisibility(View.GONE);
        } else {
            mNavigateUnreadBtn.setVisibility(View.VISIBLE);
            mNavigateUnreadBtn.setText(getString(R.string.str_msg_navigate_unread_btn_txt, total));
        }
        mChatPresenter.mUnreadCount = Math.min(total, 300);
        mNavigateUnreadBtn.setTag(chatAdapter.getCount());
    }

    @Override
    public void setUser(ImFriendInfo imFriendInfo) {
        chatAdapter.setUser(imFriendInfo);
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        if (mChatPresenter != null && mChatPresenter.mUid != uid) {
            finish();
        }
    }

    public void setShowHeadPortrait(boolean showHeadPortrait) {
        if (getChatAdapter() != null) {
            getChatAdapter().setShowHeadPortrait(showHeadPortrait);
        }
    }

    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ActivityLifeHook.aspectOf().onResumeAspect(this, new ChatActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw ChatActivity.<RuntimeException>rethrow$(throwable);
        }
    }

    static final void onResume_aroundBody0(ChatActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        activity.initSpanableListener();
        BaseReceiver.cancelAllNotify(activity);
        NotifyCenter.getInstance().revertMsgCount();
        activity.mChatPresenter.setScrolling(false);
        activity.judce1v1GroupBtn();
        if (!activity.checkNetToast() && activity.mInternetView != null) {
            activity.mChatPresenter.mIsConnected = false;
            activity.mInternetView.setVisibility(View.VISIBLE);
            if (activity.mChangeConnectTip != null) {
                activity.mChangeConnectTip.setText(R.string.internet_connect_normal);
            }
            if (activity.mChatPresenter.isHasShowChannelBar() && activity.mLayoutChannelBg != null) {
                activity.mLayoutChannelBg.setVisibility(View.GONE);
            }
        }
        activity.showBtnSendView(true);
    }

    private void initSpanableListener() {
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.VOICE, (widget, info) -> {
            if (info instanceof ImVoiceFilter.ImVoiceInfo) {
                MediaFilter.isUrl(((ImVoiceFilter.ImVoiceInfo) info).content);
            }
        });
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.IMAGE, (widget, info) -> {
            if (info instanceof MediaFilter.MediaInfo) {
                openImage((MediaFilter.MediaInfo) info);
            }
        });
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET, (widget, info) -> {
            if (info instanceof AirTicketFilter.TicketClickSpan) {
                toast("请搜索频道id进入");
            }
        });
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.GROUPTICKET, (widget, info) -> {
            if (info instanceof AirTicketFilter.TicketClickSpan) {
                toast("暂不支持飞机票跳转");
            }
        });
    }

    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new ChatActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw ChatActivity.<RuntimeException>rethrow$(throwable);
        }
    }

    static final void onDestroy_aroundBody2(ChatActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        activity.getHandler().removeCallbacks(activity.runnable);
        if (activity.mChatPresenter != null) {
            activity.mChatPresenter.onDestroy();
        }
        activity.chatAdapter = null;
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    // Rethrows the advice's Throwable unwrapped, as the woven code does.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public void switchBtnVoice() {
        if (mChatPresenter.query1v1orGroupMessage()) {
            voiceBtnContainer.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
        imVoiceDialog = new DialogManager(this);
        progressbar.setMax(300);
        voiceBtn.setOnClickListener(new ChatActivity$32(this));
        mVoiceTouchBtn.setListener(new VoiceTouchListener());
    }

    public void showOfficialNotice(boolean show) {
        if (officialMsg != null) {
            officialMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected BaseChatAdapter<T> createChatAdapter() {
        return new BaseChatAdapter<>(this);
    }

    protected void sendMessage() {
        String text = editInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            if (!isNetworkAvailable()) {
                checkNetToast();
                return;
            }
            mChatPresenter.sendMessage(text);
        } else {
            Toast.makeText(this, getString(R.string.str_chat_input_tip), Toast.LENGTH_SHORT).show();
        }
        editInput.setText("");
    }

    public void showEmoticonsView() {
        if (mChatPresenter.query1v1orGroupMessage()) {
            isVoiceKeyBoard = false;
            isVoiceFlag = false;
            voiceBtnContainer.setVisibility(View.VISIBLE);
            if (mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
                mVoiceChatLinearlayout.setVisibility(View.GONE);
                ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice);
            }
            btnSend.setVisibility(View.VISIBLE);
        }
        if (emoticonsView.getVisibility() != View.VISIBLE) {
            hideIME();
            getHandler().postDelayed(() -> {
                emoticonsView.setVisibility(View.VISIBLE);
                ViewUtils.setBackground(btnEmoticon, R.drawable.icon_chat_emoji_selected);
            }, 100);
        }
        initSoftInputSetting();
    }
}
