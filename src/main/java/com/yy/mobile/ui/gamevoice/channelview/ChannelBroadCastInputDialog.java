/*
 * Shows a bottom-anchored input dialog with a text box and a send button, and opens the keyboard
 * each time it appears. Typing turns the send button on or off. A send click goes through a click
 * filter aspect before onClickBody passes the text to the OnClickSendListener, and the same
 * listener is told when the keyboard should show or hide. Callers set the listener before showing
 * and clear the box themselves with clearContent, since sending leaves the text in place.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChannelBroadCastInputDialog extends Dialog implements View.OnClickListener {
    /**
     * Built once by the static block below. The explicit null initializer runs first because it
     * comes earlier in the class, so moving the block above this line would reset the join point
     * to null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private TextView sendBtn;
    private EditText inputEdit;
    private OnClickSendListener listener;

    static {
        initJoinPoints();
    }

    public ChannelBroadCastInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelBroadCastInputDialog.java", ChannelBroadCastInputDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.channelview.ChannelBroadCastInputDialog",
                "android.view.View", "view", "", "void"), 118);
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_channel_broadcast_bar);
        // Clearing this flag lets the dialog window take input-method focus, so the visible
        // soft-input state set below can raise the keyboard over it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setWindowAnimations(R.style.slide_dialog_animation);
        getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sendBtn = findViewById(R.id.btn_send);
        inputEdit = findViewById(R.id.input_box);
        // The button follows the text: any non-empty content enables it and an empty box disables
        // it. Until the first edit, it keeps the enabled state it was inflated with.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    sendBtn.setEnabled(true);
                }else {
                    sendBtn.setEnabled(false);
                }
            }
        });

        sendBtn.setOnClickListener(this);
        // Runs on every show, not just the first, so reopening the dialog refocuses the box and
        // asks the listener for the keyboard again.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                startEdit();
            }
        });
    }

    /**
     * Reached only through the closure's run. Clicks on any view other than the send button are
     * ignored, and with no listener the text is dropped.
     */
    static final void onClickBody(ChannelBroadCastInputDialog dialog, View view, JoinPoint joinPoint) {
        if (view == dialog.sendBtn) {
            OnClickSendListener listener = dialog.listener;
            if (listener != null) {
                listener.onSend(dialog.inputEdit.getText().toString());
            }
        }
    }

    public void setListener(OnClickSendListener listener) {
        this.listener = listener;
    }

    public void startEdit() {
        showKeyboard();
    }

    /**
     * Dismisses first, which hides the input method, and then reports the hide to the listener
     * along with the input box.
     */
    public void stopEdit() {
        dismiss();
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
        }
    }

    /**
     * Focus is requested before the callback so the listener receives a view that already holds
     * focus when it opens the keyboard.
     */
    private void showKeyboard() {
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
    public void dismiss() {
        // ImeUtil is asked to hide the input method for the box while the window is still showing;
        // both dismiss and stopEdit pass through here.
        ImeUtil.hideIME(getContext(), inputEdit, 0);
        super.dismiss();
    }

    // The click body runs through the click filter aspect.
    @Override
    public void onClick(View view) {
        // The state array order (dialog, view, join point) must match the casts in
        // ChannelBroadCastInputDialogClickClosure.run.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new ChannelBroadCastInputDialogClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public interface OnClickSendListener {
        void onSend(String content);

        void onShowKeyboard(View view);

        void onHideKeyboard(View view);
    }
}
