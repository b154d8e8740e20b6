/*
 * Base chat screen for one-to-one private messages, with subclasses supplying creation and sending
 * of message type T. onCreate, routed through ActivityLifeHook, inflates the layout and calls
 * init, which looks up views, builds the PrivateMsgAdapter and wires listeners in a fixed order.
 * The input area switches between soft keyboard, emoticon panel and voice layout through
 * showKeyBoard, showEmoticonsView and the dismiss-view listener, which share the isVoiceKeyBoard
 * flag. sendMessage checks the trimmed input, network state and content filters before handing
 * text to the abstract sendMessage(String). Each lifecycle method passes its real body to a hook
 * as a closure.
 */
package com.yy.mobile.ui.privatemsg;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.ImTouchVoiceButton;
import com.yy.mobile.ui.widget.OnSwipeTouchListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public abstract class PrivateMsgActivity<T extends PrivateMsgInfo> extends BaseActivity {
    /**
     * Subtracted from the requested page size when onRreshCompleted works out where to scroll
     * after older messages load.
     */
    private static final int ADDITIONAL_LEFT_COUNT = 5;
    private static final int DEFAULT_MSG_COUNT = 20;
    /**
     * Multiplied by display density in onCreate to give mScrollOffsetFromTop in pixels.
     */
    private static final int OFFSET_FROM_TOP_DISTANCE_DP = 13;
    /**
     * States of the scroll towards the unread messages.
     */
    private static final int STATE_UNREAD_SCROLLING_IDLE = 0;
    private static final int STATE_UNREAD_SCROLLING_WAIT = 1;
    private static final int STATE_UNREAD_SCROLLING_CONTINUOUS = 2;
    public static final String TAG = "PrivateMsg";
    /**
     * Static join-point parts built once in ajc$preClinit. Indices 0 to 3 describe the onCreate,
     * onResume, onPause and onDestroy executions, and index 4 describes the Toast.show call in
     * sendMessage.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    /**
     * Minimum gap in milliseconds between two clicks that filter accepts. It is assigned after
     * ajc$preClinit in the static block.
     */
    public static long INTERVAL;

    static {
        // Must run before any lifecycle method, since each one builds its JoinPoint from these
        // static parts.
        ajc$preClinit();
        INTERVAL = 500;
    }

    private View addFriBtn;
    private View allScreenView;
    private Button btnEmoticon;
    private Button btnKeyboard;
    private Button btnSend;
    protected long channelSubid;
    /**
     * Created in init during onCreate and null before that, which is why the update methods below
     * check it.
     */
    protected PrivateMsgAdapter<T> chatAdapter;
    protected PullToRefreshListView chatListView;
    /**
     * Package-private so the dismiss-view listener can reach it. initSoftInputSetting shows it and
     * a click on it hides it again.
     */
    View dismissView;
    private EditText editInput;
    EmoticonsView emoticonsView;
    protected UserInfo fromUser;
    private DialogManager imVoiceDialog;
    View layout_loading_more;
    /**
     * Inner ListView of chatListView, set in init. Used for transcript mode and for the unread
     * scroll.
     */
    protected ListView listView;
    ProgressBar loading_pb;
    TextView loading_tv;
    private View maskManBtn;
    private ProgressBar progressbar;
    protected SimpleTitleBar titleBar;
    protected UserInfo toUser;
    private View mInternetView;
    private ImageView mNetImage;
    public TextView mMaskManTxt;
    private TextView mTextTip;
    /**
     * Voice input layout, closed whenever the keyboard, the emoticon panel or the dismiss-view
     * click takes over.
     */
    LinearLayout mVoiceChatLinearlayout;
    /**
     * Offset in pixels kept from the top when scrolling to an unread message; set in onCreate.
     */
    private int mScrollOffsetFromTop;
    private ImTouchVoiceButton mVoiceTouchBtn;
    protected DialogManager mDialog;
    private TextView mTsVoiceTime;
    public TextView mChangeConnectTip;
    public boolean blockSwitch = false;
    /**
     * Peer uid that textWatcher checks against the friend list. It stays 0 until assigned
     * elsewhere.
     */
    public long mUid = 0;
    public boolean isConnect = false;

    public View.OnClickListener connectInternet = new PrivateMsgActivity$Anon1(this);
    /**
     * Time of the last click accepted by filter. Starting at 0 lets the first click through.
     */
    public long lastClickTime = 0;
    protected boolean isLastPage = false;
    protected long channelTopid = 0;
    protected boolean isShowChannelBar = false;
    protected boolean shouldClear = false;
    protected static final int CONTEXT_MENU_COPY = 0;
    protected static final int CONTEXT_MENU_DEL = 1;
    protected static final int CONTEXT_MENU_CLEAR = 2;
    static final int UNREAD_COUNT_LIMIT = 300;
    public static final int UNREAD_SHOW_LOWER = 10;

    public static final String MY_STATE_INTERNET_KEY = "MY_STATE_INTERNET_KEY";
    public static final String MY_USER_INFO_KEY = "MY_USER_INFO_KEY";
    protected int mUnreadCount = -1;
    protected IAuthCore authCore = CoreManager.getAuthCore();
    protected IImFriendCore imFriendCore = CoreFactory.createCore(IImFriendCore.class);
    /**
     * dispatchTouchEvent feeds it every touch. A right swipe closes the screen with a
     * slide-out-right animation, while a left swipe keeps the default behaviour.
     */
    OnSwipeTouchListener mOnSwipeTouchListener = new OnSwipeTouchListener() {
        @Override
        public boolean onSwipeLeft() {
            return super.onSwipeLeft();
        }

        @Override
        public boolean onSwipeRight() {
            PrivateMsgActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            PrivateMsgActivity.this.finish();
            return super.onSwipeRight();
        }
    };
    boolean isFirstNoData = false;
    /**
     * Adapter position that onRreshCompleted last scrolled to, or -1 until then.
     */
    private volatile int mNavigatingPos = -1;
    /**
     * Read in onRreshCompleted, which moves it from WAIT to CONTINUOUS once it has scrolled a
     * loaded page into view.
     */
    private volatile int mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_IDLE;
    /**
     * Filled by initImageDialog with the local-picture and camera entries.
     */
    private List<ButtonItem> imageDialogItems = new ArrayList<>();
    /**
     * Rich-text features applied to typed text in afterTextChanged. Only emoticons are included.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
        }
    };
    /**
     * Attached to editInput in initViewListener, and again when the voice layout closes. While
     * mUid is a friend, each edit pops a dialog offering to switch to the personal chat, and
     * afterTextChanged empties the field.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (CoreManager.getCore(IImFriendCore.class).isFriend(mUid)) {
                // Dismisses any open dialog first, so repeated keystrokes replace the confirmation
                // dialog instead of stacking new ones.
                getDialogManager().dismissDialog();
                getDialogManager().showOkCancelDialog(getString(R.string.msg_dialog_info), getString(R.string.msg_dialog_confirm), getString(R.string.msg_dialog_cancel), false, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        NavigationUtils.toPersonalChat(PrivateMsgActivity.this, mUid);
                        PrivateMsgActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty or friend case clears the text and shows the inactive send style. Any other
            // text gets the active style and goes through the emoticon rich-text pass.
            if (TextUtils.isEmpty(s) || CoreManager.getCore(IImFriendCore.class).isFriend(mUid)) {
                s.clear();
                btnSend.setTextColor(getContext().getResources().getColor(R.color.common_color_9));
                btnSend.setBackgroundResource(R.drawable.bg_chat_input);
                return;
            }
            btnSend.setTextColor(getContext().getResources().getColor(R.color.common_color_11));
            btnSend.setBackgroundResource(R.drawable.btn_send_selector);
            RichTextManager.getInstance().getSpannableString(PrivateMsgActivity.this, s, features);
        }
    };
    private boolean isVoiceFlag = false;
    boolean isVoiceKeyBoard = false;

    /**
     * Runs once from the class static block. The Factory binds every static part to this class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 259);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity", "", "", "", "void"), 269);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity", "", "", "", "void"), 294);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity", "", "", "", "void"), 311);
        ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 820);
    }

    /**
     * Subclass builds a T message for a picked image or media item.
     */
    protected abstract T createImageMessage(MediaFilter.MediaInfo mediaInfo);

    protected abstract T createMessage();

    /**
     * Receives text that sendMessage() has already trimmed, found non-empty and passed through the
     * network and content checks.
     */
    protected abstract void sendMessage(String str);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Swipe detection sees every touch before normal dispatch, so a right swipe anywhere on
        // screen closes the activity. The result of normal dispatch is still returned unchanged.
        this.mOnSwipeTouchListener.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true, meaning drop the click, when called within INTERVAL ms of the last accepted
     * click. For example, with last=1000 and now=1400 the gap of 400 is not over 500, so it
     * returns true and lastClickTime is unchanged. With now=1600 the gap of 600 is over 500, so it
     * records 1600 and returns false. A gap of exactly 500 is also dropped.
     */
    protected boolean filter() {
        long current = System.currentTimeMillis();
        if (current - this.lastClickTime > INTERVAL) {
            this.lastClickTime = current;
            return false;
        }
        return true;
    }

    protected void initListView() {
        // Pull gestures start disabled, while scrolling stays allowed whenever a refresh runs.
        this.chatListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.chatListView.setScrollingWhileRefreshingEnabled(true);
        this.chatListView.setAdapter(this.chatAdapter);
        this.chatListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (chatAdapter.getData().size() > 0) {
                    PrivateMsgInfo msgInfo = (PrivateMsgInfo) chatAdapter.getData().get(0);
                }
                // Ends the refresh indicator after a fixed 3 seconds, whether or not anything
                // loaded.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.onRefreshComplete();
                    }
                }, 3000L);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void initEmoticonsView() {
        // The panel writes into editInput. Its send callback ignores msgContent and sends whatever
        // editInput holds through sendMessage().
        this.emoticonsView = new EmoticonsView(this, findViewById(com.lib_zxing.R.id.emoticon_layout), new EmoticonsView.IEmoticonsMessageListener() {
            @Override
            public void sendMessageFromEmoticon(String msgContent) {
                PrivateMsgActivity.this.sendMessage();
            }
        }, this.editInput);
    }

    private void initImageDialog() {
        // Each entry starts PhotoUtils.takePhoto with its own request code, so the local-picture
        // and camera results arrive with different codes.
        this.imageDialogItems.add(new ButtonItem(getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(PrivateMsgActivity.this, 2010, 3, 1);
            }
        }));
        this.imageDialogItems.add(new ButtonItem(getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(PrivateMsgActivity.this, 2011, 1, 1);
            }
        }));
    }

    private void initInputLength() {
        // Caps typed or pasted input at 2048 characters.
        this.editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2048)});
    }

    private void initSoftInputSetting() {
        // Transcript mode 2 (always scroll) keeps the newest messages in view as the input area
        // opens. dismissView is shown so a tap on it collapses the input again.
        this.listView.setTranscriptMode(2);
        this.dismissView.setVisibility(View.VISIBLE);
    }

    private void initViewListener() {
        this.addFriBtn.setOnClickListener(new PrivateMsgActivity$Anon5(this));
        this.maskManBtn.setOnClickListener(new PrivateMsgActivity$Anon6(this));
        this.allScreenView.setOnClickListener(new PrivateMsgActivity$Anon7(this));
        this.btnEmoticon.setOnClickListener(new PrivateMsgActivity$Anon8(this));
        this.btnKeyboard.setOnClickListener(new PrivateMsgActivity$Anon9(this));
        this.btnSend.setOnClickListener(new PrivateMsgActivity$Anon10(this));
        this.editInput.addTextChangedListener(this.textWatcher);
        // Returns false so the EditText still handles the touch for focus and caret. On finger-up
        // it closes the emoticon panel and switches the buttons back to the emoticon icon.
        this.editInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emoticonsView != null && emoticonsView.getVisibility() == View.VISIBLE) {
                        emoticonsView.setVisibility(View.GONE);
                    }
                    btnEmoticon.setVisibility(View.VISIBLE);
                    btnKeyboard.setVisibility(View.GONE);
                    initSoftInputSetting();
                }
                return false;
            }
        });
        this.chatListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                MLog.debug(this, "onItemLongClick " + position);
                // ListView positions count header views but adapter positions do not. For example,
                // one header with position 3 gives adapter index 2.
                if (chatListView.getRefreshableView().getHeaderViewsCount() > 0) {
                    position -= chatListView.getRefreshableView().getHeaderViewsCount();
                }
                T item = chatAdapter.getItem(position);
                String nickName;
                // Dialog title is toUser's nickname for a sent private message (isSend == 1),
                // otherwise fromUser's. Other message types or missing users get an empty title.
                if (item != null && PrivateMsgInfo.PrivateMsgType.PRIVATE_MSG == item.privateMsgType) {
                    if (item.isSend == 1 && toUser != null) {
                        nickName = toUser.nickName;
                    } else if (fromUser != null) {
                        nickName = fromUser.nickName;
                    } else {
                        nickName = "";
                    }
                } else {
                    nickName = "";
                }
                List<ButtonItem> list = new ArrayList<>();
                // Final copy captured by the three menu callbacks, which pass the adjusted
                // position and the menu type to onItemSelect.
                final int pos = position;
                ButtonItem copyItem = new ButtonItem(getString(R.string.str_copy), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, CONTEXT_MENU_COPY);
                    }
                });
                ButtonItem deleteItem = new ButtonItem(getString(R.string.str_my_message_delete), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, CONTEXT_MENU_DEL);
                    }
                });
                ButtonItem clearItem = new ButtonItem(getString(R.string.str_my_message_clear_confirm_clear), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, CONTEXT_MENU_CLEAR);
                    }
                });
                list.add(copyItem);
                list.add(deleteItem);
                list.add(clearItem);
                // onCreate sets mDialog before init installs this listener, so it is ready by the
                // first long press.
                mDialog.showCustomPopupDialog(nickName, list);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        this.dismissView.setOnClickListener(new PrivateMsgActivity$13(this));
    }

    protected void initTitleBar() {
        this.titleBar.setLeftBtn(R.drawable.icon_nav_back, new PrivateMsgActivity$14(this));
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        super.onConnectivityChange(oldState, newState);
        // Only NetworkUnavailable shows the banner, and only when both the banner and its tip text
        // exist. Every other state hides the banner.
        if (newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            if (!(this.mInternetView == null || this.mChangeConnectTip == null)) {
                this.mChangeConnectTip.setText(R.string.internet_connect_normal);
                this.mInternetView.setVisibility(View.VISIBLE);
                this.isConnect = false;
            }
        } else {
            if (this.mInternetView != null) {
                this.mInternetView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Switches the input area to the emoticon panel. It clears both voice flags, and if the voice
     * layout was open it closes it and re-adds textWatcher. It restores the active send style when
     * the trimmed draft is non-empty.
     */
    final void showEmoticonsView() {
        this.btnKeyboard.setVisibility(View.VISIBLE);
        this.btnEmoticon.setVisibility(View.GONE);
        this.isVoiceKeyBoard = false;
        this.isVoiceFlag = false;
        if (this.mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
            this.mVoiceChatLinearlayout.setVisibility(View.GONE);
            this.mVoiceChatLinearlayout.setVisibility(View.GONE);
            this.editInput.addTextChangedListener(this.textWatcher);
        }
        if (!(this.editInput == null || TextUtils.isEmpty(this.editInput.getText().toString().trim()))) {
            this.btnSend.setTextColor(getContext().getResources().getColor(R.color.common_color_11));
            this.btnSend.setBackgroundResource(R.drawable.btn_send_selector);
        }
        // Hides the keyboard first and shows the panel 100 ms later, so both are not open
        // together. This is skipped when the panel is already visible.
        if (this.emoticonsView.getVisibility() != View.VISIBLE) {
            ImeUtil.hideIME(this, this.editInput);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emoticonsView.setVisibility(View.VISIBLE);
                }
            }, 100L);
        }
        initSoftInputSetting();
    }

    /**
     * Reverse of showEmoticonsView: hides the panel and voice layout, clears both voice flags,
     * focuses editInput and opens the soft keyboard.
     */
    final void showKeyBoard() {
        this.btnKeyboard.setVisibility(View.GONE);
        this.btnEmoticon.setVisibility(View.VISIBLE);
        if (this.emoticonsView.getVisibility() == View.VISIBLE) {
            this.emoticonsView.setVisibility(View.GONE);
        }
        this.isVoiceFlag = false;
        this.isVoiceKeyBoard = false;
        if (this.mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
            this.mVoiceChatLinearlayout.setVisibility(View.GONE);
            this.mVoiceChatLinearlayout.setVisibility(View.GONE);
            this.editInput.addTextChangedListener(this.textWatcher);
        }
        this.editInput.requestFocus();
        ImeUtil.showIME(this, this.editInput, 1);
        initSoftInputSetting();
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout. Order matters:
     * listView comes from chatListView and the adapter is built before initListView attaches it,
     * and editInput is found before initInputLength and initEmoticonsView use it.
     */
    private void init() {
        this.mMaskManTxt = (TextView) findViewById(R.id.maks_man_txt);
        this.addFriBtn = findViewById(R.id.add_user_friend);
        this.maskManBtn = findViewById(R.id.mask_man);
        this.titleBar = (SimpleTitleBar) findViewById(R.id.stb_chat);
        this.chatListView = (PullToRefreshListView) findViewById(R.id.chat_list);
        this.layout_loading_more = findViewById(R.id.loading_more);
        this.loading_pb = (ProgressBar) findViewById(com.chad.library.R.id.loading_progress);
        this.loading_tv = (TextView) findViewById(com.chad.library.R.id.loading_text);
        this.layout_loading_more.setVisibility(View.INVISIBLE);
        this.mInternetView = findViewById(R.id.internet_status_bar);
        this.mNetImage = (ImageView) this.mInternetView.findViewById(R.id.internet_net_wifi);
        ImageManager.instance().loadImage(getContext(), R.drawable.hello_btn_msg_resend_normal, this.mNetImage);
        this.mChangeConnectTip = (TextView) this.mInternetView.findViewById(R.id.text_change_connect);
        this.mInternetView.setOnClickListener(this.connectInternet);
        this.listView = this.chatListView.getRefreshableView();
        this.btnEmoticon = (Button) findViewById(R.id.btn_emoticon);
        this.btnKeyboard = (Button) findViewById(R.id.btn_keyboard);
        this.btnSend = (Button) findViewById(R.id.btn_send);
        this.mVoiceTouchBtn = (ImTouchVoiceButton) findViewById(R.id.voice_touch_btn);
        this.progressbar = (ProgressBar) findViewById(R.id.progress_id_bg);
        this.mTextTip = (TextView) findViewById(R.id.text_tip);
        this.mTsVoiceTime = (TextView) findViewById(R.id.ts_voice_time);
        this.mVoiceChatLinearlayout = (LinearLayout) findViewById(R.id.voice_chat_linearlayout);
        this.allScreenView = findViewById(R.id.all_view);
        this.dismissView = findViewById(R.id.dismiss_view);
        this.editInput = (EditText) findViewById(R.id.et_input);
        this.chatAdapter = new PrivateMsgAdapter<>(this);
        // Passes whatever fromUser and toUser hold at this point, so they have to be set before
        // onCreate reaches init for this call to carry them.
        this.chatAdapter.setFromUser(this.fromUser);
        this.chatAdapter.setToUser(this.toUser);
        // Normal transcript mode scrolls to new items only when the list already shows its bottom.
        this.listView.setTranscriptMode(1);
        initInputLength();
        initTitleBar();
        initListView();
        initEmoticonsView();
        initImageDialog();
        initViewListener();
    }

    /**
     * Called from the long-press menu with the adapter position and one of the CONTEXT_MENU
     * constants. It does nothing unless overridden.
     */
    protected void onItemSelect(int position, int contextMenuType) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The real body is onCreate_aroundBody0, and it runs only when
        // ActivityLifeHook.onCreateAspect proceeds the closure. Any throwable, checked or not,
        // leaves through rethrow$ unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new PrivateMsgActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onResume() {
        // Same pattern as onCreate, with the body in onResume_aroundBody2.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onResumeAspect(this, new PrivateMsgActivity$AjcClosure3(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onPause() {
        // Same pattern as onCreate, with the body in onPause_aroundBody4.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onPauseAspect(this, new PrivateMsgActivity$AjcClosure5(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onDestroy() {
        // Same pattern as onCreate, with the body in onDestroy_aroundBody6.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new PrivateMsgActivity$AjcClosure7(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
    }

    /**
     * Called after a page of older messages loads. A final page hides the loader and sets
     * isFirstNoData. Otherwise, if an unread scroll is waiting, it scrolls to size minus (hopeSize
     * minus 5). For example, hopeSize 20 with 25 loaded gives offset 25 - 15 = 10. A null list
     * counts as size 0.
     */
    protected void onRreshCompleted(boolean finalPage, List<T> list, long hopeSize) {
        if (finalPage) {
            this.layout_loading_more.setVisibility(View.INVISIBLE);
            this.isFirstNoData = true;
            return;
        }
        this.layout_loading_more.setVisibility(View.INVISIBLE);
        MLog.debug("UnreadMsgNavi", "onRefreshCompleted mScrollingUnreadContinuous : " + this.mScrollingUnreadContinuous);
        if (this.mScrollingUnreadContinuous == STATE_UNREAD_SCROLLING_WAIT) {
            int size = list == null ? 0 : list.size();
            int offset = size - (((int) hopeSize) - ADDITIONAL_LEFT_COUNT);
            MLog.debug("UnreadMsgNavi", "onRefreshCompleted. hopeSize, actualSize, offset : %d, %d, %d", hopeSize, size, offset);
            this.mNavigatingPos = offset;
            // smoothScrollToPositionFromTop exists only from API 11. Older devices scroll without
            // the top gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.listView.smoothScrollToPositionFromTop(offset, this.mScrollOffsetFromTop);
            } else {
                this.listView.smoothScrollToPosition(offset);
            }
            // After this the state is no longer WAIT, so a later page does not repeat the jump.
            this.mScrollingUnreadContinuous = STATE_UNREAD_SCROLLING_CONTINUOUS;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void sendMessage() {
        String content = this.editInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Network and content refusals return before the setText below, so the draft stays in
            // the box. Empty input and sent text both end with the box cleared.
            if (!isNetworkAvailable()) {
                checkNetToast();
                return;
            }
            // Channel tickets, group tickets and image markup typed as text are refused with a
            // hint instead of being sent.
            if (ChannelTicketFilter.isChannelTicketMessage(content) || YGroupTicketFilter.isYGroupTicketMessage(content)
                    || ImageFilter.isImageMessage(content)) {
                toast(R.string.send_hint);
                return;
            }
            sendMessage(content);
        } else {
            Toast mToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), getString(R.string.str_chat_input_tip), Toast.LENGTH_SHORT);
            // The toast is shown through the ToastExceptionHook advice, not by calling show
            // directly.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, mToast);
            show_aroundBody9$advice(this, mToast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        this.editInput.setText("");
    }

    protected void updateGroupMsgSendedSucc(long sendId, long msgId, long sendTime) {
        // Results that arrive before init has built the adapter are dropped.
        if (this.chatAdapter != null) {
            this.chatAdapter.updateGroupMsgSendedSucc(sendId, msgId, sendTime);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(final long uid, final String remarkInfo) {
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImBaseUserInfo(List<ImFriendInfo> list, Map<Integer, String> postInfoIndex, CoreError error) {
    }

    public void updateGroupMsgSendedFailed(long uid, long topid, long time) {
        if (this.chatAdapter != null) {
            this.chatAdapter.updateGroupMsgSendedFailed(uid, topid, time);
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean result, long uid, CoreError coreError) {
        // Closes the chat only after an error-free notification for a non-zero uid that is no
        // longer in the friend list.
        if (coreError == null && uid != 0 && !CoreManager.getCore(IImFriendCore.class).isFriend(uid)) {
            finish();
        }
    }

    /**
     * Order: framework onCreate, then the layout, then the scroll offset and dialog manager, then
     * init, which needs both the layout and mDialog.
     */
    static final void onCreate_aroundBody0(PrivateMsgActivity privateMsgActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        privateMsgActivity.super$onCreate(savedInstanceState);
        privateMsgActivity.setContentView(R.layout.activity_privatemsg_chat);
        // For example, density 2.75 gives 2.75 * 13 = 35.75, which the int cast truncates to 35
        // px.
        privateMsgActivity.mScrollOffsetFromTop = (int) (privateMsgActivity.getResources().getDisplayMetrics().density * OFFSET_FROM_TOP_DISTANCE_DP);
        privateMsgActivity.mDialog = privateMsgActivity.getDialogManager();
        privateMsgActivity.init();
    }

    /**
     * If checkNetToast returns false and the banner exists, it shows the offline banner and clears
     * isConnect. The send button regains the active style when the trimmed draft is non-empty.
     */
    static final void onResume_aroundBody2(PrivateMsgActivity privateMsgActivity, JoinPoint joinPoint) {
        privateMsgActivity.super$onResume();
        if (!privateMsgActivity.checkNetToast() && privateMsgActivity.mInternetView != null) {
            privateMsgActivity.isConnect = false;
            privateMsgActivity.mInternetView.setVisibility(View.VISIBLE);
            if (privateMsgActivity.mChangeConnectTip != null) {
                privateMsgActivity.mChangeConnectTip.setText(R.string.internet_connect_normal);
            }
        }
        if (!(privateMsgActivity.editInput == null || TextUtils.isEmpty(privateMsgActivity.editInput.getText().toString().trim()))) {
            privateMsgActivity.btnSend.setTextColor(privateMsgActivity.getContext().getResources().getColor(R.color.common_color_11));
            privateMsgActivity.btnSend.setBackgroundResource(R.drawable.btn_send_selector);
        }
    }

    /**
     * While the screen is paused, it clears the span click listeners for image, channel-ticket,
     * group-ticket and voice rich text.
     */
    static final void onPause_aroundBody4(PrivateMsgActivity privateMsgActivity, JoinPoint joinPoint) {
        privateMsgActivity.super$onPause();
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);
    }

    static final void onDestroy_aroundBody6(PrivateMsgActivity privateMsgActivity, JoinPoint joinPoint) {
        privateMsgActivity.super$onDestroy();
    }

    /**
     * Plain show call that the advice below wraps.
     */
    private static final void show_aroundBody8(PrivateMsgActivity privateMsgActivity, Toast mToast, JoinPoint joinPoint) {
        mToast.show();
    }

    /**
     * On Android 7.1 (API 25) the aspect hooks the toast before it is shown. Any throwable from
     * show is printed and swallowed, so a failed toast does not escape sendMessage.
     */
    private static final void show_aroundBody9$advice(PrivateMsgActivity privateMsgActivity, Toast mToast, JoinPoint joinPoint, ToastExceptionHook aspect, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast toast = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            aspect.hookToast(toast);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody8(privateMsgActivity, mToast, proceedingJoinPoint);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void showImageDialog() {
        getDialogManager().showCommonPopupDialog(null, this.imageDialogItems, getString(R.string.str_cancel));
        ImeUtil.hideIME(this, this.editInput);
    }

    private boolean isFirstVisibe() {
        if (this.listView.getFirstVisiblePosition() <= 1) {
            View view = this.listView.getChildAt(0);
            if (view != null) {
                MLog.debug(TAG, "firstVisibleChild.getTop()=" + view.getTop() + " listView.getTop()=" + this.listView.getTop());
                return view.getTop() >= this.listView.getTop();
            }
        }
        return false;
    }

    private boolean isReachLastUnreadMsg(int headerCount) {
        T lastUnreadMsg = this.chatAdapter.getLastUnreadMsg();
        T item = this.chatAdapter.getItem(headerCount);
        if (item == null) {
            return false;
        }
        boolean isReachLast = lastUnreadMsg != null && lastUnreadMsg.equals(item);
        boolean isOverflow = headerCount == UNREAD_COUNT_LIMIT && item.readStatus == 0;
        if (isReachLast || isOverflow) {
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These super$ helpers let the static aroundBody methods reach the BaseActivity lifecycle
     * methods, which a static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }
}
