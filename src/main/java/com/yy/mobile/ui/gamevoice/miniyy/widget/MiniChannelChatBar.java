/*
 * Chat input bar with an edit box, a send button, a picture button and an emoticon panel that is
 * built on first use. startEdit and stopEdit show and hide the whole bar. Inside it the emoticon
 * panel and the keyboard take turns, and showing one hides the other, while the keyboard itself is
 * opened and closed by the OnClickSendListener. isShowKeyboard holds the last keyboard state
 * reported to that listener, and a tap on the edit box restarts editing when it is false. Text is
 * sent through the listener and cleared only when onSend returns true.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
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
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.gamevoice.miniyy.MiniToastUtils;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class MiniChannelChatBar extends LinearLayout implements View.OnClickListener {

    private EditText inputEdit;
    private TextView sendBtn;
    private View emoticonSwitcher;
    private View emoticonRoot;
    private View mInputLayout;
    private View picBtn;
    private EmoticonsView emoticonView;
    private LinearLayout linChat;
    private boolean isShowKeyboard;
    /**
     * Rich-text features applied to the typed text; emoticons are the only one enabled.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
        }
    };
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each non-empty edit enables send and runs the text through RichTextManager with the
            // emoticon feature; an empty box disables send.
            if (!TextUtils.isEmpty(s)) {
                sendBtn.setEnabled(true);
                RichTextManager.getInstance().getSpannableString(getContext(), s, features);
            } else {
                sendBtn.setEnabled(false);
            }
        }
    };
    private OnClickSendListener listener;
    /**
     * Number of permission toasts still allowed; tipOpenPermission decrements it.
     */
    private int showTipLeft = 2;

    public MiniChannelChatBar(Context context) {
        super(context);
        init(context);
    }

    public MiniChannelChatBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniChannelChatBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_mini_channel_chat_bar, this, true);
        sendBtn = findViewById(R.id.btn_send);
        inputEdit = findViewById(R.id.input_box);
        emoticonSwitcher = findViewById(R.id.emoticon_switch);
        // The emoticon container id comes from the com.lib_zxing R class, not from the app's own
        // R.
        emoticonRoot = findViewById(com.lib_zxing.R.id.emoticon_layout);
        mInputLayout = findViewById(R.id.input_layout);
        picBtn = findViewById(R.id.img_pic);
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a touch on the edit box is released, editing restarts if the keyboard is
                // not marked as shown, for example after the emoticon panel replaced it. Returning
                // false leaves the touch to the EditText for focus and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(!isShowKeyboard) {
                        startEdit();
                    }
                }
                return false;
            }
        });

        picBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        emoticonSwitcher.setOnClickListener(this);
        linChat = findViewById(R.id.ll_chat);
        linChat.setOnClickListener(new ChatCloseListener(this));
        // Making the input row clickable means taps on it are consumed by the row itself instead
        // of reaching a parent's click handler.
        mInputLayout.setClickable(true);
    }

    private void initEmoticonsView() {
        // Built when first needed by the emoticon switch or by showEmoji. Picking from the panel
        // sends the box's current text, not the callback's argument, and clears the box only when
        // onSend returns true.
        emoticonView = new EmoticonsView(getContext(), emoticonRoot, new EmoticonsView.IEmoticonsMessageListener() {
            @Override
            public void sendMessageFromEmoticon(String text) {
                if (listener != null && listener.onSend(inputEdit.getText().toString())) {
                    inputEdit.setText("");
                }
            }
        }, inputEdit);
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    public void startEdit() {
        this.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    public void stopEdit() {
        this.setVisibility(View.GONE);
        hideEmoji();
        hideKeyboard();
    }

    public void setPicBtnVisible(boolean visible) {
        picBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    void handleClick(View v) {
        // If onSend returns false, the text stays in the box; the later branches do not match the
        // send button, so nothing else happens.
        if (v == sendBtn && listener != null && listener.onSend(inputEdit.getText().toString())) {
            inputEdit.setText("");
        } else if (v == emoticonSwitcher) {
            // The panel may not exist yet, so it is built before its visibility is read. A GONE
            // panel leads to showing emoticons; otherwise the switch goes back to the keyboard.
            if (emoticonView == null) {
                initEmoticonsView();
            }
            if (emoticonView.getVisibility() == View.GONE) {
                showEmoji();
            } else {
                showKeyboard();
            }
        } else if (v == picBtn && listener != null) {
            listener.onClickPic();
        }
    }

    private void showEmoji() {
        if (emoticonView == null) {
            initEmoticonsView();
        }
        emoticonView.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    private void hideEmoji() {
        if (emoticonView != null) {
            emoticonView.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        inputEdit.setFocusable(true);
        inputEdit.requestFocus();
        // The keyboard and the emoticon panel are exclusive, so the panel is hidden before the
        // listener is asked to open the keyboard.
        hideEmoji();
        if (listener != null) {
            listener.onShowKeyboard(inputEdit);
            // The flag changes only when a listener exists, so without one every touch release on
            // the edit box calls startEdit again.
            isShowKeyboard = true;
        }
        tipOpenPermission();
    }

    private void hideKeyboard() {
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
            this.isShowKeyboard = false;
        }
    }

    private void tipOpenPermission() {
        // The post-decrement runs on every call, even when permission is granted, so at most two
        // toasts appear per bar: 2>0 leaves 1, 1>0 leaves 0, then 0>0 fails and the count keeps
        // falling. A toast shows only when PermissionUtils.isFloatWindowOpAllowed returns false.
        if (showTipLeft-- > 0 && !PermissionUtils.isFloatWindowOpAllowed(getContext())) {
            MiniToastUtils.toast(getContext(), "请打开追音悬浮球权限", Toast.LENGTH_LONG);
        }
    }

    /**
     * True when the bar is exactly as tall as its input row, meaning nothing else adds to the
     * bar's height; before layout both heights are 0, so it is true then as well.
     */
    public boolean isMinHeight() {
        return getHeight() == mInputLayout.getHeight();
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Unlike the broadcast bar's listener, onSend returns whether the text was accepted, and only
     * true clears the box.
     */
    public interface OnClickSendListener {
        boolean onSend(String content);

        void onShowKeyboard(View editText);

        void onHideKeyboard(View editText);

        void onClickPic();
    }
}
