package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.AirTicketFilter;
import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniBaseChatAdapter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniChatView;
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinChannelMethod;
import com.yy.mobile.ui.gamevoice.miniyy.base.presenter.MiniChatPresenter;
import com.yy.mobile.ui.im.chat.OnChatMsgClickListener;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base page of the mini-window chats (one-to-one, group, chat room), the mini counterpart of
 * ChatActivity: message list, text input and send button, the picture gallery and the peer's
 * channel row. A subclass creates its presenter and hands it to initChatPresenter before
 * super.onCreate(), which sets the views up.
 */
public abstract class MiniImChatFragment<T extends ImMsgInfo> extends MiniYYFragment implements IMiniChatView<T> {
    private static final String TAG = "MiniImChatFragment";
    private static final int HISTORY_PAGE_SIZE = 20;

    // Set by onCreateView, which runs from the MiniYYFragment constructor: no initializer here.
    protected View root;

    protected ListView listView;
    protected MiniBaseChatAdapter<T> chatAdapter;
    protected EditText editInput;
    protected TextView btnSend;
    protected View btnImage;
    protected DialogManager mDialog;
    protected MiniChatPresenter<T> mChatPresenter;
    protected View mLayoutChannelBg;
    protected View channelView;
    protected TextView tvChannel;
    protected Button mNavigateUnreadBtn;
    private View mGalleryLayout;
    private MiniGalleryController mGalleryController;

    private boolean mStarted = false;
    private boolean mDestroyed = false;
    // Set once a history load comes back empty: there is nothing older to load.
    private boolean mNoMoreHistory = false;

    /**
     * Compressed pictures come back here and are sent.
     */
    protected MiniCompressTask.OnSendImgCallBack sendImgCallBack = new MiniCompressTask.OnSendImgCallBack() {
        @Override
        public void onSendImg(String[] paths) {
            if (paths == null) {
                toast("图片格式不支持");
                return;
            }
            onSendImage(paths);
        }
    };

