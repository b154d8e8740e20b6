/*
 * Provides a reply bar with a text box, a send button and an emoticon panel toggle. Sending and
 * hiding the keyboard are left to a ReplySendListener set by the host. Tapping the input while the
 * keyboard looks hidden starts editing. The switcher alternates between the emoticon panel, built
 * on first use, and the keyboard. After a successful send the text is cleared and the input method
 * is hidden.
 */
package com.yy.mobile.ui.home.moment.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.emoticons.EmoticonsView;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class SimpleReplyView extends LinearLayout implements View.OnClickListener {

    private TextView sendBtn;
    private EditText inputEdit;
    private ImageView emoticonSwitcher;

    private View emoticonRoot;
    private EmoticonsView emoticonView;

    public static final String TAG = "SimpleReplyDialog";
    public static final int MAX_NUM = 150;
    /**
     * Set once by preClinit from the static block, so every onClick finds it filled before it
     * builds a join point.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        preClinit();
    }

    /**
     * onSend's callback: passing true clears the box and hides the keyboard; false leaves the text
     * in place.
     */
    public interface OnSendListener {
        void onResult(boolean success);
    }

    /**
     * onHideKeyboard is this view's only way to hide the keyboard during stopEdit or showEmoji.
     * showKeyboardByClickInput is called when a tap on the input starts editing.
     */
    public interface ReplySendListener {
        void onSend(String content, OnSendListener listener);

        void onHideKeyboard(View editText);

        void showKeyboardByClickInput(View clickSource);
    }

    private ReplySendListener listener;

    public SimpleReplyView(Context context) {
        super(context);
        init(context);
    }

    public SimpleReplyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {{
        add(RichTextManager.Feature.EMOTICON);
    }};
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_comments_reply_bar, this, true);
        sendBtn = findViewById(R.id.btn_send_msg);
        inputEdit = findViewById(R.id.input_box);
        emoticonSwitcher = findViewById(R.id.emoticon_switch);
        emoticonRoot = findViewById(com.lib_zxing.R.id.emoticon_layout);
        inputEdit.addTextChangedListener(textWatcher);
        // When the finger lifts and the keyboard seems closed, editing starts and the listener is
        // told. Returning false lets the EditText still handle the touch itself, for example to
        // place the cursor.
        inputEdit.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                if (!isShowKeyboard()) {
                    startEdit();
                    if (listener != null) {
                        listener.showKeyboardByClickInput(inputEdit);
                    }
                }
            }
            return false;
        });
        sendBtn.setOnClickListener(this);
        emoticonSwitcher.setOnClickListener(this);
    }

    /**
     * Counts the keyboard as shown when the visible frame's bottom is above two thirds of the
     * decor height. A decor of 1800 gives 1200, so a bottom of 1100 counts as shown. The cast
     * needs an Activity context.
     */
    private boolean isShowKeyboard(){
        Activity context = (Activity) getContext();
        int height = context.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return ((height*2)/3 > rect.bottom);
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Caps input at MAX_NUM characters: pasting up to 160 drops the last 10. The delete
            // re-enters this watcher, which then sees 150 and stops.
            if(s.length() > MAX_NUM){
                s.delete(MAX_NUM,s.length());
            }
            if(!TextUtils.isEmpty(s)){
                RichTextManager.getInstance().getSpannableString(getContext(),s,features);
            }
        }
    };

    private void requestInputFocus() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }

    /**
     * Switches the icon to the keyboard and hides the keyboard through the listener. It then
     * builds the panel if needed and shows it.
     */
    private void showEmoji() {
        emoticonSwitcher.setImageResource(R.drawable.ic_input_keyboard);
        hideKeyboard();
        if (emoticonView == null)
            initEmoticonsView();
        emoticonView.setVisibility(VISIBLE);
    }

    private void initEmoticonsView() {
        // The panel's send action ignores its argument and sends the whole input text, handling
        // success the same way as the send button.
        emoticonView = new EmoticonsView(getContext(), emoticonRoot, s -> {
            if (listener != null) {
                listener.onSend(inputEdit.getText().toString(), result -> {
                    if (result) {
                        inputEdit.setText("");
                        dismiss();
                    }
                });
            }
        }, inputEdit);
    }

    private void hideEmoji() {
        if (emoticonView != null) {
            emoticonView.setVisibility(GONE);
        }
    }

    private void showKeyboard() {
        ImeUtil.showIME(getContext(), inputEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hiding depends on the host; with no listener set, the keyboard stays up.
     */
    private void hideKeyboard() {
        if (listener != null) {
            listener.onHideKeyboard(inputEdit);
        }
    }

    // 切换emoji按钮、请求焦点、隐藏emoji、显示输入法
    public void startEdit() {
        emoticonSwitcher.setImageResource(R.drawable.ic_input_emoj);
        requestInputFocus();
        hideEmoji();
        showKeyboard();
    }

    public void stopEdit() {
        hideEmoji();
        hideKeyboard();
    }

    /**
     * Hides the input method directly through ImeUtil instead of the listener, and leaves the
     * emoticon panel as it is.
     */
    public void dismiss() {
        ImeUtil.hideIME(getContext(), inputEdit, 0);
    }

    // 点击先交给 ClickEventHook 过滤，再执行 handleClick
    @Override
    public void onClick(View v) {
        // The order this, v, joinPoint must match the slots SimpleReplyViewClickClosure casts back
        // in run.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SimpleReplyViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(SimpleReplyView replyView, View v, JoinPoint joinPoint) {
        if (v == replyView.sendBtn) {
            if (replyView.listener != null) {
                replyView.listener.onSend(replyView.inputEdit.getText().toString(), result -> {
                    if (result) {
                        replyView.inputEdit.setText("");
                        replyView.dismiss();
                    }
                });
            }
        } else if (v == replyView.emoticonSwitcher) {
            // Builds the panel if needed. A hidden panel is shown; a visible one gives way to the
            // keyboard through startEdit.
            if (replyView.emoticonView == null) {
                replyView.initEmoticonsView();
            }
            if (replyView.emoticonView.getVisibility() == GONE) {
                replyView.showEmoji();
            } else {
                //输出键盘
                replyView.startEdit();
            }
        }
    }

    /**
     * Builds the static join point part that onClick hands to Factory.makeJP. It runs once, when
     * the class loads.
     */
    private static void preClinit() {
        Factory factory = new Factory("SimpleReplyView.java", SimpleReplyView.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.moment.widgets.SimpleReplyView", "android.view.View", "v", "", "void"), 155);
    }

    public void setListener(ReplySendListener listener) {
        this.listener = listener;
    }

    public void setHint(String replyToSomeOne) {
        inputEdit.setHint(replyToSomeOne);
    }
}
