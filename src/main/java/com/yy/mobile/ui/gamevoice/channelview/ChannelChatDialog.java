/*
 * A bottom-anchored chat input dialog for a voice channel, with four parts: a text box with the
 * soft keyboard, a lazily built emoticon panel, a quick-reply list and a collapsible shout button
 * list. The constructor runs init, which sets up the window, finds and wires the views, restores
 * the shout panel state from CommonPref and loads the quick-reply data. When the dialog is shown,
 * MyShowListener starts editing and subscribes to frozen-status events. Every send goes through
 * OnClickSendListener.onSend, and its boolean result decides whether the input is cleared and the
 * dialog dismissed. dismiss disposes both Rx subscriptions and hides the IME.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.gamevoice.widget.ChannelMsgQuickReplyView;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：这个Dialog负责三个显示
 *      1. 显示键盘
 *      2. 显示表情
 *      3. 切换表情和键盘
 */
public class ChannelChatDialog extends Dialog implements View.OnClickListener {

    /**
     * Preference key for whether the shout panel is expanded. initChannelShoutView reads it, and
     * the open and close buttons write it.
     */
    public static final String K_CHANNEL_SHOUT_STATUS = "K_CHANNEL_SHOUT_STATUS";
    /**
     * Preference key that onClickQuickReply sets to true.
     */
    public static final String K_QUICK_REPLY_CLICKED = "K_QUICK_REPLY_CLICKED";
    private EditText inputEdit;
    private TextView sendBtn;
    /**
     * Only showKeyboard and hideKeyboard change this flag, so it records what this dialog last
     * asked for, not the actual IME state. The input box touch handler reads it.
     */
    private boolean isShowKeyboard = false;

    private View emoticonSwitcher;
    private View emoticonRoot;
    /**
     * Stays null until initEmoticonsView first runs, from showEmoji or the emoticon switcher
     * click.
     */
    private EmoticonsView emoticonView;

    private ImageView mSendImage;

    /**
     * Set through setListener. Every send path and the picture button check it for null before
     * calling it.
     */
    OnClickSendListener listener;
    private FrameLayout mShoutViewContainer;
    private FrameLayout mReplyViewContainer;
    private ChannelShoutBtnList mChannelShoutBtnList;
    private ChannelMsgQuickReplyView mQuickReplyView;
    private View mOpenChannelShout;
    private View mCloseChannelShout;
    /**
     * The @-mention target. It is null unless setAtUser was called, and it is passed along with
     * every onSend call.
     */
    private SendAtMsgEvent mSendAtMsgEvent;

    private Animation mShowAction;
    private Animation mCloseAction;
    private boolean mQuickReplyStatus;
    private DialogInterface.OnShowListener mShowListener;

    private Disposable mQueryUserInfoDisposable;
    private Disposable mFrozenListener;

    public static final String TAG = "ChannelChatDialog";

    /**
     * Captured once at construction and sent as strings in the quick-reply statistics calls.
     */
    private long sid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
    private long ssid = CoreManager.getGameVoiceSupport().getCurrentTopSid();

    /**
     * The rich-text features applied by textWatcher. Only EMOTICON is listed.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
        }
    };


    /**
     * init runs inside the constructor, so every view is found and wired before a caller can use
     * setListener or setAtUser.
     */
    public ChannelChatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * If the target name is empty, its user info is fetched first. Any pending fetch is disposed
     * beforehand, so only the latest result appends a mention. The fetched nickname is written
     * back into the event's user info on the main thread before updateEditText runs. A non-empty
     * name appends right away.
     */
    private void checkUserInfo() {
        if (FP.empty(mSendAtMsgEvent.getChannelUserInfo().name)) {
            if (mQueryUserInfoDisposable != null
                    && !mQueryUserInfoDisposable.isDisposed()) {
                mQueryUserInfoDisposable.dispose();
            }
            mQueryUserInfoDisposable = CoreManager.getUserCore()
                    .fetchUserInfo(mSendAtMsgEvent.getChannelUserInfo().userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfo -> {
                        mSendAtMsgEvent.getChannelUserInfo().name = userInfo.nickName;
                        updateEditText();
                    });
        } else {
            updateEditText();
        }
    }

