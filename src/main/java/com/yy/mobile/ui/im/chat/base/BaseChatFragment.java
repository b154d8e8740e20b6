/*
 * Provides the shared chat screen for a message type T. It inflates the subclass layout, wires the
 * message list, text input, emoticon panel, voice recorder and image pickers, and forwards user
 * actions to the ChatPresenter returned by getChatPresenter. The presenter calls back through the
 * IChatView methods here (onRefreshCompleted, onImStateChange, showUnreadNavigatorIfNeed and
 * others) to update the list and the status bars. onCreateView must set mRoot before init runs,
 * because every view lookup goes through findViewById on mRoot. mNavigatingPos and
 * mScrollingUnreadContinuous carry unread-message navigation across the button click, the history
 * load and the scroll-idle callbacks, and a shared Handler runs delayed UI steps and is cleared on
 * destroy.
 */
package com.yy.mobile.ui.im.chat.base;

import java.lang.annotation.Annotation;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import com.yy.mobile.permission.PermissionHook;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.richtext.AirTicketFilter;
import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.im.chat.BaseChatAdapter;
import com.yy.mobile.ui.im.chat.ChatPresenter;
import com.yy.mobile.ui.im.chat.IChatView;
import com.yy.mobile.ui.im.chat.OnChatMsgClickListener;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.ui.im.chat.SafeEditText;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Subclasses supply the layout, presenter, initial data and message factory. They can override the
 * init hooks and the two onItemSelect methods to change the widgets and what the long-press menu
 * actions do.
 */
public abstract class BaseChatFragment<T extends ImMsgInfo> extends BaseFragment implements IChatView<T> {
    View mLayoutLoadingMore;
    ProgressBar mLoadingPb;
    TextView mLoadingTv;
    private View mRoot;

    /**
     * Minimum gap in ms between two voice presses that filter() accepts. lastClickTime holds the
     * time of the last accepted press or of the last release.
     */
    public long mInterval = 500;
    public long lastClickTime = 0;

    protected PullToRefreshListView chatListView;

    protected BaseChatAdapter<T> chatAdapter;

    private Handler mHandler = new Handler();

    protected View btnImage;

    /**
     * Request codes passed to PhotoUtils.takePhoto. These defaults (2011 and 2010) are among the
     * codes that onActivityResult accepts.
     */
    protected int requestCodeTakePicture = 2011;
    protected int requestCodeImageChoose = 2010;

    protected SafeEditText editInput;

    protected TextView btnSend;


    protected View btnTakePicture;

    protected Button btnEmoticon;

    protected SimpleTitleBar titleBar;
    boolean titleBarVisible = true;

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
    /**
     * When true, hideIME, the input touch handler and the emoticon panel leave the emoji button
     * background unchanged.
     */
    boolean showChannelChatStyle = false;

    /**
     * Runs setup in dependency order. initView must assign the views and create chatAdapter before
     * initListView attaches it, and mDialog must be set before any long-press popup can show.
     * switchBtnVoice needs progressbar and voiceBtn from initView. The presenter is fetched first
     * so that view setup can call query1v1orGroupMessage.
     */
    private void init() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the 13 dp offset to pixels. For example, density 3.0 gives 39 px, which every
        // setSelectionFromTop call for unread navigation uses.
        mScrollOffsetFromTop = (int) (metrics.density * OFFSET_FROM_TOP_DISTANCE_DP);
        mChatPresenter = getChatPresenter();
        initView();
        initExtraChannelInfo(false);
        initInputLength();
        mDialog = getDialogManager();
        initTitleBar();
        initListView();
        initEmoticonsView();
        initViewListener();

        switchBtnVoice();
        initData();
        if (mChatPresenter != null) {
            mChatPresenter.initMyInfo();
        }

