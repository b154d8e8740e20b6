/*
 * Input bar for typing a broadcast message: it inflates its layout into itself, keeps the send
 * button enabled only while the text is non-empty, and hands the text to an OnClickSendListener
 * when send is tapped. Keyboard handling is left to the listener: startEdit shows the bar, focuses
 * the field and asks for the keyboard, while stopEdit, also run by a tap on the rl_broadcast area,
 * only asks for it to be hidden. Sending does not clear the field; callers use clearContent for
 * that.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;

public class ChannelBroadcastBar extends LinearLayout implements View.OnClickListener {

    private EditText inputEdit;
    private TextView sendBtn;
    private View broadcastLayout;

    private OnClickSendListener listener;

    public ChannelBroadcastBar(Context context) {
        super(context);
        init(context);
    }

    public ChannelBroadcastBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelBroadcastBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_channel_broadcast_bar, this, true);
        sendBtn = (TextView) findViewById(R.id.btn_send);
        inputEdit = (EditText) findViewById(R.id.input_box);
        broadcastLayout = findViewById(R.id.rl_broadcast);
        broadcastLayout.setOnClickListener(new StopEditClickListener(this));
        // The button is only re-evaluated on text changes; before the first change it keeps the
        // enabled state from its layout.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //文本改变时候，判断发送广播按钮的状态
                if (!TextUtils.isEmpty(s)) {
                    sendBtn.setEnabled( true);
                } else {
                    sendBtn.setEnabled( false);
                }
            }
        });
        sendBtn.setOnClickListener(this);
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    private void showKeyboard() {
        inputEdit.setFocusable(true);
        inputEdit.requestFocus();

        if (listener != null) {
            listener.onShowKeyboard(inputEdit);
        }
    }

    /**
     * Visibility is set first so the field is shown before it requests focus.
     */
    public void startEdit() {
        setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /**
     * Neither hides the bar nor clears the field; it only notifies the listener.
     */
    public void stopEdit() {
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
        }
    }


    public void clearContent() {
        inputEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        // A disabled button gets no clicks, so this normally sends only non-empty text.
        if (v == sendBtn && listener != null) {
            listener.onSend(inputEdit.getText().toString());
        }
    }

    public interface OnClickSendListener {
        void onSend(String broadcastMsg);

        void onShowKeyboard(View editText);

        void onHideKeyboard(View editText);
    }

    public void setEditHint(String hint) {
        inputEdit.setHint(hint);
    }


}