    private void hideEmoji() {
        if (emoticonView != null) {
            emoticonView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener does the actual hiding. The flag is cleared even when no listener is set.
     */
    private void hideKeyboard() {
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
        }
        isShowKeyboard = false;
    }

    /**
     * Restores the normal input row (reply container, open button, picture, emoticon and send
     * buttons) and hides the shout list and its close arrow. Focus then returns to the text box.
     */
    private void hideShoutView() {
        mReplyViewContainer.setVisibility(View.VISIBLE);
        mOpenChannelShout.setVisibility(View.VISIBLE);
        mSendImage.setVisibility(View.VISIBLE);
        emoticonSwitcher.setVisibility(View.VISIBLE);
        sendBtn.setVisibility(View.VISIBLE);

        mCloseChannelShout.setVisibility(View.GONE);
        mShoutViewContainer.setVisibility(View.GONE);
        requestInputFocus();
    }

    /**
     * The window is set up before any view lookup. initChannelShoutView runs last because
     * showShoutView and hideShoutView touch views found earlier in this method.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_channel_chat_bar2);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window take soft keyboard input. With
        // SOFT_INPUT_STATE_VISIBLE and ADJUST_RESIZE, the keyboard opens with the dialog and the
        // window resizes above it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setWindowAnimations(R.style.slide_dialog_animation);
        getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        sendBtn = (TextView) findViewById(R.id.btn_send_msg);
        inputEdit = (EditText) findViewById(R.id.input_box);
        requestInputFocus();

        mSendImage = (ImageView) findViewById(R.id.iv_choose_pic);
        emoticonSwitcher = findViewById(R.id.emoticon_switch);
        emoticonRoot = findViewById(com.lib_zxing.R.id.emoticon_layout);

        inputEdit.addTextChangedListener(textWatcher);
        // When a tap ends (ACTION_UP) and the keyboard flag is false, startEdit hides the emoticon
        // panel and shows the keyboard. Returning false lets the EditText still handle the touch,
        // for example to place the cursor.
        inputEdit.setOnTouchListener((v, action) -> {
            if (action.getAction() == MotionEvent.ACTION_UP) {
                if (!ChannelChatDialog.this.isShowKeyboard) {
                    startEdit();
                }
            }
            return false;
        });

        mQuickReplyView = (ChannelMsgQuickReplyView) findViewById(R.id.quick_reply_view);
        mQuickReplyView.setVisibility(View.VISIBLE);

        sendBtn.setOnClickListener(this);

        mOpenChannelShout = findViewById(R.id.btn_official);

        mCloseChannelShout = findViewById(R.id.view_arrow);
        mShoutViewContainer = (FrameLayout) findViewById(R.id.fl_shout_view_container);
        mReplyViewContainer = (FrameLayout) findViewById(R.id.fl_reply_container);
        mChannelShoutBtnList = (ChannelShoutBtnList) findViewById(R.id.channel_shout_btn_list);

        // The dialog closes after a shout send whether it succeeds or fails.
        mChannelShoutBtnList.setMListener(new ChannelShoutBtnList.ShoutClickedListener() {
            @Override
            public void onSendSuccess() {

                dismiss();
            }

            @Override
            public void onSendFailed(String msg) {

                dismiss();
            }
        });
        emoticonSwitcher.setOnClickListener(this);
        // The picture button dismisses the dialog only when a listener exists to handle the pick.
        mSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSendPic();
                    dismiss();
                }
            }
        });

        // MyShowListener holds the dialog only through a WeakReference.
        mShowListener = new MyShowListener(this);
        setOnShowListener(mShowListener);

        initAnimation();

        initQuickReplyView();

        initChannelShoutView();
    }

    private void initAnimation() {
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        mShowAction.setInterpolator(new DecelerateInterpolator(1.5f));

        mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mCloseAction.setDuration(300);
        mCloseAction.setInterpolator(new DecelerateInterpolator(1.5f));

        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mQuickReplyView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initAtMsg() {
        if (null != mSendAtMsgEvent) {
            checkUserInfo();
        }
    }

    /**
     * The saved state decides whether the dialog opens on the shout list or on the normal input
     * row. The default is false, which means the input row.
     */
    private void initChannelShoutView() {
        // 注意：频道小喇叭是否显示是存下来的，直接拿。默认隐藏
        boolean isShow = CommonPref.instance().getBoolean(K_CHANNEL_SHOUT_STATUS, false);
        initShoutViewStatus(isShow);
        mOpenChannelShout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展开小喇叭
                CommonPref.instance().putBoolean(K_CHANNEL_SHOUT_STATUS, true);
                initShoutViewStatus(true);
            }
        });

        mCloseChannelShout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 列表展开
                CommonPref.instance().putBoolean(K_CHANNEL_SHOUT_STATUS, false);
                initShoutViewStatus(false);
            }
        });
    }

    /**
     * The panel is inflated into emoticonRoot and bound to inputEdit. Its send callback sends the
     * current contents of inputEdit, not the text argument, together with the @-mention event. It
     * clears the box and dismisses only when onSend returns true.
     */
    private void initEmoticonsView() {
        emoticonView = new EmoticonsView(getContext(),
                                emoticonRoot,
                                                        new EmoticonsView.IEmoticonsMessageListener() {
                                                @Override
                                                public void sendMessageFromEmoticon(String text) {
                                                        if (listener != null && listener.onSend(inputEdit.getText().toString(), mSendAtMsgEvent)) {
                                                            inputEdit.setText("");
                                                            dismiss();
                                                        }
                                                    }
                                            },
                inputEdit);
    }

    private void initFrozenListener() {
        // Any nonzero value from getCountdownSeconds() is treated as frozen; the event stream then keeps
        // the quick reply view updated until dismiss().
        mQuickReplyView.setFrozenStatus(CoreManager.getCore(ChannelChatService.class).getCountdownSeconds() != 0);
        // onShow calls this each time the dialog is shown. Each call stores its new subscription
        // in mFrozenListener, which dismiss disposes.
        mFrozenListener = RxUtils.instance()
                .addObserver("k_frozen_event")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFrozen -> {
                    // The event payload is cast to boolean, so any other payload type throws a
                    // ClassCastException inside the subscriber.
                    mQuickReplyView.setFrozenStatus((boolean) isFrozen);
                });
    }

    private void initQuickReplyView() {
        mQuickReplyView.setIsLightMode(true);
        mQuickReplyView.setListener(new ChannelMsgQuickReplyView.OnQuickReplyListener() {
            @Override
            public void onQuickReplyClicked(String content) {
                // The click is reported before the cooldown check, so a click blocked by the
                // cooldown is still counted.
                CoreManager.getStatisticCore().reportQuickReplyClick("2", content, String.valueOf(sid), String.valueOf(ssid));

                // Any nonzero countdown blocks the send. For example, a value of 5 shows the toast
                // "发送冷却5s" and reports a result without calling onSend.
                long frozenDuration = CoreManager.getCore(ChannelChatService.class).getCountdownSeconds();
                if (frozenDuration != 0) {
                    Toast.makeText(getContext(), String.format("发送冷却%ss", frozenDuration), Toast.LENGTH_SHORT).show();

                    CoreManager.getStatisticCore()
                            .reportQuickReplyResult("2", String.valueOf(sid), String.valueOf(ssid));

                } else {

                    // The dialog only closes, and the send cooldown only starts, when the
                    // listener reports the send as accepted; a null listener leaves the dialog
                    // open.
                    if (listener != null && listener.onSend(content, mSendAtMsgEvent)) {

                        CoreManager.getStatisticCore()
                                .reportQuickReplyResult("1", String.valueOf(sid), String.valueOf(ssid));

                        CoreManager.getCore(ChannelChatService.class).startOverTime();
                        dismiss();
                    }
                }
            }
        });
        // The quick-reply list is read only once, during init. Changes made later to the service's
        // list do not appear in a dialog that already exists.
        List<String> quickReply = CoreManager.getCore(ChannelChatService.class).getQuickChatList();
        mQuickReplyView.setData(quickReply);
    }

    /**
     * Both startup and the open/close buttons route through this method, so the two visibility
     * layouts stay defined in one place each.
     */
    final void initShoutViewStatus(boolean status) {
        if (status) {
            showShoutView();
        } else {
            hideShoutView();
        }
    }

    /**
     * Reports the switch state, saves mQuickReplyStatus under "k_quick_reply_switch" and marks
     * K_QUICK_REPLY_CLICKED. When showShoutView calls it, the status has just been set to false.
     */
    private void onClickQuickReply() {
        CoreManager.getStatisticCore().reportQuickReplySwitch(mQuickReplyStatus ? "1" : "2", String.valueOf(sid), String.valueOf(ssid));

        CommonPref.instance().putBoolean("k_quick_reply_switch", mQuickReplyStatus);

        CommonPref.instance().putBoolean(K_QUICK_REPLY_CLICKED, true);
    }

    private void requestInputFocus() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }

    /**
     * The keyboard is hidden before the panel appears, so the two never show at the same time.
     */
    private void showEmoji() {
        hideKeyboard();
        if (emoticonView == null) {

            initEmoticonsView();
        }
        emoticonView.setVisibility(View.VISIBLE);
    }

    /**
     * SHOW_FORCED asks for the IME even if the view did not request it. The flag is set to true
     * whatever the result.
     */
    private void showKeyboard() {
        ImeUtil.showIME(getContext(), inputEdit, InputMethodManager.SHOW_FORCED);
        isShowKeyboard = true;
    }

    /**
     * Mirrors hideShoutView: it hides the input row and shows the shout list, gives the list's
     * edit field focus, then calls startEdit to bring up the keyboard.
     */
    private void showShoutView() {
        mReplyViewContainer.setVisibility(View.GONE);
        mOpenChannelShout.setVisibility(View.GONE);
        mSendImage.setVisibility(View.GONE);
        emoticonSwitcher.setVisibility(View.GONE);
        sendBtn.setVisibility(View.GONE);

        mCloseChannelShout.setVisibility(View.VISIBLE);
        mShoutViewContainer.setVisibility(View.VISIBLE);
        mChannelShoutBtnList.requestEditFocus();

        if (mQuickReplyStatus) {
            mQuickReplyStatus = false;
            onClickQuickReply();
        }
        startEdit();
    }

    private void updateEditText() {
        if (inputEdit != null) {
            String currentText = "";
            if (inputEdit.getText() != null) {
                currentText = inputEdit.getText().toString();
            }
            currentText = currentText + " " + String.format("@%s ", mSendAtMsgEvent.getChannelUserInfo().name);
            inputEdit.setText(currentText);
            inputEdit.setSelection(currentText.length());
        }
    }

    /**
     * Disposing the user-info fetch and the frozen-event subscription here stops their callbacks
     * from touching this dialog's views after it closes. The IME is hidden before super.dismiss.
     */
    @Override
    public void dismiss() {
        mQuickReplyView.clearAnimation();
        if (null != mQueryUserInfoDisposable
                && !mQueryUserInfoDisposable.isDisposed()) {
            mQueryUserInfoDisposable.dispose();
        }
        if (null != mFrozenListener
                && !mFrozenListener.isDisposed()) {
            mFrozenListener.dispose();
        }
        ImeUtil.hideIME(getContext(), inputEdit, 0);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The box is cleared, statistics are sent and the dialog closes only when onSend returns
        // true. A false result keeps the text for another try. The report is skipped when no
        // current channel info exists.
        if (v == sendBtn) {
            if (listener != null && listener.onSend(inputEdit.getText().toString(), mSendAtMsgEvent)) {
                inputEdit.setText("");

                ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                String isHot = CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "2" : "1";
                if (null != channelInfo) {
                    CoreManager.getCore(StatisticReport.class)
                            .reportChannelMessageSend(String.valueOf(channelInfo.topSid),
                                    String.valueOf(channelInfo.subSid),
                                    isHot);
                }
                dismiss();
            }
        } else if (v == emoticonSwitcher) {
            if (emoticonView == null) {
                initEmoticonsView();
            }
            if (emoticonView.getVisibility() == View.GONE) {
                showEmoji();
            } else {
                startEdit();
            }
        }
    }

    /**
     * Passing null stores null, and initAtMsg then does nothing. A non-null event appends a
     * mention, possibly after a user info fetch.
     */
    public void setAtUser(SendAtMsgEvent atUser) {
        mSendAtMsgEvent = atUser;
        initAtMsg();
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    /**
     * The emoticon panel is hidden first, so the keyboard and the panel are never visible
     * together.
     */
    public void startEdit() {
        hideEmoji();
        showKeyboard();
    }

    public void stopEdit() {
        hideEmoji();
        hideKeyboard();
    }

    /**
     * onSend returns whether the message was accepted. Callers clear the input and dismiss only on
     * true. onHideKeyboard must hide the IME itself, because hideKeyboard only delegates to it.
     */
    public interface OnClickSendListener {
        boolean onSend(String text, SendAtMsgEvent sendAtMsgEvent);

        void onHideKeyboard(View view);

        void onClickSendPic();
    }

    /**
     * Holding the dialog weakly keeps this listener from keeping the dialog reachable. onShow
     * checks for null before calling startEdit, then initFrozenListener.
     */
    private static class MyShowListener implements DialogInterface.OnShowListener {

        private WeakReference<ChannelChatDialog> mDialog;

        public MyShowListener(ChannelChatDialog dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (mDialog.get() != null) {
                mDialog.get().startEdit();
                mDialog.get().initFrozenListener();
            }
        }
    }

    /**
     * afterTextChanged passes non-empty text to RichTextManager with the EMOTICON feature list.
     * Empty text is skipped.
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
            if (!TextUtils.isEmpty(s)) {
                RichTextManager.getInstance().getSpannableString(getContext(), s, features);
            }
        }
    };
}