        initEditInputView();
        initBtnEmotionView();
        initBtnTakePictureView();
        initBtnSend();
        initBtnImageView();

    }

    /**
     * setFilters replaces the whole filter array, so the second call from initEditInputView only
     * reapplies the same 2048-character cap.
     */
    private void initInputLength() {
        editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2048)});
    }

    private void initListener() {
        // Clicking a message opens its first image. A remote URL goes to queryImageMessage. A
        // local image whose progress is -1 is looked up in the presenter's temporary map, then in
        // the adapter, then created, before handleImageMessage runs. Any other progress value does
        // nothing.
        getChatAdapter().setOnChatMsgListener(new OnChatMsgClickListener<T>() {
            @Override
            public void onClickMsg(T info) {
                if (info == null) {
                    return;
                }
                List<MediaFilter.MediaInfo> list = ImageFilter.getImageInfo(info.msgText);
                if (FP.empty(list)) {
                    return;
                }

                MediaFilter.MediaInfo mediaInfo = list.get(0);
                if (MediaFilter.isUrl(mediaInfo.content)) {
                    mChatPresenter.queryImageMessage(mediaInfo.content, mediaInfo);
                } else if (mediaInfo.progress == -1) {
                    T t = mChatPresenter.getTmpMsgInfo().get(mediaInfo.content);
                    if (t == null) {
                        t = chatAdapter.getItem(ImageFilter.createImageMessage(mediaInfo.content));
                    }
                    if (t == null) {
                        t = mChatPresenter.createImageMessage(mediaInfo);
                        if (t == null)
                            return;
                    }
                    mChatPresenter.handleImageMessage(t, mediaInfo.content);
                }
            }

            @Override
            public void onLongClickMsg(T info) {
                showEditMsg(info);
            }
        });
    }


    /**
     * Sets ALWAYS_SCROLL so the list stays pinned to the newest row while the keyboard or a panel
     * opens. Also shows dismissView, whose click closes the IME again.
     */
    private void initSoftInputSetting() {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        dismissView.setVisibility(View.VISIBLE);
    }

    /**
     * Registers click handlers for voice, image and ticket spans on the RichTextManager singleton.
     * Called on every onResume; onDestroy clears the same four features.
     */
    private void initSpanableListener() {
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.VOICE, new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object info) {
                if (info instanceof ImVoiceFilter.ImVoiceInfo) {
                    MediaFilter.isUrl(((ImVoiceFilter.ImVoiceInfo) info).content);
                }
            }
        });

        // Image spans use the same lookup order as message clicks in initListener: a URL first,
        // otherwise a local image with progress -1.
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.IMAGE, new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object info) {
                if (info instanceof MediaFilter.MediaInfo) {
                    MediaFilter.MediaInfo imageInfo = (MediaFilter.MediaInfo) info;
                    if (MediaFilter.isUrl(imageInfo.content)) {
                        mChatPresenter.queryImageMessage(imageInfo.content, imageInfo);
                    } else if (imageInfo.progress == -1) {
                        T t = mChatPresenter.getTmpMsgInfo().get(imageInfo.content);
                        if (t == null) {
                            t = chatAdapter.getItem(ImageFilter.createImageMessage(imageInfo.content));
                        }
                        if (t == null) {
                            t = mChatPresenter.createImageMessage(imageInfo);
                            if (t == null)
                                return;
                        }

                        mChatPresenter.handleImageMessage(t, imageInfo.content);
                    }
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

    /**
     * Looks up every view from the inflated root and creates the adapter. The loading-more row
     * starts INVISIBLE, so it keeps its layout space. initListener runs last because it needs
     * chatAdapter.
     */
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        chatListView = findViewById(R.id.chat_list);
        mLayoutLoadingMore = findViewById(R.id.loading_more);
        mLoadingPb = findViewById(R.id.loading_progress);
        mLoadingTv = findViewById(R.id.loading_text);
        mLayoutLoadingMore.setVisibility(View.INVISIBLE);
        chatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onDestroy sets chatAdapter to null, so scroll callbacks that arrive later return
                // here.
                if (chatAdapter == null) {
                    return;
                }
                if (chatAdapter.getCount() == 0) {
                    return;
                }

                // Reaching the last unread row ends navigation: mNavigatingPos goes back to -1 and
                // the navigate button is hidden.
                if (isReachLastUnreadMsg(firstVisibleItem)) {
                    mNavigatingPos = -1;
                    MLog.debug("UnreadMsgNavi", "reach last unread.");
                    if (mNavigateUnreadBtn != null && mNavigateUnreadBtn.getVisibility() == View.VISIBLE) {
                        MLog.debug("UnreadMsgNavi", "reach last unread. dismiss navigate unread btn");
                        mNavigateUnreadBtn.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On idle, the handler clears the presenter's scrolling flag, continues any
                // pending unread navigation, picks the transcript mode and, at the top, schedules
                // a history fetch.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mChatPresenter.setScrolling(false);

                    MLog.debug("UnreadMsgNavi", "onScrollStateChanged SCROLL_STATE_IDLE mScrollingUnreadContinuous, mNavigatingPos : %d, %d"
                            , mScrollingUnreadContinuous, mNavigatingPos);
                    // -1 means there is no navigation target, and a CONTINUOUS state then settles
                    // to IDLE. Otherwise the target is reapplied on every idle until onScroll
                    // reaches the last unread row and resets it. Position 0 uses setSelection
                    // without the top offset.
                    if (mNavigatingPos == -1) {
                        if (mScrollingUnreadContinuous == STATE_UNREAD_SCROLLING_CONTINUOUS) {
                            mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_IDLE;
                        }
                    } else {
                        MLog.debug("UnreadMsgNavi", "continue scroll");
                        if (mNavigatingPos == 0) {
                            listView.setSelection(mNavigatingPos);
                        } else {
                            listView.setSelectionFromTop(mNavigatingPos, mScrollOffsetFromTop);
                        }

                    }
                    // The list auto-scrolls on new data only while the last row is visible.
                    // Otherwise DISABLED keeps a user who is reading older messages in place.
                    if (view.getLastVisiblePosition() != view.getCount() - 1) {
                        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                    } else {
                        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    }
                    // At the top, unless a first load has already completed, shows the loading row
                    // and, after 1000 ms, asks for messages older than row 0. count is 20 unless
                    // the list view's own tag holds an Integer.
                    if (isFirstVisible()) {
                        if (isFirstNoData) {
                            return;
                        }
                        mLayoutLoadingMore.setVisibility(View.VISIBLE);
                        mLoadingPb.setVisibility(View.VISIBLE);
                        mLoadingTv.setText("加载中...");
                        int count = 20;
                        T oldestMsg = null;
                        if (chatAdapter.getCount() > 0) {
                            oldestMsg = chatAdapter.getMsgInfo(0);
                        }
                        if (view.getTag() != null && view.getTag() instanceof Integer) {
                            count = (Integer) view.getTag();

                        }
                        MLog.debug("UnreadMsgNavi", "h5Ready to get history msg. count : %d", count);
                        final T finalOldestMsg = oldestMsg;
                        final int finalCount = count;
                        // The delayed fetch is posted to mHandler, so when isFirstVisible clears
                        // that handler because the top scrolled away, the fetch is cancelled.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChatPresenter.getHistoryMessage(finalOldestMsg, finalCount);
                            }
                        }, 1000);
                    }
                } else {
                    mChatPresenter.setScrolling(true);
                }
            }
        });
        // The internet status bar shows the resend icon, and a click on it runs checkNetToast.
        mInternetView = findViewById(R.id.internet_status_bar);
        mNetImage = mInternetView.findViewById(R.id.internet_net_wifi);
        ImageManager.instance().loadImage(getContext(), R.drawable.hello_btn_msg_resend_normal, mNetImage);
        mChangeConnectTip = mInternetView.findViewById(R.id.text_change_connect);
        mInternetView.setOnClickListener(connectInternet);
        // listView is the ListView inside the pull-to-refresh wrapper. All selection and
        // transcript-mode calls go to it.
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
        chatAdapter = createChatAdapter();
        // Stays NORMAL until showKeyBoard, voiceView, the input touch handler or a scroll-idle
        // changes it.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        officialMsg = findViewById(R.id.tv_official_msg_notice);
        mNavigateUnreadBtn = findViewById(R.id.navigate_unread_msg_btn);
        channelView = findViewById(R.id.rl_channel);
        tvChannel = findViewById(R.id.tv_channel_text);
        initListener();
    }

    private void initViewListener() {
        // Tapping the full-screen recording overlay cancels recording without sending, and resets
        // the countdown runnable, the progress bar and the time text.
        allScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allScreenView.setVisibility(View.GONE);
                mChatPresenter.stopRecord(false);
                handler.removeCallbacks(runnable);
                progressbar.setProgress(0);
                mTsVoiceTime.setText("");
            }
        });

        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBoard();
            }
        });

        // A long press builds the copy/delete/clear-all popup by list position. ListView positions
        // include header views, so with one header a press on position 5 gives message index 4.
        // Copy is left out for voice messages in 1v1 or group chats. Actions 0, 1 and 2 go to
        // onItemSelect(int, int), and clear-all is passed to the dialog as a separate item.
        chatListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MLog.debug(this, "onItemLongClick " + position);
                if (chatListView.getRefreshableView().getHeaderViewsCount() > 0) {
                    position -= chatListView.getRefreshableView().getHeaderViewsCount();
                }
                T msgInfo = chatAdapter.getMsgInfo(position);
                String showName = "";
                if (msgInfo != null) {
                    showName = msgInfo.nickName;
                    // Falls back to the adapter's user record when the message has no nickname.
                    // showName stays empty if neither is available.
                    if (TextUtils.isEmpty(showName) && chatAdapter.getUser(msgInfo.getSendUid()) != null) {
                        showName = chatAdapter.getUser(msgInfo.getSendUid()).nickName;
                    }
                }
                List<ButtonItem> buttons = new ArrayList<>();
                final int pos = position;
                if (!(msgInfo != null && mChatPresenter.query1v1orGroupMessage() && ImVoiceFilter.isImVoiceMessage(msgInfo.msgText))) {
                    buttons.add(new ButtonItem(getString(R.string.str_copy), new ButtonItem.OnClickListener() {
                        @Override
                        public void onClick() {
                            onItemSelect(pos, 0);
                        }
                    }));
                }
                ButtonItem clearButton = new ButtonItem(getString(R.string.str_my_message_delete), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, 1);
                    }
                });
                ButtonItem clearAll = new ButtonItem(getString(R.string.str_my_message_clear_confirm_clear), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, 2);
                    }
                });
                buttons.add(clearButton);
                mDialog.showCommonPopupDialog(showName, buttons, clearAll);
                return true;
            }
        });

        // Closing through dismissView puts the emoji button back in place of the keyboard button,
        // then hideIME updates the button icons.
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.GONE);
                btnEmoticon.setVisibility(View.VISIBLE);
                hideIME();
            }
        });

        // If every unread message is already loaded, the first unread row is displayTotal minus
        // unreadCount: 40 rows and 15 unread give position 25. Otherwise the state becomes WAIT
        // and only the missing count is fetched, for example 50 − 40 = 10, and onRefreshCompleted
        // does the scrolling.
        mNavigateUnreadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unreadCount = mChatPresenter.mUnreadCount;
                int displayTotal = chatAdapter.getCount();
                if (unreadCount <= displayTotal) {
                    mNavigatingPos = displayTotal - unreadCount;
                    listView.smoothScrollToPositionFromTop(mNavigatingPos, mScrollOffsetFromTop);
                    return;
                }
                // Not all unread messages are loaded yet: fetch the missing history first
                mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_WAIT;
                mLayoutLoadingMore.setVisibility(View.VISIBLE);
                mLoadingPb.setVisibility(View.VISIBLE);
                mLoadingTv.setText("加载中...");
                T oldestMsg = null;
                if (displayTotal > 0) {
                    oldestMsg = chatAdapter.getMsgInfo(0);
                }
                mChatPresenter.getHistoryMessage(oldestMsg, unreadCount - displayTotal);
            }
        });
    }

    /**
     * Returns true when position 0 or 1 is first visible and the first child's top is not above
     * the list's top. A false result clears every pending callback on mHandler. That cancels a
     * queued history fetch, and also any other delayed step posted there.
     */
    private boolean isFirstVisible() {
        if (listView.getFirstVisiblePosition() <= 1) {
            View firstChild = listView.getChildAt(0);
            if (firstChild != null) {
                return firstChild.getTop() >= listView.getTop();
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        return false;
    }

    // True when the given position holds the last unread message, or the 300th message with read type 16
    private boolean isReachLastUnreadMsg(int firstVisibleItem) {
        T lastUnreadMsg = chatAdapter.getLastUnreadMsg();
        T msgInfo = chatAdapter.getMsgInfo(firstVisibleItem);
        if (msgInfo == null) {
            return false;
        }
        return (lastUnreadMsg != null && lastUnreadMsg.equals(msgInfo)) || (firstVisibleItem == 300 && msgInfo.readType == 16);
    }

    /**
     * Voice input is offered only in 1v1 or group chats. In other chats the voice button and any
     * open voice panel are hidden.
     */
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
     * Shows the send button only in 1v1 or group chats and only when the trimmed input is not
     * empty. It never hides the button.
     */
    private void showBtnSend() {
        if (btnSend.getVisibility() != View.VISIBLE) {
            if (mChatPresenter.query1v1orGroupMessage()) {
                if (editInput != null && !TextUtils.isEmpty(editInput.getText().toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the same menu as the list long press, but keyed by the message itself; the adapter's
     * long-click callback uses it. Actions go to onItemSelect(T, int), and the title is the
     * message nickname with no fallback.
     */
    private void showEditMsg(@NonNull final T msgInfo) {
        final List<ButtonItem> buttons = new ArrayList<>();
        if (!(mChatPresenter.query1v1orGroupMessage() && ImVoiceFilter.isImVoiceMessage(msgInfo.msgText))) {
            buttons.add(new ButtonItem(getString(R.string.str_copy), new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    onItemSelect(msgInfo, 0);
                }
            }));
        }
        ButtonItem clearButton = new ButtonItem(getString(R.string.str_my_message_delete), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                onItemSelect(msgInfo, 1);
            }
        });
        ButtonItem clearAll = new ButtonItem(getString(R.string.str_my_message_clear_confirm_clear), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                onItemSelect(msgInfo, 2);
            }
        });
        buttons.add(clearButton);

        mDialog.showCommonPopupDialog(msgInfo.nickName, buttons, clearAll);
    }

    /**
     * Switches the input area back to text. It hides the keyboard button, closes the emoticon
     * panel and, in voice-capable chats, clears both voice flags and the voice panel. It then
     * focuses the input, opens the IME and applies the soft-input settings.
     */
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
        ImeUtil.showIME(getActivity(), editInput, 1);
        initSoftInputSetting();
    }

    /**
     * Join-point description and cached NeedPermission annotation for showVoiceView. The
     * annotation is read by reflection only once, on first use.
     */
    private static JoinPoint.StaticPart showVoiceViewJoinPoint;
    private static Annotation showVoiceViewPermission;

    static {
        Factory factory = new Factory("BaseChatFragment.java", BaseChatFragment.class);
        showVoiceViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showVoiceView", "com.yy.mobile.ui.im.chat.base.BaseChatFragment", "", "", "", "void"), 567);
    }

    // The permission aspect runs the body (showVoiceViewBody) once the permissions are granted.
    @NeedPermission(permissions = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showVoiceView() {
        // Wraps the call in a ShowVoiceViewClosure and passes it, with the method's NeedPermission
        // annotation, to PermissionHook.requestPermission.
        JoinPoint joinPoint = Factory.makeJP(showVoiceViewJoinPoint, this, this);
        ProceedingJoinPoint proceedingJoinPoint = new ShowVoiceViewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = showVoiceViewPermission;
        // If the reflection lookup fails, showVoiceView is not declared on this class, so the
        // error is rethrown as IllegalStateException.
        if (annotation == null) {
            try {
                annotation = BaseChatFragment.class.getDeclaredMethod("showVoiceView").getAnnotation(NeedPermission.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            showVoiceViewPermission = annotation;
        }
        PermissionHook.aspectOf().requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
    }

    /**
     * Forwards to voiceView, which does the actual toggle.
     */
    static final void showVoiceViewBody(BaseChatFragment fragment, JoinPoint joinPoint) {
        fragment.voiceView();
    }

    /**
     * Toggles between the voice panel and the keyboard by flipping isVoiceFlag. Opening hides the
     * IME, selects the voice icon, hides send and shows the panel 100 ms later on mHandler.
     * Closing calls showKeyBoard, hides the panel, shows send and sets isVoiceKeyBoard.
     */
    private void voiceView() {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        isVoiceFlag = !isVoiceFlag;
        voiceBtnContainer.setVisibility(View.VISIBLE);
        if (emoticonsView.getVisibility() == View.VISIBLE) {
            emoticonsView.setVisibility(View.GONE);
            showBtnSend();
        }
        if (isVoiceFlag) {
            hideIME();
            dismissView.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice_selected);
            if (btnKeyboard.getVisibility() == View.VISIBLE) {
                btnKeyboard.setVisibility(View.GONE);
                btnEmoticon.setVisibility(View.VISIBLE);
            }
            btnSend.setVisibility(View.GONE);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVoiceChatLinearlayout.setVisibility(View.VISIBLE);
                }
            }, 100);
            isVoiceKeyBoard = false;
        } else {
            dismissView.setVisibility(View.GONE);
            showKeyBoard();
            mVoiceChatLinearlayout.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(voiceBtn, R.drawable.icon_chat_voice);
            isVoiceKeyBoard = true;
            showBtnSend();
        }
    }

    /**
     * Besides closing the IME, it syncs the icons. The voice icon is selected only while the voice
     * panel shows. Outside channel chat style, the emoji icon is selected only while the emoticon
     * panel shows.
     */
    public void hideIME() {
        showBtnSend();
        ImeUtil.hideIME(getActivity(), editInput);
        ViewUtils.setBackground(voiceBtn, mVoiceChatLinearlayout.getVisibility() != View.VISIBLE
                ? R.drawable.icon_chat_voice : R.drawable.icon_chat_voice_selected);
        if (!showChannelChatStyle) {
            ViewUtils.setBackground(btnEmoticon, emoticonsView.getVisibility() != View.VISIBLE
                    ? R.drawable.icon_chat_emoji : R.drawable.icon_chat_emoji_selected);
        }
    }

    @Override
    public boolean checkActivityValid() {
        return !AppHelperUtils.isActivityDestroyed(getActivity());
    }

    private static final int OFFSET_FROM_TOP_DISTANCE_DP = 13;
    int mScrollOffsetFromTop;
    /**
     * Unread-navigation state. It moves IDLE → WAIT when the button must load history, WAIT →
     * CONTINUOUS in onRefreshCompleted, and CONTINUOUS → IDLE on the first scroll-idle after
     * mNavigatingPos returns to -1.
     */
    private static final int STATE_UNREAD_SCROLLING_IDLE = 0;
    private static final int STATE_UNREAD_SCROLLING_WAIT = 1;
    private static final int STATE_UNREAD_SCROLLING_CONTINUOUS = 2;
    /**
     * -1 means there is no navigation target. Any other value is the list position that
     * scroll-idle keeps reapplying.
     */
    volatile int mNavigatingPos = -1;
    volatile int mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_IDLE;


    /**
     * Returns plain text for a message. An @-member message gives the parsed show text. An image
     * message gives its media contents joined with commas, so two images give "c1,c2". Anything
     * else gives the raw msgText. @-member text that does not parse to AtMemberMsgMethod falls
     * through to msgText.
     */
    protected String getMsgText(@NonNull T msgInfo) {
        if (GvpProtocolUtils.isAtMembersMessage(msgInfo.msgText)) {
            Method method = GvpProtocolUtils.parseMethod(msgInfo.msgText);
            if (method != null && method instanceof AtMemberMsgMethod) {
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

    View dismissView;

    EmoticonsView emoticonsView;

    /**
     * Throttles presses. Returns false and records the time when more than mInterval ms have
     * passed since lastClickTime; otherwise returns true. With 500 ms and lastClickTime 700, a
     * press at 1000 is filtered and a press at 1300 passes.
     */
    protected boolean filter() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > mInterval) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    private ProgressBar progressbar;
    private ImTouchVoiceButton mVoiceTouchBtn;
    private View allScreenView;
    private TextView mTextTip;
    private TextView mTsVoiceTime;
    private Handler handler = new Handler();

    protected abstract T createMessage();

    private ImageView mNetImage;

    /**
     * Handles taps on channel invitations. The method name is checked before the cast, so other
     * method kinds are ignored. It opens the channel by sid and ssid and reports the join with
     * sid.
     */
    public class InviteChannelClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method != null && ("inviteJoinChannel").equals(method.getName())) {
                InviteJoinChannelMethod method1 = (InviteJoinChannelMethod) method;
                NavigationUtils.toChannelOrRoom(getActivity(), method1.getParams().sid, method1.getParams().ssid);
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_10, method1.getParams().sid);
            }
        }
    }

    /**
     * Opens the voice channel for an amuse invitation, using its topSid.
     */
    public class InviteCallClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            if (method != null && ("inviteAmuse").equals(method.getName())) {
                InviteAmuseMethod method1 = (InviteAmuseMethod) method;
                NavigationUtils.toGameVoiceChannel(getContext(), method1.getParams().topSid);
            }
        }
    }

    public class InviteGameClickListener implements OnMethodItemClickListener {
        @Override
        public void onClick(Method method) {
            // Opens the game link URL only when the parsed method has params.
            if (method != null && ("gameLink").equals(method.getName())) {
                InviteGameLinkMethod method1 = (InviteGameLinkMethod) method;
                if (method1 != null && method1.getParams() != null) {
                    NavigationUtils.toUrl(getActivity(), method1.getParams().url);
                }
            }
        }
    }

    /**
     * Only afterTextChanged acts. Empty text restores the plain send background. Any text switches
     * to the selector background and makes send visible, even in chats where showBtnSend would
     * not.
     */
    public TextWatcher textWatcher = new TextWatcher() {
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
                RichTextManager.getInstance().getSpannableString(getActivity(), s, mChatPresenter.features);
            }
        }
    };

    private View mInternetView;
    public TextView mChangeConnectTip;
    public View.OnClickListener connectInternet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkNetToast();
        }
    };

    /**
     * Both picker methods close the IME first. The request code tells onActivityResult which
     * picker answered, and the numeric arguments go to PhotoUtils unchanged.
     */
    public void choosePicture() {
        hideIME();
        PhotoUtils.takePhoto(getActivity(), requestCodeImageChoose, 3, 1);
    }

    public void takePicture() {
        hideIME();
        PhotoUtils.takePhoto(getActivity(), requestCodeTakePicture, 1, 1);
    }

    /**
     * Current recording progress in 100 ms ticks, written by runnable.
     */
    int prolength = 0;
    /**
     * Set by the first-load completion in onRefreshCompleted and never cleared. Once it is true,
     * scrolling to the top no longer starts history fetches.
     */
    private boolean isFirstNoData = false;

    /**
     * Binds the channel indicator bar and keeps it hidden until initSignVisible or an IM state
     * change shows it. The empty click listener makes the bar clickable, so taps stop at the bar
     * and do not reach the views below it.
     */
    public void initExtraChannelInfo(boolean show) {
        MLog.debug(this, "dev -- initSignVisible sign ");
        mLayoutChannelBg = findViewById(R.id.channel_chat_indicate_layout);
        mLayoutChannelBg.setVisibility(View.GONE);
        mMChannelIndicateText = findViewById(R.id.channel_indicate_text);
        mMChannelIndicateText.setNoInterceptTouch();
        mLayoutChannelBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * On finger-up in the input, closes the emoticon and voice panels, resets their icons, shows
     * send and emoji, and applies the soft-input settings. Returning false lets the EditText still
     * place the cursor and open the IME. The long-click listener also returns false, so default
     * selection handling runs.
     */
    protected void initEditInputView() {
        editInput.addTextChangedListener(textWatcher);
        try {
            editInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (emoticonsView != null && emoticonsView.getVisibility() == View.VISIBLE) {
                            emoticonsView.setVisibility(View.GONE);
                            if (!showChannelChatStyle) {
                                ViewUtils.setBackground(btnEmoticon, R.drawable.icon_chat_emoji);
                            }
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
                }
            });
            editInput.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        } catch (Exception e) {
            MLog.error(this, e);
        }
        initInputLength();
    }

    /**
     * The panel's send callback ignores its text argument. sendMessage reads editInput, which the
     * panel also receives.
     */
    protected void initEmoticonsView() {
        emoticonsView = new EmoticonsView(getActivity(), findViewById(R.id.emoticon_layout), new EmoticonsView.IEmoticonsMessageListener() {
            @Override
            public void sendMessageFromEmoticon(String text) {
                sendMessage();
            }
        }, editInput);
    }

    /**
     * Pull mode is DISABLED, so history loads come from the scroll-idle and navigate-button paths.
     * The pull-down handler fetches 20 older messages and ends the refresh indicator after 3 s,
     * whatever the result.
     */
    protected void initListView() {
        chatListView.setMode(PullToRefreshBase.Mode.DISABLED);
        chatListView.setScrollingWhileRefreshingEnabled(true);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                T oldestMsg = chatAdapter.getCount() > 0 ? chatAdapter.getMsgInfo(0) : null;
                mChatPresenter.getHistoryMessage(oldestMsg, 20);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.onRefreshComplete();
                    }
                }, 3000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    // Advances the recording progress every 100 ms; the last ten seconds are counted down and recording stops at the limit
    private Runnable runnable = new Runnable() {
        // Progress max is 300, so tick 301 ends recording after about 30.1 s. At 200 the label
        // reads 00:10. From 201 on it counts down: 250 gives (300 − 250) / 10 = 5, shown as 00:05.
        // The next tick is posted before the limit check, and removeCallbacks in the limit branch
        // cancels it.
        public void run() {
            prolength = progressbar.getProgress() + 1;
            if (prolength > 200 && prolength <= 300) {
                mTsVoiceTime.setText("00:0" + (300 - prolength) / 10);
            } else if (prolength == 200) {
                mTsVoiceTime.setText("00:" + (300 - prolength) / 10);
            }
            progressbar.setProgress(prolength);
            handler.postDelayed(runnable, 100);
            if (prolength >= 301) {
                mVoiceTouchBtn.foreceUp();
                mChatPresenter.stopRecord(true);
                SuccessAndFailToast.show(getActivity(), getResources().getString(R.string.str_voice_times_up));
                progressbar.setProgress(0);
                mTsVoiceTime.setText("");
                mTextTip.setText(getResources().getString(R.string.str_press_say_voice));
                allScreenView.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                mChatPresenter.stopRecord(true);
                if (mDialog != null) {
                    imVoiceDialog.dismissDialog();
                }
            }
        }
    };
    private Button btnKeyboard;
    private boolean isVoiceFlag = false;
    boolean isVoiceKeyBoard = false;
    MarqueeTextView mMChannelIndicateText;
    protected Button mNavigateUnreadBtn;

    /**
     * Presenter-driven toggle for the channel indicator bar and its marquee text.
     */
    @Override
    public void initSignVisible(boolean show, String content) {
        if (show) {
            mLayoutChannelBg.setVisibility(View.VISIBLE);
            mMChannelIndicateText.setText(content);
        } else {
            mLayoutChannelBg.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the inherited lookup so searches cover only the inflated root. Before onCreateView
     * sets mRoot, or for an id the layout lacks, it returns null.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mRoot != null ? mRoot.findViewById(id) : null;
    }

    /**
     * The fragment answers these activity-style IChatView calls with fixed results: no intent, no
     * focus, not resumed, and no-op setResult and finish.
     */
    @Override
    public Intent getIntent() {
        return null;
    }

    /**
     * Returns the shared mHandler used for delayed UI steps. isFirstVisible and onDestroy clear
     * all of its pending callbacks.
     */
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setResult(int resultCode, Intent data) {
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean isActivityResume() {
        return false;
    }

    @Override
    public View getCurrentFocus() {
        return null;
    }

    /**
     * Null-checked because a layout without R.id.title_bar leaves titleBar null. The back button
     * finishes the hosting activity.
     */
    protected void initTitleBar() {
        if (titleBar != null) {
            titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * The emoji button toggles: with the panel open it switches to the keyboard, otherwise it
     * opens the panel.
     */
    protected void initBtnEmotionView() {
        btnEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emoticonsView.getVisibility() == View.VISIBLE) {
                    showKeyBoard();
                } else {
                    showEmoticonsView();
                }
            }
        });
    }

    protected void initBtnImageView() {
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePicture();
            }
        });
    }

    /**
     * clickSendCallback can take the click by returning TRUE. A null callback or any other result
     * falls through to sendMessage.
     */
    protected void initBtnSend() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSendCallback != null && Boolean.TRUE.equals(clickSendCallback.invoke())) {
                    return;
                }
                sendMessage();
            }
        });
    }

    protected void initBtnTakePictureView() {
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    public abstract ChatPresenter<T> getChatPresenter();

    /**
     * Hooks for the long-press menu actions: 0 copy, 1 delete, 2 clear all. Both overloads are
     * empty here, so subclasses decide what each action does.
     */
    protected void onItemSelect(T msgInfo, int action) {

    }

    protected void onItemSelect(int position, int action) {

    }

    public abstract int getLayoutRes();

    public abstract void initData();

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

    /**
     * Handles only OK results that carry data, for request codes 2010, 2011, 1012 or 1011. The
     * file paths come from the "portrait_clip_key" string array. When offline, the picked files
     * are deleted and the network toast is shown instead of sending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }
        if (data != null && (requestCode == 2010 || requestCode == 2011 || requestCode == 1012 || requestCode == 1011)) {
            String[] paths = data.getStringArrayExtra("portrait_clip_key");
            if (!isNetworkAvailable()) {
                for (String path : paths) {
                    YYFileUtils.removeFile(path);
                }
                checkNetToast();
                return;
            }
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    try {
                        File file = new File(path);
                        if (file.exists()) {
                            // Images larger than 1 MB are rejected
                            if (file.length() / 1048576f <= 1.0f) {
                                mChatPresenter.handleImageMessage(path);
                            } else {
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast("图片文件过大");
                                    }
                                }, 1000);
                            }
                        }
                    } catch (Exception e) {
                        MLog.debug("ChatActivity", "onActivityResult e: %s", e);
                    }
                } else {
                    MLog.error("picker", "no picture info.");
                }
            }
        }
    }

    /**
     * A first load only hides the loading row and sets isFirstNoData. Later loads hide the row
     * and, if the navigate button is in WAIT, scroll to actualSize − (totalNum − 5): 60 loaded
     * with totalNum 50 gives 60 − 45 = 15. That target stays in mNavigatingPos so scroll-idle can
     * reapply it, and the state becomes CONTINUOUS.
     */
    @Override
    public void onRefreshCompleted(boolean isFirst, List<T> list, long totalNum) {
       if(isFirst){
           mLayoutLoadingMore.setVisibility(View.INVISIBLE);
           isFirstNoData = true;
           return;
       }
        mLayoutLoadingMore.setVisibility(View.INVISIBLE);
        MLog.debug("UnreadMsgNavi", "onRefreshCompleted mScrollingUnreadContinuous : " + mScrollingUnreadContinuous);
        if (mScrollingUnreadContinuous == STATE_UNREAD_SCROLLING_WAIT) {
            int actualSize = list == null ? 0 : list.size();
            int hopeSize = (int) totalNum;
            int offset = actualSize - (hopeSize - 5);
            MLog.debug("UnreadMsgNavi", "onRefreshCompleted. hopeSize, actualSize, offset : %d, %d, %d", totalNum, actualSize, offset);
            mNavigatingPos = offset;
            listView.smoothScrollToPositionFromTop(offset, mScrollOffsetFromTop);
            mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_CONTINUOUS;
        }
    }

    /**
     * Losing the network shows the status bar and clears the presenter's connected flag. Any other
     * state only hides the bar.
     */
    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState lastState, IConnectivityCore.ConnectivityState currentState) {
        super.onConnectivityChange(lastState, currentState);
        if (currentState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            if (mInternetView != null && mChangeConnectTip != null) {
                mChangeConnectTip.setText(R.string.internet_connect_normal);
                mInternetView.setVisibility(View.VISIBLE);
                mChatPresenter.mIsConnected = false;
            }
        } else {
            if (mInternetView != null) mInternetView.setVisibility(View.GONE);
        }
    }

    /**
     * When logged in, the status bar hides and the channel bar shows if there is a channel. On
     * disconnect or failure the status bar shows, and checkNetToast's result picks both the tip
     * text and the presenter's mIsConnected value. Other states change nothing.
     */
    @Override
    public void onImStateChange(boolean hasChannel, IImLoginClient.ImState imState) {
        if (mInternetView != null) {
            if (imState == IImLoginClient.ImState.Logined) {
                mInternetView.setVisibility(View.GONE);
                if (hasChannel) {
                    mLayoutChannelBg.setVisibility(View.VISIBLE);
                }
            } else if (imState == IImLoginClient.ImState.Disconnect || imState == IImLoginClient.ImState.Failed) {
                mInternetView.setVisibility(View.VISIBLE);
                if (checkNetToast()) {
                    mChangeConnectTip.setText(R.string.internet_connect_fail);
                    mChatPresenter.mIsConnected = true;
                } else {
                    mChangeConnectTip.setText(R.string.internet_connect_normal);
                    mChatPresenter.mIsConnected = false;
                }
                if (hasChannel) {
                    mLayoutChannelBg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses the same tip-text and flag choice as onImStateChange, with both bars' visibility taken
     * from success.
     */
    @Override
    public void onImLoginResult(boolean hasChannel, boolean success) {
        if (mInternetView != null) {
            mInternetView.setVisibility(success ? View.GONE : View.VISIBLE);
            if (checkNetToast()) {
                mChangeConnectTip.setText(R.string.internet_connect_fail);
                mChatPresenter.mIsConnected = true;
            } else {
                mChangeConnectTip.setText(R.string.internet_connect_normal);
                mChatPresenter.mIsConnected = false;
            }
            if (hasChannel) {
                mLayoutChannelBg.setVisibility(success ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs only while mUnreadCount is still -1 or lower, so the first call wins. Totals under 10
     * hide the button; larger totals show it with the total. The stored count is capped at 300:
     * 450 unread shows 450 on the button but navigation works from 300. The button tag records the
     * adapter count at the time of the call.
     */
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

        if (total >= 300) {
            mChatPresenter.mUnreadCount = 300;
        } else {
            mChatPresenter.mUnreadCount = total;
        }

        mNavigateUnreadBtn.setTag(chatAdapter.getCount());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void setUser(ImFriendInfo imFriendInfo) {
        chatAdapter.setUser(imFriendInfo);
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        if (mChatPresenter.mUid != uid) {
            finish();
        }
    }

    public void setShowHeadPortrait(boolean showHeadPortrait) {
        if (getChatAdapter() != null) {
            getChatAdapter().setShowHeadPortrait(showHeadPortrait);
        }
    }

    /**
     * Clears the four span listeners registered in onResume, and every pending runnable on both
     * handlers, so no delayed step runs against the views after destruction. The adapter is set to
     * null last, which the scroll listener checks for.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);

        if (mChatPresenter != null) {
            mChatPresenter.onDestroy();
        }
        chatAdapter = null;
    }


    /**
     * Inflates the subclass layout into mRoot before init, because every lookup in init goes
     * through findViewById on mRoot.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutRes(), container, false);
        init();
        return mRoot;
    }

    /**
     * Re-registers the span listeners, cancels notifications, resets the scrolling flag and voice
     * button visibility. When checkNetToast returns false, it shows the offline bar and hides the
     * channel bar if the presenter has shown it. showBtnSend runs last so that a draft left in the
     * input makes send visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        initSpanableListener();
        BaseReceiver.cancelAllNotify(getActivity());
        NotifyCenter.getInstance().revertMsgCount();
        mChatPresenter.setScrolling(false);
        judce1v1GroupBtn();
        if (!checkNetToast()) {
            if (mInternetView != null) {
                mChatPresenter.mIsConnected = false;
                mInternetView.setVisibility(View.VISIBLE);
                if (mChangeConnectTip != null) {
                    mChangeConnectTip.setText(R.string.internet_connect_normal);
                }
                if (mChatPresenter.isHasShowChannelBar()) {
                    if (mLayoutChannelBg != null) {
                        mLayoutChannelBg.setVisibility(View.GONE);
                    }
                }
            }
        }
        showBtnSend();
    }

    /**
     * In 1v1 or group chats the voice button replaces send until text is typed. The recorder
     * listeners are wired for every chat type.
     */
    public void switchBtnVoice() {
        if (mChatPresenter.query1v1orGroupMessage()) {
            voiceBtnContainer.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
        initVoiceListener();
    }

    /**
     * A progress max of 300 pairs with the runnable's 301-tick limit. The touch listener drives
     * recording: a press starts it and the progress runnable, a release stops and sends or
     * cancels, and moving out and back in switches the cancel hint and dialog.
     */
    public void initVoiceListener() {
        imVoiceDialog = new DialogManager(getActivity());
        progressbar.setMax(300);
        voiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceView();
            }
        });
        mVoiceTouchBtn.setListener(new ImTouchVoiceButton.TouchVoiceListener() {
            private long ts;
            // Set when a press came too soon after the previous one and is not recorded
            private boolean ignore = false;

            // A release always resets the hint, the timer text and the overlay, and records
            // lastClickTime, so the next press must come mInterval after this release. After a
            // press that was filtered (ignore), the release stops nothing.
            @Override
            public void onLossen(boolean send) {
                if (!MobilePhoneAccessUtils.isRecord_Audio(getActivity())) {
                    SuccessAndFailToast.show(getActivity(), getResources().getString(R.string.str_perssion_tip));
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
                handler.removeCallbacks(runnable);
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
                if (!MobilePhoneAccessUtils.isRecord_Audio(getActivity())) {
                    SuccessAndFailToast.show(getActivity(), getResources().getString(R.string.str_perssion_tip));
                    return;
                }
                mTextTip.setText(getResources().getString(R.string.str_cancel_send_voice));
                imVoiceDialog.showImVoiceDialog(getActivity(), "松手取消发送");
            }

            // Presses without audio permission, or within mInterval of the last press or release,
            // are dropped. ignore tells the matching release to skip stopRecord.
            @Override
            public void onPressDown() {
                if (!MobilePhoneAccessUtils.isRecord_Audio(getActivity())) {
                    SuccessAndFailToast.show(getActivity(), getResources().getString(R.string.str_perssion_tip));
                    return;
                }
                if (filter()) {
                    ignore = true;
                    MLog.verbose(getActivity(), "dev -- filter  button time is too short");
                    return;
                }
                ignore = false;
                mTextTip.setText(getResources().getString(R.string.str_cancel_send_voice));
                allScreenView.setVisibility(View.VISIBLE);
                mChatPresenter.startRecord();
                handler.post(runnable);
            }
        });
    }

    public void showOfficialNotice(boolean show) {
        if (officialMsg != null) {
            officialMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    TextView officialMsg;

    /**
     * Default adapter. A subclass may return its own, which initView stores before initListView
     * attaches it.
     */
    protected BaseChatAdapter<T> createChatAdapter() {
        return new BaseChatAdapter<>(getActivity());
    }

    /**
     * When offline, returns before clearing, so the draft is kept. Otherwise the input is cleared
     * whether the trimmed text was sent or was empty and only produced the input tip.
     */
    protected void sendMessage() {
        String text = editInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            if (!isNetworkAvailable()) {
                checkNetToast();
                return;
            }
            mChatPresenter.sendMessage(text);
        } else {
            Toast.makeText(getActivity(), getString(R.string.str_chat_input_tip), Toast.LENGTH_SHORT).show();
        }
        editInput.setText("");
    }

    /**
     * In voice-capable chats, leaves voice mode and shows send. If the panel is closed, hides the
     * IME and shows the panel 100 ms later on mHandler, so clearing that handler in isFirstVisible
     * or onDestroy cancels the opening.
     */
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
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emoticonsView.setVisibility(View.VISIBLE);
                    if (!showChannelChatStyle) {
                        ViewUtils.setBackground(btnEmoticon, R.drawable.icon_chat_emoji_selected);
                    }
                }
            }, 100);
        }
        initSoftInputSetting();
    }

    public void setClickSendCallback(Function0<Boolean> clickSendCallback) {
        this.clickSendCallback = clickSendCallback;
    }

    Function0<Boolean> clickSendCallback;
    LinearLayout mVoiceChatLinearlayout;
}