    public MiniImChatFragment(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_im_chat, null);
        return root;
    }

    /**
     * Called by the subclass before super.onCreate(); the adapter is made here so that the
     * presenter's first results find it.
     */
    public void initChatPresenter(MiniChatPresenter<T> presenter) {
        mChatPresenter = presenter;
        if (chatAdapter == null) {
            chatAdapter = createChatAdapter();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDialog = new DialogManager(getContext());
        initView();
        initTitleBar();
        initListView();
        initEditInputView();
        mChatPresenter.initMyInfo();
    }

    private void initView() {
        listView = (ListView) root.findViewById(R.id.chat_list);
        editInput = (EditText) root.findViewById(R.id.et_input);
        editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2048)});
        btnSend = (TextView) root.findViewById(R.id.btn_send);
        btnImage = root.findViewById(R.id.btn_image);
        mLayoutChannelBg = root.findViewById(R.id.channel_chat_indicate_layout);
        channelView = root.findViewById(R.id.rl_channel);
        tvChannel = (TextView) root.findViewById(R.id.tv_channel_text);
        mNavigateUnreadBtn = (Button) root.findViewById(R.id.navigate_unread_msg_btn);
        mGalleryLayout = root.findViewById(R.id.chat_gallery);
        if (chatAdapter == null) {
            chatAdapter = createChatAdapter();
        }
        chatAdapter.setOnChatMsgListener(new ChatMsgClickListener());
        mLayoutChannelBg.setVisibility(View.GONE);
        channelView.setVisibility(View.GONE);
        mGalleryLayout.setVisibility(View.GONE);
        mNavigateUnreadBtn.setVisibility(View.GONE);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog();
            }
        });
        mNavigateUnreadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first unread message, mUnreadCount rows above the bottom.
                listView.setSelection(Math.max(0, chatAdapter.getCount() - mChatPresenter.mUnreadCount));
                mNavigateUnreadBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The header shows the title the subclass sets; a chat page is left through the message list
     * beside it, so there is no back icon.
     */
    public void initTitleBar() {
    }

    protected void initListView() {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setAdapter(chatAdapter);
        listView.setOnScrollListener(new ListScrollListener());
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showItemMenu(position - listView.getHeaderViewsCount());
                return true;
            }
        });
    }

    protected void initEditInputView() {
        editInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideGallery();
                    listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }
                return false;
            }
        });
    }

    /**
     * Copy (not for voice messages), delete, and clear-all, handled by onItemSelect.
     */
    private void showItemMenu(final int position) {
        T msgInfo = chatAdapter.getMsgInfo(position);
        if (msgInfo == null) {
            return;
        }
        String showName = msgInfo.nickName;
        if (TextUtils.isEmpty(showName) && chatAdapter.getUser(msgInfo.getSendUid()) != null) {
            showName = chatAdapter.getUser(msgInfo.getSendUid()).nickName;
        }
        List<ButtonItem> buttons = new ArrayList<>();
        if (!(mChatPresenter.query1v1orGroupMessage() && ImVoiceFilter.isImVoiceMessage(msgInfo.msgText))) {
            buttons.add(new ButtonItem(getContext().getString(R.string.str_copy), new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    onItemSelect(position, MiniChatPresenter.CONTEXT_MENU_COPY);
                }
            }));
        }
        buttons.add(new ButtonItem(getContext().getString(R.string.str_my_message_delete), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                onItemSelect(position, MiniChatPresenter.CONTEXT_MENU_DEL);
            }
        }));
        ButtonItem clearAll = new ButtonItem(getContext().getString(R.string.str_my_message_clear_confirm_clear), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                onItemSelect(position, MiniChatPresenter.CONTEXT_MENU_CLEAR);
            }
        });
        mDialog.showCommonPopupDialog(showName, buttons, clearAll);
    }

    /**
     * action: CONTEXT_MENU_COPY, CONTEXT_MENU_DEL or CONTEXT_MENU_CLEAR.
     */
    protected void onItemSelect(int position, int action) {
    }

    protected abstract T createMessage();

    protected MiniBaseChatAdapter<T> createChatAdapter() {
        return new MiniBaseChatAdapter<>(getContext());
    }

    /**
     * Sends the input text through the presenter and clears the input.
     */
    protected void sendMessage() {
        String text = editInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast(R.string.str_chat_input_tip);
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        mChatPresenter.sendMessage(text);
        editInput.setText("");
    }

    /**
     * Opens or closes the picture gallery; a double-tapped picture is compressed and sent.
     */
    protected void showImageDialog() {
        if (mGalleryLayout.getVisibility() == View.VISIBLE) {
            hideGallery();
            return;
        }
        hideKeyboard(editInput);
        if (mGalleryController == null) {
            mGalleryController = new MiniGalleryController(getContext(), (RecyclerView) root.findViewById(R.id.mini_gallery_recycler_view));
            mGalleryController.setOnItemListener(new MiniGalleryAdapter.OnItemListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onDoubleClick(View view, int position, String path) {
                    MLog.debug(TAG, "send image path = " + path);
                    onSelectImage(path);
                }
            });
        } else {
            mGalleryController.update();
        }
        mGalleryLayout.setVisibility(View.VISIBLE);
    }

    private void hideGallery() {
        if (mGalleryLayout != null) {
            mGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A picture chosen in the gallery; the subclass compresses it and hands the result to
     * sendImgCallBack.
     */
    protected abstract void onSelectImage(String path);

    /**
     * The compressed pictures to send.
     */
    protected abstract void onSendImage(String[] paths);

    public class InviteChannelClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method instanceof MiniInviteJoinChannelMethod && "inviteJoinChannel".equals(method.getName())) {
                MiniInviteJoinChannelMethod.InviteJoinChannelMethodParams params = ((MiniInviteJoinChannelMethod) method).getParams();
                MobileChannelInfo info = new MobileChannelInfo();
                info.topSid = String.valueOf(params.sid);
                info.subSid = String.valueOf(params.ssid);
                joinChannel(info);
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_10, params.sid);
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
            if (!FP.empty(list)) {
                openImage(list.get(0));
            }
        }

        @Override
        public void onLongClickMsg(T info) {
            int position = chatAdapter.getMsgPosition(info);
            if (position >= 0) {
                showItemMenu(position);
            }
        }
    }

    /**
     * An uploaded picture is shown in the mini photo view; a local one whose upload failed is sent
     * again.
     */
    @SuppressWarnings("unchecked")
    private void openImage(MediaFilter.MediaInfo mediaInfo) {
        if (MediaFilter.isUrl(mediaInfo.content)) {
            displayPhoto(mediaInfo.content);
        } else if (mediaInfo.progress == -1) {
            T msg = mChatPresenter.getTmpMsgInfo().get(mediaInfo.content);
            if (msg == null) {
                msg = mChatPresenter.createImageMessage(mediaInfo);
                if (msg == null) {
                    return;
                }
            }
            mChatPresenter.handleImageMessage(msg, mediaInfo.content);
        }
    }

    class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (chatAdapter == null || chatAdapter.getCount() == 0) {
                return;
            }
            T lastUnread = chatAdapter.getLastUnreadMsg();
            if (lastUnread != null && lastUnread.equals(chatAdapter.getMsgInfo(firstVisibleItem))) {
                mNavigateUnreadBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState != SCROLL_STATE_IDLE) {
                mChatPresenter.setScrolling(true);
                return;
            }
            mChatPresenter.setScrolling(false);
            listView.setTranscriptMode(view.getLastVisiblePosition() != view.getCount() - 1
                    ? ListView.TRANSCRIPT_MODE_DISABLED : ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            // At the top: load the page before the oldest message shown.
            if (view.getFirstVisiblePosition() == 0 && !mNoMoreHistory) {
                T oldest = chatAdapter.getCount() > 0 ? chatAdapter.getMsgInfo(0) : null;
                mChatPresenter.getHistoryMessage(oldest, HISTORY_PAGE_SIZE);
            }
        }
    }

    private void initSpanClickListener() {
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.IMAGE, new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object info) {
                if (info instanceof MediaFilter.MediaInfo) {
                    openImage((MediaFilter.MediaInfo) info);
                }
            }
        });
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET, new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object info) {
                if (info instanceof AirTicketFilter.TicketClickSpan) {
                    toast("请搜索频道id进入");
                }
            }
        });
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.GROUPTICKET, new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object info) {
                if (info instanceof AirTicketFilter.TicketClickSpan) {
                    toast("暂不支持飞机票跳转");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        initSpanClickListener();
        // Null when the subclass closed the page in onCreate before making its presenter.
        if (mChatPresenter != null) {
            mChatPresenter.setScrolling(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
        hideKeyboard(editInput);
        hideGallery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        if (mGalleryController != null) {
            mGalleryController.onDestroy();
            mGalleryController = null;
        }
        if (mChatPresenter != null) {
            mChatPresenter.onDestroy();
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLeaveGuild(long guildId) {
    }

    @Override
    public MiniBaseChatAdapter<T> getChatAdapter() {
        return chatAdapter;
    }

    @Override
    public Handler getHandler() {
        return mMainHandler;
    }

    /**
     * Closes this page of the mini window.
     */
    @Override
    public void finish() {
        if (getManager() != null) {
            getManager().popBackStack();
        }
    }

    @Override
    public void toast(int resId) {
        toast(getContext().getString(resId));
    }

    @Override
    public boolean checkActivityValid() {
        return !mDestroyed;
    }

    @Override
    public boolean isActivityResume() {
        return mStarted;
    }

    @Override
    public View getCurrentFocus() {
        return editInput;
    }

    @Override
    public void notifyDataSetChanged() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImLoginResult(boolean hasChannel, boolean success) {
        if (hasChannel && mLayoutChannelBg != null) {
            mLayoutChannelBg.setVisibility(success ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onImStateChange(boolean hasChannel, IImLoginClient.ImState state) {
        if (!hasChannel || mLayoutChannelBg == null) {
            return;
        }
        if (state == IImLoginClient.ImState.Logined) {
            mLayoutChannelBg.setVisibility(View.VISIBLE);
        } else if (state == IImLoginClient.ImState.Disconnect || state == IImLoginClient.ImState.Failed) {
            mLayoutChannelBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshCompleted(boolean isFirst, List<T> messages, long seq) {
        if (isFirst) {
            mNoMoreHistory = true;
        }
    }

    @Override
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void setUser(ImFriendInfo user) {
        chatAdapter.setUser(user);
    }

    /**
     * Shown once per page, for ten or more unread messages (counted up to 300).
     */
    @Override
    public void showUnreadNavigatorIfNeed(int total) {
        if (mChatPresenter.mUnreadCount > -1) {
            return;
        }
        if (total < MiniChatPresenter.UNREAD_SHOW_LOWER) {
            mNavigateUnreadBtn.setVisibility(View.GONE);
        } else {
            mNavigateUnreadBtn.setVisibility(View.VISIBLE);
            mNavigateUnreadBtn.setText(getContext().getString(R.string.str_msg_navigate_unread_btn_txt, total));
        }
        mChatPresenter.mUnreadCount = Math.min(total, MiniChatPresenter.UNREAD_COUNT_LIMIT);
    }
}
