/*
 * Shows a bottom-anchored dialog for editing a short heart word, prefilled from the heart guard
 * service's current title each time it is shown. A text watcher mirrors the box into mHeartWord
 * and into a count out of 10. The send button's listener, in a separate class, reads mHeartWord
 * and wordListener through package access to validate and submit.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ImeUtil;
import com.garvato.common.core.CoreManager;

public class ChannelEditHeartWordDialog extends Dialog {

    OnSubmitHeartWordListener wordListener;
    private TextView sendBtn;
    private TextView tvInputNum;
    private EditText inputEdit;
    /**
     * Package-private so ChannelEditHeartWordDialogClickListener can read it. The watcher keeps it
     * equal to the box text, and it is empty when the box is empty.
     */
    String mHeartWord = "";

    public ChannelEditHeartWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_heart_word);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Unlike the broadcast dialog, this one also resizes its window for the keyboard, which
        // keeps the bottom-anchored counter and button above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setWindowAnimations(R.style.slide_dialog_animation);
        getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sendBtn = findViewById(R.id.btn_send);

        sendBtn.setOnClickListener(new ChannelEditHeartWordDialogClickListener(this));

        tvInputNum = findViewById(R.id.edit_max_num);
        inputEdit = findViewById(R.id.edit);
        // textWatcher is set by a field initializer, which runs after the Dialog constructor
        // returns and before init(), so it is already non-null here.
        inputEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void dismiss() {
        ImeUtil.hideIME(getContext(), inputEdit, 0);
        super.dismiss();
    }

    public void setWordListener(OnSubmitHeartWordListener wordListener) {
        this.wordListener = wordListener;
    }

    @Override
    public void show() {
        // Setting the text fires the watcher, so mHeartWord and the counter reflect the prefilled
        // title before the dialog appears.
        inputEdit.setText(CoreManager.getGameVoiceSupport().getHeartGuardService().getCurrentTitle());
        super.show();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Counter example: typing "hello" sets mHeartWord to "hello" and the label to "5/10". The
        // 10 is fixed text in the label.
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                mHeartWord = s.toString();
                tvInputNum.setText(String.valueOf(s.length()) + "/10");
            } else {
                tvInputNum.setText("0/10");
                mHeartWord = "";
            }
        }
    };

    public interface OnSubmitHeartWordListener {
        void onSubmit(String songRemark);
    }
}
