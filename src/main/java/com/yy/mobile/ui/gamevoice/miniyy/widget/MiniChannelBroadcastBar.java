/*
 * Broadcast input bar with an edit box and a send button, shown by startEdit and hidden by
 * stopEdit or by a tap on the bar's own background. Sending and keyboard handling are handed to
 * the OnClickSendListener set from outside. A send does not clear the text, so the owner calls
 * clearContent. The send button is enabled only while the box holds text.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.AbsTextWatcher;

public class MiniChannelBroadcastBar extends RelativeLayout implements View.OnClickListener {

    private EditText inputEdit;
    private TextView sendBtn;
    private OnClickSendListener listener;


    public MiniChannelBroadcastBar(Context context) {
        super(context);
        init(context);
    }

    public MiniChannelBroadcastBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniChannelBroadcastBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_channel_broadcast_bg);
        LayoutInflater.from(context).inflate(R.layout.layout_mini_channel_broadcast_bar, this, true);
        sendBtn = findViewById(R.id.btn_send);
        inputEdit = (EditText) findViewById(R.id.input_box);

        // A tap that reaches the bar's own background closes it through stopEdit.
        setOnClickListener(new BroadcastCloseListener(this));
        inputEdit.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including clearContent's setText, so clearing the
                // box disables send again; text of only spaces still counts as non-empty.
                if (!TextUtils.isEmpty(s)) {
                    sendBtn.setEnabled(true);
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
        sendBtn.setOnClickListener(this);
    }

    void handleClick(View v) {
        // Nothing is sent until setListener has been called, and the text goes out as typed, with
        // no trimming.
        if (v == sendBtn && listener != null) {
            listener.onSend(inputEdit.getText().toString());
        }
    }

    private void showKeyboard() {
        // Focus is taken before the listener is told, so the edit box is already the focused view
        // when the listener acts on it.
        inputEdit.setFocusable(true);
        inputEdit.requestFocus();
        if (listener != null) {
            listener.onShowKeyboard(inputEdit);
        }
    }

    public void clearContent() {
        inputEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    public void setEditHint(String hint) {
        inputEdit.setHint(hint);
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    public void startEdit() {
        this.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /**
     * The bar is hidden even without a listener; only the keyboard notification depends on one.
     */
    public void stopEdit() {
        this.setVisibility(View.GONE);
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
        }
    }

    /**
     * Host callbacks: onSend gets the raw text, and the two keyboard methods get the edit box to
     * act on.
     */
    public interface OnClickSendListener {
        void onSend(String content);

        void onShowKeyboard(View editText);

        void onHideKeyboard(View editText);
    }

}
