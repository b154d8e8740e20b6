/*
 * A chat input bar with a text box, a send button and an emoticon panel toggle. Touching the box
 * or calling startEdit shows the bar and asks the host to open the keyboard. The emoticon button
 * switches between the lazily built emoticon panel and the keyboard. Sending and keyboard show and
 * hide go through the OnClickSendListener passed to setListener; without one, sends are dropped
 * and isShowKeyboard never changes. Clicks pass through ClickEventHook before handleClick runs.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.miniyy.MiniToastUtils;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.permission.PermissionUtils;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 语聊房键盘输入框
 */
public class ChannelChatBar extends LinearLayout implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private TextView sendBtn;
    private EditText inputEdit;
    private View emoticonSwitcher;
    private View mInputLayout;
    private View emoticonRoot;
    private EmoticonsView emoticonView;
    private OnClickSendListener listener;
    /**
     * Passed to RichTextManager so typed text is scanned only for emoticons.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
        }
    };
    private LinearLayout linChat;

    public ChannelChatBar(Context context) {
        super(context);
        init(context);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelChatBar.java", ChannelChatBar.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelChatBar", "android.view.View", "v", "", "void"), 153);
    }

    public ChannelChatBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelChatBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set only when a listener handles a show or hide, so the touch handler knows whether
     * startEdit is still needed.
     */
    private boolean isShowKeyboard;

    /**
     * Called from each constructor after super, when field initializers such as textWatcher and
     * showTipLeft have already run, so addTextChangedListener gets a non-null watcher.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_channel_chat_bar, this, true);
        sendBtn = findViewById(R.id.btn_send);
        inputEdit = findViewById(R.id.input_box);
        emoticonSwitcher = findViewById(R.id.emoticon_switch);
        emoticonRoot = findViewById(com.lib_zxing.R.id.emoticon_layout);
        mInputLayout = findViewById(R.id.input_layout);
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift starts editing, and only when the keyboard is not already
                // marked shown; returning false lets the EditText still place the cursor and take
                // focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!isShowKeyboard) {
                        startEdit();
                    }
                }
                return false;
            }
        });
        sendBtn.setOnClickListener(this);
        emoticonSwitcher.setOnClickListener(this);

        linChat = findViewById(R.id.ll_chat);
        linChat.setOnClickListener(new ChatAreaClickListener(this));
        // A clickable view consumes its own touches, so taps on the input area are not passed up
        // to a clickable parent, such as the chat area that ends editing.
        mInputLayout.setClickable(true);

    }

    /**
     * 点击聊天区域结束编辑
     */
    static class ChatAreaClickListener implements View.OnClickListener {
        /**
         * Static part for this listener's onClick, built in the static block below.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final ChannelChatBar chatBar;

        static {
            Factory factory = new Factory("ChannelChatBar.java", ChatAreaClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelChatBar$4", "android.view.View", "v", "", "void"), 126);
        }

        ChatAreaClickListener(ChannelChatBar chatBar) {
            this.chatBar = chatBar;
        }

        static final void handleClick(ChatAreaClickListener clickListener, View view, JoinPoint joinPoint) {
            clickListener.chatBar.stopEdit();
        }

        @Override
        public void onClick(View v) {
            // Same routing as the bar's onClick: the hook decides whether the closure runs
            // handleClick, which ends editing.
            ClickEventHook.aspectOf().clickFilterHook(v, new AroundClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}) {
                @Override
                public Object run(Object[] args) {
                    Object[] state = this.state;
                    handleClick((ChatAreaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        }
    }

    public interface OnClickSendListener {
        boolean onSend(String text);

        void onHideKeyboard(View IView);

        void onShowKeyboard(View IView);
    }

    /**
     * Built on first use only; emoticon sends use the same rule as the send button, sending the
     * whole box text and clearing it only when onSend returns true.
     */
    private void initEmoticonsView() {
        emoticonView = new EmoticonsView(getContext(), emoticonRoot, new EmoticonsView.IEmoticonsMessageListener() {
            @Override
            public void sendMessageFromEmoticon(String emoticon) {
                if (listener != null && listener.onSend(inputEdit.getText().toString())) {
                    inputEdit.setText("");
                }
            }
        }, inputEdit);
    }

    static final void handleClick(ChannelChatBar channelChatBar, View view, JoinPoint joinPoint) {
        if (view == channelChatBar.sendBtn) {
            // The box is cleared only when a listener exists and onSend returns true, so a
            // rejected message stays in the box for editing.
            if (channelChatBar.listener != null && channelChatBar.listener.onSend(channelChatBar.inputEdit.getText().toString())) {
                channelChatBar.inputEdit.setText("");
            }
        } else if (view == channelChatBar.emoticonSwitcher) {
            // Built first so the visibility check below never runs on null.
            if (channelChatBar.emoticonView == null) {
                channelChatBar.initEmoticonsView();
            }
            // A GONE panel means the keyboard is the current input, so the toggle opens the panel;
            // any other visibility switches back to the keyboard.
            if (channelChatBar.emoticonView.getVisibility() == View.GONE) {
                channelChatBar.showEmoji();
            } else {
                channelChatBar.showKeyboard();
            }
        }
    }

    /**
     * 显示表情布局
     */
    private void showEmoji() {
        if (emoticonView == null) {
            initEmoticonsView();
        }
        emoticonView.setVisibility(View.VISIBLE);
        // The panel is made visible before the keyboard is hidden, so the two are not shown at
        // once.
        hideKeyboard();
    }

    /**
     * 隐藏表情布局
     */
    private void hideEmoji() {
        if (emoticonView != null) {
            emoticonView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Focus is taken before the host is asked to show the keyboard, so the keyboard attaches
        // to this box.
        inputEdit.setFocusable(true);
        inputEdit.requestFocus();
        hideEmoji();
        if (listener != null) {
            listener.onShowKeyboard(inputEdit);
            isShowKeyboard = true;
        }
        // Runs on each keyboard show, but tipOpenPermission limits the check itself to the first
        // two calls.
        tipOpenPermission();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
            isShowKeyboard = false;
        }
    }

    /**
     * 编辑框文字变化监听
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
            // Empty text disables send and greys its label, which uses the same RGB with a low
            // alpha. Non-empty text enables it and runs the emoticon scan on the edited text.
            if (!TextUtils.isEmpty(s)) {
                sendBtn.setEnabled(true);
                sendBtn.setTextColor(Color.parseColor("#1d1d1d"));
                RichTextManager.getInstance().getSpannableString(getContext(), s, features);
            } else {
                sendBtn.setEnabled(false);
                sendBtn.setTextColor(Color.parseColor("#201d1d1d"));
            }
        }
    };
    private int showTipLeft = 2;

    private void tipOpenPermission() {
        // Post-decrement: the check runs while the count before decrementing is above 0. Example:
        // 2 and then 1 pass, so the first two calls check; from the third call on, the count is 0
        // or below and nothing is checked.
        if (showTipLeft-- > 0) {
            boolean floatWindowOpAllowed = PermissionUtils.isFloatWindowOpAllowed(getContext());
            if (!floatWindowOpAllowed) {
                MiniToastUtils.toast(getContext(), "请打开追音悬浮球权限", 1);
            }
        }
    }

    /**
     * 是否是底端高度
     */
    public boolean isMinHeight() {
        // True when the bar's height equals input_layout's height, which holds when nothing else
        // in the bar, such as an open emoticon panel, adds height.
        return getHeight() == mInputLayout.getHeight();
    }

    @Override
    public void onClick(View v) {
        // The closure's state order {this, v, join point} must match what
        // ChannelChatBarClickClosure unpacks.
        ClickEventHook.aspectOf().clickFilterHook(v, new ChannelChatBarClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    /**
     * 开始编辑
     */
    public void startEdit() {
        // The bar is made visible before the keyboard is requested, so the input box can take
        // focus.
        setVisibility(VISIBLE);

        showKeyboard();
    }

    /**
     * 结束编辑
     */
    public void stopEdit() {
        // Hides the bar first, then closes the emoticon panel and the keyboard, so the next
        // startEdit opens the keyboard and not the panel.
        setVisibility(GONE);

        hideEmoji();
        hideKeyboard();
    }
}
