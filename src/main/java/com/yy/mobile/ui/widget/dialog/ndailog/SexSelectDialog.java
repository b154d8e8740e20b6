/*
 * Asks the user to pick a gender and saves it through ICardCore. It can be used in two ways: as
 * this dialog, where onCreate builds the layout from the stored texts, or as a bare view from
 * createSexSelect that the caller hosts. Both read the radio group, map the female button to 0 and
 * anything else to 1, and call updateGender. On success the OK listener fires. On error the
 * message is shown as a toast. Only the dialog form also dismisses itself after success, and it
 * uses mCancelable to control outside touches and the back key. hadSex tells callers whether a
 * gender is already recorded.
 */
package com.yy.mobile.ui.widget.dialog.ndailog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.card.ICardCore;
import com.garvato.common.core.CoreManager;

public class SexSelectDialog extends AlertDialog{
    private String mTitle;//标题
    private String mContent;//内容



    private String mBbtnStr;//按钮文字
    DialogManager.OkDialogListener mOkDialogListener;
    private boolean mCancelable;//是否能取消

    private SexSelectDialog(Context context, boolean isBound,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, isBound, cancelListener);
    }

    private SexSelectDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * This only stores the texts, flag and listener; no views exist until onCreate calls init.
     */
    public SexSelectDialog(Context context, String title, String content,String btnStr, boolean cancelable, DialogManager.OkDialogListener listener) {
        this(context, R.style.MyAlertDialogStyle);
        mTitle = title;
        mContent = content;
        mBbtnStr = btnStr;
        mCancelable = cancelable;
        mOkDialogListener = listener;
    }

    /**
     * Supplies the default title, content and button text, then delegates to the full constructor.
     */
    public SexSelectDialog(Context context, boolean cancelable, DialogManager.OkDialogListener listener) {
        this(context, "请选择你的性别", "我们能帮你找到更多好玩的TA", "立即开始", cancelable, listener);
    }

    /**
     * The returned view has no dialog around it and never dismisses anything, so the caller
     * decides how to close it after onOk.
     */
    public static View createSexSelect(Context context, String title,String content,String btnStr,
                                               DialogManager.OkDialogListener listener) {
        View sexSelectView = LayoutInflater.from(context).inflate(R.layout.dialog_mysex_choose, null);
        RadioGroup radioGroup = sexSelectView.findViewById(R.id.rg_sex);
        TextView tvTitle = sexSelectView.findViewById(R.id.tv_title);
        TextView tvContent = sexSelectView.findViewById(com.yy.bl.base.R.id.tv_content);
        Button btnSubmit = sexSelectView.findViewById(R.id.btn_submit);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnSubmit.setText(btnStr);
        btnSubmit.setOnClickListener((v)->{
            // Any checked id other than rb_female gives 1, including -1 when no button is checked.
            int sex = radioGroup.getCheckedRadioButtonId() == R.id.rb_female ? 0 : 1;
            CoreManager.getCore(ICardCore.class).updateGender(sex, new ICardCore.EditCallback() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onOk();
                    }
                }

                @Override
                public void onError(String error) {
                    SingleToastUtil.showToast( error);
                }
            });;

        });

        return sexSelectView;
    }

    /**
     * 是否已经选择过性别
     */
    public static boolean hadSex() {
        // A gender counts as recorded when getSex returns anything except -1.
        return CoreManager.getCore(ICardCore.class).getSex() != -1;
    }

    /**
     * This must run after super.onCreate so the window exists; it is called only from onCreate.
     */
    private void init() {
        Window window = getWindow();
        window.setContentView(R.layout.dialog_mysex_choose);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法

        RadioGroup radioGroup = window.findViewById(R.id.rg_sex);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvContent = window.findViewById(com.yy.bl.base.R.id.tv_content);
        Button btnSubmit = window.findViewById(R.id.btn_submit);
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        btnSubmit.setText(mBbtnStr);
        btnSubmit.setOnClickListener((v)->{
            int sex = radioGroup.getCheckedRadioButtonId() == R.id.rb_female ? 0 : 1;
            CoreManager.getCore(ICardCore.class).updateGender(sex, new ICardCore.EditCallback() {
                @Override
                public void onSuccess() {
                    if (mOkDialogListener != null) {
                        mOkDialogListener.onOk();
                    }
                    // The listener runs before the dialog closes.
                    dismiss();
                }

                @Override
                public void onError(String error) {
                    // The dialog stays open on failure, so the user can submit again.
                    SingleToastUtil.showToast( error);
                }
            });;

        });

        // Both cancel paths follow the same flag, so a non-cancelable dialog can close only
        // through a successful submit.
        setCanceledOnTouchOutside(mCancelable);
        setCancelable(mCancelable);
        // This listener fires for both down and up back-key events. Returning true when not
        // cancelable consumes the key and keeps the dialog open. Returning false lets the default
        // back handling cancel it.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return !mCancelable ;
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up on the window, so init needs the content view that super.onCreate
        // prepares.
        init();
    }
}
